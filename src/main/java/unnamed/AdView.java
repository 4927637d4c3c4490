package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

import org.json.JSONObject;

/** A feed ad of the own platform: loaded like its other ads, shown as a feed view in the page's container. */
public class AdView extends AbstractAdController<AdInteractionListener2, AdView> implements Source<AdCallback3> {
    public FeedVideoAd feedView;

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    public void setLocation(double price, double ecpm) {
        setPrice(price);
        setEcpm(ecpm);
    }

    /** The ad's feed view for the container: it reports the ad's show, clicks and close to the listener. */
    public View createView(Activity activity, ViewGroup container) {
        feedView = new FeedVideoAd(new AdData2(adInfo, buildKey(), callback));
        return feedView.createView(activity, container);
    }

    public void pause() {
        if (feedView != null) {
            feedView.onPause();
        }
    }

    public void resume() {
        if (feedView != null) {
            feedView.onResume();
        }
    }

    public void destroy() {
        if (feedView != null) {
            feedView.onDestroy();
        }
    }

    @Override
    public Class<?> getActivityClass() {
        return null;
    }
}
