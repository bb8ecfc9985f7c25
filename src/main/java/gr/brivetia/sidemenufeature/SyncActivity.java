/*
 * Runs two manual sync actions from two buttons. Settings sync hands off to SyncManager, and when
 * its listener fires it restarts the main activity as a new task. General sync saves a timestamp,
 * enqueues a one-time SyncWorker through WorkManager and shows a full-screen dialog that cannot be
 * cancelled, with a wave indicator that follows the worker's reported PROGRESS value. When the
 * observer judges the work done, it closes the dialog and opens the main activity. The click
 * handlers and the observer callback share the context, dialog and flag fields.
 */
package gr.brivetia.sidemenufeature;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.SyncWorker;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.itangqi.waveloadingview.WaveLoadingView;

public class SyncActivity extends AppCompatActivity {
    /**
     * Starts as this activity. syncSettings and sync overwrite it with the context they are given,
     * and their callbacks use it for startActivity; both callers pass this same field, so it stays
     * the activity.
     */
    private Context context = this;
    private final SyncManager manager = new SyncManager();
    Utils utils = new Utils();
    /**
     * Built on the first general sync and never set back to null, so the null check in sync makes
     * later taps do nothing for the rest of this activity instance.
     */
    Dialog dialog = null;
    /**
     * Set once progress has reached 50–60 or 80 and above; after that the observer treats a
     * progress of 0 as completion.
     */
    boolean flag = false;

