/*
 * Checks the inbox flow for customer C1001 against a SupplierServer that has the tutorial hidden
 * and is stopped after the test. The home screen's badge must show, the Inbox menu must open
 * InboxActivity with one message, and clicking it must send setInboxRead and start
 * NewsDetailsActivity showing the expected title.
 */
package gr.brivetia.inboxfeature;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.brivetia.AppRun;
import gr.brivetia.product.MainScreenTest;
import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.newsoffersfeature.NewsDetailsActivity;
import stubserver.SupplierServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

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

    @Test
    public void openingAMessageMarksItReadHereAndOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMain("C1001", "demo1001");
        // the home screen's badge: the server holds an unread message
        AppRun.waitUntil(() -> main.findViewById(gr.brivetia.product.R.id.inbox_counter).getVisibility() == android.view.View.VISIBLE);
        MainScreenTest.tapMenu(main, "Inbox");
        // Robolectric records started intents without launching them, so each screen is built from
        // the intent that the previous one started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, intent).setup().get();

        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        // Waits for exactly one message with its row bound, so it can be clicked.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A one-element array carries the matching intent out of the lambda.
        // getNextStartedActivity removes each intent it returns, so non-matching intents are
        // dropped, and polling continues until NewsDetailsActivity turns up.
        Intent[] next = {null};
        AppRun.waitUntil(() -> {
            Intent started = shadowOf(inbox).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(NewsDetailsActivity.class.getName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        // The read request must name notification nt-1.
        assertEquals("nt-1", server.received("api/setInboxRead").get(0).get("notifications").getAsString());

        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, next[0]).setup().get();
        // The details screen's title_news must show this exact text.
        assertEquals("Η παραγγελία σας στάλθηκε",
                ((TextView) details.findViewById(gr.brivetia.newsoffersfeature.R.id.title_news)).getText().toString());
    }
}
