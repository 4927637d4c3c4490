package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseAdRequester {

    public PrefsStore2 cacheStore;
    public long interval;

    public ReportClient(Context context) {
        super(context);
        cacheStore = new PrefsStore2(AppBootstrap.getAppContext(), StringDecoder.decode(""));
        interval = cacheStore.getLong(StringDecoder.decode(""));
    }

    private void request(final Set tag, final JSONObject parameters, final String url, final boolean isReportAllKey,
                        final Response.Listener listener,
                        final Response.ErrorListener errorListener, final boolean isCare,
                        final long delayTime, final AtomicBoolean useGpLimit) {
        long startTime = System.currentTimeMillis();
        try {
            JSONArray keys = new JSONArray();
            int index = 0;
            for (String tall : ((Set<String>) tag)) {
                keys.put(index++, tall);
            }
            parameters.put(StringDecoder.decode(""), keys);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppBootstrap.isDebugBuild()) {
            String debugTag = StringDecoder.decode("");
            String debugMessage = StringDecoder.decode("") + parameters.toString();
        }
        EncryptedJsonRequester requester = (EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
            .setUrl(url)
            .setParams(parameters)
            .onSuccess((Response.Listener<JSONObject>) response -> handleResponse(isReportAllKey, listener, errorListener, isCare, response))
            .onError(errorListener)
            .setMethod(Request.Method.POST)
            .build();
        requester.execute();
        setInterval(delayTime);
        Map<String, Boolean> flags = new HashMap<>();
        flags.put(StringDecoder.decode(""), useGpLimit.get());
        JsonReporter.reportMaps(flags, new HashMap<>());
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
    }

    private void handleResponse(boolean isCare, Response.Listener listener,
                                Response.ErrorListener errorListener,
                                boolean isCareAdId, JSONObject response) {
        long startTime = System.currentTimeMillis();
        int delay = response.optInt(StringDecoder.decode(""), -1);
        if (isCare) {
            if (delay > 0) {
                String debugTag = StringDecoder.decode("");
                String debugMessage = StringDecoder.decode("") + delay + StringDecoder.decode("");
            } else {
                String debugTag = StringDecoder.decode("");
                String debugMessage = StringDecoder.decode("");
            }
        }

        // A positive value from the server delays a follow-up report by that many milliseconds
        if (isCare && delay > 0) {
            ThreadUtils2.schedule(() -> sendDelayed(listener, errorListener), delay);
        } else {
            listener.onResponse(response);
        }
        if (isCareAdId && delay > 0) {
            JsonReporter.reportEmpty();
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }

    private void sendDelayed(Response.Listener listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String debugTag = StringDecoder.decode("");
        String debugMessage = StringDecoder.decode("");
        sendReport(false, true, listener, errorListener);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }

    public final void setInterval(long tv) {
        long startTime = System.currentTimeMillis();
        if (tv != interval) {
            interval = tv;
            cacheStore.putLong(StringDecoder.decode(""), tv);
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(""), AppBootstrap.getUserToken());
                data.put(StringDecoder.decode(""), TimeValues.format(interval, null));
                EventReporter.submitData(StringDecoder.decode(""), data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }

    @Override
    public String signUrl(String url) {
        long startTime = System.currentTimeMillis();
        String signed = AdRequestHelper.buildSignedString(
            AdRequestHelper.getNetModeTitle(), getTag(), url);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return signed;
    }

    public void reportEvent(String key) {
        long startTime = System.currentTimeMillis();
        String path = StringDecoder.decode("");
        String signedUrl = signUrl(path);
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), true);
            params.put(StringDecoder.decode(""), key);

            String debugTag = StringDecoder.decode("");
            String debugMessage = StringDecoder.decode("") + key;
            EncryptedJsonRequester requester = (EncryptedJsonRequester) EncryptedJsonRequester.createRequester(context)
                    .setUrl(signedUrl)
                    .setParams(params)
                    .setMethod(Request.Method.POST)
                    .build();
            requester.execute();

            JSONObject eventData = new JSONObject();
            try {
                eventData.put(StringDecoder.decode(""), AppBootstrap.getUserToken());
                eventData.put(StringDecoder.decode(""), key);
                EventTracker3.getInstance().track(StringDecoder.decode(""), eventData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }

    public final void sendReport(final boolean forceUpload, boolean log,
                            final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = StringDecoder.decode("");
        String signedUrl = signUrl(path);
        try {
            JSONObject params = new JSONObject();
            long installTime = DeviceInfoUtils.getFirstInstallTime(context);
            params.put(StringDecoder.decode(""), installTime);

            String userAgent = DeviceInfoUtils.getUserAgent();
            String adId = DeviceInfoUtils.getCachedAdId();
            if (!TextUtils.isEmpty(userAgent)) {
                params.put(StringDecoder.decode(""), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(adId)) {
                params.put(StringDecoder.decode(""), URLEncoder.encode(adId));
            }
            if (AppBootstrap.getConfig().isLocationAllowed()) {
                double[] location = DeviceInfoUtils.getLocation(context);
                if (location != null) {
                    params.put(StringDecoder.decode(""), location[0]);
                    params.put(StringDecoder.decode(""), location[1]);
                }
            }

            params.put(StringDecoder.decode(""),
                DeviceInfoUtils.isSecureSettingEnabledAlt(context));
            params.put(StringDecoder.decode(""),
                DeviceInfoUtils.isSecureSettingEnabled(context));
            params.put(StringDecoder.decode(""), ClientInfo.getClientType());
            params.put(StringDecoder.decode(""), DeviceInfoUtils.isSimReady());

            String currentKey = RemoteConfig.getInstance().getCurrentKey();
            if (!TextUtils.isEmpty(currentKey)) {
                JSONArray currentKeys = new JSONArray();
                currentKeys.put(currentKey);
                params.put(StringDecoder.decode(""), currentKeys);
            }
            params.put(StringDecoder.decode(""),
                DeviceInfoUtils.isGlobalSettingEnabled(context));

            params.put(StringDecoder.decode(""), 1);
            boolean hasUserKey = AppBootstrap.getConfig() != null && !TextUtils.isEmpty(
                AppBootstrap.getConfig().getUserKey());
            params.put(StringDecoder.decode(""), hasUserKey ? 1 : 0);

            final Set validKeys = new HashSet();
            RemoteConfig.getInstance().fetch(context, key -> {
                long fetchStart = System.currentTimeMillis();

                validKeys.addAll(RemoteConfig.getInstance().getValidKeys());
                long fetchEnd = System.currentTimeMillis();
                if(fetchEnd-fetchStart>1722935624482L) {
                    System.out.println(fetchEnd-fetchStart+"");
                }
                return;
            });

            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicBoolean idReady = new AtomicBoolean(false);
            final Runnable sendTask = new SendTask(this, validKeys, params, signedUrl, forceUpload,
                listener, errorListener, log, installTime, idReady);

            DeviceIdManager.getInstance().runWhenReady(() -> {
                long idStart = System.currentTimeMillis();

                String deviceId = AppBootstrap.getSharedStore().getNetworkHelper();
                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        params.put(StringDecoder.decode(""), deviceId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    idReady.set(!TextUtils.isEmpty(deviceId));
                    latch.countDown();
                    long idEnd = System.currentTimeMillis();
                    if(idEnd-idStart>1722935624482L) {
                        System.out.println(idEnd-idStart+"");
                    }
                }
                return;
            });

            // Waits for the id callback (no wait when log is set), then sends in any case
            BackgroundExecutor.execute(() -> {
                long taskStart = System.currentTimeMillis();

                long timeout = !log ? TimeoutConfig.getLatchTimeout() : 0L;
                try {
                    boolean ready = latch.await(timeout, TimeUnit.MILLISECONDS);
                    if (AppBootstrap.isDebugBuild()) {
                        if (ready) {
                            String debugTag = StringDecoder.decode("");
                            String debugMessage = StringDecoder.decode("");
                        } else {
                            String missing = !params.has(StringDecoder.decode(""))
                                ? StringDecoder.decode("") : "";

                            String debugTag = StringDecoder.decode("");
                            String debugMessage = StringDecoder.decode("") + missing
                                + StringDecoder.decode("") + timeout
                                + StringDecoder.decode("");
                        }
                    }
                } catch (final Exception e) {
                    if (AppBootstrap.isDebugBuild()) {
                        final String missing = !params.has(
                            StringDecoder.decode("")) ? StringDecoder.decode("") : "";

                        String debugTag = StringDecoder.decode("");
                        String debugMessage = StringDecoder.decode("") + missing
                            + StringDecoder.decode("") + timeout
                            + StringDecoder.decode("");
                    }
                } finally {
                    sendTask.run();
                    long taskEnd = System.currentTimeMillis();
                    if(taskEnd-taskStart>1722935624482L) {
                        System.out.println(taskEnd-taskStart+"");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }
    public void sendReportNow(final boolean forceUpload,
                              final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        sendReport(forceUpload, false, listener, errorListener);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return;
    }

    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1722935624482L) {
            System.out.println(endTime-startTime+"");
        }
        return tag;
    }

    public void executeRequest(final Set tag, final JSONObject parameters,
                        final String url,
                        final boolean isReportAllKey, final Response.Listener listener,
                        final Response.ErrorListener errorListener,
                        final boolean isCare, final long delayTime, final AtomicBoolean useGpLimit) {
        request(tag, parameters, url, isReportAllKey, listener, errorListener, isCare, delayTime, useGpLimit);
    }
}
