/*
 * Renders an audit, received as JSON in the "audit" extra, as a report: toolbar with list name and
 * score, header fields, two auditors, a question list and a two-column grid of question images.
 * When a "status" extra is present, the screen first fetches the audit's question list through
 * AuditsManager, merges the stored answers into it by position and only then builds the UI inside
 * the callback. The download button calls export, which draws the R.id.pdf view onto one PDF page,
 * saves it under the app's external documents folder and opens it in a viewer through a
 * FileProvider URI.
 */
package gr.brivetia.sidemenufeature.audits.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.adapters.PdfAdapter;
import gr.brivetia.sidemenufeature.audits.adapters.PdfImageAdapter;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Question;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdfActivity extends AppCompatActivity {

    private Audit audit;

    private ImageView backButton, checkButton, imageView1, imageView2;
    private TextView name1, name2, title1, title2, areaLabel, inspectedByLabel, conductedOnLabel, conductedOn, inspectedBy, area, nameLabel, name,
            actionbarTitle, section,points;
    private Toolbar toolbar;
    private View separator1, separator2;

    private RecyclerView recyclerviewQuestions, recyclerviewImages;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO setting;
    private File pdf;

    /**
     * When the activity is created
     *
     * @param savedInstanceState saved instance bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Gson gson = new Gson();
        // Every later step reads this Audit, so the "audit" extra must hold JSON matching the
        // Audit class.
        audit = gson.fromJson(getIntent().getStringExtra("audit"), Audit.class);
        recyclerviewQuestions = findViewById(R.id.pdf_recycler);
        recyclerviewQuestions.setLayoutManager(new LinearLayoutManager(PdfActivity.this));

        recyclerviewImages = findViewById(R.id.recycler_images);
        recyclerviewImages.setLayoutManager(new GridLayoutManager(PdfActivity.this, 2));

        String status = getIntent().getStringExtra("status");
        // With a status the UI setup is left to the retrieveAudit callback; returning here keeps
        // the adapter from being built on the unmerged questions.
        if (status != null) {
            Log.e("audit ", status);
            retrieveAudit(audit.getList(), audit.getUserId());
            return;
        }

        PdfAdapter adapter = new PdfAdapter(audit, PdfActivity.this);
        recyclerviewQuestions.setAdapter(adapter);

        initializeActionbar();
        initializeUI();
        checkForAppSetting();
        initializeImages();
    }

    /**
     * Method to set the images to the recyclerview
     */

    private void initializeImages() {
        // paths and names are parallel lists: entry i of names labels image i of paths for
        // PdfImageAdapter.
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        int counter = 0;
        for (Question q : audit.getQuestions()) {
            // Only items whose category is "Question" are counted, so category rows don't shift
            // the numbering; for items [Category, Question, Question] the second question is
            // "Question 2".
            if (!q.getCategory().equals("Question")) continue;
            counter++;
            for (int i = 0; i < q.getExtra_images().size(); i++) {
                // Images without a path are skipped, but their question still counts, so two
                // stored images on question 2 give two entries both named "Question 2".
                if (q.getExtra_images().get(i).getImage_path() == null) continue;
                paths.add(q.getExtra_images().get(i).getImage_path());
                names.add("Question "+counter);
            }
        }
        PdfImageAdapter adapter = new PdfImageAdapter(paths, names, PdfActivity.this);
        recyclerviewImages.setAdapter(adapter);
    }

    /**
     * When the pdf UI is shown
     */
    private void initializeUI() {
        nameLabel = findViewById(R.id.textView_nameLabel);
        areaLabel = findViewById(R.id.textView_areaLabel);
        inspectedByLabel = findViewById(R.id.textView_inspectedByLabel);
        conductedOnLabel = findViewById(R.id.textView_conductedOnLabel);
        name = findViewById(R.id.textView_name);
        area = findViewById(R.id.textView_area);
        inspectedBy = findViewById(R.id.textView_inspectedBy);
        conductedOn = findViewById(R.id.textView_conductedOn);

        name.setText(audit.getName_of_boat());
        area.setText(audit.getArea_inspected());
        inspectedBy.setText(audit.getInspected_by());
        conductedOn.setText(audit.getConducted_on());

        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        imageView1 = findViewById(R.id.Imageview1);
        imageView2 = findViewById(R.id.Imageview2);
        separator1 = findViewById(R.id.view_separator1);
        separator2 = findViewById(R.id.view_separator2);

        // Requires at least two auditors; with fewer, get(1) throws IndexOutOfBoundsException.
        title1.setText(audit.getAuditors().get(0).getTitle());
        title2.setText(audit.getAuditors().get(1).getTitle());
        name1.setText(audit.getAuditors().get(0).getName());
        name2.setText(audit.getAuditors().get(1).getName());

        Glide.with(PdfActivity.this).load(audit.getAuditors().get(0).getImage()).into(imageView1);
        Glide.with(PdfActivity.this).load(audit.getAuditors().get(1).getImage()).into(imageView2);
    }

    /**
     * When the actionbar is shown
     */

    private void initializeActionbar() {
        toolbar = findViewById(R.id.include4);
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.title);
        actionbarTitle.setText("PDF View");

        section = findViewById(R.id.section_textView);
        // The section label reuses the audit's list value, the same value retrieveAudit sends to
        // fetch questions.
        section.setText(audit.getList());

        points = findViewById(R.id.points);
        // Shown as points over question count, e.g. 7 of 10 gives "7/10".
        points.setText(audit.getPoints()+"/"+audit.getSizeQuestions());

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> finish());
        checkButton = findViewById(R.id.check_button);
        checkButton.setImageDrawable(AppCompatResources.getDrawable(PdfActivity.this, R.drawable.download));
        // IOException from export is only printed; the user sees no message for it.
        checkButton.setOnClickListener(v -> {
            try {
                export();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Check for the app's settings
     */

    private void checkForAppSetting() {
        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            int textColor = Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM));
            actionbarTitle.setTextColor(textColor);
            section.setTextColor(textColor);
            points.setTextColor(textColor);
            backButton.setColorFilter(textColor);
            checkButton.setColorFilter(textColor);

            int textColorFilter = Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR));
            nameLabel.setTextColor(textColorFilter);
            areaLabel.setTextColor(textColorFilter);
            inspectedByLabel.setTextColor(textColorFilter);
            conductedOnLabel.setTextColor(textColorFilter);
            title1.setTextColor(textColorFilter);
            title2.setTextColor(textColorFilter);
            separator1.setBackgroundColor(textColorFilter);
            separator2.setBackgroundColor(textColorFilter);
            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
        }
    }

    /**
     * Retrieve the audit's question list and merge it with the audit's answers
     * @param list audit list
     * @param user audit userId
     */
    private void retrieveAudit(String list,String user) {
        utils.show_progressBar(this, getString(R.string.please_wait));
        Log.e("hey ", list + " " + user);
        new AuditsManager().getList(this, list, (results, code) -> {
            // Any non-200 code or null result only shows a toast, yet the code after the if still
            // builds the UI from the unmerged audit.
            if (results == null || code != 200) {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            } else {
                List<Question> initQuestions = (List<Question>) results;
                ArrayList<Question> onlineQuestions = new ArrayList<>();
                // Merge by index: server item i gets the answer of stored question i, so both
                // lists must be in the same order and the stored list at least as long; "Category"
                // rows take no answer. E.g. server [Category A, Q1, Q2] takes answers from stored
                // positions 1 and 2.
                for (int i = 0; i < initQuestions.size(); i++) {
                    if (initQuestions.get(i).getCategory().equals("Category")) {
                        onlineQuestions.add(new Question(initQuestions.get(i).getCategory(),
                                initQuestions.get(i).getQuestion()));
                    } else {
                        onlineQuestions.add(new Question(initQuestions.get(i).getCategory(),
                                initQuestions.get(i).getQuestion(),
                                audit.getQuestions().get(i).getAnswer()));
                    }
                }

                // The stored list is copied before setQuestions replaces it, so setExtraImages
                // receives the saved questions rather than the new ones.
                ArrayList<Question> oldQuestions = new ArrayList<>(audit.getQuestions());
                audit.setQuestions(onlineQuestions);
                audit.setExtraImages(oldQuestions);
                // The adapter and image grid are built only when the merged list has items.
                if (audit.getQuestions().size() != 0) {
                    PdfAdapter adapter = new PdfAdapter(audit, PdfActivity.this);
                    recyclerviewQuestions.setAdapter(adapter);
                    initializeImages();
                }
            }
            // UI setup runs here, after the merge, because it reads the audit's updated fields.
            utils.hide_progressBar();
            initializeActionbar();
            initializeUI();
            checkForAppSetting();
        });

    }

    /**
     * Export the screen to PDF
     * @throws IOException io exception
     */

    public void export() throws IOException {
        // getExternalFilesDir points to app-specific storage that needs no storage permission.
        File filesDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timestamp = format.format(new Date());
        // createTempFile inserts a random part between prefix and suffix, giving a unique name
        // like Results<yyyyMMdd_HHmmss>_<random>.pdf even for two exports in the same second.
        pdf = File.createTempFile("Results" + timestamp + "_", ".pdf", filesDir);

        PdfDocument pdfDocument = new PdfDocument();
        View content = findViewById(R.id.pdf);
        // The single page is sized to the view's current pixel size minus 20 in height, so the
        // view must already be laid out; a zero size would make the page builder throw.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(content.getWidth(), content.getHeight() - 20, 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        content.draw(page.getCanvas());
        pdfDocument.finishPage(page);

        // try-with-resources closes the stream, and finally closes the document whether writing
        // succeeds or fails; on failure the method returns before trying to open the file.
        try (OutputStream out = new FileOutputStream(pdf)) {
            pdfDocument.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            pdfDocument.close();
        }

        // The authority built from the package name plus ".provider" must match the FileProvider
        // authority declared for the app, or getUriForFile throws.
        Uri path = FileProvider.getUriForFile(PdfActivity.this, getPackageName()+".provider", pdf);
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        pdfOpenIntent.setDataAndType(path, "application/pdf");
        // setFlags replaces all flags, so the read-permission grant has to be added afterwards; it
        // lets the viewer app read the content URI.
        pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(pdfOpenIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app can show a PDF.
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
