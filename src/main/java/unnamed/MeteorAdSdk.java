package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The own ad platform's entry for the ad framework's loaders (the callers name it AdManager, a name the app's page ad
 * entry already has): loads its feed and interstitial ads, asks for server bids and reports their outcome.
 */
public final class MeteorAdSdk {
    private static final MeteorAdSdk INSTANCE = new MeteorAdSdk();

    public static MeteorAdSdk getInstance() {
        return INSTANCE;
    }

    /** The loader of feed ads. */
    public static MeteorAdSdk decode() {
        return INSTANCE;
    }

    public static MeteorAdSdk getEventReporter() {
        return INSTANCE;
    }

    public static MeteorAdSdk getReportParams() {
        return INSTANCE;
    }

    /** The parameters of a server bid. */
    public static AdRequest2.Builder getLoadParams() {
        return new AdRequest2.Builder();
    }

    /** The parameters of an ad's load. */
    public static AdRequest2.Builder getConfig() {
        return new AdRequest2.Builder();
    }

    public AdRequest2.Builder winParams() {
        return new AdRequest2.Builder();
    }

    public AdRequest2.Builder loadingParams() {
        return new AdRequest2.Builder();
    }

    /** Loads a feed ad. */
    public void getIds(Context context, AdRequest2 request, AdLoadCallback5<AdView> callback) {
        new AdView().load(context, request, callback);
    }

    /** Loads an interstitial ad. */
    public void loadAd(Context context, AdRequest2 request, AdLoadCallback5<InteractionAd> callback) {
        new InteractionAd().load(context, request, callback);
    }

    /** Asks the platform for its bid: the ad it would show, at the price of its score. */
    public void requestBid(Context context, AdRequest2 request, AdLoadCallback3 callback) {
        AdLoader2.load(context, request, info -> {
            AdResult3 result = new AdResult3();
            result.setBidPrice(info.getScore() != null ? info.getScore().doubleValue() : null);
            callback.onSuccess(result);
        }, error -> callback.onError(ApiRequests.getErrorCode2(error), ApiRequests.getErrorMessage(error)));
    }

    public void reportWin(Context context, AdRequest2 request) {
        report("meteor_bid_win", request);
    }

    public void reportLoading(Context context, AdRequest2 request) {
        report("meteor_bid_loading", request);
    }

    private static void report(String event, AdRequest2 request) {
        try {
            JSONObject data = new JSONObject(request.params.toString());
            data.put("position_key", request.getKey());
            data.put("source", request.getAdId());
            data.put("source_type", request.getPlatform());
            EventReporter.submitData(event, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
