package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** A native ad of the own platform: its texts and pictures, its view, and the views that take its clicks. */
public interface NativeAdData extends Source<AdCallback3> {
    void setLocation(double price, double ecpm);

    Map<String, Object> getMediaExtraInfo();

    void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> closeViews,
                       AdInteractionListener2 listener);

    int getInteractionType();

    String getSource();

    String getTitle();

    String getDescription();

    String getButtonText();

    String getIconUrl();

    List<String> getClickUrls();

    View getAdContainer();

    JSONObject getExtraInfo();

    int getLogoResId();

    void pause();

    void resume();

    void destroy();
}
