/*
 * Checks the helpers that sit under the server API: request signing, AES, RSA and XOR round trips,
 * conversion of remote-config JSON into models, and the gzip and file-size helpers. Where possible
 * the expected value is built independently with JDK or Android APIs (MessageDigest, Cipher,
 * KeyPairGenerator, Base64) and compared with the helper's output. No server is involved. The file
 * test writes into the Robolectric application's cache directory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;
import com.cyridor.yun.encode.RSAUtils;

import java.io.File;
import java.io.FileWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the server API: signs, ciphers, remote-config conversion and the file helpers. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    @Test
    public void signIsTheMd5OfTheRequestAndTheSignKey() throws Exception {
        JSONObject json = new JSONObject().put("n", 1);
        String text = json.toString() + AppConfigProvider.getConfig().getEnvConfig().getSignKey();
        // MD5 of the JSON text followed by the sign key, as 32 lowercase hex digits; BigInteger
        // with signum 1 keeps the digest positive, and %032x restores any leading zeros it would
        // drop.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        assertEquals(md5, EncodeUtils.generateSign(json));
        // put changes json in place, so this signs {"n":2}, and the sign must differ from the one
        // for {"n":1}.
        assertNotEquals(md5, EncodeUtils.generateSign(json.put("n", 2)));

        // the ad module holds no keys, so no sign can be made, and the request is left as it is
        JSONObject request = new JSONObject().put("n", 1);
        SignUtils.attachSign(request);
        assertEquals("{\"n\":1}", request.toString());
    }

    @Test
    public void aesRsaAndXorRoundTrips() throws Exception {
        AesCipher aes = AesCipher.getInstance();
        String key = "0123456789abcdef";
        // With a fixed key and IV, CBC is deterministic, so AESUtils.encrypt giving identical text
        // shows both helpers use the same mode, padding and Base64 form.
        String sealed = aes.encrypt("hello", key, "fedcba9876543210", "AES/CBC/PKCS5Padding", "AES");
        assertEquals("hello", AESUtils.decrypt(sealed, key, "fedcba9876543210"));
        assertEquals(sealed, AESUtils.encrypt("hello", key, "fedcba9876543210"));
        assertNull(AESUtils.decrypt(sealed));
        // Empty input is expected to give an empty string rather than one padded block.
        assertEquals("", aes.encrypt("", key, "fedcba9876543210", "AES/CBC/PKCS5Padding", "AES"));

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        // NO_WRAP keeps the Base64 on one line; the private key is passed as its encoded PKCS#8
        // bytes in Base64.
        String data = Base64.encodeToString(rsa.doFinal("secret".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals("secret", RSAUtils.decryptByPrivate(data, Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP)));
        // RsaStrings.decrypt is expected to give null for data sealed with this freshly generated
        // key.
        assertNull(RsaStrings.decrypt(data));

        byte[] plain = "wifi".getBytes(StandardCharsets.UTF_8);
        // Copies are passed, so plain stays intact for the comparison whether or not xorBytes
        // works in place.
        byte[] mixed = XorUtil.xorBytes(plain.clone(), "k3y");
        assertFalse(Arrays.equals(plain, mixed));
        assertArrayEquals(plain, XorUtil.xorBytes(mixed.clone(), "k3y"));
        assertEquals("wifi", new XorUtil().decodeString(Base64.encodeToString(mixed, Base64.NO_WRAP), "k3y"));
    }

    @Test
    public void remoteConfigConversion() throws Exception {
        // Empty strings are dropped: ["a","","b"] becomes [a, b].
        assertEquals(Arrays.asList("a", "b"), JsonConverter.parseStringList(new JSONArray("[\"a\",\"\",\"b\"]")));
        assertNull(JsonConverter.parseStringLists(""));
        ConfigData lists = JsonConverter.parseStringLists("{\"\":[\"x\"]}");
        assertEquals(Arrays.asList("x"), lists.whiteList);
        assertNull(JsonConverter.parseTimedFlag(null));

        // A single string value "7" is expected to fill both the int type (7) and the name ("7").
        BaseModel model = JsonConverter.parseRemoteConfig(new JSONObject("{\"\":\"7\"}"));
        assertEquals(7, model.type);
        assertEquals("7", model.name);
        // Even null input gives an object, with enabled false and imageUrls null.
        AdConfig2 empty = JsonConverter.parseFeatureConfig(null);
        assertFalse(empty.enabled);
        assertNull(empty.imageUrls);
    }

    @Test
    public void fileHelpers() throws Exception {
        byte[] zipped = FileUtils2.compress("a line".getBytes(StandardCharsets.UTF_8));
        // Gzip output starts with the bytes 0x1f 0x8b; masking with 0xFFFF compares the short as a
        // positive int.
        assertEquals(0x1f8b, FileUtils2.readUnsignedShort(zipped) & 0xFFFF);
        // The extension is taken after the last dot, and a name with no dot comes back whole.
        assertEquals("gz", FileUtils2.getExtension("logs.tar.gz"));
        assertEquals("README", FileUtils2.getExtension("README"));

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sizes");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "a.txt"))) {
            w.write("12345");
        }
        // The directory's size is the sum of its files' lengths: "12345" is 5 bytes.
        assertEquals(5, FileUtils2.getFileSize(dir));
        assertTrue(FileUtils2.deleteFile(new File(dir, "a.txt").getPath()));
        assertFalse(FileUtils2.deleteFile(" "));
        // A missing file counts as 0 instead of throwing.
        assertEquals(0, FileUtils2.getFileSize(new File(dir, "a.txt")));

        // the name filter holds in nested folders too
        File sub = new File(dir, "sub");
        sub.mkdirs();
        try (FileWriter w = new FileWriter(new File(sub, "b.log"))) {
            w.write("123");
        }
        try (FileWriter w = new FileWriter(new File(sub, "c.txt"))) {
            w.write("12");
        }
        // a.txt is already deleted, so dir holds sub/b.log (3 bytes) and sub/c.txt (2); the filter
        // rejects .log, which leaves 2.
        assertEquals(2, FileUtils2.calculateSize(dir, (folder, name) -> !name.endsWith(".log")));
    }
}
