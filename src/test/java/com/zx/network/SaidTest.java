/*
 * Tests run SaidManager's fetch, listener-registration and query tasks against a local
 * StandInServer whose URL is published through a system property before any test runs. Before each
 * test, setUp grants consent and initialises SaidManager and ConfigStore. Each test then runs a
 * task synchronously with run(). Every callback is recorded as a string in results, so the
 * assertions compare the exact order of success, failure and change notifications.
 */
package com.zx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zx.sdk.api.SAIDCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.StandInServer;

/** Fetching the device identity (SAID) from the stand-in identity server, and being told when it changes. */
@RunWith(RobolectricTestRunner.class)
public class SaidTest {
    /**
     * Created once for the whole class in startServer and never stopped in this class.
     */
    static StandInServer server;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time. Entries
     * read "ok <id>", "failed <code>" or "changed <id>".
     */
    final List<String> results = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        // This must be set before setUp loads ConfigStore, so that the tasks send their requests
        // to this server.
        System.setProperty(ConfigStore.SERVER_PROPERTY, server.url());
    }

    @Before
    public void setUp() throws Exception {
        // Consent is granted before init, because noAnswerAndNoConsentFail shows that init does
        // not start the service without it.
        PermissionManager.Holder.instance.grant();
        SaidManager.init(RuntimeEnvironment.getApplication());
        ConfigStore.loadFromDatabase(RuntimeEnvironment.getApplication());
    }

    SAIDCallback callback() {
        return new SAIDCallback() {
            @Override public void onSuccess(String said) { results.add("ok " + said); }
            @Override public void onFailed(int code, String message) { results.add("failed " + code); }
        };
    }

    void fetch() {
        // run() is called on the test thread, so every callback has already fired by the time
        // fetch returns.
        new SaidFetchTask(SaidManager.getInstance(), "app", "key", "pkg", "imei", "oaid", "1", callback()).run();
    }

    @Test
    public void fetchesSaidAndTellsTheChangeOnce() {
        server.answers.put("/1", "{\"\":\"0\"}");
        // The listener is registered before the fetch so that it sees the first change of id.
        new ListenerRegisterTask(SaidManager.getInstance(), SdkHolder.SAID, zxid -> results.add("changed " + zxid)).run();
        fetch();
        // The success callback fires before the change listener.
        assertEquals(List.of("ok 0", "changed 0"), results);
        // The fetched id is also kept in the app component's cache.
        assertEquals("0", AppComponent.Holder.INSTANCE.cache.loadCachedId());
        assertTrue(server.lastBody.contains("\"app_id\":\"app\""));

        // The second fetch returns the id that is already cached, so no listener adds a "changed"
        // entry; only the success is recorded.
        new ListenerRegisterTask(SaidManager.getInstance(), SdkHolder.SAID, zxid -> results.add("changed " + zxid)).run();
        fetch();
        assertEquals(List.of("ok 0", "changed 0", "ok 0"), results);
    }

    @Test
    public void serverRefusalIsPassedOn() {
        server.answers.put("/1", "{\"\":7}");
        fetch();
        // The numeric code from the server's answer reaches onFailed unchanged.
        assertEquals(List.of("failed 7"), results);
    }

    @Test
    public void noAnswerAndNoConsentFail() throws Exception {
        // Connections to port 1 on loopback are refused, so the fetch fails without any answer.
        // The finally block restores the real URL for the later steps and tests.
        System.setProperty(ConfigStore.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            fetch();
        } finally {
            System.setProperty(ConfigStore.SERVER_PROPERTY, server.url());
        }
        PermissionManager.Holder.instance.deny();
        fetch();
        // A server that cannot be reached and a denied consent both fail with the same code,
        // 10000.
        assertEquals(List.of("failed 10000", "failed 10000"), results);

        // nor does the service start without consent, and it may be started again later
        SaidManager.initStarted.set(false);
        SaidManager.init(RuntimeEnvironment.getApplication());
        // Waits for a no-op task on mainExecutor so that the check comes after the work already
        // queued there.
        ThreadPools.Holder.instance.mainExecutor.submit(() -> { }).get();
        assertFalse(SaidManager.initStarted.get());
    }

    @Test
    public void queryAsksTheServer() {
        // Queries go to the "/3" path, while fetches go to "/1".
        server.answers.put("/3", "{\"\":\"0\"}");
        new SaidQueryTask(SaidManager.getInstance(), "oaid", new com.zx.sdk.api.Callback() {
            @Override public void onSuccess(String value) { results.add("ok " + value); }
            @Override public void onFailed(int code, String message) { results.add("failed " + code); }
        }).run();
        assertEquals(List.of("ok 0"), results);
    }
}
