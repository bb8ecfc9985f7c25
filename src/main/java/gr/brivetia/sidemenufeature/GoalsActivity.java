/*
 * Shows progress toward a goal read from the "goals" module. onCreate parses the module's data as
 * a JSON array, takes its first object and fills a circular bar, a horizontal bar and labels from
 * its current, target and description fields. When a "layout" setting exists, the action bar is
 * coloured and titled with the translated goal name. The home arrow closes the screen.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.databinding.GoalsActivityBinding;

public class GoalsActivity extends AppCompatActivity {

    private final Context context = this;
    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();
    private GoalsActivityBinding binding;
    private Modules module;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GoalsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        module = dbUtils.getModuleAlias("goals");
        SettingsO settings= dbUtils.getSetting("layout");


        Gson gson = new Gson();
        // Only the first array element is read, so the data must hold at least one object with
        // name, current, target and description.
        JsonArray array = gson.fromJson(module.getData(), JsonArray.class);
        JsonObject data = array.get(0).getAsJsonObject();
        if(settings!=null){
            Utils utils = new Utils();
            utils.colorActionBar(settings,this,getSupportActionBar(), utils.translateName(data.get("name").getAsString(),context ));

        }

        // Example: current 250 and target 1000 give 250 * 100 / 1000 = 25.0, so both bars show 25
        // and the label reads "25.0" plus the percent suffix. A target of 0 gives Infinity, whose
        // intValue is Integer.MAX_VALUE, or NaN when current is also 0, whose intValue is 0.
        Float percentage = data.get("current").getAsFloat() * 100 / data.get("target").getAsFloat();

        binding.progressBar.setProgress(percentage.intValue());
        binding.progressBarHorizontal.setProgress(percentage.intValue());
        binding.progressCurrent.setText(data.get("current").getAsString() + utils.euroSing());
        binding.progressGoal.setText("/"+data.get("target").getAsString() + utils.euroSing());
        // A non-primitive description, such as an object, array or JSON null, is shown as its JSON
        // text.
        binding.descr.setText(data.get("description").isJsonPrimitive() ? data.get("description").getAsString() : data.get("description").toString());
        binding.textViewProgress.setText(percentage + utils.percentage());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, ends this activity and returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