    private final DBUtils dbUtils = new DBUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setOnclickListeners();
    }

    private void setOnclickListeners(){
        Button btn= (Button) findViewById(R.id.general_sync);
        Button btn2= (Button) findViewById(R.id.settings_sync);

        // With no stored "layout" setting, the buttons keep their layout styling and the action
        // bar keeps its default colors and title. Color.parseColor throws IllegalArgumentException
        // if a stored color string is malformed.
        SettingsO settingsObject=dbUtils.getSetting("layout");
        if (settingsObject!=null){
            utils.changeDrawbleColor(btn,settingsObject.getColors().get(Utils.GENERAL_BUTTON));
            utils.changeDrawbleColor(btn2,settingsObject.getColors().get(Utils.GENERAL_BUTTON));
            btn.setTextColor(Color.parseColor(settingsObject.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            btn2.setTextColor(Color.parseColor(settingsObject.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            // The action bar title comes from the "title" extra of the launching intent.
            new Utils().colorActionBar(settingsObject,this,getSupportActionBar(),getIntent().getStringExtra("title"));
        }
        btn.setOnClickListener(v -> sync(context));
        btn2.setOnClickListener(v -> {
            syncSettings(context);
        });

        // setJustificationMode exists only from API 26, so older devices keep the default
        // alignment of both descriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextView settingsSyncText= findViewById(R.id.settings_sync_text);
            settingsSyncText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

            TextView generalSyncText= findViewById(R.id.general_sync_text);
            generalSyncText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    private void syncSettings(Context con){
        context=con;
        manager.sync_settings(context,new ManagerCompleteListener() {
            @Override
            public void onComplete(Object object, int requestCode) {

                Intent intent = new Intent();
                intent.setClassName(context, Activities.MAIN);
                // NEW_TASK together with CLEAR_TASK empties the current task, this activity
                // included, so the main activity becomes the only one in the new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    private void sync(final Context con){
        // The pattern gives local time with a numeric zone offset such as +0200. The value is
        // saved under "syncDate" before any work is enqueued, so it is recorded whether or not the
        // sync later succeeds.
        @SuppressLint("SimpleDateFormat") String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
        Utils utils = new Utils();
        utils.saveInSharedPreferences(date,"syncDate",con);
        context=con;
       if (dialog==null){
            // Theme_Light gives the dialog a full-screen window. Making it non-cancellable stops
            // the back key from closing it, so only the observer's completion branch dismisses it.
            dialog = new Dialog(con, android.R.style.Theme_Light);
            dialog.setContentView(R.layout.wave_loading);
           dialog.setCancelable(false);
            SettingsO oSettings= dbUtils.getSetting("layout");


           // Keeps the screen on while the dialog window is shown, so the device does not sleep
           // during the sync.
           dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
           WaveLoadingView mWaveLoadingView = dialog.findViewById(R.id.waveLoadingView);
           TextView title = dialog.findViewById(R.id.title);

           title.setText(getString(R.string.auto_sync));
           mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
           mWaveLoadingView.setProgressValue(0);
           mWaveLoadingView.setBorderWidth(10);
           mWaveLoadingView.setCenterTitleStrokeWidth(0);
           mWaveLoadingView.setAmplitudeRatio(60);
           // Without layout settings, the indicator falls back to blue with a white centre title.
           if (oSettings!=null){
               mWaveLoadingView.setWaveColor(Color.parseColor(oSettings.getColors().get(Utils.MAINCOLOR)));
               mWaveLoadingView.setCenterTitleColor(Color.BLACK);
               mWaveLoadingView.setCenterTitleStrokeColor(Color.BLACK);
               mWaveLoadingView.setBorderColor(Color.parseColor(oSettings.getColors().get(Utils.MAINCOLOR)));
           }else{
               mWaveLoadingView.setWaveColor(Color.BLUE);
               mWaveLoadingView.setCenterTitleColor(Color.WHITE);
               mWaveLoadingView.setCenterTitleStrokeColor(Color.WHITE);
               mWaveLoadingView.setBorderColor(Color.BLUE);
           }


           // The "sync_worker" tag lets other code find or cancel this work by tag instead of by
           // its generated id.
           OneTimeWorkRequest syncWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class).addTag("sync_worker").build();
           WorkManager workManager = WorkManager.getInstance(context);
           workManager.enqueue(syncWorkRequest);
           // Observed with the activity as lifecycle owner, so updates stop once the activity is
           // destroyed.
           LiveData<WorkInfo> syncInfo = workManager.getWorkInfoByIdLiveData(syncWorkRequest.getId());
           syncInfo.observe(this, new Observer<WorkInfo>() {
               @Override
               public void onChanged(WorkInfo workInfo) {
                   Log.e("yyeee", new Gson().toJson(workInfo));
                   // Defaults to 0 when the worker has not published a PROGRESS value, for example
                   // while it is still enqueued.
                   int progressData = workInfo.getProgress().getInt("PROGRESS", 0);
                   mWaveLoadingView.setProgressValue(progressData);
                   mWaveLoadingView.setCenterTitle( progressData+" %");
                   // The centre title turns white inside the 50–60 band and again from 80 up.
                   // Nothing turns it back, so at 70 it stays white if 55 was seen before.
                   if(progressData>=50 && progressData<=60){
                       flag = true;
                       mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                   }
                   if(progressData>=80){
                       flag = true;
                       mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                       mWaveLoadingView.setTopTitleColor(Color.WHITE);
                   }
                   // Ends at 100%, or at 0 once progress was already seen, or once the work has
                   // reached a finished state, whatever progress it last reported.
                   if (progressData == 100 || (progressData == 0&&flag) || workInfo.getState().isFinished()) {
                       // All three end conditions share this path. Removing the observer means no
                       // later update can open the main activity a second time.
                       mWaveLoadingView.endAnimation();
                       syncInfo.removeObserver(this);
                       utils.hide_progressBar();
                       dialog.dismiss();

                       Intent intent = new Intent();
                       intent.setClassName(context, Activities.MAIN);
                       // Unlike the settings path, no flags are set here, so the main activity
                       // opens on top of this one in the same task.
                       context.startActivity(intent);

                   }else {
                       mWaveLoadingView.startAnimation();
                   }
               }
           });
           // The animation starts before the first WorkInfo arrives, so the dialog moves while the
           // work is still enqueued.
           mWaveLoadingView.startAnimation();
            mWaveLoadingView.setVisibility(View.VISIBLE);
            dialog.show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle home navigation button clicks
        int id = item.getItemId();

        // The up arrow enabled in onCreate simply finishes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
