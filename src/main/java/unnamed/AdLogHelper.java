/*
 * Assembles diagnostic text about ad loading, errors, configuration and device identity from
 * decoded fragments and caller-supplied values, and does nothing outside a debug build. Each
 * public static method stands alone: it checks AppBootstrap.isDebugBuild() first, then composes
 * its text by concatenation or a StringBuilder, picking fragments by codes, flags or substring
 * tests. The only shared state is loadedSourceTypes, which recordSource fills lazily so each real
 * source type is handled once while the set holds it. logAdDetails also schedules two delayed
 * checks through ThreadUtils2, so it relies on the app context and configuration being ready when
 * called.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdLogHelper {

    /**
     * Real source types already handled by recordSource; stays null until the first debug-build
     * call to recordSource creates it.
     */
    public static HashSet<String> loadedSourceTypes;

    /**
     * The enabled flag only selects which fragments are used; with enabled true the text ends with
     * the value read from AppBootstrap.getSharedStore().
     */
    public static void reportStatus(boolean enabled) {
        long __st=System.currentTimeMillis();
// Debug-only gate used by every method here: in any other build the method returns before decoding
// or reading anything.
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        if (enabled) {
            StringDecoder.decode("");
            String col;
            col = StringDecoder.decode("");
            // The shared store is read only on the enabled path, so a disabled report never
            // touches it.
            col += AppBootstrap.getSharedStore().getValue();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * Places message between a decoded prefix and suffix; a null message becomes the text "null"
     * through string concatenation.
     */
    public static void logMessage(String message) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        StringDecoder.decode("");
        String col;
        col = StringDecoder.decode("");
        col += message ;
        col += StringDecoder.decode("");
        long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * Only error codes 5, 6, 7, 10, 10029 and 10030 get an extra label, and isSuccess is checked
     * before hasVideo, so a successful call with video takes the first branch. Every branch builds
     * the same shape: prefix, code, label, separator, pageInfo, suffix.
     */
    public static void logAdEvent(int errorCode, String pageInfo, boolean isSuccess, boolean hasVideo) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        // The empty default means an unlisted code, such as 404, yields just the number with no
        // label after it.
        String eventType = "";
        if (5 == errorCode) {
            eventType = StringDecoder.decode("");
        } else if (6 == errorCode) {
            eventType = StringDecoder.decode("");
        } else if (7 == errorCode) {
            eventType = StringDecoder.decode("");
        } else if (10 == errorCode) {
            eventType = StringDecoder.decode("");
        } else if (10029 == errorCode) {
            eventType = StringDecoder.decode("");
        } else if (10030 == errorCode) {
            eventType = StringDecoder.decode("");
        }

        String queueState = "";
        // Example: isSuccess false, hasVideo true and errorCode 6 take the second branch, with the
        // label chosen for 6.
        if (isSuccess) {
            StringDecoder.decode("");
            queueState = StringDecoder.decode("") + errorCode + eventType
                    + StringDecoder.decode("") + pageInfo + StringDecoder.decode("");
        } else if (hasVideo) {
            StringDecoder.decode("");
            queueState = StringDecoder.decode("") + errorCode + eventType
                    + StringDecoder.decode("") + pageInfo + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            queueState = StringDecoder.decode("") + errorCode + eventType
                    + StringDecoder.decode("") + pageInfo + StringDecoder.decode("");
        }
        long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * The error message and code are appended only for a non-null error; with null the text ends
     * right after sourceType and the separator that follows it.
     */
    public static void logSourceInfo(String sourceType, AdError2 error) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        StringDecoder.decode("");
        String col;
        col = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(sourceType)
                .append(StringDecoder.decode(""))
                .append(error != null ?
                        StringDecoder.decode("")
                                + error.getMessage()
                                + StringDecoder.decode("")
                                + error.getErrorCode()
                        : "").toString();
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logAdRequest(AdConfig2 adConfig, String tag) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        String txt = "";
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the tag
        // part.
        if (!TextUtils.isEmpty(tag)) {
            StringDecoder.decode("");
            txt = StringDecoder.decode("");
            txt += tag;
        }

        // A non-null adConfig reassigns txt from scratch, so when both a tag and a config are
        // given only the config fields remain, in the order adType, adId, adName, placementId.
        if (adConfig != null) {
            StringDecoder.decode("");
            txt = StringDecoder.decode("");
            txt += adConfig.adType;
            txt += StringDecoder.decode("");
            txt += adConfig.adId;
            txt += StringDecoder.decode("");
            txt += adConfig.adName;
            txt += StringDecoder.decode("");
            txt += adConfig.placementId;
        }
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logAdDetails(AppConfig2 appConfig) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        // A null config ends the method before any text is built or any delayed check is
        // scheduled.
        if (appConfig == null) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        String txt = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(appConfig.getIndex() == 1 ? "" : ""))
                .append(StringDecoder.decode(appConfig.isEnabled() ? "" : "")).toString();
        // The first branch runs only when index is 1 and the config is disabled; index 1 enabled,
        // or any other index, takes the else branch and appends one more fragment.
        if (appConfig.getIndex() == 1 && !appConfig.isEnabled()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            txt = txt + StringDecoder.decode("");
        }

        // The suffix below is added only when channelName differs from the decoded fragment it is
        // compared to; a null channel also gets the suffix and is written as "null".
        String channelName = AppBootstrap.resolveChannel(AppBootstrap.getAppContext());
        StringDecoder.decode("");
        txt = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(appConfig.getPageName())
                .append(StringDecoder.decode(""))
                .append(channelName)
                .append(StringDecoder.decode("").equals(channelName) ? "" : StringDecoder.decode(""))
                .toString();

        StringDecoder.decode("");
        txt = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(appConfig.isSelected() ? "" : "")).toString();
        // equals is called on deviceId, so resolveDeviceId must return non-null here; matching ids
        // produce text with deviceId alone, differing ids produce text with both.
        String deviceId = AppBootstrap.resolveDeviceId(AppBootstrap.getAppContext());
        String androidId = DeviceInfoUtils.getAndroidId(AppBootstrap.getAppContext());
        if (!deviceId.equals(androidId)) {
            StringDecoder.decode("");
            txt = StringDecoder.decode("");
            txt += deviceId;
            txt += StringDecoder.decode("");
            txt += androidId;
            txt += StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            txt = StringDecoder.decode("");
            txt += deviceId;
        }
        // Runs once after 5 seconds (5 * 1000 ms) and uses its fragments only when cache entry 0
        // has not been marked checked.
        ThreadUtils2.postDelayed(() -> {
            long __st1=System.currentTimeMillis();
            if (!CacheManager.isEntryChecked(0)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long __el1=System.currentTimeMillis()-__st1; if (__el1>1722935624472L) System.out.println(__el1+"");
        }, 5 * 1000L);
        // Runs once after 60 seconds and uses its fragments only when preloading has not started;
        // each call to logAdDetails schedules both checks again.
        ThreadUtils2.postDelayed(() -> {
            long __st1=System.currentTimeMillis();
            if (!PreLoadManager.getInstance().isPreLoadStarted()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long __el1=System.currentTimeMillis()-__st1; if (__el1>1722935624472L) System.out.println(__el1+"");
        }, 60 * 1000L);
        long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * Handles each real source type once: the set is created, a null bean then returns, and a type
     * already in the set returns early.
     */
    public static void recordSource(AdSlot2 adLoadBean) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        // Created before the null-bean check, so even a null argument in a debug build allocates
        // the set.
        if (loadedSourceTypes == null) {
            loadedSourceTypes = new HashSet<>();
        }
        if (adLoadBean == null) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }

        if (loadedSourceTypes.contains(adLoadBean.getRealSourceType())) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }

        // The type is added before the registry lookup, so if loadConfig throws, the type stays
        // marked and later calls for it return early.
        loadedSourceTypes.add(adLoadBean.getRealSourceType());
        AdConfigRegistry.AdConfig adVerConfig = AdConfigRegistry.loadConfig(adLoadBean.getRealSourceType());
        StringDecoder.decode("");
        String col;
        // Uses the registry entry's name when loadConfig finds one, otherwise falls back to the
        // bean's own version name.
        col = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(adLoadBean.getRealSourceType())
                .append(StringDecoder.decode(""))
                .append(adVerConfig != null ? adVerConfig.getName() : adLoadBean.getVersionName()).toString();
        long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logLoader(String color, AdLoader loader) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        String col;
        col = StringDecoder.decode("");
        col += color ;
        col += StringDecoder.decode("");
        // The statistics id is appended only when the loader and its statistics bean are both
        // non-null; the check and the read call getStatisticsAdBean separately.
        if (loader != null && loader.getStatisticsAdBean() != null) {
            col += StringDecoder.decode("");
            col += loader.getStatisticsAdBean().getStatisticsId();
        }
        col += StringDecoder.decode("");
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logErrorCode(int code, String message) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        String txt = "";
        // Only 183004 and 183002 add explanatory text, and 183002 varies it by whether the app
        // config index is 1; any other code leaves txt empty, giving just prefix, code, separator
        // and message.
        switch (code) {
            case 183004:

                txt = StringDecoder.decode("");
                break;
            case 183002:

                txt = new StringBuilder()
                        .append(StringDecoder.decode(""))
                        .append(StringDecoder.decode(AppBootstrap.getConfig().getIndex() == 1 ? "" : ""))
                        .append(StringDecoder.decode("")).toString();
                break;
        }

        StringDecoder.decode("");
        String col;
        col = StringDecoder.decode("");
        col += code;
        col += StringDecoder.decode("");
        col += message;
        col += txt;
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logFinish(boolean success) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        // The first pair of fragments is used only for a failure while LogoutDispatcher is not
        // logging out; a failure during logout takes the same branch as success.
        if (!success && !LogoutDispatcher.getInstance().isLoggingOut()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    public static void logPair(String name, String url) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        String col;
        col = StringDecoder.decode("");
        col += name;
        col += StringDecoder.decode("");
        // The strategy id is appended only when AdConfigCache holds a position bean for this name.
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionBean(name);
        if(positionConfigBean != null){
            col = col + StringDecoder.decode("");
            col = col + positionConfigBean.getStgId();
        }
        col = col + StringDecoder.decode("")+url;
        // url must be non-null since contains is called on it; the tests run top to bottom and
        // stop at the first match, so a url matching several patterns gets the earliest category
        // and one matching none gets none.
        if(url.contains(StringDecoder.decode("")) ){
            col = col + StringDecoder.decode("");
        }else if(url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))){
            col = col + StringDecoder.decode("");
        }else if(url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")) ){
            col = col + StringDecoder.decode("");
        }else if(url.contains(StringDecoder.decode("")) ){
            col = col + StringDecoder.decode("");
        }
        col += StringDecoder.decode("");
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * Debug builds get a fixed pair of decoded fragments; nothing depends on arguments or state.
     */
    public static void logDone() {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

    /**
     * Same shape as logMessage: text placed between a decoded prefix and suffix.
     */
    public static void logText(String text) {
        long __st=System.currentTimeMillis();
if (!AppBootstrap.isDebugBuild()) {
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
            return;
        }
        StringDecoder.decode("");
        String col;
        col = StringDecoder.decode("");
        col += text;
        col += StringDecoder.decode("");
long __el=System.currentTimeMillis()-__st; if (__el>1722935624472L) System.out.println(__el+"");
        return;//void
    }

}
