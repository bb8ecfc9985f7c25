/*
 * Robolectric tests for the audits screens, run against a stub supplier server started before and
 * stopped after each test. Each test logs in as a customer, builds AuditsActivity directly and
 * then walks the screens in order: the create tab's list, SectionOne for the boat, area and
 * inspector, SectionTwo for the questions, then Signature, Results and PdfActivity. next builds
 * each screen from the intent the previous one started, so the screens run one at a time as a user
 * would reach them. The server's recorded saves and uploads check what the audit sent, and a
 * PdfDocument shadow lets the PDF step run with no native code.
 */
package gr.brivetia.sidemenufeature.audits;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.skydoves.powermenu.PowerMenu;

import androidx.appcompat.app.AlertDialog;

import gr.brivetia.AppRun;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.activities.PdfActivity;
import gr.brivetia.sidemenufeature.audits.activities.Results;
import gr.brivetia.sidemenufeature.audits.activities.SectionOne;
import gr.brivetia.sidemenufeature.audits.activities.SectionTwo;
import gr.brivetia.sidemenufeature.audits.activities.Signature;
import gr.brivetia.sidemenufeature.audits.adapters.ListAuditsAdapter;
import stubserver.SupplierServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// a tall screen, so every row of the short seeded list is laid out
@Config(qualifiers = "w400dp-h1200dp", shadows = AuditsTest.ShadowPdfDocument.class)
public class AuditsTest {

    /**
     * Set before each test; the category test stops it and starts another one with a changed
     * module list.
     */
    private SupplierServer server;

    @Before
    public void startServer() throws Exception {
        // The tutorial is hidden so the login goes straight to MainActivity.
        server = AppRun.server();
        server.setModuleVisible("tutorial", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void auditCreatedAnsweredSignedShowsResultsAndWritesThePdf() throws Exception {
        // Of the five rows, 1, 2 and 4 take answers; the other two are category headers, which the
        // score count below skips.
        SectionTwo two = startAudit(openAudits());
        RecyclerView questions = two.findViewById(R.id.recycler_view);
        row(questions, 1).findViewById(R.id.yes_button).performClick();
        row(questions, 2).findViewById(R.id.no_button).performClick();
        // an unanswered question keeps the audit on this screen
        two.findViewById(R.id.check_button).performClick();
        assertNull(shadowOf(two).getNextStartedActivity());
        row(questions, 4).findViewById(R.id.yes_button).performClick();
        // a photo for the first question, from the picker
        row(questions, 1).findViewById(R.id.attach_file_imageview).performClick();
        RecyclerView media = row(questions, 1).findViewById(R.id.recycler_view);
        // Attaching adds one media tile, and tapping it starts the picker, whose reply is a real
        // PNG from photo.
        AppRun.waitUntil(() -> media.getChildCount() == 1);
        media.getChildAt(0).performClick();
        Intent pick = shadowOf(two).getNextStartedActivity();
        shadowOf(two).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(two))));
        two.findViewById(R.id.check_button).performClick();

