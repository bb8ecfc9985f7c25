/*
 * Checks how SyncManager.auto_sync reports content version changes and how it handles a token the
 * server rejects, under Robolectric. Before each test, logIn stores the server address under
 * "url", logs in as C1001, blocks until the callback has set a status and asserts 200; stopServer
 * stops the server afterwards. Callbacks write status codes into a list or array that the test
 * thread polls through AppRun.waitUntil.
 */
package gr.brivetia.core;

import android.content.Context;
import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.brivetia.AppRun;
import gr.brivetia.core.managers.LoginManager;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.Utils;
import stubserver.SupplierServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogueSyncTest {

    private SupplierServer server;
    private final Utils utils = new Utils();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        server = AppRun.server();
        AppRun.startProviders();
        // The server's address is saved under "url" before the login request is made.
        utils.saveInSharedPreferences(server.url(), "url", context);
        // A one-element array lets the lambda write the status. Zero means no callback yet, so the
        // wait below ends on the first non-zero status.
        int[] code = {0};
        new LoginManager().login(context, new User("C1001", "demo1001"), (result, status) -> code[0] = status);
        AppRun.waitUntil(() -> code[0] != 0);
        assertEquals(200, code[0]);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void autoSyncReportsNewContentVersions() throws Exception {
        List<Integer> codes = new ArrayList<>();
        new SyncManager().auto_sync(context, (result, status) -> codes.add(status));
        // On the first sync the test waits for a get_version request and a positive stored
        // "version", then requires that no status was reported.
        AppRun.waitUntil(() -> !server.received("api/get_version").isEmpty());
        AppRun.waitUntil(() -> utils.getFromSharedPreferencesIntZero(context, "version") > 0);
        assertTrue(codes.isEmpty());

        // Raising the content version makes the second sync see a change, and it must then report
        // 200.
        server.bumpVersion("content");
        new SyncManager().auto_sync(context, (result, status) -> codes.add(status));
        AppRun.waitUntil(() -> codes.contains(200));
    }

    @Test
    public void autoSyncWithARejectedTokenLogsOut() throws Exception {
        // A token the server rejects; the sync must then start LoginActivity and leave an empty
        // string under "token".
        utils.saveInSharedPreferences("expired", "token", context);
        new SyncManager().auto_sync(context, (result, status) -> { });
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("gr.brivetia.loginfeature.LoginActivity", login.getComponent().getClassName());
        assertEquals("", utils.getFromSharedPreferences(context, "token"));
    }
}
