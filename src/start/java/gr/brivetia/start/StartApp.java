package gr.brivetia.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gr.brivetia.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.SupplierServer;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start. Unless -Dbrivetia.server names a server, it starts the replacement server
 * (stubs/server) on a free port of this machine and points the app at it. Robolectric is the
 * app's host: it creates the application (App) from the manifest, then this starts the
 * manifest's launcher activity and lets the main looper run for a while (replies from the server
 * arrive on it). With -Dstart.user and -Dstart.password it then logs in as a person would. It
 * writes the screen to target/screen.png (and an open dialog to target/dialog.png) and prints
 * the texts that a person would see.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("brivetia.server") == null) {
            SupplierServer server = SupplierServer.start(0, null);
            System.setProperty("brivetia.server", server.url());
            System.out.println("== replacement server at " + server.url());
        }
        // the host's part: the manifest's providers (WorkManager's start), then the launcher
        Activity activity = AppRun.launch();
        runFor(Long.getLong("start.seconds", 8));
        String user = System.getProperty("start.user");
        if (user != null) {
            System.out.println("== logging in as " + user);
            AppRun.logIn(activity, user, System.getProperty("start.password", ""));
            runFor(4);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("== login opened " + next.getComponent().getClassName());
                try {
                    Class<? extends Activity> nextClass =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activity = Robolectric.buildActivity(nextClass, next).setup().get();
                    runFor(Long.getLong("start.seconds", 8));
                } catch (ClassNotFoundException e) {
                    System.out.println("(its package is not in the build yet)");
                }
            }
        }
        System.out.println("== " + activity.getClass().getName());
        show(activity.getWindow().getDecorView(), new File("target/screen.png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            show(dialog.getWindow().getDecorView(), new File("target/dialog.png"));
        }
    }

    private static void runFor(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void show(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
        System.out.println("(picture: " + png.getPath() + ")");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
