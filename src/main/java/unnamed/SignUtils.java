/*
 * Attaches a signature to a JSON request. attachSign takes the access key encrypted by
 * AESUtils.encrypt, which is computed once and cached. It adds a MAC over selected request fields,
 * keyed by the secret from the scene-ad service, and writes both into the request only when both
 * are non-empty. sign builds the MAC input through buildSignSource, which may first decrypt one
 * field, and hmacSha1Hex turns the MAC into uppercase hex. Key names, algorithm and charset are
 * read once from StringDecoder constants at class load. Encryption, MAC and JSON exceptions are
 * printed and yield null or an unchanged request.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
    public static final String AK_KEY = StringDecoder.decode("");
    public static final String SIGN_KEY = StringDecoder.decode("");

    public static final String MAC_ALGORITHM = StringDecoder.decode("");

    public static final String CHARSET_NAME = StringDecoder.decode("");

    /**
     * Cache for getEncryptedAk; it is volatile so the unlocked null check sees a value written
     * under the class lock by another thread. It stays null while the key is empty or encryption
     * fails, so those cases are retried on every call.
     */
    public static volatile String encryptedAk = null;

    public static String getAk() {
        long currentTimeMillis = System.currentTimeMillis();
        String ak = ServiceLocator.getService(IModuleSceneAdService.class).getAk() ;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625363L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return ak;
    }

    /**
     * Unlike the access key, the secret is fetched from the service on every sign call and never
     * cached.
     */
    public static String getSk() {
        long currentTimeMillis = System.currentTimeMillis();
        String DEBUG_SK = ServiceLocator.getService(IModuleSceneAdService.class).getSk();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625363L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return DEBUG_SK;
    }

    /**
     * When the first lookup is empty and the request has the key tested by has(), that key's value
     * is read and passed through AESUtils.decrypt. If decryption throws, the still-encrypted text
     * is used. The source is three fixed prefixes, each followed by a request value. The last
     * value is read with optLong, so a missing number contributes 0.
     */
    public static String buildSignSource(JSONObject configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String field2 = configRequest.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(field2) && configRequest.has(StringDecoder.decode(""))) {
            field2 = configRequest.optString(StringDecoder.decode(""));
            try {
                field2 = AESUtils.decrypt(field2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder.decode(""));
        sb2.append(configRequest.optString(StringDecoder.decode("")));
        sb2.append(StringDecoder.decode(""));
        sb2.append(field2);
        sb2.append(StringDecoder.decode(""));
        sb2.append(configRequest.optLong(StringDecoder.decode("")));
        String sign_source = sb2.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625363L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sign_source;
    }

    public static void attachSign(JSONObject configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String encryptedAk1 = getEncryptedAk();
        String sign = sign(configRequest);
        // Unless both values are non-empty, the request is left without key or signature fields.
        if (!TextUtils.isEmpty(encryptedAk1) && !TextUtils.isEmpty(sign)) {
            try {
                configRequest.put(AK_KEY, encryptedAk1);
                configRequest.put(SIGN_KEY, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625363L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String hmacSha1Hex(String key, String data) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // Key and data are both encoded with CHARSET_NAME. An unsupported charset or algorithm
        // throws here, and sign catches it.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(CHARSET_NAME), MAC_ALGORITHM);
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(signingKey);
        byte[] digest = mac.doFinal(data.getBytes(CHARSET_NAME));
        StringBuilder sb2 = new StringBuilder();
        // Each byte is masked to 0..255 and ORed with 256, so toHexString always yields three
        // digits; substring(1, 3) then keeps the low two. Example: byte -1 gives 0x1FF, "1ff",
        // then "ff", and 0x0A gives "10a", then "0a", so leading zeros are kept. The result has
        // two characters per digest byte.
        for (byte b3 : digest) {
            sb2.append(Integer.toHexString((b3 & 255) | 256).substring(1, 3));
        }
        String upperCase = sb2.toString().toUpperCase();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1722935625363L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return upperCase;
    }

    public static String getEncryptedAk() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only this lock-free check guards the work. Threads that pass it take the class lock in
        // turn, and each recomputes and stores the value.
        if (encryptedAk == null) {
            synchronized (SignUtils.class) {
                try {
                    String ak = getAk();
                    try {
                        encryptedAk = !TextUtils.isEmpty(ak) ? AESUtils.encrypt(ak) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1722935625363L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                    throw th;
                }
            }
        }
        String str = encryptedAk;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722935625363L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return str;
    }

    public static String sign(JSONObject configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String sk = getSk();
        String str = null;
        // Without a secret no MAC can be keyed, so signing stops before building the source and
        // returns null, which makes attachSign skip both fields.
        if (TextUtils.isEmpty(sk)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1722935625363L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return null;
        }
        String buildSignSource = buildSignSource(configRequest);
        try {
            // If the MAC fails, str stays null, and attachSign again adds nothing.
            str = hmacSha1Hex(sk, buildSignSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1722935625363L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return str;
    }
}
