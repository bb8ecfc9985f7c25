/*
 * Shows an about screen with a toolbar that has an up arrow, a version label built from two
 * integers kept in shared preferences, and the installed package's version name. A tappable text
 * opens a fixed web page in the app's web view screen. When a stored "layout" setting exists, its
 * colours tint the action bar and the logo background.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.webview.WebviewActivity;

public class AboutActivity extends AppCompatActivity {

    private final Context context = this;
    Utils utils = new Utils();

    private final DBUtils dbUtils = new DBUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar myToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(myToolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just
        // before; without that call this line would throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView cv_v = findViewById(R.id.cv_v);
        TextView av_v = findViewById(R.id.av_v);
        TextView brivetia = findViewById(R.id.brivetia);
        ImageView ourLogo = findViewById(R.id.ourLogo);

        // The two stored integers are joined with a dot, so setting_version 3 and version 12 give
        // "v.3.12".
        cv_v.setText(String.format("v.%d.%d",utils.getFromSharedPreferencesInt(context,"setting_version"),utils.getFromSharedPreferencesInt(context,"version")));


        try {
            // Looks up this app's own package; if the lookup fails, the label keeps whatever text
            // the layout gave it.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            av_v.setText(String.format("v.%s",pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        brivetia.setOnClickListener(v -> {

            Intent i=new Intent(this, WebviewActivity.class);
            // The web view screen reads the page address from the "site_url" extra.
            i.putExtra("site_url","https://www.vendor.example");
            startActivity(i);

        });


        SettingsO setting = dbUtils.getSetting("layout");
        if (setting != null) {
            new Utils().colorActionBar(setting,this,getSupportActionBar(), getIntent().getStringExtra("title"));
            // Color.parseColor throws IllegalArgumentException if the stored main colour is not a
            // valid colour string.
            ourLogo.setBackground(new ColorDrawable(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
