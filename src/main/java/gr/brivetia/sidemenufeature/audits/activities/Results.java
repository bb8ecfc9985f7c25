/*
 * Shows the summary of a finished audit and sends it to the server. onCreate parses the audit JSON
 * from the intent, marks it complete, fills the screen, applies stored colors and then starts
 * completeAudit. The upload runs as a chain of asynchronous callbacks. If the audit has an id, the
 * audit with that id is deleted through AuditsManager first. Question photos are uploaded next,
 * then auditor signatures, and finally the audit itself is saved. The field sumImages is the
 * counter each stage counts down to zero before it calls the next one; a failed callback hides the
 * progress bar and the chain stops there.
 */
package gr.brivetia.sidemenufeature.audits.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.pavlospt.CircleView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.AuditsActivity;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Auditor;
import gr.brivetia.sidemenufeature.audits.entities.Media;
import gr.brivetia.sidemenufeature.audits.entities.Question;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class Results extends AppCompatActivity {
    private TextView nameLabel,areaLabel,inspectedByLabel,conductedOnLabel,scoreLabel,name, area, inspectedBy, conductedOn;
    private CircleView pointsCircle, percentCircle;
    private Button viewPdfButton,doneButton;

    /**
     * Counter shared by uploadImages and sendSignatures. It holds the number of uploads still
     * pending in the current stage, and the callback that brings it to zero starts the next stage.
     */
    private int sumImages;
    /**
     * Parsed from the intent in onCreate. Upload callbacks write server paths back into its media
     * and auditors, so later reads of it see the updated values.
     */
    private Audit audit;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO setting;
    private Toolbar toolbar;
    private TextView actionbarTitle;
    private TextView points,section;
    private ImageView backButton,checkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        String auditStr = getIntent().getStringExtra("audit");
        Gson gson = new Gson();
        audit = gson.fromJson(auditStr, Audit.class );
        audit.setComplete("yes");
        for(int i=0;i<audit.getQuestions().size();i++){
            audit.getQuestions().get(i).removeMedia(0);
        }

        // The audit must already be parsed here, because initializeActionbar reads its list name.
        // Views are looked up in initializeActionbar and createUI before checkForAppSetting colors
        // them, and the upload starts last.
        initializeActionbar();
        createUI();
        checkForAppSetting();
        completeAudit();
    }

    private void completeAudit() {
        if(utils.isNetworkAvailable(this)) {
            // An audit without an id goes straight to upload. One with an id is deleted on the
            // server first, and its upload starts only after a 200 reply.
            if(audit.get_id() == null){
                uploadImages(audit);
            }else
                deletePreviousAudit();
        }else{
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText("No internet")
                    .setContentText("Just move to the Internet, its great here. We get to live inside where the weather is always awesome. \n\n" +
                            "\u2015 John Green ")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // Confirming the dialog runs the whole check again, so the dialog
                        // reappears while there is still no network.
                        completeAudit();
                        sweetAlertDialog.dismiss();
                    })
                    .show();
        }
    }

    private void deletePreviousAudit() {
        new AuditsManager().deleteAudit(this, audit.get_id(), (response, statusCode) -> {
            if (response != null) {
                // Any other status, or a null response, stops here with a toast and nothing is
                // uploaded.
                if (statusCode==200) {
                    uploadImages(audit);
                }else {
                    Toast.makeText(this, "Error deleting previous audit", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "Error deleting previous audit", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void createUI() {
        nameLabel = findViewById(R.id.textView_nameLabel);
        areaLabel = findViewById(R.id.textView_areaLabel);
        inspectedByLabel = findViewById(R.id.textView_inspectedByLabel);
        conductedOnLabel = findViewById(R.id.textView_conductedOnLabel);
        scoreLabel = findViewById(R.id.textView_scoreLabel);

        name = findViewById(R.id.textView_name);
        area = findViewById(R.id.textView_area);
        inspectedBy = findViewById(R.id.textView_inspectedBy);
        conductedOn = findViewById(R.id.textView_conductedOn);
        pointsCircle = findViewById(R.id.circleView_points);
        percentCircle = findViewById(R.id.circleView_percent);
        viewPdfButton = findViewById(R.id.button_viewPdf);
        doneButton = findViewById(R.id.button_done);

        name.setText(audit.getName_of_boat());
        area.setText(audit.getArea_inspected());
        inspectedBy.setText(audit.getInspected_by());
        conductedOn.setText(audit.getConducted_on());
        pointsCircle.setTitleText(audit.getPoints()+"/"+ audit.getSizeQuestions());
        // getSizeQuestions returns text, so it is parsed first. For example, 7 points over 9
        // questions gives 77.777..., which the ##.## pattern shows as 77.78%.
        double percent = audit.getPoints()*100.0/Double.parseDouble(audit.getSizeQuestions());
        percentCircle.setTitleText(new DecimalFormat("##.##").format(percent) +"%");

        // Both handlers take a View, which matches the click listener signature and lets them be
        // passed as method references.
        viewPdfButton.setOnClickListener(this::startPdfActivity);
        doneButton.setOnClickListener(this::backToAuditsActivity);
    }

    private void initializeActionbar(){
        toolbar = findViewById(R.id.include);
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.title);
        actionbarTitle.setText("Overview");
        section = findViewById(R.id.section_textView);
        section.setText(audit.getList());
        points = findViewById(R.id.points);
        points.setText("Conducted for Sam");
        backButton = findViewById(R.id.back_button);
        backButton.setVisibility(View.INVISIBLE);
        checkButton = findViewById(R.id.check_button);
        checkButton.setVisibility(View.INVISIBLE);
    }

    private void checkForAppSetting() {
        setting = dbUtils.getSetting("layout");
        // Without a stored layout setting, the colors from the layout XML stay in place.
        if ( setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));
            int action_bar_item = Color.parseColor(setting.getColors().get( Utils.ACTION_BAR_ITEM ));
            actionbarTitle.setTextColor(action_bar_item);
            section.setTextColor(action_bar_item);
            points.setTextColor(action_bar_item);
            backButton.setColorFilter(action_bar_item);
            checkButton.setColorFilter(action_bar_item);

            int textColor = Color.parseColor(setting.getColors().get( Utils.TEXTCOLOR ));
            nameLabel.setTextColor(textColor);
            areaLabel.setTextColor(textColor);
            inspectedByLabel.setTextColor(textColor);
            conductedOnLabel.setTextColor(textColor);
            scoreLabel.setTextColor(textColor);

            utils.changeDrawbleColor(viewPdfButton,setting.getColors().get( Utils.GENERAL_BUTTON ));
            viewPdfButton.setTextColor(Color.parseColor(setting.getColors().get( Utils.GENERAL_BUTTON_TEXT )));

            utils.changeDrawbleColor(doneButton,setting.getColors().get( Utils.MORE_BUTTON ));

            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));

        }
    }

    public void uploadImages(Audit audit){
        utils.show_progressBar(this, getString(R.string.please_wait));
        // First pass: count only the photos of items whose category is Question and whose title is
        // not internet, the title given to a photo after its upload below succeeds. For example,
        // three photos with one already marked internet give 2.
        sumImages = 0;
        for(Question q:audit.getQuestions()){
            if(q.getCategory().equals("Question")){
                for(Media media: q.getExtra_images()){
                    if(!media.getTitle().equals("internet"))
                        sumImages++;
                }
            }
        }
        // With nothing to upload, the chain goes straight to the signatures.
        if(sumImages == 0){
            sendSignatures();
        }else {
            for (Question question : audit.getQuestions()) {
                if (question.getCategory().equals("Question")) {
                    for (int i = 0; i < question.getExtra_images().size(); i++) {
                        // The callback runs later and needs a final copy of the loop index to find
                        // the same media entry.
                        final int imageIndex = i;
                        File file = null;
                        if (!question.getExtra_images().get(i).getTitle().equals("internet")) {
                            try {
                                file = question.getExtra_images().get(i).getImageFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A photo without a file is counted but can't be uploaded.
                            if (file == null) {
                                sumImages--;
                                if (sumImages == 0) {
                                    sendSignatures();
                                }
                            }
                        }

                        // Photos already marked internet leave file null and are skipped here.
                        if (file != null) {
                            new AuditsManager().uploadImage(this, file, (response, statusCode) -> {

                                try {
                                    // The reply's path value replaces the local image path.
                                    // Retitling the media internet keeps it out of the count if
                                    // the upload runs again.
                                    JsonObject jsonObject = new Gson().fromJson(response.toString(), JsonObject.class);
                                    question.getExtra_images().get(imageIndex).setImage_path(jsonObject.get("path").getAsString());
                                    question.getExtra_images().get(imageIndex).setTitle("internet");
                                    sumImages--;
                                    if (sumImages == 0) {
                                        sendSignatures();
                                    }
                                } catch (Exception e) {
                                    // A failed reply doesn't decrement the counter, so the
                                    // signatures are not sent in this run.
                                    e.printStackTrace();
                                    utils.hide_progressBar();
                                    Toast.makeText(this, "Error uploading images", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    private void sendSignatures() {
        // The audit is sent only after every auditor's signature callback has stored a path.
        sumImages=audit.getAuditors().size();
        if(sumImages==0){
            sendAudit();
            return;
        }
        for(Auditor a: audit.getAuditors()){
            // Each auditor's image field holds a local file path here; the callback replaces it
            // with the server path from the reply.
            File file = new File( a.getImage());
            new AuditsManager().uploadImage(this, file, (response, statusCode) -> {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    Log.e("results",jsonObject.optString("path"));
                    a.setImage(jsonObject.optString("path"));
                    sumImages--;
                    if(sumImages==0){
                        sendAudit();
                    }
                } catch ( JSONException | NullPointerException e) {
                    e.printStackTrace();
                    utils.hide_progressBar();
                    Toast.makeText(this, "Error uploading signatures", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    private void sendAudit() {
        // Sends the audit with the server paths filled in by the earlier stages. The progress bar
        // opened in uploadImages is hidden on every outcome.
        new AuditsManager().saveAudit(this, audit, (response, statusCode) -> {
            if (response != null) {
                if (statusCode==200) {
                    utils.hide_progressBar();
                    SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
                    alertDialog.setTitleText("Success")
                    .setContentText("Αποθηκεύτηκε με επιτυχία")
                    .show();

                }else {
                    utils.hide_progressBar();
                    Toast.makeText(this, "Error saving audit", Toast.LENGTH_SHORT).show();
                }
            }else{
                utils.hide_progressBar();
                Toast.makeText(this, "Error saving audit", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never just pops this screen. AuditsActivity is started with
        // CLEAR_TOP, which removes the audit screens above it in the task.
        Intent intent = new Intent(this, AuditsActivity.class );
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void startPdfActivity(View view) {
        Intent intent = new Intent(Results.this, PdfActivity.class);
        // The audit is serialized at click time, so paths written by upload callbacks are included
        // only once those callbacks have run.
        intent.putExtra("audit",new Gson().toJson(audit));
        startActivity(intent);
    }

    public void backToAuditsActivity(View view) {
        Intent intent = new Intent(Results.this, AuditsActivity.class);
        // Unlike onBackPressed, this adds only CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
