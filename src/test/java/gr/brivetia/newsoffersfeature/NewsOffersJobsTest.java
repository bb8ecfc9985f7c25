/*
 * Robolectric tests for the news and offers screens, run against the stub server with the tutorial
 * hidden. One test reaches the news list through the login screen's news button. The other opens
 * the offers page from the main screen's side menu, using the MainScreenTest helpers. Both open
 * the first row through openFirst and check the NewsDetailsActivity built from the intent it sent.
 * Each next activity is built by hand from the intent its shadow recorded, because Robolectric
 * does not start it on its own.
 */
package gr.brivetia.newsoffersfeature;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.brivetia.AppRun;
import gr.brivetia.loginfeature.LoginActivity;
import gr.brivetia.product.MainScreenTest;
import gr.brivetia.product.activities.MainActivity;
import stubserver.SupplierServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsOffersJobsTest {

    private SupplierServer server;

    @Before
    public void startServer() throws Exception {
        server = AppRun.server();
        server.setModuleVisible("tutorial", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the first row of the list and opens the NewsDetailsActivity it asked for. */
    private static NewsDetailsActivity openFirst(RecyclerView list) {
        AppRun.texts(list);
        // Position 0 must already be bound, so callers wait for it before calling this.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the hosting activity, whose shadow recorded the intent the row
        // click started.
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void newsListFromLoginThenANewsItemsDetails() throws Exception {
        // the first start stores the settings; the login screen shows the news button from then on
        AppRun.launchLoaded();
        // A second LoginActivity is built directly so that it reads the settings the first launch
        // stored and shows the news button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(gr.brivetia.loginfeature.R.id.read_news_btn);
        assertTrue(button.isShown());
        button.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();

        TabLayout tabs = news.findViewById(R.id.newsTabLayout);
        // The two tabs appear once the news categories have loaded.
        AppRun.waitUntil(() -> tabs.getTabCount() == 2);
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found; the wait ends once that
        // list exists and has a second row bound.
        AppRun.waitUntil(() -> (list[0] = news.findViewById(R.id.list_news)) != null
                && list[0].findViewHolderForAdapterPosition(1) != null);
        // The first getnews request asks for the "general" tab.
        assertEquals("general", server.received("api/getnews").get(0).get("tab").getAsString());

        // The title is read before opening, so the details screen can be compared with the list
        // row.
        String title = ((TextView) list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_news)).getText().toString();
        NewsDetailsActivity details = openFirst(list[0]);
        assertEquals(title, ((TextView) details.findViewById(R.id.title_news)).getText().toString());
    }

    @Test
    public void offersListOnlyValidOffersAndOpensOneWithItsValidity() throws Exception {
        MainActivity main = MainScreenTest.openMain("C1001", "demo1001");
        MainScreenTest.tapMenu(main, "Offers");
        AppRun.waitUntil(() -> MainScreenTest.shown(main) instanceof OffersFragment);
        RecyclerView list = main.findViewById(R.id.list_offers);
        AppRun.waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // Only one offer is listed, which the test name describes as the valid one.
        assertEquals(1, list.getAdapter().getItemCount());

        NewsDetailsActivity details = openFirst(list);
        TextView until = details.findViewById(R.id.until_news);
        assertEquals(View.VISIBLE, until.getVisibility());
        // The validity text is visible and ends with the offer's end date as the stub serves it.
        assertTrue(until.getText().toString().endsWith("31.12.2030"));
    }
}
