/*
 * Preloads and shows ads for a WebView page and reports each ad event back to the page. preloadAd
 * creates or reuses a PreLoadAdWorker for each position key and starts a load. The worker's
 * listener reports every lifecycle event as a numeric status, both through the DSBridge
 * CompletionHandler and by loading a URL into the WebView. The two maps share the same position
 * key, and loadStatus gates show until the worker reports a load. show hands the work to
 * BackgroundExecutor. showAd checks the destroyed flag again. destroy tears down every worker and
 * nulls both maps, so the bridge must not be used after it.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class PreLoadAdBridge {
    /**
     * Holds workers by position key. An entry is added on the first preloadAd for a key and is
     * reused by later preloads and by show.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<String, PreLoadAdWorker>();

    /**
     * For each position key, this is false from the moment preloadAd starts a load until that
     * worker's onAdLoaded sets it to true. show proceeds only while it is true.
     */
    public HashMap<String, Boolean> loadStatus = new HashMap<String, Boolean>();
    /**
     * Set by destroy and read in showAd. A show already queued on the executor when destroy runs
     * destroys its worker instead of showing it.
     */
    public boolean destroyed = false;

    /**
     * Runs on the BackgroundExecutor thread from show. It reads two display parameters from the
     * same JSON that show received.
     */
    private void showAd(PreLoadAdWorker worker, JSONObject object) {
        if (destroyed) {
            worker.destroy();
            return;
        }
        String adPos = object.optString(StringDecoder.decode(""));

        String appName = object.optString(StringDecoder.decode(""));

        worker.setShowParams(adPos, appName);
        // The activity is looked up at show time, so the ad appears over whatever screen is on top
        // when this runs, not the one current at preload.
        Activity activity = ActivityUtils.getTopActivity();
        worker.show(activity);
    }

    /**
     * The flag is set before teardown, so queued showAd calls see it. Null worker values are
     * skipped. Both maps are left null.
     */
    public void destroy() {
        destroyed = true;
        if (loadStatus != null) {
            loadStatus.clear();
            loadStatus = null;
        }

        if (workers != null) {
            Collection<PreLoadAdWorker> loadAdWorkers = workers.values();
            for (XYAdHandler adWorker : loadAdWorkers) {
                if (adWorker != null) {
                    adWorker.destroy();
                }
            }

            workers.clear();
            workers = null;

        }
    }

    /**
     * 预加载
     *
     * @param paramMap          传递参数
     * @param completionHandler 回调
     * @throws JSONException json异常
     */
    public void preloadAd(final JSONObject paramMap, final CompletionHandler completionHandler, WebView webView) throws JSONException {
        StringDecoder.decode("");
        // This key indexes both maps. A missing value becomes the empty string through optString,
        // so all such calls share one worker.
        final String positionSign = paramMap.optString(StringDecoder.decode(""));

        final String appId = paramMap.optString(StringDecoder.decode(""));
        final String channel = paramMap.optString(StringDecoder.decode(""));

        // Each call gets one progress object, holding the position key plus a status code. Every
        // callback overwrites the code under the same key before sending it, for example 1 on
        // load, 4 on show and 6 on close.
        final JSONObject progress = new JSONObject();
        progress.put(StringDecoder.decode(""), positionSign);
        PreLoadAdWorker worker = workers.get(positionSign);
        // The status is reset before any load, including the reload of a cached worker, so a show
        // arriving before the next onAdLoaded is ignored.
        loadStatus.put(positionSign, false);

        // A worker is built only for a key not yet cached. A reused worker keeps the listener from
        // its first call, so its events keep going to that call's progress object,
        // completionHandler and webView.
        if (worker == null) {
            XYAdRequest adRequest = new XYAdRequest(positionSign);
            adRequest.setChannel(channel);
            adRequest.setAppId(appId);

            // The worker is created with the activity on top at preload time.
            worker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), adRequest, null, new AdListener4() {
                @Override
                public void onSkippedVideo() {

                }

                // Each callback follows one pattern. It writes its code into progress and sends it
                // through completionHandler. If a WebView was given, it loads a URL made of a
                // decoded prefix, the progress JSON and a decoded suffix, and passes the same URL
                // to the Sensors Data tracker.
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    try {
                        // Code 3 (clicked) is intermediate: setProgressData sends it while the
                        // bridge call stays open.
                        progress.put(StringDecoder.decode(""), 3);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = StringDecoder.decode("") + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    try {
                        // Code 6 (closed) ends the bridge call through complete. Closed, failed
                        // (2) and finished (5) are the three events that complete the call rather
                        // than report progress.
                        progress.put(StringDecoder.decode(""), 6);
                        completionHandler.complete(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    if (webView != null) {

                        String url = StringDecoder.decode("") + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    String url = StringDecoder.decode("") + s;
                    try {
                        // The failure message s is not written into the progress object; only code
                        // 2 reaches the page.
                        progress.put(StringDecoder.decode(""), 2);
                        completionHandler.complete(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    if (webView != null) {

                        String url2 = StringDecoder.decode("") + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url2);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url2);
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The key is marked ready before the page is notified, so a show triggered by
                    // this notification passes the check in show.
                    loadStatus.put(positionSign, true);
                    String jsFuncName = StringDecoder.decode("");

                    StringDecoder.decode("");
                    try {

                        progress.put(StringDecoder.decode(""), 1);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    String jsFuncName = StringDecoder.decode("");

                    try {
                        // Code 9 (show failed) is sent as progress, so the bridge call stays open
                        // after a failed show.
                        progress.put(StringDecoder.decode(""), 9);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdShowed() {
                    String jsFuncName = StringDecoder.decode("");

                    try {
                        // Code 4 when the ad is shown.
                        progress.put(StringDecoder.decode(""), 4);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onVideoFinished() {
                    String jsFuncName = StringDecoder.decode("");

                    try {
                        // Code 7 when the video plays to its end, sent as progress.
                        progress.put(StringDecoder.decode(""), 7);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdExposed() {
                    String jsFuncName = StringDecoder.decode("");

                    try {
                        // Code 8 on exposure, sent as progress.
                        progress.put(StringDecoder.decode(""), 8);
                        completionHandler.setProgressData(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }

                @Override
                public void onAdFinished() {
                    String jsFuncName = StringDecoder.decode("");
                    try {
                        // Code 5 (finished) completes the bridge call.
                        progress.put(StringDecoder.decode(""), 5);
                        completionHandler.complete(progress.toString());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }

                    if (webView != null) {
                        String url = jsFuncName + progress.toString() + StringDecoder.decode("");

                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    }
                }
            });

            // The worker is cached only after its listener is attached, so later preloads for this
            // key reuse it.
            workers.put(positionSign, worker);
        }

        // Runs for new and cached workers alike, so each preloadAd call requests a fresh load.
        worker.load();

    }

    /**
     * Looks up the worker by the same position key that preloadAd used.
     */
    public void show(final JSONObject paramMap) {
        final String positionSign = paramMap.optString(StringDecoder.decode(""));
        final PreLoadAdWorker worker = workers.get(positionSign);

        // A cached worker always has a loadStatus entry, because preloadAd puts one before it
        // creates the worker. A key whose load has not finished returns silently.
        if (worker == null || !loadStatus.get(positionSign)) {
            return;
        }
        // The whole paramMap is passed on, because showAd reads its display parameters from it.
        BackgroundExecutor.execute(() -> showAd(worker, paramMap));

    }
}
