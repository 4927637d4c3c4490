/*
 * Fetches ad position configurations and a few auxiliary configs through AdConfigFetcher, then
 * normalises them before handing them to callbacks. requestPositionConfig either reuses a preset
 * bean from AdPositionManager or goes to the network. A response goes through loadPositionConfig
 * and an error through onConfigError, which can fall back to a cached or manager-provided bean.
 * Both paths end in deliverConfig, which copies parent position fields onto every child item via
 * copyConfigToItems before calling a Category. The singleton keeps the application context and one
 * fetcher shared by all requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigLoader {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance never sees a partly
     * constructed loader.
     */
    public static volatile AdConfigLoader instance;
    public final AdConfigFetcher repository;
    public final Context appContext;
    public static final String LOG_PREFIX = StringDecoder.decode("");

    public AdConfigLoader(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no reference to
        // the caller's own context.
        this.appContext = context.getApplicationContext();
        this.repository = new AdConfigFetcher(appContext);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. The context passed
     * on any later call is ignored.
     */
    public static AdConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigLoader.class) {
                if (instance == null) {
                    instance = new AdConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void requestPositionConfig(final Settings2 requestParams) {

        final Response.Listener<PositionConfigBean> listener = response -> loadPositionConfig(requestParams, response);
        final Response.ErrorListener errorListener = error -> onConfigError(requestParams, error);

        String tag = StringDecoder.decode("");
        String message = StringDecoder.decode("");
        AdResult2 result = AdPositionManager.getInstance().resolveResult(requestParams.getName(), requestParams.isEnabled());
        PositionConfigBean positionConfigBean;
        // A resolved preset is marked as preset cache and passed to the same success listener
        // synchronously, before this method returns, so no request is sent. Because usePresetCache
        // is now true, canServeFromCache later returns false for it unless it has a helper bidding
        // group.
        if (result.success && (positionConfigBean = result.getBean()) != null) {
            tag = StringDecoder.decode("");
            message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
            positionConfigBean.setUseLocalStgReason(StringDecoder.decode(""));
            positionConfigBean.setUsePresetCache(true);

            listener.onResponse(positionConfigBean);
            return;
        }

        repository.requestAdConfig(requestParams, listener, errorListener);


    }

    /**
     * NoConnectionError skips every fallback and goes straight to onFail. Weighted requests also
     * get no fallback. Otherwise the cached bean is tried first, then the manager's result for
     * index 0.
     */
    private void onConfigError(Settings2 requestParams, VolleyError volleyError) {
        PositionConfigBean configBean = null;
        if (!(volleyError instanceof NoConnectionError)) {
            if (requestParams.hasWeights()) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + volleyError;
            } else {
                configBean = AdConfigCache.loadPositionBean(requestParams.getName());
                if (configBean != null) {
                    String tag = StringDecoder.decode("");
                    String message = StringDecoder.decode("");
                } else {
                    String tag = StringDecoder.decode("");
                    String message = StringDecoder.decode("") + volleyError.getClass().getSimpleName();
                    configBean = AdPositionManager.getInstance().getResult(requestParams.getName(), 0).getBean();
                    if (configBean == null) {
                        tag = StringDecoder.decode("");
                        message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
                    }
                }
            }
        }
        // Computed for both outcomes: the pair becomes the fallback reason on success or the
        // failure arguments otherwise.
        Pair<Integer, String> errPair = toErrorPair(volleyError);
        if (configBean != null) {
            configBean.setLocalCacheConfig(true);
            configBean.setUseLocalStgReason(errPair.first + StringDecoder.decode("") + errPair.second);
            // The fallback goes straight to the caller's category, so the save-or-put choice in
            // loadPositionConfig is skipped. The bean is only put into the cache afterwards.
            deliverConfig(requestParams, requestParams.getCategory(), configBean);
            AdConfigCache.putPositionBean(requestParams.getName(), configBean);
            return;
        }

        // With no category on the request, the error is dropped without any callback.
        if (requestParams.getCategory() != null) {
            requestParams.getCategory().onFail(errPair.first, errPair.second);
        }
    }


    /**
     * Records the strategy id and reports a positive position type. When the response asks for the
     * previous strategy and a cached bean exists, that cached bean is delivered instead of the
     * response, but it takes the response's multi-bid list.
     */
    private void loadPositionConfig(final Settings2 requestParams, PositionConfigBean resBean) {
        AdConfigCache.addStgId(requestParams.getName());
        if (resBean.getAdPositionType() > 0) {
            AdPositionReporter.report(resBean.getAdPositionType());
        }

        PositionConfigBean localPositionBean = null;
        // A bean that came from the network is marked as not local. This also applies to the
        // preset bean forwarded from requestPositionConfig.
        resBean.setLocalCacheConfig(false);
        if (resBean.isUsePreStg()) {
            String tag = StringDecoder.decode("");
            String message = StringDecoder.decode("") + requestParams.getName();
            localPositionBean = AdConfigCache.loadPositionBean(requestParams.getName());
            if (localPositionBean != null) {
                if (AppBootstrap.isDebugBuild()) {
                    tag = StringDecoder.decode("");
                    message = StringDecoder.decode("") + JSON.toJSONString(localPositionBean);
                }
                localPositionBean.setUseLocalStgReason(StringDecoder.decode(""));
                localPositionBean.setMultiBidPositionConfigList(resBean.getMultiBidPositionConfigList());
            }
        }

        // Wraps the caller's category so that every successful bean is written to the cache before
        // the caller sees it. Failures are forwarded unchanged.
        deliverConfig(requestParams, new Category() {
            @Override
            public void onSuccess(PositionConfigBean bean) {
                //正常返回有数据
                if (bean != null) {
                    // Chooses between the cache's save and put methods. Pre-strategy, multi-bid
                    // and preset beans only take the put path, unless they carry a helper bidding
                    // group.
                    if (canUseLocalCache(AdConfigLoader.this, requestParams, bean)) {
                        String tag = StringDecoder.decode("");
                        String message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
                        //保存本次配置
                        AdConfigCache.savePositionBean(requestParams.getName(), bean);
                    } else {
                        AdConfigCache.putPositionBean(requestParams.getName(), bean);
                    }
                }

                if (requestParams.getCategory() != null) {
                    requestParams.getCategory().onSuccess(bean);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (requestParams.getCategory() != null) {
                    requestParams.getCategory().onFail(errorCode, errorMsg);
                }
            }
        }, localPositionBean != null ? localPositionBean : resBean);

    }

    /**
     * Static bridge so the anonymous Category above can reach the instance check.
     */
    public static boolean canUseLocalCache(AdConfigLoader adConfigLoader, Settings2 requestParams, PositionConfigBean bean) {
        return adConfigLoader.canServeFromCache(requestParams, bean);
    }


    /**
     * The code starts at -500. A server error supplies its own code and keeps the prefixed
     * message. A ParseError appends every stack frame to the message. TimeoutError gives 500 with
     * fixed text, and NoConnectionError keeps -500 with fixed text. Any other VolleyError gives
     * -1. For example, a TimeoutError yields (500, fixed text).
     */
    public final Pair<Integer, String> toErrorPair(VolleyError volleyError) {
        String errMsg = volleyError.getClass().getSimpleName() + StringDecoder.decode("") + volleyError.getMessage();
        int errorCode = -500;
        if (volleyError instanceof StarbabaServerError) {
            errMsg = StringDecoder.decode("") + errMsg;
            errorCode = ((StarbabaServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append(StringDecoder.decode(""));
            for (StackTraceElement elem : volleyError.getStackTrace()) {
                stringBuffer.append(StringDecoder.decode("")).append(elem.toString());
            }
            errMsg += stringBuffer.toString();
        } else if (volleyError instanceof TimeoutError) {
            errorCode = 500;
            errMsg = StringDecoder.decode("");
        } else if (volleyError instanceof NoConnectionError) {
            errMsg = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }
        return new Pair<>(errorCode, errMsg);
    }


    public final boolean canServeFromCache(Settings2 requestParams, PositionConfigBean bean) {
        // A bid-strategy bean counts as a multi-bid group only when the request has no weights,
        // either null or empty.
        boolean isMultiBidGroup = bean.isBidStrategy() && (requestParams.getWeights() == null || requestParams.getWeights().size() == 0);
        boolean usePreStgConfig = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();
        boolean isHelperBiddingGroup = bean.hasHelperBiddingGroup();
        boolean canUseLocalCache = true;
        // Cache use is refused if any of the three flags is set, and a helper bidding group
        // overrides all three. For example, usePreStg true with no helper group gives false, while
        // the same bean with a helper group gives true.
        if (!isHelperBiddingGroup && (usePreStgConfig || isMultiBidGroup || usePresetCache)) {
            canUseLocalCache = false;
        }

        if (DebugConfig.isDebug() && !canUseLocalCache) {
            if (usePreStgConfig) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
            } else if (isMultiBidGroup) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
            } else if (isHelperBiddingGroup) {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("") + requestParams.getName() + StringDecoder.decode("");
            }
        }
        return canUseLocalCache;
    }

    public final void deliverConfig(Settings2 requestParams, Category category, PositionConfigBean configBean) {
        // The algorithm-strategy refresh runs before the null-category return, so it happens even
        // when nobody receives the result.
        if (configBean != null && configBean.isAlgStrategy()) {
            AlgStrategyManager.getInstance().refresh();
        }

        if (category == null) {
            return;
        }

        // A null or empty bean is reported as failure with code -1. A success is only ever
        // delivered with a non-empty bean.
        if (configBean != null && !configBean.isEmpty()) {
            if (TextUtils.isEmpty(configBean.getIp())) {
                // A missing ip is filled from the position cache's source id before copying, so
                // every child inherits it.
                configBean.setIp(AdPositionCache.getInstance().getSourceId());
            }
            // Top-level items get the request title as product id and the request name as position
            // id. Items of helper-group sub-beans get a null product id and their sub-bean's own
            // position id.
            copyConfigToItems(requestParams.getTitle(), requestParams.getName(), configBean, configBean.getAdConfig());
            copyConfigToItems(requestParams.getTitle(), requestParams.getName(), configBean, configBean.getBidConfigs());
            if (configBean.hasHelperBiddingGroup()) {
                for (PositionConfigBean item : configBean.getMultiBidPositionConfigList()) {
                    copyConfigToItems(null, item.getAdPosId(), item, item.getAdConfig());
                    copyConfigToItems(null, item.getAdPosId(), item, item.getBidConfigs());
                }
            }
            category.onSuccess(configBean);
        } else {
            category.onFail(-1, StringDecoder.decode(""));
        }


    }

    /**
     * Pool beans have no position ids of their own, so the pool id and name are written into the
     * parent fields first. Only then does copyConfigToItems copy them down to the children, which
     * is why this order must stay.
     */
    public final void applyPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        if (poolConfigs == null) {
            return;
        }

        for (PositionConfigBean item : poolConfigs) {
            item.setCpAdPosId(item.getAdPoolId());
            item.setVAdPosId(item.getAdPoolId());
            item.setAdPosName(item.getAdPoolName());

            copyConfigToItems(null, item.getAdPoolId(), item, item.getAdConfig());
            copyConfigToItems(null, item.getAdPoolId(), item, item.getBidConfigs());
        }
    }


    /**
     * Overwrites each listed field on every child with the parent's value, and does nothing for a
     * null list. The parent's show limit is stored as the child's max show count.
     */
    public final void copyConfigToItems(String appId, String adPosId, PositionConfigBean parentBean, ArrayList<PositionConfigBean.PositionConfigItem> children) {
        if (children == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem child : children) {
            child.setVAdPosId(parentBean.getVAdPosId());
            child.setVadPosName(parentBean.getVadPosName());
            child.setAdProductID(appId);
            child.setAdPositionID(adPosId);
            child.setStgId(parentBean.getStgId());
            child.setStgName(parentBean.getStgName());
            child.setCrowdId(parentBean.getCrowdId());
            child.setModuleId(parentBean.getModuleId());
            child.setModuleName(parentBean.getModuleName());
            child.setCpAdPosId(parentBean.getCpAdPosId());
            child.setAdPosName(parentBean.getAdPosName());
            child.setAdPositionType(parentBean.getAdPositionType());
            child.setAdPositionTypeName(parentBean.getAdPositionTypeName());
            child.setMaxShowCount(parentBean.getShowLimit());
            child.setEcpmLimit(parentBean.getEcpmLimit());
            child.setMuted(parentBean.getMuted());
            child.setAutoStrategyId(parentBean.getAutoStrategyId());
            child.setAutoStrategyType(parentBean.getAutoStrategyType());
            child.setIp(parentBean.getIp());
            child.setBidStrategyType(parentBean.getBidStrategyType());
            child.setUsePresetCache(parentBean.isUsePresetCache());
            child.setUseLocalStgReason(parentBean.getUseLocalStgReason());
        }
    }


    public void loadPreLoadConfig(final ResultCallback7<PreLoadBean> callback) {

        final Response.Listener<JSONObject> listener = response -> {
            // The whole response object is parsed as the bean, and a null result from parsing is
            // reported as failure.
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                callback.onSuccess(preLoadBean);
            } else {
                callback.onFail(StringDecoder.decode(""));
            }
        };

        final Response.ErrorListener errorListener = error -> {
            // Transport errors pass only the Volley error message, which may be null.
            callback.onFail(error.getMessage());
        };

        repository.sendPostRequest(listener, errorListener);


    }

    public void loadProdIdMappings(final ResultCallback7<List<AdProdID2PosAdIDBean>> callback) {
        final Response.Listener<JSONObject> listener = response -> {
            // The list is read from a single array field. A missing array and a transport error
            // both call onFail(null), so the callback cannot tell them apart.
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                callback.onFail(null);
            } else {
                List<AdProdID2PosAdIDBean> dataBeanList = JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(dataBeanList);
            }
        };

        final Response.ErrorListener errorListener = error -> {
            callback.onFail(null);
        };

        repository.sendReportRequest(listener, errorListener);
    }

    public void loadHighEcpmConfig(final ResultCallback7<HighEcpmPositionConfigBean> callback) {
        repository.sendJsonRequest(response -> parseConfigResponse(callback, response), error -> {
            callback.onFail(error.getMessage());
        });

    }

    private void parseConfigResponse(final ResultCallback7<HighEcpmPositionConfigBean> callback, JSONObject response) {
        // Each of the four pool lists is normalised through applyPoolConfigs, and a null list is
        // skipped there.
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            applyPoolConfigs(bean.poolConfigs);
            applyPoolConfigs(bean.errorPoolConfigs);
            applyPoolConfigs(bean.bottomAdPoolConfigs);
            applyPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing returned null, so the callback must handle a null
        // bean.
        callback.onSuccess(bean);

    }

    /** Asks for the position's config with these parameters; the answer goes to the parameters' category. */
    public void loadHighEcpmConfig(Settings2 params) {
        // This overload shares only its name with the callback version: it takes the normal
        // position-config path, including the preset shortcut and the error fallbacks.
        requestPositionConfig(params);
    }
}
