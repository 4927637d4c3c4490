/*
 * Tests the library's HTTP stack and helpers. call builds a POST with a JSON body and a header and
 * runs it through ChainCall against the StandInServer. Further tests cover single execution,
 * certificate pinning, short bodies, the AES-CBC helpers and the encrypted preference cache.
 * serverContext makes a fresh self-signed keystore with the JDK's keytool for the TLS server, so
 * the pinning test needs keytool under java.home.
 */
package com.zx.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.BadPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import unnamed.StandInServer;

/** The library's request chain, its certificate pinning and its crypto helpers. */
@RunWith(RobolectricTestRunner.class)
public class HttpChainTest {

    /**
     * Method, headers and body are set as builder fields; the request is then built from the
     * builder and executed synchronously.
     */
    static Response2 call(HttpClient client, String url, String body) throws Exception {
        HttpRequest.Builder builder = new HttpRequest.Builder().url(url);
        builder.method = "POST";
        builder.headers.put("X-Test", "1");
        builder.body = RequestBody.create(ContentType.parseOrNull("application/json"), body.getBytes(StandardCharsets.UTF_8));
        return new ChainCall(client, new HttpRequest(builder)).execute();
    }

    @Test
    public void requestRunsThroughTheChain() throws Exception {
        StandInServer server = new StandInServer();
        try {
            server.answers.put("/id", "{\"id\":1}");
            HttpClient.Builder builder = new HttpClient.Builder();
            // A logging interceptor makes the request pass through an added interceptor before the
            // network.
            builder.interceptors.add(new LoggingInterceptor(Logger.SingletonHolder.INSTANCE.logger, 4));
            HttpClient client = new HttpClient(builder);
            Response2 response = call(client, server.url() + "/id", "{\"q\":2}");
            assertEquals(200, response.code);
            assertEquals("{\"id\":1}", response.body.string());
            assertEquals("{\"q\":2}", server.lastBody);
            // After execute returns, the dispatcher must hold no running call.
            assertTrue(client.dispatcher.runningCalls.isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCallRunsOnce() throws Exception {
        ChainCall call = new ChainCall(new HttpClient(new HttpClient.Builder()), new HttpRequest(new HttpRequest.Builder().url("http://127.0.0.1:1/")));
        assertThrows(IOException.class, call::execute);
        assertThrows(IllegalStateException.class, call::execute);
    }

    @Test
    public void pinningRefusesAServerCertificateItDoesNotKnow() throws Exception {
        StandInServer server = new StandInServer(serverContext());
        try {
            SSLContext pinned = SSLContext.getInstance("TLS");
            // The context trusts only through PinnedTrustManager, so the freshly made self-signed
            // certificate is expected to be refused.
            pinned.init(null, new TrustManager[]{new PinnedTrustManager()}, null);
            HttpClient.Builder builder = new HttpClient.Builder();
            builder.sslSocketFactory = pinned.getSocketFactory();
            assertThrows(SSLHandshakeException.class, () -> call(new HttpClient(builder), server.url() + "/", "{}"));
            // No request reached the server, so the refusal happened during the handshake.
            assertEquals(0, server.requests);
        } finally {
            server.stop();
        }
    }

    @Test
    public void shortBodyIsRefused() {
        // A body declared as 10 bytes but backed by 3 makes bytes() throw instead of returning a
        // short array.
        ResponseBody body = ResponseBody.create(null, 10, new ByteArrayInputStream(new byte[3]));
        assertThrows(IOException.class, body::bytes);
    }

    @Test
    public void cipherRoundTripAndWrongKey() throws Exception {
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        byte[] plain = "device".getBytes(StandardCharsets.UTF_8);
        // Sealing and then opening with the same key and IV returns the input; a different key is
        // expected to end in BadPaddingException.
        byte[] sealed = CryptoUtils.encryptWithIv("AES/CBC/PKCS5Padding", key, iv, plain);
        assertArrayEquals(plain, CryptoUtils.decryptWithIv("AES/CBC/PKCS5Padding", key, iv, sealed));
        SecretKeySpec other = new SecretKeySpec(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        assertThrows(BadPaddingException.class, () -> CryptoUtils.decryptWithIv("AES/CBC/PKCS5Padding", other, iv, sealed));
    }

    @Test
    public void cacheKeepsValuesEncrypted() throws Exception {
        // The config store is loaded before AppComponent's cache is used.
        ConfigStore.loadFromDatabase(RuntimeEnvironment.getApplication());
        EncryptedCache cache = AppComponent.Holder.INSTANCE.cache;
        cache.put(EncryptedCache.KEY, "secret-key", true);
        assertEquals("secret-key", cache.loadCachedKey());
        // The raw value under key "2" in zx_cache must differ from the plain text and contain no
        // part of it, which shows that the put with true stored it encrypted.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("zx_cache", 0).getString("2", "");
        assertNotEquals("secret-key", stored);
        assertTrue(!stored.contains("secret"));
    }

    /** A TLS context with a self-signed certificate made by keytool for this run. */
    static SSLContext serverContext() throws Exception {
        File store = File.createTempFile("zx-server", ".p12");
        // Deleting the new temp file leaves the path free, so keytool does not find an empty file
        // there.
        store.delete();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // A non-zero exit from keytool fails here, before the store is read.
        assertEquals(0, p.waitFor());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            ks.load(in, "changeit".toCharArray());
        }
        // The keystore file is removed once it has been loaded into memory.
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // With key managers and no trust managers, the context presents the certificate as a
        // server.
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
