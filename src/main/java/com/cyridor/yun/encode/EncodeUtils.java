package com.cyridor.yun.encode;

import org.json.JSONObject;

import unnamed.AppConfigProvider;
import unnamed.HashUtil;
import unnamed.StringDecoder;

/**
 * Encodings of request data: AES with the web key (a hidden string), AES of request and answer bodies with the app's
 * key, and the signs of a request's JSON: MD5 of its text and the app config's sign key (or, for the open API, its
 * secret key), as lower-case hex.
 */
public final class EncodeUtils {

    public static String encryptAesWeb(String text) {
        return AESUtils.encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String encryptAesBody(String text) {
        return AESUtils.encrypt(text);
    }

    public static String decryptAesBody(String text) {
        return AESUtils.decrypt(text);
    }

    public static String generateSign(JSONObject json) {
        return HashUtil.hash(json.toString() + AppConfigProvider.getConfig().getEnvConfig().getSignKey()).toLowerCase();
    }

    public static String generateOpenSign(JSONObject json) {
        return HashUtil.hash(json.toString() + AppConfigProvider.getConfig().getEnvConfig().getSecretKey()).toLowerCase();
    }
}
