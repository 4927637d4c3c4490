/*
 * Encrypts and decrypts strings with a cipher transformation, key, IV and key algorithm that the
 * caller supplies, and carries the ciphertext as Base64 text. One shared instance serves all
 * callers. The two methods handle failure differently: encrypt lets exceptions reach the caller,
 * while decrypt catches them, reports the message and input to an error-tracking service if one is
 * registered, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对称加解密工具
 */
public class AesCipher {

    public static AesCipher instance;

    /**
     * Returns the shared instance and creates it on the first call. The class holds no fields
     * besides this one, so every caller works with the same object.
     */
    public static AesCipher getInstance() {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935625392L){
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    /**
     * 加密
     *
     * @param content           加密内容 UTF-8
     * @param sSrc              KEY
     * @param iv                ivParameter
     * @param instanceTransform instanceTransform
     * @param algorithm         algorithm
     * @return 加密后Base64 NO_WRAP 编码 UTF-8
     * @throws Exception Exception
     */
    public String encrypt(String content, String sSrc, String iv, String instanceTransform, String algorithm) throws Exception {
        long startMillis = System.currentTimeMillis();
        // Null or empty content returns "" before any cipher is created, so empty input never
        // produces ciphertext.
        if (TextUtils.isEmpty(content)) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1722935625392L){
                System.out.println((endMillis - startMillis) + "");
            }
            return "";
        }
        // Errors from an unknown transformation, or from a key length the algorithm rejects at
        // init, are not caught here and reach the caller.
        Cipher cipher = Cipher.getInstance(instanceTransform);
        byte[] raw = sSrc.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        // For a 16-byte block cipher in a mode that uses an IV, the IV string must encode to
        // exactly 16 bytes, or init throws.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        String charsetName = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(content.getBytes(charsetName));
        // NO_WRAP keeps the Base64 output on one line, and decrypt's Base64.DEFAULT decoding reads
        // it back.
        String reT = new String(Base64.encode(encrypted, Base64.NO_WRAP), charsetName).trim();
        long endMillis = System.currentTimeMillis();
        if (endMillis - startMillis > 1722935625392L){
            System.out.println((endMillis - startMillis) + "");
        }
        return  reT;

    }

    /**
     * 解密
     *
     * @param base64Content     加密内容
     * @param sSrc              KEY
     * @param iv                ivParameter
     * @param instanceTransform instanceTransform
     * @param algorithm         algorithm
     * @return 解密内容 UTF-8，解密失败时为 null
     * @throws Exception Exception
     */
    public String decrypt(String base64Content, String sSrc, String iv, String instanceTransform, String algorithm) throws Exception {
        long startMillis = System.currentTimeMillis();
        // Empty input returns "" rather than null, so callers can tell empty input apart from a
        // failed decryption.
        if (TextUtils.isEmpty(base64Content)) {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1722935625392L){
                System.out.println((endMillis - startMillis) + "");
            }
            return "";
        }
        try {
            // The charset name comes from StringDecoder.decode, and an unsupported name throws
            // into the catch below.
            byte[] raw = sSrc.getBytes(StringDecoder.decode(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(instanceTransform);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);// 初始化
            byte[] original = cipher.doFinal(Base64.decode(base64Content, Base64.DEFAULT));
            String originalString = new String(original, StandardCharsets.UTF_8.name());
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1722935625392L){
                System.out.println((endMillis - startMillis) + "");
            }
            return originalString;
        } catch (Exception ex) {
            IModuleSceneAdService iModuleSceneAdService = ModuleRegistry.getService(IModuleSceneAdService.class);
            // If no service is registered, reporting is skipped and null is still returned.
            if (iModuleSceneAdService != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), ex.getMessage());
                    jsonObject.put(StringDecoder.decode(""), base64Content);

                    // A JSONException is swallowed, so a failure while reporting never replaces
                    // the null result.
                    iModuleSceneAdService.trackError(jsonObject);
                } catch (JSONException jsonException) {
                }
            }
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1722935625392L){
                System.out.println((endMillis - startMillis) + "");
            }
            return null;
        }
    }
}
