/*
 * Runs one screen of filling in an audit. It reads the audit from Gson JSON in the intent, fills
 * its questions from the server list or from the audit itself, and shows them through
 * QuestionsAdapter, which reports answers, notes and photos back through the three interfaces.
 * With splitCategories on, each screen shows one category slice, bounded by the static
 * currentCategoryIndex and nextCategoryIndex that all stacked instances share, and adapter
 * positions are shifted by currentCategoryIndex to reach the audit list. The check button opens
 * the next slice, or Signature once all is answered. Saving on back chains an optional delete,
 * photo uploads and the save request.
 */
package gr.brivetia.sidemenufeature.audits.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.AuditsActivity;
import gr.brivetia.sidemenufeature.audits.adapters.QuestionsAdapter;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Media;
import gr.brivetia.sidemenufeature.audits.entities.Question;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;
import gr.brivetia.sidemenufeature.audits.utils.MediaInterface;
import gr.brivetia.sidemenufeature.audits.utils.NotesInterface;
import gr.brivetia.sidemenufeature.audits.utils.RecyclerviewInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionTwo extends AppCompatActivity implements RecyclerviewInterface, MediaInterface, NotesInterface {

    private SettingsO setting;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    private Toolbar toolbar;
    private TextView actionbarTitle, section, points;

    private ImageView backButton, checkButton;
    private QuestionsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView recyclerView;

    /**
     * Slice-relative position of the question whose photo picker is open; set in onHandleMedia and
     * read when the picker result reaches onActivityResult.
     */
    private int adapterPosition = 0;
    /**
     * Static, so every SectionTwo screen in the back stack shares these bounds:
     * currentCategoryIndex is the audit index of the shown slice's first row, and
     * nextCategoryIndex is one past its last row, or the list size for the final slice.
     */
    public static int currentCategoryIndex = 0;
    public static int nextCategoryIndex = 0;
    public static boolean splitCategories = false;
    /**
     * Negative so they can't be mistaken for a scroll position returned by checkComplete.
     */
    public static final int CURRENT_CATEGORY_ANSWERED = -2;
    public static final int ALL_QUESTIONS_ANSWERED = -1;

    private Audit audit;

    public static final boolean AUTOFILL_EMPTY = false;

    private String status;
    /**
     * Count of photos still waiting for upload; each finished or skipped photo lowers it, and
     * sendAudit runs when it reaches zero.
     */
    private int sumImages;

    /**
     * Returns the slice bounds to the list start, so the next split-mode initializeList begins at
     * index 0.
     */
    public static void resetCurrentCategory() {
        currentCategoryIndex = 0;
        nextCategoryIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_two);

        // The audit must arrive as Gson JSON under "audit". Status picks the load path: "continue"
        // reuses these questions without network, any other non-null value reloads the list and
        // merges saved answers, and null loads an empty list.
        String auditJson = getIntent().getStringExtra("audit");
        audit = new Gson().fromJson(auditJson, Audit.class);

        recyclerView =  findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        status = getIntent().getStringExtra("status");
        if (status != null) {
            if (status.equals("continue")) {
                loadQuestions("continue");
            } else {
                Log.e("audit ", auditJson);
                loadQuestions("audit");
            }
        } else {
            loadQuestions("list");
        }
    }

    /**
     * Fetches the question list by id and rebuilds the audit's questions from it. Category rows
     * keep only category and text; other rows also take the answer from the audit's own question
     * at the same index, so saved questions are matched to the list by position. The progress bar,
     * action bar and colours are handled after either outcome.
     */
    private void retrieveAudit(String listId) {
        utils.show_progressBar(this, getString(R.string.please_wait));
        Log.e("hey ", listId);
        AuditsManager au = new AuditsManager();
        au.getList(this, listId, (results, code) -> {
            if (results != null && code == 200) {
                List<Question> questions = (List<Question>) (results);
                ArrayList<Question> auditList = new ArrayList<>();

                for (int i = 0; i < questions.size(); i++) {
                    Question question = questions.get(i);
                    if (question.getCategory().equals("Category")) {
                        auditList.add(new Question(question.getCategory(), question.getQuestion()));
                    } else {
                        auditList.add(new Question(question.getCategory(), question.getQuestion(), audit.getQuestions().get(i).getAnswer()));
                    }
                }

                // Copied before setQuestions replaces the list, so the old questions survive in
                // extraImages.
                ArrayList<Question> copy = new ArrayList<>(audit.getQuestions());

                audit.setQuestions(auditList);
                audit.setExtraImages(copy);

                initializeList();

            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            // Runs on success and failure alike, since on the "audit" and "list" paths the action
            // bar is built only here.
            utils.hide_progressBar();
            initializeActionbar();
            checkForAppSetting();

        });
    }

    /**
     * Same flow as retrieveAudit but for a new audit: every row gets only its category and
     * question text, with no answers.
     */
    private void retrieveList(String listId) {
        utils.show_progressBar(this, getString(R.string.please_wait));

        AuditsManager au = new AuditsManager();
        au.getList(this, listId, (results, code) -> {
            if (results != null && code == 200) {
                List<Question> questions = (List<Question>) (results);
                ArrayList<Question> auditList = new ArrayList<>();

                for (int i = 0; i < questions.size(); i++) {
                    Question question = questions.get(i);
                    auditList.add(new Question(question.getCategory(), question.getQuestion()));
                }

                audit.setQuestions(auditList);

                initializeList();

            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            utils.hide_progressBar();
            initializeActionbar();
            checkForAppSetting();

        });
    }

    /**
     * Must run after the question list is set, and before checkForAppSetting, which recolours the
     * views found here.
     */
    private void initializeActionbar() {
        toolbar = findViewById(R.id.include);
        setSupportActionBar(toolbar);

        actionbarTitle = findViewById(R.id.title);
        actionbarTitle.setText(R.string.audit);

        section = findViewById(R.id.section_textView);
        section.setText(R.string.section2);


        points = findViewById(R.id.points);
        updatePointsText();

        backButton = findViewById(R.id.back_button);
        // Only a screen with a status other than "continue" asks to save on back. With null or
        // "continue" the button instead steps the static bounds back one category and hands the
        // audit to the caller.
        if (status != null && !status.equals("continue")) {
            backButton.setOnClickListener(v -> onBackPressed());
        } else {
            backButton.setOnClickListener(v -> {
                // step back to the previous category before closing
                for (int i = audit.getQuestions().size() - 1; i >= 0; i--){
                    // Example with Category rows at 0, 4 and 7 and currentCategoryIndex 7: the
                    // first match counting down is 4, so nextCategoryIndex becomes 7 and
                    // currentCategoryIndex 4, the bounds the previous screen reuses. At index 0
                    // nothing lies below, and the bounds stay.
                    if (audit.getQuestions().get(i).getCategory().equals("Category") && i < currentCategoryIndex) {
                        nextCategoryIndex = currentCategoryIndex;
                        currentCategoryIndex = i;
                        break;
                    }
                }

                // The earlier screen takes this copy back, with this category's answers.
                setResult(RESULT_OK, new Intent().putExtra("audit", new Gson().toJson(audit)));
                finish();
            });
        }

        // when clicking the check button
        checkButton = findViewById(R.id.check_button);
        checkButton.setOnClickListener(v -> {
            // ALL_QUESTIONS_ANSWERED sends the full audit to Signature. CURRENT_CATEGORY_ANSWERED
            // opens a new SectionTwo on the next slice with request code 1001, so a step back can
            // return the audit. Any other value is a slice position to scroll to.
            int checkPosition = checkComplete();
            if (checkPosition == ALL_QUESTIONS_ANSWERED) {
                Intent intent = new Intent(this , Signature.class);
                intent.putExtra("audit", new Gson().toJson(audit));
                startActivity(intent);
            } else if (checkPosition == CURRENT_CATEGORY_ANSWERED) {
                Intent intent = new Intent(this , SectionTwo.class);
                intent.putExtra("audit", new Gson().toJson(audit));
                intent.putExtra("status", "continue");
                startActivityForResult(intent, 1001);
            } else {
                // SNAP_TO_START puts the unanswered question at the top of the list instead of
                // scrolling only until it becomes visible.
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return LinearSmoothScroller.SNAP_TO_START;
                    }
                };
                smoothScroller.setTargetPosition(checkPosition);
                mLayoutManager.startSmoothScroll(smoothScroller);
            }

        });
    }

    /**
     * Does nothing when the audit has no questions. In split mode the slice starts at the previous
     * nextCategoryIndex and ends before the next Category row. Example with 10 rows and Category
     * rows at 0, 4 and 7: from 0 the slice is rows 0-3 and nextCategoryIndex becomes 4; from 4 it
     * is 4-6 with 7; from 7 it is 7-9, and reaching the last row sets nextCategoryIndex to 10, the
     * list size.
     */
    private void initializeList() {
        if (audit.getQuestions() != null && audit.getQuestions().size() > 0) {
            List<Question> questions = new ArrayList<>();
            if (splitCategories) {
                currentCategoryIndex = nextCategoryIndex;
                for (int i = currentCategoryIndex; i < audit.getQuestions().size(); i++) {
                    Question question = audit.getQuestions().get(i);
                    // The i > currentCategoryIndex test keeps the slice's own Category row as its
                    // first entry.
                    if (question.getCategory().equals("Category") && i > currentCategoryIndex) {
                        nextCategoryIndex = i;
                        break;
                    }

                    questions.add(question);
                    if (i == audit.getQuestions().size() - 1) {
                        nextCategoryIndex = audit.getQuestions().size();
                    }
                }
            } else {
                // Without splitting, the adapter gets the audit's own list, so adapter positions
                // equal audit indexes.
                questions = audit.getQuestions();
            }

            mAdapter = new QuestionsAdapter(questions, this, this);
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * In split mode this returns the first unanswered row as an offset within the slice: row 6 in
     * a slice starting at 4 gives 2, the adapter position to scroll to. With the whole slice
     * answered, it returns ALL_QUESTIONS_ANSWERED only when the slice ends at the list size, that
     * is, for the last category.
     */
    private int checkComplete() {
        if (splitCategories) {
            for (int currentCategory = currentCategoryIndex; currentCategory < nextCategoryIndex; currentCategory++) {
                if (!audit.getQuestions().get(currentCategory).isAnswered()) {
                    return currentCategory - currentCategoryIndex;
                }
            }
            return nextCategoryIndex == audit.getQuestions().size() ? ALL_QUESTIONS_ANSWERED : CURRENT_CATEGORY_ANSWERED;
        } else {
            return audit.checkComplete();
        }
    }

    /**
     * Applies colours from the stored "layout" setting, if one exists; each colour string must be
     * accepted by Color.parseColor, which throws IllegalArgumentException otherwise.
     */
    private void checkForAppSetting() {
        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            int actionBarTextColor = Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM));

            actionbarTitle.setTextColor(actionBarTextColor);
            section.setTextColor(actionBarTextColor);
            points.setTextColor(actionBarTextColor);

            backButton.setColorFilter(actionBarTextColor);
            checkButton.setColorFilter(actionBarTextColor);

            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
        }
    }

    /**
     * Adapter positions count from the slice start, so currentCategoryIndex is added: position 2
     * on a slice starting at 4 writes to question 6.
     */
    @Override
    public void onAnswerInsert(int position, String answer) {
        if (splitCategories) {
            position = position + currentCategoryIndex;
        }
        audit.getQuestions().get(position).setAnswer(answer);
        updatePointsText();
    }

    /**
     * Finds the view itself when points is still null, so it works even when called before
     * initializeActionbar has set the field.
     */
    private void updatePointsText () {
        if (points == null) {
            points = findViewById(R.id.points);
        }
        points.setText("Audit " + audit.getPoints() + "/" + audit.getSizeQuestions());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("adapter position", String.valueOf(adapterPosition));
        // 1000 is the code onHandleMedia passes to the image picker. adapterPosition still holds
        // the question chosen there and is shifted to an audit index, as in onAnswerInsert.
        if (requestCode == 1000) { //PICK_IMAGE
            if (resultCode == RESULT_OK) {
                Uri fileUri = data.getData();
                int index;
                if (splitCategories) {
                    index = adapterPosition + currentCategoryIndex;
                } else {
                    index = adapterPosition;
                }
                audit.getQuestions().get(index).addExtra_images(new Media("gallery", fileUri));
                // The adapter is addressed by slice position, while the audit list is read at the
                // shifted index.
                mAdapter.addMedia(adapterPosition, audit.getQuestions().get(index).getExtra_images());
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The next category's screen stepped back: its audit holds the later answers too. The
            // static bounds are this slice's again, so it is shown anew from its start.
            audit = new Gson().fromJson(data.getStringExtra("audit"), Audit.class);
            // initializeList starts the slice at nextCategoryIndex, so setting it to
            // currentCategoryIndex rebuilds this same slice.
            nextCategoryIndex = currentCategoryIndex;
            initializeList();
            updatePointsText();
        }
    }

    /**
     *  Start adding an image using a media interface
     * @param position the question position
     */
    @Override
    public void onHandleMedia(int position) {
        // Stored for onActivityResult, because the picker result carries only the image.
        adapterPosition = position;

        ImagePicker.with(this)
                .crop()	//Required only if you want to use Crop feature.
                .compress(1024)	//Final image size will be less than 1 MB.(Optional)
                .maxResultSize(1080, 1080)	//Final image resolution will be less than 1080 x 1080(Optional)
                .start(1000);
    }

    @Override
    public void removeMedia(int questionPos, int mediaPos) {
        int index;
        if (splitCategories) {
            index = questionPos + currentCategoryIndex;
        } else {
            index = questionPos;
        }
        audit.getQuestions().get(index).removeMedia(mediaPos);
    }

    /**
     * Confirming saves the audit through loadQuestions("back"). Cancelling drops the unsaved work
     * and returns to AuditsActivity, clearing the screens above it.
     */
    @Override
    public void onBackPressed() {
        if (audit != null) {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Προσοχή")
                    .setContentText("Θέλετε να αποθηκευτεί ο κόπος σας?")
                    .setConfirmText("Ναι, θέλω")
                    .setConfirmClickListener(sDialog -> {
                        loadQuestions("back");
                        sDialog.dismiss();
                    })
                    .setCancelText("Όχι")
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(this, AuditsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });
            dialog.setCancelable(true);
            dialog.show();
        }

    }

    /**
     * Only "continue" works offline. "back" saves: a new audit (null status or no id) goes
     * straight to the upload step, while a stored one is deleted first. "list" and any other value
     * fetch the question list by the audit's list id. Without network, an error dialog retries the
     * same operation when confirmed.
     */
    private void loadQuestions(String operation) {   // "continue", "back", "list" or "audit"
        if (operation.equals("continue")) {
            initializeList();
            initializeActionbar();
            checkForAppSetting();

            return;
        }

        if (utils.isNetworkAvailable(this)) {
            if (operation.equals("back")) {
                utils.show_progressBar(this, getString(R.string.please_wait));
                if (status == null || audit.get_id() == null) {
                    uploadImages(audit);
                } else { //Το audit ήταν αποθηκευμένο
                    deletePreviousAudit();
                }
            } else if (operation.equals("list")) {
                retrieveList(audit.getList());
            } else {
                retrieveAudit(audit.getList());
            }
        } else {   //there is no internet connection
            SweetAlertDialog d = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("No internet")
                    .setContentText("Just move to the Internet, its great here. " +
                                    "We get to live inside where the weather is always awesome. " +
                                    "\n\n\u2015 John Green ")
                    .setConfirmClickListener(sDialog -> {
                        loadQuestions(operation);
                        sDialog.dismiss();
                    });
            d.show();

        }
    }

    /*************************
     ***** DELETE request ****
     ***** audit cycle: back
     ************************/
    private void deletePreviousAudit() {
        // The save chain continues only after a successful delete. On failure the progress bar
        // shown in loadQuestions is hidden.
        AuditsManager au = new AuditsManager();
        au.deleteAudit(this, audit.get_id(), (results, code) -> {
            if (results != null && code == 200) {
                // The server copy is gone, so a retry after a failed upload or save sends the
                // audit as new rather than deleting it again.
                audit.set_id(null);
                uploadImages(audit);
            } else {
                utils.hide_progressBar();
                Toast.makeText(this, "Delete failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*******************************
     * POST request to store image * (internet)
     * audit cycle: back
     ******************************/
    public void uploadImages(Audit audit) {
        // Reset here so a retry after a failed upload starts counting anew.
        sumImages = 0;

        for (int i = 0; i < audit.getQuestions().size(); i++) {
            audit.getQuestions().get(i).removeMedia(0);
        }

        // Only Question rows are counted, and photos titled "internet" are skipped. Example: three
        // local photos give sumImages 3; one without a file drops it to 2, two finished uploads
        // bring it to 0, and the second of those calls sendAudit.
        for (Question question : audit.getQuestions()) {
            if (question.getCategory().equals("Question")) {
                for (int i = 0; i < question.getExtra_images().size(); i++) {
                    if (!question.getExtra_images().get(i).getTitle().equals("internet")) {
                        sumImages++;
                    }
                }
            }
        }

        // With nothing to upload the audit is saved at once, since the loop below would never call
        // sendAudit.
        if (sumImages == 0) {
            sendAudit();
            return;
        }


        for (Question question : audit.getQuestions()) {
            if (question.getCategory().equals("Question")) {
                for (int x = 0; x < question.getExtra_images().size(); x++) {
                    File image = null;
                    if (!question.getExtra_images().get(x).getTitle().equals("internet")) {
                        try {
                            image = question.getExtra_images().get(x).getImageFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        continue;
                    }

                    // A photo without a file is counted but can't be uploaded.
                    if (image == null) {
                        sumImages--;
                        if (sumImages == 0) {
                            sendAudit();
                        }
                        continue;
                    }
                    // x changes as the loop runs, so a final copy lets the callback write to the
                    // right media entry.
                    int finalX = x;
                    new AuditsManager().uploadImage(this, image, (results, code) -> {
                        try {
                            JSONObject jsonObject = new JSONObject(results.toString());
                            Log.e("results", jsonObject.optString("path"));
                            question.getExtra_images().get(finalX).setImage_path(jsonObject.optString("path"));
                            // Marking the photo "internet" makes a later call skip it, so a retry
                            // uploads only what is still local.
                            question.getExtra_images().get(finalX).setTitle("internet");

                            sumImages--;
                            if (sumImages == 0) {
                                sendAudit();
                            }
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                            utils.hide_progressBar();
                            Toast.makeText(this, "Error uploading images", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }
    }

    /****************************
     ******* POST request *******
     * post a new audit
     * audit cycle: back
     ****************************/
    private void sendAudit() {
        // Hides the progress bar whatever the outcome. On success the dialog leads back to
        // AuditsActivity with the screens above it cleared; on failure the user stays here and can
        // save again.
        new AuditsManager().saveAudit(this, audit, (results, code) -> {
            utils.hide_progressBar();
            if (results != null && code == 200) {
                SweetAlertDialog d = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success")
                        .setContentText("Αποθηκεύτηκε με επιτυχία")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                Intent intent = new Intent(SectionTwo.this, AuditsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                d.show();
            } else {
                Toast.makeText(this, "Error saving audit", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addNotes(int position, String notes) {
        // Same slice shift as onAnswerInsert.
        if (splitCategories) {
            position += currentCategoryIndex;
        }
        audit.getQuestions().get(position).setNotes(notes);
        Log.e("hey ", audit.getQuestions().get(position).getNotes());
    }
}
