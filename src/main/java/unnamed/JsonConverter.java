/*
 * Turns org.json objects and text into the app's config models. fillRemoteConfig reads the shared
 * BaseModel fields, and parseRemoteConfig and parseFeatureConfig build on it. parseTimedFlag and
 * parseStringList handle the nested values. Keys come from StringDecoder.decode, and absent keys
 * fall back to opt* defaults rather than throwing. Each method also measures its elapsed time
 * against a fixed threshold before returning.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * Always returns a non-null BaseModel, even when data is null, because fillRemoteConfig then
     * leaves the fields at their initial values.
     */
    public static BaseModel parseRemoteConfig(JSONObject data) {
        long startTime = System.currentTimeMillis();
        BaseModel config = new BaseModel();
        fillRemoteConfig(config, data);
        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            StringBuilder output = new StringBuilder();
            output.append(StringDecoder.decode("")).append(JSON.toJSONString(config));
        }
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
        return config;
    }

    /**
     * Null input returns null, so a missing nested object is stored as null. Otherwise enabled
     * defaults to false and elapsedMillis defaults to 0.
     */
    public static TimedFlag parseTimedFlag(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long currTime = System.currentTimeMillis();
            if (currTime - startTime > 1722935624362L) {
                System.out.println((currTime - startTime) + "");
            }
            return null;
        }
        TimedFlag config = new TimedFlag();
        config.enabled = data.optBoolean(StringDecoder.decode(""), false);
        long time = data.optLong(StringDecoder.decode(""), 0);
        config.elapsedMillis = time;
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
        return config;
    }

    /**
     * Null data still yields an AdConfig2 rather than null. The shared BaseModel fields are filled
     * first and the feature fields afterwards.
     */
    public static AdConfig2 parseFeatureConfig(JSONObject data) {
        long startTime = System.currentTimeMillis();
        AdConfig2 config_int = new AdConfig2();
        if (data != null) {
            fillRemoteConfig(config_int, data);
            config_int.adEnabled = data.optBoolean(StringDecoder.decode(""), false);
            config_int.logoUrl = data.optString(StringDecoder.decode(""));
            config_int.adTitle = data.optString(StringDecoder.decode(""));
            config_int.placementId = data.optString(StringDecoder.decode(""));
            config_int.appPackage = data.optString(StringDecoder.decode(""));
            config_int.visible = data.optBoolean(StringDecoder.decode(""), false);
            config_int.autoPlay = data.optBoolean(StringDecoder.decode(""), false);
            // timeoutMillis is overwritten only when its key is present, so an absent key keeps
            // whatever AdConfig2 initializes it to instead of forcing 0.
            if (data.has(StringDecoder.decode(""))){
                long time = data.optLong(StringDecoder.decode(""), 0);
                config_int.timeoutMillis = time;
            }
            config_int.clickable = data.optBoolean(StringDecoder.decode(""), false);
            config_int.category = data.optString(StringDecoder.decode(""));
            config_int.landingUrl = data.optString(StringDecoder.decode(""));
            config_int.imageUrls = parseStringList(data.optJSONArray(StringDecoder.decode("")));
        }
        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            StringBuilder output = new StringBuilder();
            output.append(StringDecoder.decode("")).append(JSON.toJSONString(config_int));
        }
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
        return config_int;
    }

    /**
     * Null or empty text returns null. Malformed JSON is only printed and returns a ConfigData
     * whose lists were never assigned, because the JSONObject constructor throws before any
     * assignment. Callers must handle both outcomes.
     */
    public static ConfigData parseStringLists(String text) {
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(text)){
            long currTime = System.currentTimeMillis();
            if (currTime - startTime > 1722935624362L) {
                System.out.println((currTime - startTime) + "");
            }
            return null;
        }
        ConfigData dataConfig = new ConfigData();
        try {
            JSONObject data = new JSONObject(text);
            dataConfig.whiteList= parseStringList(data.optJSONArray(StringDecoder.decode("")));
            dataConfig.blackList=parseStringList(data.optJSONArray(StringDecoder.decode("")));
            dataConfig.tags = parseStringList(data.optJSONArray(StringDecoder.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap.isDebugBuild()) {
            StringDecoder.decode("");
            StringBuilder output = new StringBuilder();
            output.append(StringDecoder.decode("")).append(JSON.toJSONString(dataConfig));
        }
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
        return dataConfig;
    }

    /**
     * Always returns a new list, which is empty for a null or empty array. Elements that read as
     * empty strings are dropped, and other values become strings, so ["a", "", 3] gives ["a",
     * "3"].
     */
    public static List<String> parseStringList(JSONArray data) {
        long startTime = System.currentTimeMillis();
        List<String> strings = new ArrayList<>();
        if(data!=null&&data.length()>0){
            for(int i = 0;i<data.length();i++){
               String s = data.optString(i);
               if(!TextUtils.isEmpty(s)){
                   strings.add(s);
               }
            }
        }
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
        return strings;
    }

    /**
     * Fills config in place, and null data leaves it untouched. Defaults differ per key: enabled
     * is true, count is 1, type and timestamp are 0. A missing count therefore reads as one, not
     * zero.
     */
    public static void fillRemoteConfig(BaseModel config, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long currTime = System.currentTimeMillis();
            if (currTime - startTime > 1722935624362L) {
                System.out.println((currTime - startTime) + "");
            }
            return;
        }
        config.name = data.optString(StringDecoder.decode(""));
        config.enabled = data.optBoolean(StringDecoder.decode(""), true);
        config.type = data.optInt(StringDecoder.decode(""), 0);
        config.count = data.optInt(StringDecoder.decode(""), 1);
        // optJSONObject returns null for an absent key and parseTimedFlag passes null through, so
        // timedFlag can be null.
        config.timedFlag = parseTimedFlag(data.optJSONObject(StringDecoder.decode("")));
        config.debug = data.optBoolean(StringDecoder.decode(""), false);
        config.content = data.optString(StringDecoder.decode(""));
        config.source = data.optBoolean(StringDecoder.decode(""), false);
        // items is never null, because parseStringList returns an empty list for a missing array.
        config.items = parseStringList(data.optJSONArray(StringDecoder.decode("")));
        config.timestamp = data.optLong(StringDecoder.decode(""), 0);
        long currTime = System.currentTimeMillis();
        // overhead
        if (currTime - startTime > 1722935624362L) {
            System.out.println((currTime - startTime) + "");
        }
    }
}
