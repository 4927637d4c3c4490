/*
 * Reads the map returned by an Alipay authorization into fields. resultStatus, result and memo are
 * copied as they are. result_code and auth_code are taken from the pairs of the result text.
 */
package com.blizzard.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorization (AuthTask.authV2): its status, memo and result, and the result's own
 * fields (result_code, auth_code) read from the result's "key=value&..." text.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // The pairs are matched by their name prefix. If the same name appears twice, the later
        // pair wins. For example, result_code="9000"&auth_code="x1" gives "9000" and "x1" when
        // brackets are removed.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = valueOf(value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = valueOf(value, removeBrackets);
            }
        }
    }

    private static String valueOf(String pair, boolean removeBrackets) {
        String value = pair.substring(pair.indexOf('=') + 1);
        // Only one pair of surrounding quotes is stripped, and only if the value has at least two
        // characters. If a pair has no '=', indexOf gives -1, so the whole pair is returned.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