        // Checking moves on only now that every question has an answer.
        Signature signature = next(two, Signature.class);
        RecyclerView signers = signature.findViewById(R.id.recycler_view);
        // The audit asks for two signers.
        AppRun.waitUntil(() -> signers.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ((TextView) signers.getChildAt(i).findViewById(R.id.edit_name)).setText("Signer " + i);
        }
        // names without signatures are not enough
        signature.findViewById(R.id.button_sendAudit).performClick();
        assertTrue(AppRun.dialogText().contains("Fill all the fields"));
        assertNull(shadowOf(signature).getNextStartedActivity());
        // Each signature pad opens a new dialog; comparing it with the dialog shown before tells
        // when it has appeared, and its positive button accepts the drawing and closes it.
        for (int i = 0; i < 2; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            signers.getChildAt(i).findViewById(R.id.signature).performClick();
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRun.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        signature.findViewById(R.id.button_sendAudit).performClick();

        Results results = next(signature, Results.class);
        AppRun.waitUntil(() -> server.received("api/saveAudit").size() == 1);
        assertEquals("Aphrodite", ((TextView) results.findViewById(R.id.textView_name)).getText().toString());
        JsonObject saved = server.received("api/saveAudit").get(0);
        // the score the results show: 2 "yes" of the 3 questions
        long yes = 0, asked = 0;
        for (com.google.gson.JsonElement question : saved.getAsJsonArray("questions")) {
            if (!"Category".equals(question.getAsJsonObject().get("category").getAsString())) {
                asked++;
                yes += "yes".equals(question.getAsJsonObject().get("answer").getAsString()) ? 1 : 0;
            }
        }
        assertEquals("2/3", yes + "/" + asked);
        assertEquals("yes", saved.get("completed").getAsString());
        // Three uploads: the question's photo and the two signatures, whose saved paths point to
        // the uploaded images.
        assertEquals(3, server.received("api/uploadAuditImage").size());
        assertTrue(saved.getAsJsonArray("auditors").get(1).getAsJsonObject().get("image").getAsString().contains("/marines_images/"));
        assertTrue(saved.getAsJsonArray("questions").get(1).getAsJsonObject().getAsJsonArray("extra_images")
                .get(0).getAsJsonObject().get("image_path").getAsString().contains("/marines_images/"));

        results.findViewById(R.id.button_viewPdf).performClick();
        PdfActivity pdf = next(results, PdfActivity.class);
        pdf.findViewById(R.id.check_button).performClick();
        Intent view = shadowOf(pdf).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // The PDF is written into the app's external documents directory; exactly one nonempty
        // file, produced by the shadow's writeTo.
        File[] written = pdf.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().endsWith(".pdf") && written[0].length() > 0);
    }

    @Test
    public void auditLeftUnfinishedIsSavedAndListedAsIncomplete() throws Exception {
        AuditsActivity audits = openAudits();
        SectionTwo two = startAudit(audits);
        RecyclerView questions = two.findViewById(R.id.recycler_view);
        row(questions, 1).findViewById(R.id.yes_button).performClick();
        // Back on an unfinished audit asks whether to save; confirming saves it with completed set
        // to "no".
        two.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.waitUntil(() -> server.received("api/saveAudit").size() == 1);
        assertEquals("no", server.received("api/saveAudit").get(0).get("completed").getAsString());

        ((BottomNavigationView) audits.findViewById(R.id.navigation)).setSelectedItemId(R.id.audits_list);
        AppRun.waitUntil(() -> audits.findViewById(R.id.status) != null);
        assertEquals("Aphrodite", ((TextView) audits.findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Incomplete", ((TextView) audits.findViewById(R.id.status)).getText().toString());

        // opened again from its row's menu, and saved while the server can't delete its old copy
        View more = audits.findViewById(R.id.infos);
        more.performClick();
        View list = more;
        // Walks up from the row's menu view to the RecyclerView holding it, to reach that list's
        // adapter.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // The row's popup menu lives in a private field of the adapter and is read by reflection;
        // item 0 opens the stored audit again.
        Field menu = ListAuditsAdapter.class.getDeclaredField("powerMenu");
        menu.setAccessible(true);
        ((PowerMenu) menu.get(((RecyclerView) list).getAdapter())).getMenuListView().performItemClick(null, 0, 0);
        SectionTwo stored = next(audits, SectionTwo.class);
        RecyclerView rows = stored.findViewById(R.id.recycler_view);
        // The stored audit opens with the same five rows.
        AppRun.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        // Points the stored server URL away from the stub server, so the request to delete the old
        // copy fails.
        new Utils().saveInSharedPreferences("http://127.0.0.1:9/", "url", stored);
        stored.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The failure must show its toast and also close the please-wait dialog.
        AppRun.waitUntil(() -> "Delete failed!".equals(ShadowToast.getTextOfLatestToast())
                && !AppRun.dialogText().contains(stored.getString(R.string.please_wait)));
    }

    @Test
    public void aLaterCategorysAnswersSurviveAStepBackToAnEarlierOne() throws Exception {
        // Restarted with a changed audits module, so the tutorial must be hidden again on the new
        // server.
        server.stop();
        // an audits module of type "1" shows one category at a time
        server = AppRun.server("\"en\": \"Audits\"}, \"type\": \"menu\"", "\"en\": \"Audits\"}, \"type\": \"1\"");
        server.setModuleVisible("tutorial", false);
        // The first category's screen has three rows: a header and two questions.
        SectionTwo deck = startAudit(openAudits(), 3);
        RecyclerView questions = deck.findViewById(R.id.recycler_view);
        row(questions, 1).findViewById(R.id.yes_button).performClick();
        row(questions, 2).findViewById(R.id.yes_button).performClick();
        deck.findViewById(R.id.check_button).performClick();

        // Checking moves to the next category in a new SectionTwo, started from this one.
        Intent toEngineRoom = shadowOf(deck).getNextStartedActivity();
        SectionTwo engineRoom = Robolectric.buildActivity(SectionTwo.class, toEngineRoom).setup().get();
        RecyclerView engineQuestions = engineRoom.findViewById(R.id.recycler_view);
        // Two rows: the engine room's header and its one question.
        AppRun.waitUntil(() -> engineQuestions.getAdapter() != null && engineQuestions.getAdapter().getItemCount() == 2);
        row(engineQuestions, 1).findViewById(R.id.yes_button).performClick();
        // Back finishes the second screen; its result is handed to the first screen by hand, as
        // the platform would on return.
        engineRoom.findViewById(R.id.back_button).performClick();
        assertTrue(engineRoom.isFinishing());
        shadowOf(deck).receiveResult(toEngineRoom, shadowOf(engineRoom).getResultCode(), shadowOf(engineRoom).getResultIntent());

        // saved from the first category's screen
        deck.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.waitUntil(() -> server.received("api/saveAudit").size() == 1);
        // Entry 4 of the saved questions is the engine room's question: three rows from the first
        // category, then its header at 3.
        JsonObject engineQuestion = server.received("api/saveAudit").get(0).getAsJsonArray("questions").get(4).getAsJsonObject();
        assertEquals("yes", engineQuestion.get("answer").getAsString());
    }

    /** From the list of the create tab to the questions of a new audit. */
    private static SectionTwo startAudit(AuditsActivity audits) throws Exception {
        // Five rows on the first screen, the default for an audits module that shows every
        // category at once.
        return startAudit(audits, 5);
    }

    /** The same, for a first screen of this many rows. */
    private static SectionTwo startAudit(AuditsActivity audits, int rows) throws Exception {
        RecyclerView lists = audits.findViewById(R.id.recycler_view);
        // The seeded create tab lists a single row.
        AppRun.waitUntil(() -> lists.getChildCount() == 1);
        lists.getChildAt(0).performClick();

        SectionOne one = next(audits, SectionOne.class);
        type(one, R.id.edit_boat_name, "Aphrodite");
        type(one, R.id.edit_area, "Deck");
        type(one, R.id.textView_inspectedBy, "Nikos");
        one.findViewById(R.id.check_button).performClick();

        SectionTwo two = next(one, SectionTwo.class);
        RecyclerView questions = two.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == rows);
        return two;
    }

    /** Logs in as a seeded customer and opens the audits screen, as the side menu does. */
    private AuditsActivity openAudits() throws Exception {
        Activity login = AppRun.launchLoaded();
        AppRun.logIn(login, "C1001", "demo1001");
        AppRun.waitUntil(login::isFinishing);
        // The first started activity must be MainActivity; each getNextStartedActivity consumes
        // one intent, so the loop below stops once the queue is empty.
        assertEquals(Activities.MAIN, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        while (shadowOf(login).getNextStartedActivity() != null) {
            // login's notification permission request
        }
        return Robolectric.buildActivity(AuditsActivity.class).setup().get();
    }

    /** The activity that from started last, created, started and resumed. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Waits because the next screen may be started only after background work; peek leaves the
        // intent queued for the get below.
        AppRun.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling only records the target, so the holder is waited for until a later layout pass
        // binds that position.
        list.scrollToPosition(position);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static File photo(Activity activity) throws Exception {
        // A real 20x20 PNG in the cache directory, for the picker's reply.
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The host has no PdfDocument natives: each page is drawn on a bitmap of its size, and the
     * document is written as a one-page PDF of that size.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * The last started page; startPage must run before writeTo, which reads this page's size.
         */
        private PdfDocument.PageInfo page;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            page = info;
            // Page's constructor is hidden and reached by reflection, with a Canvas over a bitmap
            // of the page's size so the drawing calls have a target.
            Constructor<PdfDocument.Page> create =
                    PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            create.setAccessible(true);
            Bitmap bitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            return create.newInstance(new Canvas(bitmap), info);
        }

        /**
         * Nothing to release, since no native document exists.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page finished) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws java.io.IOException {
            // Writes a minimal PDF: the header, one page object whose MediaBox is the last page's
            // size (a 595x842 page gives MediaBox[0 0 595 842]), and the end marker.
            out.write(("%PDF-1.4\n1 0 obj <</Type/Page/MediaBox[0 0 " + page.getPageWidth() + " "
                    + page.getPageHeight() + "]>> endobj\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void close() {
        }
    }
}
