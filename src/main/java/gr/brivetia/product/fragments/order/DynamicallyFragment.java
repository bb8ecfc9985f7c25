/*
 * Drives a screen that depends on locally synced data, branching each time on
 * utils.checkForEmptyDatabase. When that check returns false, init shows a non-cancellable dialog
 * with a wave progress view and enqueues a SyncWorker. The dialog follows the worker's PROGRESS
 * value until it ends, then init runs again. When the check returns true, init clears the stored
 * "login" flag and, if the inbox module is visible, reports pending inbox ids to the server.
 * onResume, under the same true check, runs auto_sync and reacts to its status. A static field
 * exposes whichever fragment currently owns a created view.
 */
package gr.brivetia.product.fragments.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.gson.Gson;

import gr.brivetia.core.managers.SyncManager;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.SyncWorker;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.inboxfeature.NotificationsManager;
import gr.brivetia.product.R;
import gr.brivetia.product.UtilsApp;
import gr.brivetia.product.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class DynamicallyFragment extends Fragment implements DynamicallyFragmentPresenter.View {

    /**
     * Holds the fragment whose view was created most recently. onDestroyView clears it only when
     * it still points to this fragment, so an older fragment being torn down cannot wipe out a
     * newer one.
     */
    private static DynamicallyFragment instance;
    private SettingsO setting;
    /**
     * Set in onAttach and used by init, onResume and the async callbacks. Those callbacks
     * therefore need the fragment to still be attached when they fire.
     */
    private Context context;
    /**
     * The root layout view
     */
    private View view;
    private final Utils utils = new Utils();
    private final SyncManager manager = new SyncManager();
    private final DBUtils dbUtils = new DBUtils();
    private final UtilsApp utilsApp = new UtilsApp();
    private DynamicallyFragmentPresenter presenter;
    /**
     * Non-null exactly while the sync dialog is showing. Repeated init calls check it so they
     * don't open a second dialog or enqueue a second worker.
     */
    Dialog dialog = null;
    /**
     * Becomes true once progress has been seen at 50–60 or at 80 and above. A later progress of 0
     * then counts as the end of the work rather than its start. A finished WorkInfo carries empty
     * progress data, so getInt falls back to 0.
     */
    boolean flag = false;
    TextView inboxCounter;
    ConstraintLayout inbox;

    /**
     * Factory method that creates a new order fragment with empty arguments.
     *
     * @return A new instance of an order fragment
     */
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists and keeps this fragment as its View.
        presenter = new DynamicallyFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_dynamically, container, false);
        // The static instance is replaced each time a view is created, so getInstance returns the
        // latest one, or null while no view exists.
        instance = this;
        // init runs only after the view is inflated, because it hands that view to init_data and
        // may attach observers to the view lifecycle.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing only a matching instance keeps getInstance pointing at a newer fragment if one
        // has already replaced this one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume-time sync runs only when the database check returns true. The false case is
        // handled by the dialog flow in init.
        if (utils.checkForEmptyDatabase(context)) {
            manager.auto_sync(context, (result, status) -> {
                if (status == 200) {
                    // The pattern yields a timestamp such as 2023-01-05T14:30:00+0200, with a
                    // numeric zone offset and no milliseconds.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    String nowAsISO = simpleDateFormat.format(new Date());
                    utils.saveInSharedPreferences(nowAsISO, "syncDate", context);
                    // The sync time is saved first. Nothing touches the view afterwards if it is
                    // gone, because getViewLifecycleOwner throws when there is no view.
                    if (getView() == null) {
                        return;
                    }

                    utils.show_progressBar(context, context.getResources().getString(R.string.please_wait));
                    OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
                            .addTag("sync_worker")
                            .build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    workManager.enqueue(uploadWorkRequest);
                    // Observing through the view lifecycle stops updates automatically once the
                    // view is destroyed.
                    workManager.getWorkInfoByIdLiveData(uploadWorkRequest.getId())
                            .observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
                                @Override
                                public void onChanged(WorkInfo workInfos) {
                                    int progress = workInfos.getProgress().getInt("PROGRESS", 0);
                                    Log.e("progress", String.valueOf(progress));
                                    // Progress 100 or a finished work state ends the wait, and it
                                    // rebuilds the screen through init.
                                    if (progress == 100 || workInfos.getState().isFinished()) {
                                        // The observer is removed before init is called. Without
                                        // this, a progress-100 emission followed by the
                                        // finished-state emission would run init twice.
                                        workManager.getWorkInfoByIdLiveData(uploadWorkRequest.getId()).removeObserver(this);
                                        utils.hide_progressBar();
                                        init();
                                    }
                                }
                            });
                } else {
                    // Status 1 restarts MainActivity as a fresh task, and the clear-task flag
                    // empties the back stack. Status -1 calls logout on the context, which must
                    // then be a MainActivity. Any other status does nothing.
                    if (status == 1) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    } else if (status == -1) {
                        ((MainActivity) context).logout();
                    }

                }
            });

        }
    }

    //Initialize views and objects needed
    private void init() {
        if (utils.checkForEmptyDatabase(context)) {
            init_data(context, view);
            // On the data-present path, the boolean false is stored under the "login" key.
            utils.saveInSharedPreferences(false, "login", context);
            Modules inboxModule = dbUtils.getModuleAlias("inbox");
            // Inbox status is sent only when the "inbox" module exists and is visible.
            if (inboxModule != null && inboxModule.getVisible()) {
                List<String> server = dbUtils.getInboxStatusServer();
                if (server.size() > 0) {
                    // The ids are joined into one comma-separated string; for example, ["4","9"]
                    // becomes "4,9". sendInboxStatus splits that same string back apart.
                    String ids = TextUtils.join(",", server);
                    sendInboxStatus(ids);
                }
            }
        } else {
            if (dialog == null) {

                // Theme_Light gives a full-screen dialog. Making it non-cancellable keeps the back
                // key from dismissing it while the worker is still running.
                dialog = new Dialog(context, android.R.style.Theme_Light);

                dialog.setContentView(R.layout.wave_loading);
                dialog.setCancelable(false);

                // This local setting shadows the field of the same name. Its MAINCOLOR entry must
                // be a string Color.parseColor accepts, such as "#1E88E5".
                SettingsO setting = dbUtils.getSetting("layout");
                WaveLoadingView mWaveLoadingView = dialog.findViewById(R.id.waveLoadingView);
                TextView title = dialog.findViewById(R.id.title);
                title.setText(getString(R.string.auto_sync));
                mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
                mWaveLoadingView.setProgressValue(0);
                mWaveLoadingView.setBorderWidth(10);
                mWaveLoadingView.setCenterTitleStrokeWidth(0);
                mWaveLoadingView.setAmplitudeRatio(60);
                // Without a stored layout setting, the wave falls back to blue with white titles.
                if (setting != null) {
                    mWaveLoadingView.setWaveColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
                    mWaveLoadingView.setCenterTitleColor(Color.BLACK);
                    mWaveLoadingView.setCenterTitleStrokeColor(Color.BLACK);
                    mWaveLoadingView.setBorderColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
                } else {
                    mWaveLoadingView.setWaveColor(Color.BLUE);
                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                    mWaveLoadingView.setCenterTitleStrokeColor(Color.WHITE);
                    mWaveLoadingView.setBorderColor(Color.BLUE);
                }


                // The worker uses the same tag as the one enqueued from onResume.
                OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
                        .addTag("sync_worker")
                        .build();
                WorkManager workManager = WorkManager.getInstance(context);
                workManager.enqueue(uploadWorkRequest);
                workManager.getWorkInfoByIdLiveData(uploadWorkRequest.getId())
                        .observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
                            @Override
                            public void onChanged(WorkInfo workInfos) {
                                Log.e("yyeee", new Gson().toJson(workInfos));
                                int progress = workInfos.getProgress().getInt("PROGRESS", 0);
                                // Each emission moves the wave to the reported progress and shows
                                // it as text; for example, a progress of 42 displays "42 %".
                                mWaveLoadingView.setProgressValue(progress);
                                mWaveLoadingView.setCenterTitle(progress + " %");
                                if (progress >= 50 && progress <= 60) {
                                    flag = true;
                                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                }
                                if (progress >= 80) {
                                    flag = true;
                                    mWaveLoadingView.setTopTitleColor(Color.WHITE);
                                }
                                // The run ends on progress 100, or on 0 after flag was set.
                                // Example: emissions 0, 30, 55 (flag becomes true), 90, then a
                                // finished state reading 0 close the dialog. The first 0 does not
                                // close it, because flag is still false at that point.
                                if (progress == 100 || (progress == 0 && flag)) {
                                    mWaveLoadingView.endAnimation();
                                    workManager.getWorkInfoByIdLiveData(uploadWorkRequest.getId()).removeObserver(this);
                                    dialog.dismiss();
                                    // Resetting dialog and flag lets a later init build a fresh
                                    // dialog. The init call then re-checks the database and takes
                                    // whichever branch now applies.
                                    dialog = null;
                                    flag = false;
                                    init();
                                } else {
                                    mWaveLoadingView.startAnimation();
                                }
                            }
                        });

                // The animation starts before the first emission arrives, so the dialog appears
                // already moving.
                mWaveLoadingView.startAnimation();
                mWaveLoadingView.setVisibility(View.VISIBLE);
                dialog.show();

            }
        }

    }

    private void sendInboxStatus(String ids) {
        // Without a network connection nothing is sent. The ids remain unread on the server side
        // in the database and are picked up again on a later init.
        if (utils.isNetworkAvailable(context)) {
            NotificationsManager manager = new NotificationsManager();
            manager.setInboxRead(ids, context, (result, status) -> {
                if (status == 200) {
                    // Ids are marked locally only after the server answers 200, so a failed
                    // request leaves them pending for the next attempt.
                    for (String id : ids.split(",")) {
                        dbUtils.setInboxReadServer(id);
                    }
                }
            });
        }
    }

    private void init_data(Context context, View view) {
        // context and view are assigned back to the fields they came from, so the fields keep
        // their values.
        this.context = context;
        this.view = view;
    }

    private void setSettings() {
        ImageView logo = view.findViewById(R.id.logo);
        logo.setVisibility(View.GONE);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ImageView menu = view.findViewById(R.id.menu);
        if (setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR_ITEM)));
            if (utils.checkForWhite(setting.getColors().get(Utils.ACTION_BAR_ITEM))) {
                menu.setImageDrawable(getResources().getDrawable(R.drawable.menu_black));
                menu.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private OrderFragment.OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private boolean checkForLevel3() {
        SettingsO settingsO = dbUtils.getSetting("level_3");
        if (settingsO != null)
            return settingsO.getStatus();
        else
            return false;
    }

    /**
     * Returns null whenever no fragment currently has a created view.
     */
    public static DynamicallyFragment getInstance() {
        return instance;
    }


}
