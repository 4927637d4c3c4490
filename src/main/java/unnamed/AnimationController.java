/*
 * Inflates the end card and fills its three texts and its icon from the ad info through
 * JsonResponseParser. It then replaces the container's content with the card. A click on the card
 * or on its download view calls the listener with that view's id, so the caller can tell the two
 * apart. isPlaying reports whether start has run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.major.adunit.meteorcore.R;

/** The end card of a video ad: the ad's app with its button, laid into the page's card container. */
public class AnimationController {

    public interface ClickListener {
        void onItemClick(int code);
    }

    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void start(FrameLayout container, AdInfo4 info, ClickListener listener) {
        playing = true;
        // Inflated without attaching, so that it can be added after the container has been
        // cleared.
        View land = LayoutInflater.from(container.getContext()).inflate(R.layout.meteor_land, container, false);
        // With null info, the card keeps the layout's own texts and image.
        if (info != null) {
            ((TextView) land.findViewById(R.id.app_name)).setText(JsonResponseParser.getPreviewUrl(info));
            ((TextView) land.findViewById(R.id.app_summary)).setText(JsonResponseParser.getAppName(info));
            ((TextView) land.findViewById(R.id.app_download)).setText(JsonResponseParser.resolveSlot(info));
            String icon = JsonResponseParser.getClickUrl(info);
            if (icon != null) {
                Glide.with(container.getContext()).load(icon).into((ImageView) land.findViewById(R.id.app_img));
            }
        }
        View.OnClickListener click = v -> listener.onItemClick(v.getId());
        land.setOnClickListener(click);
        land.findViewById(R.id.app_download).setOnClickListener(click);
        container.removeAllViews();
        container.addView(land);
    }
}
