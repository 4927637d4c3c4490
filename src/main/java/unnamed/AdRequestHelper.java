/*
 * Assembles pieces of ad API requests: a JSON object of device, app and channel parameters, a
 * one-key wrapper around a JSON object or array, a concatenated string ending in the current time,
 * and several strings picked by the ad service's net mode. Every method is static and no state is
 * shared; services come from ServiceLocator on each call, mostly through getAdService. Keys and
 * fixed values come from StringDecoder.decode, so the JSON layout is set by those results. Each
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责广告 API 请求所需的签名、设备参数、网络标识等统一封装。
 */
public class AdRequestHelper {

    /**
     * Returns null for a null input; otherwise it reads the child object under a decoded key with
     * optJSONObject, which gives null when the key is absent or holds something other than a
     * JSONObject.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject object) {
        // Start time for the elapsed-time check before returning; every method here repeats this
        // pattern of comparing elapsed milliseconds against 1722935625361 and printing only when
        // larger.
        long startTime = System.currentTimeMillis();
        if (object == null) {
            return null;
        }
        String nestedKey = StringDecoder.decode("");
        JSONObject nested = object.optJSONObject(nestedKey);
        long debugDuration = System.currentTimeMillis() - startTime;
        if (debugDuration > 1722935625361L) {
            System.out.println(debugDuration + "");
        }
        return nested;
    }

    /**
     * Chooses one of four decoded strings by net mode: 0, 2 and 3 each have their own branch, and
     * every other value, for example 1 or -1, falls to the last branch. getNetMode is called again
     * for each comparison rather than read once.
     */
    public static String getNetModeTitle() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String modelModbur = StringDecoder.decode("");
            long debugDur = System.currentTimeMillis() - startTime;
            if (debugDur > 1722935625361L) {
                System.out.println(debugDur + "");
            }
            return modelModbur;
        } else if (adService.getNetMode() == 2) {
            String modelModone = StringDecoder.decode("");
            long debugTwo = System.currentTimeMillis() - startTime;
            if (debugTwo > 1722935625361L) {
                System.out.println(debugTwo + "");
            }
            return modelModone;
        } else if (adService.getNetMode() == 3) {
            String modelMThrr = StringDecoder.decode("");
            long debugThr = System.currentTimeMillis() - startTime;
            if (debugThr > 1722935625361L) {
                System.out.println(debugThr + "");
            }
            return modelMThrr;
        } else {
            String modelMrTTT = StringDecoder.decode("");
            long debugTTT = System.currentTimeMillis() - startTime;
            if (debugTTT > 1722935625361L) {
                System.out.println(debugTTT + "");
            }
            return modelMrTTT;
        }
    }

    /**
     * Same branching as getNetModeTitle (modes 0, 2, 3, then everything else), with its own set of
     * four decoded strings.
     */
    public static String getNetModeLabel() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String strR = StringDecoder.decode("");
            long debugTTT = System.currentTimeMillis() - startTime;
            if (debugTTT > 1722935625361L) {
                System.out.println(debugTTT + "");
            }
            return strR;
        } else if (adService.getNetMode() == 2) {
            String strP = StringDecoder.decode("");
            long debugThrR = System.currentTimeMillis() - startTime;
            if (debugThrR > 1722935625361L) {
                System.out.println(debugThrR + "");
            }
            return strP;
        } else if (adService.getNetMode() == 3) {
            String strB = StringDecoder.decode("");
            long debugTThr = System.currentTimeMillis() - startTime;
            if (debugTThr > 1722935625361L) {
                System.out.println(debugTThr + "");
            }
            return strB;
        } else {
            String strQ = StringDecoder.decode("");
            long debugThr = System.currentTimeMillis() - startTime;
            if (debugThr > 1722935625361L) {
                System.out.println(debugThr + "");
            }
            return strQ;
        }
    }

    /**
     * Same four-way split on net mode as the methods above; each branch decodes a separate
     * literal, so the four results can differ independently.
     */
    public static String getNetModeCode() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String strR = StringDecoder.decode("");
            long debug2ad = System.currentTimeMillis() - startTime;
            if (debug2ad > 1722935625361L) {
                System.out.println(debug2ad + "");
            }
            return strR;
        } else if (adService.getNetMode() == 2) {
            String strQ = StringDecoder.decode("");
            long debugRR = System.currentTimeMillis() - startTime;
            if (debugRR > 1722935625361L) {
                System.out.println(debugRR + "");
            }
            return strQ;
        } else if (adService.getNetMode() == 3) {
            String strR = StringDecoder.decode("");
            long debugQQ = System.currentTimeMillis() - startTime;
            if (debugQQ > 1722935625361L) {
                System.out.println(debugQQ + "");
            }
            return strR;
        } else {
            String strB = StringDecoder.decode("");
            long debugORR = System.currentTimeMillis() - startTime;
            if (debugORR > 1722935625361L) {
                System.out.println(debugORR + "");
            }
            return strB;
        }
    }

    /**
     * Another net-mode lookup with the same branch order; a mode of 1 returns the final branch's
     * string.
     */
    public static String getNetModeTag() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String strB = StringDecoder.decode("");
            long debugOPP = System.currentTimeMillis() - startTime;
            if (debugOPP > 1722935625361L) {
                System.out.println(debugOPP + "");
            }
            return strB;
        } else if (adService.getNetMode() == 2) {
            String strImg = StringDecoder.decode("");
            long debugBBB = System.currentTimeMillis() - startTime;
            if (debugBBB > 1722935625361L) {
                System.out.println(debugBBB + "");
            }
            return strImg;
        } else if (adService.getNetMode() == 3) {
            String strP = StringDecoder.decode("");
            long debugLLL = System.currentTimeMillis() - startTime;
            if (debugLLL > 1722935625361L) {
                System.out.println(debugLLL + "");
            }
            return strP;
        } else {
            String strVvv = StringDecoder.decode("");
            long debugTT = System.currentTimeMillis() - startTime;
            if (debugTT > 1722935625361L) {
                System.out.println(debugTT + "");
            }
            return strVvv;
        }
    }

    /**
     * Net-mode lookup with the same four branches as its siblings but its own decoded strings.
     */
    public static String getNetModeText() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String strG = StringDecoder.decode("");
            long regGG = System.currentTimeMillis() - startTime;
            if (regGG > 1722935625361L) {
                System.out.println(regGG + "");
            }
            return strG;
        } else if (adService.getNetMode() == 2) {
            String strIi = StringDecoder.decode("");
            long arbiIi = System.currentTimeMillis() - startTime;
            if (arbiIi > 1722935625361L) {
                System.out.println(arbiIi + "");
            }
            return strIi;
        } else if (adService.getNetMode() == 3) {
            String strOoo = StringDecoder.decode("");
            long arbiRR = System.currentTimeMillis() - startTime;
            if (arbiRR > 1722935625361L) {
                System.out.println(arbiRR + "");
            }
            return strOoo;
        } else {
            String strSssy = StringDecoder.decode("");
            long arbiXX = System.currentTimeMillis() - startTime;
            if (arbiXX > 1722935625361L) {
                System.out.println(arbiXX + "");
            }
            return strSssy;
        }
    }

    /**
     * Net-mode lookup; the local holds the ad service, not a mode value, and getNetMode is read up
     * to three times.
     */
    public static String getNetModeValue() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService netModeValue = getAdService();
        if (netModeValue.getNetMode() == 0) {
            String strG = StringDecoder.decode("");
            long arbiKK = System.currentTimeMillis() - startTime;
            if (arbiKK > 1722935625361L) {
                System.out.println(arbiKK + "");
            }
            return strG;
        } else if (netModeValue.getNetMode() == 2) {
            String strFpp = StringDecoder.decode("");
            long arbiLLLL = System.currentTimeMillis() - startTime;
            if (arbiLLLL > 1722935625361L) {
                System.out.println(arbiLLLL + "");
            }
            return strFpp;
        } else if (netModeValue.getNetMode() == 3) {
            String str2G = StringDecoder.decode("");
            long arbiBBBB = System.currentTimeMillis() - startTime;
            if (arbiBBBB > 1722935625361L) {
                System.out.println(arbiBBBB + "");
            }
            return str2G;
        } else {
            String strTttt = StringDecoder.decode("");
            long arbiTTTT = System.currentTimeMillis() - startTime;
            if (arbiTTTT > 1722935625361L) {
                System.out.println(arbiTTTT + "");
            }
            return strTttt;
        }
    }

    /**
     * Looks up the ad service through ServiceLocator; the net-mode methods call straight into the
     * result, so they need the service to be registered.
     */
    public static IModuleSceneAdService getAdService() {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService serviceAdExercise = ServiceLocator.getService(IModuleSceneAdService.class);
        long debugADEXE = System.currentTimeMillis() - startTime;
        if (debugADEXE > 1722935625361L) {
            System.out.println(debugADEXE + "");
        }
        return serviceAdExercise;
    }

    /**
     * Prefers the device id from the ad service's mid info and falls back to DeviceInfoUtils only
     * when that is null or empty, since TextUtils.isEmpty treats both alike.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId = ServiceLocator.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfoUtils.getDeviceId(context);
        }
        long debugA = System.currentTimeMillis() - startTime;
        if (debugA > 1722935625361L) {
            System.out.println(debugA + "");
        }
        return deviceId;
    }

    /**
     * Nests obj under a decoded key in a new object; the caller gets either that one-key wrapper
     * or, if put throws, the very instance it passed in.
     */
    public static JSONObject wrapObject(JSONObject obj) {
        long startTime = System.currentTimeMillis();
        JSONObject jSeovl = new JSONObject();
        try {
            String objectKey = StringDecoder.decode("");
            jSeovl.put(objectKey, obj);
            obj = jSeovl;
        } catch (Exception e) {
            // on failure the unwrapped object is returned
        }
        long debugY = System.currentTimeMillis() - startTime;
        if (debugY > 1722935625361L) {
            System.out.println(debugY + "");
        }
        return obj;
    }

    /**
     * Unlike wrapObject, this always returns the new wrapper, so a failed put yields an empty
     * object rather than the input array.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            String arrayKey = StringDecoder.decode("");
            wrapper.put(arrayKey, array);
        } catch (Exception e) {
        }
        long debugX = System.currentTimeMillis() - startTime;
        if (debugX > 1722935625361L) {
            System.out.println( debugX+ "");
        }
        return wrapper;
    }


    /**
     * Joins the three arguments in order, adds one of two decoded suffixes, then another decoded
     * string and the current time in milliseconds. Null arguments are appended as the text "null"
     * by StringBuilder. Because of the timestamp, two calls with the same arguments usually give
     * different results.
     */
    public static String buildSignedString(String first, String jsObserPer, String valPpp) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(jsObserPer);
        sb.append(valPpp);
        String marker = StringDecoder.decode("");
        // The search runs over the joined text, so a marker split across two arguments, for
        // example the end of first plus the start of jsObserPer, still counts as present.
        if (sb.indexOf(marker) == -1) {
            String suffix = StringDecoder.decode("");
            sb.append(suffix);
        } else {
            sb.append(StringDecoder.decode(""));
        }
        String strUUU = StringDecoder.decode("");
        sb.append(strUUU);
        sb.append(System.currentTimeMillis());
        String strSSSFF = sb.toString();
        long debugSSS = System.currentTimeMillis() - startTime;
        if (debugSSS > 1722935625361L) {
            System.out.println(debugSSS + "");
        }
        return strSSSFF;
    }

    /**
     * With a null context the result is an empty object. Otherwise fields are added one by one
     * inside an outer try: any exception not caught by an inner try stops the remaining puts,
     * leaving the fields already added in place. A missing ad service therefore ends in a caught
     * NullPointerException and an empty object.
     */
    public static JSONObject buildDeviceParams(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (context != null) {
            try {
                String deviceId;
                // When Android id use is disabled, the device id is a decoded literal and no
                // device query is made.
                if (adService.isDisableAndroidId()) {
                    deviceId = StringDecoder.decode("");
                } else {
                    String midInfoDeviceId = adService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(midInfoDeviceId)) {
                        deviceId = DeviceInfoUtils.getDeviceId(context);
                    } else {
                        deviceId = midInfoDeviceId;
                    }
                }

                // Both encrypted device-id entries are written even when the id is empty, then
                // holding "". If AESUtils.encrypt throws, the EncodeUtils entry is skipped too,
                // but building continues after this block.
                try {
                    String strB = "";
                    if (!TextUtils.isEmpty(deviceId)) {
                        strB = AESUtils.encrypt(deviceId);
                    }
                    String enKeyDeviceIdKey = StringDecoder.decode("");
                    params.put(enKeyDeviceIdKey, strB);
                    String encrpkey = "";
                    if (!TextUtils.isEmpty(deviceId)) {
                        encrpkey = EncodeUtils.encryptAesWeb(deviceId);
                    }
                    String enDeviceIdCode = StringDecoder.decode("");
                    params.put(enDeviceIdCode, encrpkey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI entry is always present, holding the AES-encrypted IMEI or "" when none
                // is returned; a failure here is printed and skipped.
                try {
                    String imei = DeviceInfoUtils.getImei(context);
                    String imeiKey = "";
                    if (!TextUtils.isEmpty(imei)) {
                        imeiKey = AESUtils.encrypt(imei);
                    }
                    String imeikeyS = StringDecoder.decode("");
                    params.put(imeikeyS, imeiKey);
                } catch (Exception i) {
                    i.printStackTrace();
                }

                // A fixed key and value pair, both decoded, added to every request.
                String strNNN = StringDecoder.decode("");
                String strImg = StringDecoder.decode("");
                params.put(strNNN, strImg);
                String prdId = adService.getPrdId();

                String strP = StringDecoder.decode("");
                params.put(strP, prdId);
                String acChn = adService.getActivityChannel();

                String strTTTT = StringDecoder.decode("");
                params.put(strTTTT, acChn);
                String curChn = adService.getCurChannel();
                String strQQQ = StringDecoder.decode("");
                params.put(strQQQ, curChn);
                String sVname = adService.getSDKVersionName();
                String strVVV = StringDecoder.decode("");
                params.put(strVVV, sVname);
                String sVCode = adService.getSDKVersionCode();
                String strSdkCode = StringDecoder.decode("");
                params.put(strSdkCode, sVCode);
                // The app version name is read from this app's own package through PackageHelper,
                // while the version codes come from the ad service.
                String versionName = PackageHelper.getVersionName(context, context.getPackageName());
                String strUUUM = StringDecoder.decode("");
                params.put(strUUUM, versionName);
                String appVersionCode = adService.getAppVersionCode();
                String strAppCode = StringDecoder.decode("");
                params.put(strAppCode, appVersionCode);
                String aPversion = adService.getAppPversionCode();
                String strNXXX = StringDecoder.decode("");
                params.put(strNXXX, aPversion);
                // Unlike the device id and IMEI, the OAID key is added only for a non-empty id,
                // and then only in encrypted form; an encryption failure leaves the key out
                // without stopping the remaining fields.
                try {
                    String oaid = adService.getOaId();
                    if (!TextUtils.isEmpty(oaid)) {
                        oaid = AESUtils.encrypt(oaid);
                        String strJJJ = StringDecoder.decode("");
                        params.put(strJJJ, oaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String startFromKey = "";
                String startFrom = adService.getStartFrom();
                // The start-from value is URL-encoded with a decoded charset name, so spaces
                // become plus signs, for example "a b" becomes "a+b"; an empty value is stored as
                // "". An unknown charset throws UnsupportedEncodingException, caught below, and
                // all later fields are then skipped.
                params.put(StringDecoder.decode(startFromKey), !TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecoder.decode("")) : "");
                // Device brand, manufacturer, model and OS release are stored as plain text,
                // without encryption.
                String strDLL = StringDecoder.decode("");
                params.put(strDLL, Build.BRAND);
                String strUUUU = StringDecoder.decode("");
                params.put(strUUUU, Build.MANUFACTURER);
                String strMMMM = StringDecoder.decode("");
                params.put(strMMMM, Build.MODEL);
                String strTTT = StringDecoder.decode("");
                params.put(strTTT, Build.VERSION.RELEASE);
                String strY = StringDecoder.decode("");
                params.put(strY, context.getPackageName());
                // The cd id is fetched twice and added only when non-empty.
                if (!TextUtils.isEmpty(adService.getCdId())) {
                    String cdId = adService.getCdId();
                    String strAA = StringDecoder.decode("");
                    params.put(strAA, cdId);
                }
                // The user id is added only when both the user service and its WeChat login result
                // exist; org.json removes the key instead of storing it when put is given a null
                // value.
                if (userService != null) {
                    WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                    if (wxUserInfo != null) {
                        String userId = wxUserInfo.getUserId();
                        String strR = StringDecoder.decode("");
                        params.put(strR, userId);
                    }
                }
                // The Shumei device id is put without an emptiness check, as returned by the ad
                // service.
                String shuId = adService.getShumeiDeviceId();
                String strXXXX = StringDecoder.decode("");
                params.put(strXXXX, shuId);
            } catch (JSONException u) {
                u.printStackTrace();
            } catch (UnsupportedEncodingException u) {
                u.printStackTrace();
            } catch (Exception u) {
                u.printStackTrace();
            }
        }

        // Elapsed-time check, then the possibly partial parameter object is returned.
        long debugTime = System.currentTimeMillis() - startTime;
        if (debugTime > 1722935625361L) {
            System.out.println(debugTime + "");
        }
        return params;
    }
}
