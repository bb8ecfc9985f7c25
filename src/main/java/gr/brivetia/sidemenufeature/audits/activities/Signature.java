/*
 * Collects the two signatures that finish an audit and passes the audit on to Results. The audit
 * arrives as Gson JSON under "audit", and SignatureAdapter shows one row per Auditor. Both the
 * check button and the send button run startResultsActivity, which requires every field filled,
 * writes the signatures to image files, copies the adapter's auditors into the audit and sends it
 * on as JSON. Back only closes the screen, returning to the earlier screen unchanged.
 */
package gr.brivetia.sidemenufeature.audits.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.adapters.SignatureAdapter;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Auditor;

import java.io.IOException;
import java.util.ArrayList;

public class Signature extends AppCompatActivity {

    private SettingsO setting;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private Audit audit;

    private Toolbar toolbar;
    private TextView actionbarTitle, points, section;

    private ImageView backButton, checkButton;
    private RecyclerView recyclerView;
    private SignatureAdapter mAdapter;

    private Button sendAuditButton;
    private ArrayList<Auditor> auditors;

    public static final boolean AUTOFILL_EMPTY = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        String auditJson = getIntent().getStringExtra("audit");
        audit = new Gson().fromJson(auditJson, Audit.class);

        // Needs the audit already parsed for the points text, and must run before
        // checkForAppSetting, which recolours the toolbar views found here.
        initializeActionbar();

        recyclerView =  findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Double-brace initialisation: an anonymous ArrayList subclass whose initialiser adds one
        // Auditor per role, giving the adapter two rows.
        auditors = new ArrayList<Auditor>() {{
            add(new Auditor("Safety representative"));
            add(new Auditor("Safety officer"));
        }};

        mAdapter = new SignatureAdapter(auditors, this, this, audit.getConducted_on());
        recyclerView.setAdapter(mAdapter);

        // Nested scrolling is turned off, and fixed size lets RecyclerView skip re-measuring
        // itself when its items change.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Found before checkForAppSetting, which recolours this button.
        sendAuditButton = findViewById(R.id.button_sendAudit);
        sendAuditButton.setOnClickListener(this::startResultsActivity);

        checkForAppSetting();

    }

    private void initializeActionbar() {
        toolbar = findViewById(R.id.include2);
        setSupportActionBar(toolbar);

        actionbarTitle = findViewById(R.id.title);
        actionbarTitle.setText("Audit");

        section = findViewById(R.id.section_textView);
        section.setText("Section 2 of 2");

        points = findViewById(R.id.points);
        points.setText("Audit " + audit.getPoints() + "/" + audit.getSizeQuestions());

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> {
            finish();
        });

        // when clicking the check button
        checkButton = findViewById(R.id.check_button);
        checkButton.setOnClickListener(this::startResultsActivity);
    }

    /**
     * Same colouring as in SectionTwo, plus the send button, whose drawable takes the ORDER_BUTTON
     * colour; skipped when no "layout" setting is stored.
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

            utils.changeDrawbleColor(sendAuditButton, setting.getColors().get(Utils.ORDER_BUTTON));

            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
        }
    }

    /**
     * Takes a View so one method can serve as the click listener for both buttons. Nothing is sent
     * while any field is empty.
     */
    public void startResultsActivity(View view) {
        if (mAdapter.checkComplete()) {
            Intent intent = new Intent(this , Results.class);
            try {
                // Runs before the auditors are copied into the audit and serialized. On an
                // IOException it logs, tells the user and does not open Results.
                mAdapter.createImageFilesForSignatures();
            } catch (IOException e) {
                e.printStackTrace();
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Oops...")
                        .setContentText("Could not save the signatures")
                        .show();
                return;
            }

            audit.setAuditors(mAdapter.getAuditors());
            intent.putExtra("audit", new Gson().toJson(audit));
            startActivity(intent);
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Fill all the fields")
                    .show();
        }
    }
}
