package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Parses the ad servers' answers into their beans; null when there is no answer or it does not parse. */
public final class JsonResponseParser {

    /** The ad detail of an answer; the second argument's meaning is not known, the parse is the same. */
    public static AdInfo5 parseSettings(JSONObject response, boolean strict) {
        return parse(response, AdInfo5.class);
    }

    /** Whether the ad plays the timeline of cards over its video (SequencePlayer). */
    public static boolean hasMultipleItems(AdInfo4 info) {
        return info != null && info.getType() == 2;
    }

    /** Whether the ad has a video. */
    public static boolean hasPayload(AdInfo4 info) {
        return info != null && info.getVideoInfo() != null && !TextUtils.isEmpty(info.getVideoInfo().getUrl());
    }

    /** Whether the ad has a picture. */
    public static boolean hasSlot(AdInfo4 info) {
        return !TextUtils.isEmpty(getSlotName(info));
    }

    /** The ad's picture. */
    public static String getSlotName(AdInfo4 info) {
        return info != null && info.getCreative() != null ? info.getCreative().getUrl() : null;
    }

    public static String getImageUrl(AdInfo4 info) {
        return getSlotName(info);
    }

    /** The icon of the ad's app. */
    public static String getClickUrl(AdInfo4 info) {
        return info != null && info.getAppInfo() != null ? info.getAppInfo().getIconUrl() : null;
    }

    /** The ad's title. */
    public static String getPreviewUrl(AdInfo4 info) {
        if (info == null) {
            return null;
        }
        if (info.getCreative() != null && !TextUtils.isEmpty(info.getCreative().getTitle())) {
            return info.getCreative().getTitle();
        }
        return info.getAppInfo() != null ? info.getAppInfo().getName() : null;
    }

    /** The ad's description. */
    public static String getAppName(AdInfo4 info) {
        return info != null && info.getDescription() != null ? info.getDescription().getText() : null;
    }

    /** The text of the ad's action button. */
    public static String resolveSlot(AdInfo4 info) {
        return info != null ? info.getButtonText() : null;
    }

    public static String getButtonText(AdInfo4 info) {
        return resolveSlot(info);
    }

    public static String getRandomDelay(AdInfo4 info) {
        return resolveSlot(info);
    }

    public static int getScoreCount(AdInfo4 info) {
        return info != null && info.getAppInfo() != null ? info.getAppInfo().getScoreCount() : 0;
    }

    public static AdResult3 parseTracking(JSONObject response) {
        return parse(response, AdResult3.class);
    }

    static <T> T parse(JSONObject response, Class<T> type) {
        if (response == null) {
            return null;
        }
        try {
            return JSON.parseObject(response.toString(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
