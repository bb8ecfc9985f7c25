/*
 * Robolectric tests that run the login flow against a SupplierServer stub, which AppRun starts
 * before each test and which is stopped after it. Tests launch the app, using launchLoaded where
 * start-up sync has to finish first. They then drive login, forgot-password and company selection.
 * They check what the server received, what was stored in shared preferences and the database, and
 * which activity login starts next. Module visibility, set on the server before launch, decides
 * whether login leads to the tutorial or to the main screen.
 */
package gr.brivetia.loginfeature;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gr.brivetia.AppRun;
import gr.brivetia.core.managers.LoginManager;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import stubserver.SupplierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginWithServerTest {

    /**
     * The no-layout test replaces this instance, so stopServer always stops whichever stub is
     * current.
     */
    private SupplierServer server;
    private final Utils utils = new Utils();

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aSyncWithNoLayoutSettingIsAskedForOnceMoreOnly() throws Exception {
        // The default stub is stopped first so that only the replacement built below answers.
        server.stop();
        // a server whose settings hold no "layout"
        server = AppRun.server("{\"name\": \"layout\"", "{\"name\": \"no-layout\"");
        AppRun.launch();

        // Exactly two settings requests are expected: the first start and one more request because
        // no layout setting came back.
        AppRun.waitUntil(() -> server.received("api/sync_settings").size() == 2);
        // Three seconds then pass with no other check, so a third request would have time to
        // arrive before the count is asserted again; with end = now + 3000 ms, waitUntil returns
        // only after that moment.
        long end = System.currentTimeMillis() + 3000;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(2, server.received("api/sync_settings").size());
    }

    @Test
    public void startStoresServerSettingsAndBrandsTheLoginScreen() throws Exception {
        // launchLoaded is used so the stored settings exist before the assertions read them.
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        DBUtils dbUtils = new DBUtils();

        // The server url the app used is kept in preferences under "url".
        assertEquals(server.url(), utils.getFromSharedPreferences(activity, "url"));
        // "#0d47a1" is the stub's main colour, and the same value colours the title text further
        // down, while the login button text is white.
        assertEquals("#0d47a1", dbUtils.getSetting("layout").getColors().get(Utils.MAINCOLOR));
        assertTrue(dbUtils.getModuleAlias("multicompany") != null);
        assertFalse(dbUtils.getCompanies().isEmpty());
        assertEquals(Color.WHITE, ((Button) activity.findViewById(R.id.login)).getCurrentTextColor());
        assertEquals(Color.parseColor("#0d47a1"), ((TextView) activity.findViewById(R.id.title)).getCurrentTextColor());
        assertTrue(activity.findViewById(R.id.consent).isShown());
    }

    @Test
    public void loginWithSeededUserStoresTheSessionAndLeavesLogin() throws Exception {
        // With the tutorial module hidden, login starts MAIN; the next test leaves the module
        // visible and expects TutorialActivity instead.
        server.setModuleVisible("tutorial", false);
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(activity, "C1001", "demo1001");
        AppRun.waitUntil(activity::isFinishing);

        // getNextStartedActivity returns the intent the finishing login screen sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activities.MAIN, next.getComponent().getClassName());
        assertEquals("C1001", utils.getFromSharedPreferences(activity, "code"));
        // A non-empty token shows that the session was stored.
        assertFalse(utils.getFromSharedPreferences(activity, "token").isEmpty());
    }

    @Test
    public void firstLoginOpensTheTutorialWhenItsModuleIsOn() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(activity, "C1001", "demo1001");
        AppRun.waitUntil(activity::isFinishing);

        assertEquals("gr.brivetia.sidemenufeature.TutorialActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnLogin() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        AppRun.logIn(activity, "C1001", "wrong");
        // A wrong password is reported with the same server_error text as an unreachable server,
        // and login does not finish.
        AppRun.waitUntil(() -> AppRun.dialogText().contains(activity.getString(R.string.server_error)));

        assertFalse(activity.isFinishing());
    }

    @Test
    public void serverErrorStatusOnStartShowsServerError() throws Exception {
        System.setProperty("brivetia.server", server.url() + "missing/");
        LoginActivity activity = (LoginActivity) AppRun.launch();
        AppRun.waitUntil(() -> AppRun.dialogText().contains(activity.getString(R.string.server_error)));
    }

    @Test
    public void forgotPasswordShowsSuccessOrErrorAndReturnsToLogin() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        // Forgot-password mode hides the password field, so logIn then submits only the code with
        // an empty password.
        activity.findViewById(R.id.textViewForgotPassword).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.password).getVisibility());
        AppRun.logIn(activity, "C1001", "");
        AppRun.waitUntil(() -> AppRun.dialogText().contains(activity.getString(R.string.forgot_password_success)));
        // One reset request is expected to reach the server for this single submission.
        assertEquals(1, server.resetRequests().size());

        // Confirming the success dialog returns the screen to normal login, which shows as the
        // password field becoming visible again.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.waitUntil(() -> activity.findViewById(R.id.password).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.textViewForgotPassword).performClick();
        // An unknown code gets the general_error text instead of the success text.
        AppRun.logIn(activity, "X0000", "");
        AppRun.waitUntil(() -> AppRun.dialogText().contains(activity.getString(R.string.general_error)));
    }

    @Test
    public void multiCompanyLoginAsksCompanyAndBranch() throws Exception {
        LoginActivity activity = (LoginActivity) AppRun.launchLoaded();
        AppRun.tapLogin(activity, "M3001", "multi3001");
        // This multi-company user must pick a company and then a branch, chosen by their visible
        // names, before login completes.
        AppRun.chooseCompany("Brivetia Α.Ε.", "Θεσσαλονίκη");
        AppRun.waitUntil(activity::isFinishing);

        assertEquals("brivetia-skg", utils.getFromSharedPreferences(activity, "branch-company"));
        // The chosen branch's alias is both saved in preferences and sent in the body of the first
        // auth/login request.
        assertEquals("brivetia-skg", server.received("auth/login").get(0).get("companyAlias").getAsString());
    }

    @Test
    public void deviceTokenIsSentOnlyThroughTheManagerWithoutFirebase() throws Exception {
        AppRun.launchLoaded();
        // Starting the app alone sends no device token to the server.
        assertTrue(server.devices().isEmpty());

        // The manager is called directly, and its request reaches the stub asynchronously, hence
        // the wait below.
        new LoginManager().sendDeviceToken(RuntimeEnvironment.getApplication(), "device-123");
        AppRun.waitUntil(() -> !server.devices().isEmpty());
        assertEquals("device-123", server.devices().get(0).get("deviceToken").getAsString());
    }
}
