package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

/** A web page's address with the ad path it is opened from, as query parameters. */
public final class AdUrlBuilder {

    public static String build(String url, XYAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getPrimaryPath())) {
            builder.appendQueryParameter("ad_path", path.getPrimaryPath());
        }
        if (!TextUtils.isEmpty(path.getSecondaryPath())) {
            builder.appendQueryParameter("ad_sub_path", path.getSecondaryPath());
        }
        return builder.build().toString();
    }
}
