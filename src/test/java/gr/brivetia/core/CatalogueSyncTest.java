package gr.brivetia.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.brivetia.AppRun;
import gr.brivetia.core.managers.LoginManager;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.SyncWorker;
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
        utils.saveInSharedPreferences(server.url(), "url", context);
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
        AppRun.waitUntil(() -> !server.received("api/get_version").isEmpty());
        AppRun.waitUntil(() -> utils.getFromSharedPreferencesIntZero(context, "version") > 0);
        assertTrue(codes.isEmpty());

        server.bumpVersion("content");
        new SyncManager().auto_sync(context, (result, status) -> codes.add(status));
        AppRun.waitUntil(() -> codes.contains(200));
    }

    @Test
    public void autoSyncWithARejectedTokenLogsOut() throws Exception {
        utils.saveInSharedPreferences("expired", "token", context);
        new SyncManager().auto_sync(context, (result, status) -> { });
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("gr.brivetia.loginfeature.LoginActivity", login.getComponent().getClassName());
        assertEquals("", utils.getFromSharedPreferences(context, "token"));
    }

    @Test
    public void productsSyncFillsTheCatalogueTables() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SyncManager().get_products_sync(activity);
        AppDatabase db = AppDatabase.getAppDatabase(context);
        // the user's range: 5 of the seed's products
        AppRun.waitUntil(() -> db.productDao().getAllProducts().size() == 5);
    }

    @Test
    public void syncWorkerPagesProductsUnderWorkManager() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class).build();
        WorkManager.getInstance(context).enqueue(request);
        AppRun.waitUntil(() -> state(request) == WorkInfo.State.SUCCEEDED);

        AppDatabase db = AppDatabase.getAppDatabase(context);
        assertEquals(5, db.productDao().getAllProducts().size());
        assertTrue(server.received("api/get_products_dev2").size() >= 2);
    }

    private WorkInfo.State state(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
