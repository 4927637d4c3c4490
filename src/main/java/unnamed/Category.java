package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** What a position-config request (Settings2) is answered with: the position's config, or the error. */
public interface Category {

    void onSuccess(PositionConfigBean bean);

    void onFail(int errorCode, String errorMsg);
}
