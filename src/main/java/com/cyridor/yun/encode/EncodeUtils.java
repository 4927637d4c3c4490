package com.cyridor.yun.encode;

import unnamed.StringDecoder;

/** Encodings of request data: AES with the web key (a hidden string). */
public final class EncodeUtils {

    public static String encryptAesWeb(String text) {
        return AESUtils.encrypt(text, StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
