package gr.brivetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;

import stubserver.SupplierServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way its host does and waits for replies on the main looper. */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Drops the singletons that outlive a test (the app's database, startup, WorkManager and the file provider's paths): each test has
     * its own application and files, as a new process would.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        clear(AppDatabase.class, "INSTANCE");
        clear(WorkManagerImpl.class, "sDelegatedInstance");
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(AppInitializer.class, "sInstance");
        clear(FileProvider.class, "sCache");
    }

    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, field.equals("sCache") ? new HashMap<>() : null);
    }

    /** A replacement server on a free port of this machine, with the app pointed at it. */
    public static SupplierServer server() throws Exception {
        freshProcess();
        SupplierServer server = SupplierServer.start(0, null);
        System.setProperty("brivetia.server", server.url());
        return server;
    }

    /** The same, serving the seed with one text of it replaced. */
    public static SupplierServer server(String seedText, String replacement) throws Exception {
        freshProcess();
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.writeString(seed.toPath(), Files.readString(new File(SupplierServer.DEFAULT_SEED).toPath())
                .replace(seedText, replacement));
        SupplierServer server = SupplierServer.start(0, seed);
        System.setProperty("brivetia.server", server.url());
        return server;
    }

    /** Starts the app and waits until the login screen has its settings from the server. */
    public static Activity launchLoaded() throws Exception {
        Activity activity = launch();
        View loading = activity.findViewById(gr.brivetia.loginfeature.R.id.loadingView);
        waitUntil(() -> loading.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Types the user and password, accepts the privacy policy where it is asked, taps login and,
     * where the company dialog shows (module "multicompany"), picks the Athens branch.
     */
    public static void logIn(Activity activity, String user, String password) {
        tapLogin(activity, user, password);
        chooseCompany("Brivetia Α.Ε.", "Αθήνα");
    }

    /** As logIn, up to the tap on login. */
    public static void tapLogin(Activity activity, String user, String password) {
        ((TextView) activity.findViewById(gr.brivetia.loginfeature.R.id.region)).setText(user);
        ((TextView) activity.findViewById(gr.brivetia.loginfeature.R.id.password)).setText(password);
        CheckBox consent = activity.findViewById(gr.brivetia.loginfeature.R.id.consent);
        if (consent.isShown()) {
            consent.setChecked(true);
            ShadowDialog.getLatestDialog().dismiss();
        }
        activity.findViewById(gr.brivetia.loginfeature.R.id.login).performClick();
    }

    /** In the company dialog of a multi-company login, picks the company and branch, taps OK. */
    public static void chooseCompany(String company, String branch) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !dialog.isShowing()
                || dialog.findViewById(gr.brivetia.loginfeature.R.id.recyclerview) == null) {
            return;
        }
        androidx.recyclerview.widget.RecyclerView rows = dialog.findViewById(gr.brivetia.loginfeature.R.id.recyclerview);
        try {
            waitUntil(() -> rows.getChildCount() == 2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        rows.getChildAt(0).findViewById(gr.brivetia.loginfeature.R.id.spinner_title).performClick();
        pick(company);
        // the branch row is reset to its title on the next frame, before a user can open it
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).findViewById(gr.brivetia.loginfeature.R.id.spinner_title).performClick();
        pick(branch);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void pick(String text) {
        android.app.AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = (ListView) find(list.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().equals(text)) {
                items.performItemClick(items, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    /** The first view of the type in the tree, or null. */
    public static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts. */
    public static void startProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws Exception {
        startProviders();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Syncs the catalogue as the main screen does and waits for its end: SaveAll stores the
     * products one by one, then starts the main screen, whose intent is taken here with those
     * started before it.
     */
    public static void syncCatalogue(Activity from) throws InterruptedException {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // started before the sync
        }
        new SyncManager().get_products_sync(from);
        Intent started;
        do {
            waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            started = shadowOf(from).getNextStartedActivity();
        } while (started.getComponent() == null || !Activities.MAIN.equals(started.getComponent().getClassName()));
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** The texts of the dialogs that show, or "" when none shows. */
    public static String dialogText() {
        StringBuilder all = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                all.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return all.toString();
    }

    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
