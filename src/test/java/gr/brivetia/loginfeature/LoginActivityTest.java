/*
 * Robolectric tests of the login screen when no server answers. Before each test, the process is
 * reset through AppRun and the "brivetia.server" system property is pointed at a port with no
 * listener, so the app's start-up requests fail. The tests check that the launched activity is
 * LoginActivity and reports the server error. They also check that back asks for confirmation
 * instead of finishing, and that submitting empty fields marks both inputs as required once a
 * layout setting is stored.
 */
package gr.brivetia.loginfeature;

import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.brivetia.AppRun;
import gr.brivetia.core.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void noServer() throws Exception {
        AppRun.freshProcess();
        // a port on this machine where nothing listens
        System.setProperty("brivetia.server", "http://127.0.0.1:9/");
    }

    @Test
    public void launcherIsLoginAndShowsServerErrorWhenNoServerAnswers() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launch();
        // The dialog appears only after the failed request returns, so the test polls with
        // waitUntil instead of asserting straight after launch.
        AppRun.waitUntil(() -> AppRun.dialogText().contains(activity.getString(R.string.server_error)));
    }

    @Test
    public void backAsksBeforeLeavingAndStaysUntilAnswered() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launch();
        // Both the down and the up event are sent, as a real key press would send them; the exit
        // dialog is expected after the pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(AppRun.dialogText().contains(activity.getString(R.string.exit_now)));
        // The activity must still be running, because back only opens the question until the user
        // answers it.
        assertFalse(activity.isFinishing());
    }

    /** What api/sync_settings would have stored: a "layout" setting with its colours. */
    private static void storeLayoutSetting() {
        // The array holds one enabled "layout" entry, and parse_settings stores its colours for
        // the application context.
        JsonArray settings = JsonParser.parseString("[{\"name\":\"layout\",\"status\":true,"
                + "\"colors\":{\"mainColor\":\"#112233\",\"textColor\":\"#445566\","
                + "\"action_bar\":\"#FFFFFF\",\"action_bar_item\":\"#112233\",\"sidemenu\":\"#112233\","
                + "\"backgroundColorLogin\":\"#FFFFFF\","
                + "\"general_button\":\"#778899\",\"general_button_text\":\"#AA0000\"}}]").getAsJsonArray();
        new Utils().parse_settings(RuntimeEnvironment.getApplication(), settings);
    }

    @Test
    public void emptyRegionOrPasswordShowsFieldRequired() throws Exception {
        storeLayoutSetting();
        LoginActivity activity = (LoginActivity) AppRun.launch();
        activity.initialize();
        // Login is clicked with both fields left empty, so each EditText should carry the
        // field-required error text.
        activity.findViewById(R.id.login).performClick();

        String required = activity.getString(R.string.error_field_required);
        assertEquals(required, ((EditText) activity.findViewById(R.id.region)).getError().toString());
        assertEquals(required, ((EditText) activity.findViewById(R.id.password)).getError().toString());
    }
}
