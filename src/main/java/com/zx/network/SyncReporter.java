/*
 * Assembles what outgoing requests carry and the client that sends them. The build methods read
 * shared values from ConfigStore and other holders into JSON, and buildParams Base64-encodes two
 * of those objects into a string map. certificates is filled once when the class loads;
 * loadCertificate frames its first entry with wrapContent and parses it as a certificate.
 * initClient builds the shared client with logging, a connectivity check and the socket factory
 * returned by c, and leaves client untouched if any step fails.
 */
package com.zx.network;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class SyncReporter {

    /**
     * Set only by a successful initClient; a failed call keeps whatever value it held before.
     */
    public static HttpClient client;
    /**
     * Filled once at class load; loadCertificate reads only index 0.
     */
    public static final String[] certificates;

    @Java2C.Method2C
    private static native String[] h();

    static {
        // g runs first and its result is discarded; only h's array is kept.
        g();
        certificates = h();
    }

    @Java2C.Method2C
    private static native String[] g();

    /**
     * Returns three lines: a header of five padding pieces, six fixed pieces and five more padding
     * pieces; the input's non-blank lines joined without separators; and a footer built the same
     * way. Example: input lines "abcdefgh12345" and "xyz9876543" give the body "abcdefgh" +
     * "xyz98" = "abcdefghxyz98".
     */
    public static String wrapContent(String str) {
        StringBuffer result = new StringBuffer();
        // Collected apart from result so the header can be written before the body is known.
        StringBuilder substring = new StringBuilder();
        appendPadding(result);
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        appendPadding(result);
        result.append("\n");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(str.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8
            ));
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }
                // Non-blank lines are joined without their last five characters
                if (!readLine.trim().equals("")) {
                    substring.append(readLine.substring(0, readLine.length() - 5));
                }
            }
        } catch (Exception e) {
            Logger.logWarn(e);
        }

        // The body stays on one line, with no breaks between the joined input lines.
        result.append(substring.toString());
        result.append("\n");
        appendPadding(result);
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        result.append(StringDecoder.decode(""));
        appendPadding(result);
        result.append("\n");
        return result.toString();
    }

    /**
     * Appends the same decoded piece five times; header and footer each use it twice.
     */
    public static void appendPadding(StringBuffer stringBuffer) {
        for (int i = 0; i < 5; i++) {
            stringBuffer.append(StringDecoder.decode(""));
        }
    }

    @Java2C.Method2C
    public static native void a(HttpURLConnection httpURLConnection) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    /**
     * Builds the form map: the device token passed through stripSuffix, the user name, Base64
     * signature info, Base64 base info, one fixed pair, and the caller's json. Signature info is
     * built first, so if it throws, the base entry is skipped too, while the fixed pair and json
     * are still added.
     */
    public static HashMap<String, String> buildParams(String json) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode(""), ConfigStore.stripSuffix(ConfigStore.deviceToken));
        String userNameKey = StringDecoder.decode("");
        String userName = ConfigStore.userName;
        // A null user name becomes an empty string so the map holds no null value here.
        params.put(userNameKey, userName == null ? "" : userName);
        try {
            JSONObject signature = buildSignatureInfo();
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            String signatureInfo = new String(Base64.encode(signature.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger.logVerbose(StringDecoder.decode("") + signatureInfo);
            params.put(StringDecoder.decode(""), signatureInfo);
            JSONObject base = buildBaseInfo();
            String baseInfo = new String(Base64.encode(base.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            Logger.logVerbose(StringDecoder.decode("") + baseInfo);
            params.put(StringDecoder.decode(""), baseInfo);
        } catch (Exception e) {
            Logger.logWarn(StringUtil.builder(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), json);
        return params;
    }


    /**
     * Holds the package name, a hex digest of the app's signing signature and the version name. If
     * the signatures are null or can't be read, the initial default string is kept as the digest.
     */
    public static JSONObject buildSignatureInfo() throws JSONException {
        JSONObject signature = new JSONObject();
        signature.put(StringDecoder.decode(""), ConfigStore.packageName);
        String signatureInfo = StringDecoder.decode("");
        try {
            Signature[] signatures = PackageInfoHelper.getSignatures(ConfigStore.packageName);
            if (signatures != null) {
                // Each pass overwrites signatureInfo, so with several signatures only the last
                // one's result is kept.
                for (Signature signature1 : signatures) {
                    String alogrithm = StringDecoder.decode("");
                    byte[] byteArray = signature1.toByteArray();
                    String defVal = StringDecoder.decode("");
                    try {
                        MessageDigest instance = MessageDigest.getInstance(alogrithm);
                        if (instance != null) {
                            byte[] digest = instance.digest(byteArray);
                            StringBuilder signatureStr = new StringBuilder();
                            for (byte b : digest) {
                                // OR-ing 0x100 forces three hex digits, and substring(1, 3) keeps
                                // the low two. Example: byte 0x0A gives 0x10A, "10a", then "0a",
                                // so every byte becomes exactly two lowercase digits.
                                signatureStr.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                            }
                            signatureInfo = signatureStr.toString();
                        } else {
                            signatureInfo = defVal;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        Logger.logWarn(e);
                        // An unsupported algorithm puts the second default string in place of the
                        // digest.
                        signatureInfo = defVal;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logWarn(e);
        }

        // Reached even after the outer catch, so the object always has all three keys.
        signature.put(StringDecoder.decode(""), signatureInfo);
        signature.put(StringDecoder.decode(""), ConfigStore.versionName);
        return signature;
    }

    /**
     * A JSONException stops the remaining puts; the partly filled object is still returned.
     */
    public static JSONObject buildBaseInfo() {
        JSONObject baseJson = new JSONObject();
        try {
            baseJson.put(StringDecoder.decode(""), ConfigStore.buildTag);
            baseJson.put(StringDecoder.decode(""), ConfigStore.channel);
            // TextUtils.equals accepts a null cacheKey, so a missing key just leaves out the push
            // token entry.
            if (TextUtils.equals(StringDecoder.decode(""), ConfigStore.cacheKey)) {
                baseJson.put(StringDecoder.decode(""), ConfigStore.pushToken);
            }
            baseJson.put(StringDecoder.decode(""), ConfigStore.regionCode);
            baseJson.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            Logger.logWarn(StringUtil.builder(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return baseJson;
    }

    /**
     * Extends buildBaseInfo's object with a nested block of a network flag (1 or 0) and three
     * cached values, a session block, a metadata flag and the collected metadata values.
     */
    public static JSONObject buildDeviceInfo() {
        JSONObject infoJson = buildBaseInfo();
        JSONObject deviceJson = new JSONObject();
        try {
            EncryptedCache cache = AppComponent.ConfigHolder.config.cache;
            JSONObject deviceInfoJson = new JSONObject();
            deviceInfoJson.put(StringDecoder.decode(""), DeviceInfo.isNetworkAvailable(ConfigStore.appContext, false) ? 1 : 0);
            deviceInfoJson.put(StringDecoder.decode(""), cache.loadCachedId());
            deviceInfoJson.put(StringDecoder.decode(""), cache.loadCachedKey());
            deviceInfoJson.put(StringDecoder.decode(""), cache.loadCachedValue());
            infoJson.put(StringDecoder.decode(""), deviceInfoJson);
            // The same variable names the session block's key here and the metadata flag's key
            // below.
            String state = StringDecoder.decode("");
            SessionInfo sessionInfo = SessionInfo.Holder.INSTANCE;
            try {
                deviceJson.put(StringDecoder.decode(""), sessionInfo.sessionId);
                deviceJson.put(StringDecoder.decode(""), sessionInfo.token);
                deviceJson.put(StringDecoder.decode(""), sessionInfo.expireTime);
            } catch (Exception e) {
                Logger.logWarn(e);
            }
            infoJson.put(state, deviceJson);
            state = StringDecoder.decode("");
            try {
                boolean enabled = MetaDataReader.getMetaData(ConfigStore.appContext).getBoolean(StringDecoder.decode(""));
                infoJson.put(state, enabled ? 1 : 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.logWarn(e);
                // If the package can't be found, the flag is written as 0, so the key is always
                // present.
                infoJson.put(state, 0);
            }
            infoJson.put(StringDecoder.decode(""), MetaDataReader.collectMetaValues());
        } catch (JSONException e) {
            Logger.logWarn(StringUtil.builder(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return infoJson;
    }


    /**
     * Each entry is read from the current default Locale, Build and DeviceInfo at call time, so a
     * later locale change shows up on the next call.
     */
    public static JSONObject buildLocaleInfo() {
        JSONObject localeInfo = new JSONObject();
        try {
            localeInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            localeInfo.put(StringDecoder.decode(""), ConfigStore.packageName);
            String countryKey = StringDecoder.decode("");
            PackageManager packageManager = DeviceInfo.packageManager;
            localeInfo.put(countryKey, Locale.getDefault().getCountry());
            localeInfo.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            localeInfo.put(StringDecoder.decode(""), Build.MODEL);
            localeInfo.put(StringDecoder.decode(""), DeviceInfo.getSupportedAbis());
            localeInfo.put(StringDecoder.decode(""), DeviceInfo.getBrand());
        } catch (JSONException e) {
            Logger.logWarn(StringUtil.builder(StringDecoder.decode("")).append(e.getMessage()).toString());
        }
        return localeInfo;
    }

    /**
     * Throws CertificateException when the framed text doesn't parse as a certificate of the
     * factory's type.
     */
    public static X509Certificate loadCertificate() throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
        String certString = wrapContent(certificates[0]);
        // getBytes() uses the platform's default charset.
        ByteArrayInputStream bis = new ByteArrayInputStream(certString.getBytes());
        return (X509Certificate) certificateFactory.generateCertificate(bis);
    }

    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    /**
     * The logging interceptor is added before the connectivity check, so it sits ahead of that
     * check in the chain.
     */
    public static void initClient() {
        try {
            HttpClient.Builder builder = new HttpClient.Builder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(Logger.SingletonHolder.INSTANCE.logger, 5);
            builder.interceptors.add(loggingInterceptor);
            Interceptor connectionInterceptor = new Interceptor() {
                @Override
                public Response2 intercept(Interceptor.Chain chain) throws IOException {
                    // Checked on each request; no network fails the request with an unchecked
                    // IllegalStateException before any connection is used.
                    if (!DeviceInfo.isNetworkAvailable(ConfigStore.appContext, true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // Assumes the chain is a RealInterceptorChain and passes its request and
                    // connection on unchanged.
                    RealInterceptorChain realChain = (RealInterceptorChain) chain;
                    return realChain.proceed(realChain.request, realChain.connection);
                }
            };
            builder.interceptors.add(connectionInterceptor);

            SSLSocketFactory sslSocketFactory = c();
            if (sslSocketFactory != null) {
                builder.sslSocketFactory = sslSocketFactory;
                client = new HttpClient(builder);
                return;
            }
            // A null factory is made an exception so it lands in the same catch as every other
            // failure.
            throw new NullPointerException(StringDecoder.decode(""));
        } catch (Throwable th) {
            // Every Throwable is swallowed here, so callers must check client before using it.
            Logger.logWarn(th);
            th.printStackTrace();
        }
    }

}
