package unnamed;

import com.cyridor.yun.meteor.page.InterstitialActivity;

import org.json.JSONObject;

/** An interstitial ad of the own platform: shown in its own page. */
public class InteractionAd extends AbstractAdController<InteractionListener, InteractionAd> implements Source<AdCallback3> {

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    public void setLocation(double price, double ecpm) {
        setPrice(price);
        setEcpm(ecpm);
    }

    @Override
    public Class<?> getActivityClass() {
        return InterstitialActivity.class;
    }
}
