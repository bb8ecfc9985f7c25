/*
 * Shows a returns form whose entries come from the stored "returns_form" module: each object in
 * its JSON array becomes an item of a ReturnsListRecy list. The adapter also serves as the
 * OnIntentReceived listener. Products returned by activities started for a result are parsed from
 * the "product" extra and passed to it along with their request code. The continue button just
 * closes the screen.
 */
package gr.brivetia.sidemenufeature;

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

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class ReturnsFormActivity extends AppCompatActivity {


    RecyclerView formRecycler;
    ReturnsListRecy adapterComp;
    Button contbutton;
    private OnIntentReceived mIntentListener;
    Utils utils = new Utils();
    private final Context context = this;
    private final DBUtils dbUtils = new DBUtils();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returns_form);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The stored layout setting must exist, because its colours are read right away.
        SettingsO setting = dbUtils.getSetting("layout");
        String mainColor = setting.getColors().get(Utils.MAINCOLOR);

        utils.colorActionBar(setting, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run first, because the module block below colours contbutton and sets its
        // click listener.
        initViews();

        Modules moduleAlias = dbUtils.getModuleAlias("returns_form");
        // Without the module, the list stays hidden, the button gets no listener, and
        // mIntentListener stays null.
        if (moduleAlias != null) {
            formRecycler = findViewById(R.id.formRecycler);
            formRecycler.setVisibility(View.VISIBLE);

            ArrayList<JsonObject> list = new ArrayList<>();
            JsonArray array = new JsonParser().parse(moduleAlias.getData()).getAsJsonArray();
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
            Log.e("sadasd", list.toString());

            adapterComp = new ReturnsListRecy(list, context);
            formRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            formRecycler.setAdapter(adapterComp);

            // The adapter doubles as the result listener, so onActivityResult can hand products
            // straight to it.
            mIntentListener=adapterComp;
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));


         contbutton.setOnClickListener(view -> finish());
        }

    }
    private void initViews() {
        contbutton = findViewById(R.id.contbutton);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are forwarded, and the request code is passed through unchanged
        // to the listener.
        if (resultCode == RESULT_OK) {

            // A missing "product" extra yields an empty string, which Gson parses to null, so the
            // listener can receive a null Product.
            String productJson = data.getExtras().getString("product", "");
            Product pro = new Gson().fromJson(productJson, Product.class);
            mIntentListener.onIntent(requestCode, pro);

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
