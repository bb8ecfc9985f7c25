/*
 * Shows the support form whose fields come from the "support" module's stored data, a JSON array
 * with one object per field, rendered by SupportFormRecy. The continue button reads the adapter's
 * values, logs them, and shows a success dialog when the comment is filled or an alert otherwise.
 * Activity results are passed to the adapter through the OnIntentReceived interface.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gr.brivetia.core.managers.ComplaintManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class SupportActivity extends AppCompatActivity {
    /**
     * Set to the adapter once the form is built; onActivityResult hands results to it.
     */
    private OnIntentReceived mIntentListener;
    RecyclerView formRecycler;
    private SupportFormRecy adapterComp;
    Button contbutton;
    Utils utils = new Utils();
    private final ComplaintManager manager = new ComplaintManager();
    private final Context context = this;
    private final DBUtils dbUtils = new DBUtils();
    private String mainColor = "#2A52F2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SettingsO settings = dbUtils.getSetting("layout");
        // The stored "layout" setting must exist here, because its colours are read without a null
        // check.
        mainColor = settings.getColors().get(Utils.MAINCOLOR);
        utils.colorActionBar(settings, this, getSupportActionBar(),getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Modules modules = dbUtils.getModuleAlias("support");
        // Runs before the module check so contbutton is found, but the click listener is attached
        // only when the form is built.
        initViews();
        if (modules != null) {
            formRecycler = findViewById(R.id.formRecycler);
            formRecycler.setVisibility(View.VISIBLE);
            ArrayList<JsonObject> jsonObjects = new ArrayList<>();
            JsonParser parser = new JsonParser();
            // Each array element must be a JSON object, or getAsJsonObject throws.
            JsonArray array = parser.parse(modules.getData()).getAsJsonArray();
            for (JsonElement jsonElement : array) {
                jsonObjects.add(jsonElement.getAsJsonObject());
            }
            adapterComp = new SupportFormRecy(jsonObjects,context);
            formRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            formRecycler.setAdapter(adapterComp);
            mIntentListener = adapterComp;


            contbutton.setOnClickListener(view -> {
                Log.e("category", adapterComp.getCategory());
                Log.e("model", adapterComp.getModel());
                Log.e("Serial Number", adapterComp.getSerialNumber());
                Log.e("Date", adapterComp.getDate());
                String comment = adapterComp.getComment();
                Log.e("Comment", comment);
                Log.e("ImgPaths", adapterComp.getImgPath().toString());
                Log.e("PdfPath", adapterComp.getPdfPath());
                // An empty comment is the only case that blocks the success dialog; the other
                // values are logged but not checked.
                if (!comment.isEmpty()) {
                    utils.AlertDialogSuccessOnSendComplaintForm(context, context.getResources().getString(gr.brivetia.core.R.string.complaint_success));
                } else {
                    utils.AlertDialog(context, getResources().getString(R.string.not_fill_comment));
                }
            });
        }
    }
    private void initViews() {
        contbutton = findViewById(R.id.contbutton);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are forwarded, together with the request code so the adapter can tell
        // which of its launches returned; mIntentListener is set only when the support module
        // exists.
        if (resultCode == Activity.RESULT_OK) {
            this.mIntentListener.onIntent(data, requestCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
