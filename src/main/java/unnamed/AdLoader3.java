package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The own ad platform's actions on a shown ad: its reports (events with their extras) and its click, which opens the
 * ad's app when it is installed, else downloads it (a download ad), else opens the ad's page, else the app's store page.
 */
public final class AdLoader3 {

    /** Makes the extras of a report when it is sent. */
    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    public static TrackEventBuilder getTrackBuilder() {
        return new TrackEventBuilder();
    }

    public static TrackEventBuilder builder() {
        return new TrackEventBuilder();
    }

    public static TrackEventBuilder extraBuilder() {
        return new TrackEventBuilder();
    }

    public static TrackEventBuilder newBuilder() {
        return new TrackEventBuilder();
    }

    /** Reports an event of the ad (1000 shown, 1001 end card...) with its extras. */
    public static void reportEvent(int event, AdController controller, ExtraInfoProvider extras) {
        if (controller != null) {
            controller.onEvent(event, extras != null ? extras.getExtraInfo() : new Bundle());
        }
    }

    public static void schedule(int event, AdController controller, ExtraInfoProvider extras) {
        reportEvent(event, controller, extras);
    }

    /** A click on the ad: reports it and carries out the ad's action. */
    public static void handleClick(AdController controller, AdInfo4 info, String adId, ExtraInfoProvider extras) {
        if (controller != null) {
            controller.onAdClicked();
        }
        if (info != null) {
            Context context = AppBootstrap.getTopActivity();
            open(context != null ? context : CacheAppHelper.getAppContext(), info);
        }
    }

    public static void showAd(AdController controller, AdInfo4 info, String adId, ExtraInfoProvider extras) {
        handleClick(controller, info, adId, extras);
    }

    public static void reportClick(AdController controller, AdInfo4 info, String adId, ExtraInfoProvider extras) {
        handleClick(controller, info, adId, extras);
    }

    public static void reportEvent(AdController controller, AdInfo4 info, String adId, ExtraInfoProvider extras) {
        handleClick(controller, info, adId, extras);
    }

    public static void load(AdController controller, AdInfo4 info, String adId, ExtraInfoProvider extras) {
        handleClick(controller, info, adId, extras);
    }

    /** Carries out the ad's action; false when it has none or it could not be done. */
    public static boolean open(Context context, AdInfo4 info) {
        AdConfig3 app = info.getAdConfig();
        String packageName = app != null ? app.getPackageName() : null;
        String brand = app != null ? app.getBrand() : null;
        if (!TextUtils.isEmpty(packageName) && CacheAppHelper.hasCachedFile(context, packageName)) {
            return IntentLauncher2.dispatchOpen(brand, packageName);
        }
        if (info.getAdType() == 2 && !TextUtils.isEmpty(info.getDownloadUrl())) {
            return download(context, info);
        }
        if (!TextUtils.isEmpty(info.getClickUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getClickUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }
        return !TextUtils.isEmpty(packageName) && IntentLauncher2.dispatchOpen(brand, packageName);
    }

    private static boolean download(Context context, AdInfo4 info) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()));
        if (info.getAppInfo() != null) {
            request.setTitle(info.getAppInfo().getName());
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
        return true;
    }
}
