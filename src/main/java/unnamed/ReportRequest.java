/*
 * Sends a report record as a JSON POST through the ad service inherited from BaseAdRequester,
 * unless the app config disables reporting. One instance is held in InstanceHolder and reached
 * through getInstance. Its constructor reads the application context from AppBootstrap, so
 * AppBootstrap must be ready before the first call. sendReport builds the target URL by passing a
 * decoded string to buildUrl, which signs it together with getPath, then fills the body and starts
 * the request with a retry count of one. Each method also measures its own elapsed milliseconds
 * and prints them only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ReportRequest extends BaseAdRequester {

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once and under its
         * class-initialisation lock, so every getInstance call returns this one object.
         */
        public static final ReportRequest INSTANCE = new ReportRequest();

        public static ReportRequest getInstance() {
            // The two clock readings only feed a print that fires when the elapsed milliseconds
            // exceed the constant; the returned instance is not affected.
            long defaultBossId = System.currentTimeMillis();
            ReportRequest tempVar = INSTANCE;
            long bossId1990369708 = System.currentTimeMillis() - defaultBossId;
            if (bossId1990369708 > 1722935624664L) {
                System.out.println(bossId1990369708 + "");
            }
            return tempVar;
        }
    }

    public static ReportRequest getInstance() {
        long defaultBossId = System.currentTimeMillis();
        // Goes through the holder, so the instance is created on first use rather than when
        // ReportRequest itself loads.
        ReportRequest tempVar = InstanceHolder.getInstance();
        long bossId1990369708 = System.currentTimeMillis() - defaultBossId;
        if (bossId1990369708 > 1722935624664L) {
            System.out.println(bossId1990369708 + "");
        }
        return tempVar;
    }

    public ReportRequest() {
        super(AppBootstrap.getAppContext());
    }

    public void sendReport(String key, String value, String extra) {
        long defaultBossId = System.currentTimeMillis();
    	  
    	// Checked before any URL or JSON work, so disabling reporting skips the network request
    	// entirely.
    	if (AppBootstrap.getConfig().isReportDisabled()) {
            long bossId1990369708 = System.currentTimeMillis() - defaultBossId;
            if (bossId1990369708 > 1722935624664L) {
                System.out.println(bossId1990369708 + "");
            }
            return;
        }
    	  
        String adUrl = StringDecoder.decode("");
        // The decoded base string is replaced by what buildUrl returns, which combines the network
        // mode, getPath and this string.
        adUrl = buildUrl(adUrl);
        
        try {
            JSONObject reportJsonObject = new JSONObject();
            reportJsonObject.put(StringDecoder.decode(""), key);
            // The value field is left out when value is null or empty, while the key and extra
            // fields are put unconditionally.
            if (!TextUtils.isEmpty(value)) {
                reportJsonObject.put(StringDecoder.decode(""), value);
            }
            reportJsonObject.put(StringDecoder.decode(""), extra);
            
            // The request is set up fluently with setRetryCount(1) before send and start. Any
            // exception thrown while building the JSON or the request is caught below and printed
            // instead of being passed to the caller.
            getAdService()
                    .post(adUrl)
                    .setBody(reportJsonObject)
                    .onSuccess(result -> {
                        long defaultBossId2 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("");
                        long bossId329841119350 = System.currentTimeMillis() - defaultBossId2;
                        if (bossId329841119350 > 1722935624665L) {
                            System.out.println(bossId329841119350 + "");
                        }
                    })
                    .onError(error -> {
                        long defaultBossId3 = System.currentTimeMillis();
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("");
                        String errorMsg = error.getMessage();
                        msg = msg + errorMsg;
                        long bossId32984111950 = System.currentTimeMillis() - defaultBossId3;
                        if (bossId32984111950 > 1722935624665L) {
                            System.out.println(bossId32984111950 + "");
                        }
                    })
                    .setRetryCount(1)
                    .send()
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long bossId19903695061 = System.currentTimeMillis() - defaultBossId;
        if (bossId19903695061 > 1722935624665L) {
            System.out.println(bossId19903695061 + "");
        }
    }

    @Override
    public String buildUrl(String url) {
        long defaultBossId = System.currentTimeMillis();
        // Signs the URL from three parts, passed to AdRequestHelper.buildSignedString in this
        // order: the current network mode value, this requester's path, and the caller's url.
        String netType = AdRequestHelper.getNetModeValue();
        String bossId2 = getPath();
        bossId2 = AdRequestHelper.buildSignedString(netType, bossId2, url);
        long bossId19903696098 = System.currentTimeMillis() - defaultBossId;
        if (bossId19903696098 > 1722935624664L) {
            System.out.println(bossId19903696098 + "");
        }
        return bossId2;
    }

    @Override
    public String getPath() {
        long defaultBossId = System.currentTimeMillis();
        // The path is produced by StringDecoder on every call rather than cached; buildUrl passes
        // it into the signed string.
        String boss610 = StringDecoder.decode("");
        long bossId3326766656 = System.currentTimeMillis() - defaultBossId;
        if (bossId3326766656 > 1722935624665L) {
            System.out.println(bossId3326766656 + "");
        }
        return boss610;
    }


}
