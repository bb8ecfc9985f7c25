/*
 * Runs the login screen: it shows a bouncing loading overlay, fetches the server address, stores
 * it, registers the push token and syncs settings. It then themes the screen from stored settings
 * and handles login, password reset and multi-company selection. Control runs from onCreate
 * through setLoadingView and callManager, then Manager.getUrl, then syncSettings, whose background
 * parse posts back to initialize, which calls loadSettings. The shared flag canRemoveLoading is
 * set by the parse thread or by loadSettings, and a 3000 ms timer poll reads it to lift the
 * overlay. isConsentChecked and isForgotPasswordLayout decide what the login button does.
 */
package gr.brivetia.loginfeature;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.App;
import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.managers.LoginManager;
import gr.brivetia.core.objects.ModuleData;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.loginfeature.databinding.ActivityLoginBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private final Context context = this;
    private final Utils utils = new Utils();
    private final LoginManager manager = new LoginManager();
    private final DBUtils dbUtils = new DBUtils();
    /**
     * The stored "layout" setting. It stays null until loadSettings finds one, so showCustomDialog
     * opened before that keeps the dialog's default colors.
     */
    private SettingsO setting;
    /**
     * Set by the consent checkbox, or forced true by loadSettings when the privacy-policy setting
     * is missing or disabled. Both login and password reset refuse to run while it is false.
     */
    private boolean isConsentChecked = false;
    private boolean canRemoveLoading = false;
    /**
     * Limits the extra sync that loadSettings starts when no layout is stored to a single one.
     */
    private boolean layoutResynced = false;
    private Timer timer;
    /**
     * Holds the three overlay indicators so removeIndicators can detach them. The list itself is
     * never cleared.
     */
    private final ArrayList<View> indicators = new ArrayList<>();
    /**
     * Counts logo taps and drops back to zero on every second tap.
     */
    private int clickedTimes = 0;
    /**
     * Chooses what the login button sends and which layout the forgot-password text switches to.
     */
    private boolean isForgotPasswordLayout = false;
    private ListLayoutsRecy mAdapterMultiCompany;

    /**
     * Only the view setup and the first network request happen here. The rest of the screen setup
     * continues in the callbacks that callManager starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.logoImgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickedTimes++;
                // Every second tap fades the logo out over 1000 ms and back in once, because the
                // repeat count is 1 in REVERSE mode. The counter then restarts, so the fourth tap
                // fades it again.
                if (clickedTimes == 2){
                    Animation mAnimation = new AlphaAnimation(1, 0);
                    mAnimation.setDuration(1000);
                    mAnimation.setInterpolator(new LinearInterpolator());
                    mAnimation.setRepeatCount(1);
                    mAnimation.setRepeatMode(Animation.REVERSE);
                    binding.logoImgv.startAnimation(mAnimation);
                    clickedTimes = 0;
                }
            }
        });

        // Checking the box opens the policy text, with the setting's address field rendered as
        // HTML. Unchecking only clears the flag.
        binding.consent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isConsentChecked = isChecked;
            if (isChecked){
                SettingsO preference = dbUtils.getSetting("privacy-policy");
                if (preference != null){
                    showCustomDialog(preference.getAddress());
                }else{
                    String text = "<h1> Test Privacy Policy</h1><br><p> This is test privacy policy of the app</p>";
                    showCustomDialog(text);
                }
            }
        });

        // The news button is shown only when the "newsBtn" setting exists and its status is true;
        // otherwise the layout's own visibility stays. The target is named by a string, so this
        // module needs no compile-time link to it.
        SettingsO newsSetting = dbUtils.getSetting("newsBtn");
        if (newsSetting != null){
            if (newsSetting.getStatus()){
                binding.readNewsBtn.setVisibility(View.VISIBLE);
                binding.readNewsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClassName(context, "gr.brivetia.newsoffersfeature.NewsListActivity");
                        startActivity(intent);
                    }
                });
            }
        }

        // The overlay is set up before the request starts, so it is already visible while the
        // network call runs.
        setLoadingView();
        callManager();
    }

    /**
     * Inflates the terms dialog and renders the given text as HTML. The text and button take
     * MAINCOLOR only when a layout setting has been loaded. Color.parseColor throws if the stored
     * string is not a valid color.
     */
    private void showCustomDialog(String text) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tos_dialog, null);
        Button okButton = view.findViewById(R.id.okButton);
        TextView tosText = view.findViewById(R.id.tosText);

        if (setting!=null) {
            tosText.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
            okButton.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));
        }
        tosText.setText(Html.fromHtml(text));

        okButton.setOnClickListener(view1 -> alertDialog.dismiss());

        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Hides the action bar and shows the overlay with three indicators. It then starts the poll
     * that hides the overlay once canRemoveLoading is true.
     */
    private void setLoadingView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        int displayWith = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Only the height is used, to place the indicators at half the screen height.
        float displayHeight = (float) Resources.getSystem().getDisplayMetrics().heightPixels;
        LinearLayout loadingView = binding.getRoot().findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        // Three 75 px squares at x -60, 0 and 60 start 0, 100 and 200 ms apart, so they bounce as
        // a wave.
        View v1 = new View(this);
        v1.setX(-60);
        formatIndicator(v1, Math.round(75), loadingView, displayHeight);
        setAnimation(v1, 0, displayHeight);

        View v2 = new View(this);
        formatIndicator(v2, Math.round(75), loadingView, displayHeight);
        setAnimation(v2, 100, displayHeight);

        View v3 = new View(this);
        v3.setX(60);
        formatIndicator(v3, Math.round(75), loadingView, displayHeight);
        setAnimation(v3, 200, displayHeight);

        // Poll until the settings are loaded, then hide the loading indicators and stop polling
        timer = new Timer();
        // The first run is at 0 ms, then every 3000 ms. TimerTask runs on the timer's thread, so
        // the view changes are posted with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // canRemoveLoading is written by the parsing thread in syncSettings, or
                        // by loadSettings when a layout is stored, so the overlay is hidden up to
                        // 3000 ms after that.
                        if (canRemoveLoading) {
                            removeIndicators(loadingView);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().show();
                            }
                            loadingView.setVisibility(View.GONE);
                            timer.cancel();
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Moves the view up 200 px from its current y and back every 400 ms, forever, after the given
     * delay. The start y is read when this is called, so formatIndicator must run first. For a
     * 2000 px tall display, y swings between 1000 and 800.
     */
    private void setAnimation(View view, int delay, float displayHeight) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "y", view.getY(), view.getY()-200);
        animator.setDuration(400);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(delay);
        animatorSet.playSequentially( animator);
        animatorSet.start();

    }

    /**
     * Makes the view a dimenInt-sized square at half the display height, gives it the indicator
     * drawable, adds it to the overlay and records it for removal.
     */
    private void formatIndicator(View view, int dimenInt,LinearLayout root, float displayHeight) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(dimenInt, dimenInt);
        view.setLayoutParams(params);
        view.setY((displayHeight/2));
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.loading_indicator));
        root.addView(view);
        indicators.add(view);
    }

    private void removeIndicators(LinearLayout loadingView) {
        for(int i=0; i<indicators.size(); i++){
            loadingView.removeView(indicators.get(i));
        }
    }

    /**
     * With no network only a snackbar is shown. No sync starts then, so initialize never runs and
     * the overlay poll goes on. On 200 the address is stored, the push token is requested and
     * syncSettings starts. A 500 asks the user to log out, and any other code shows a server
     * error.
     */
    private void callManager() {
        if (utils.isNetworkAvailable(this)) {
            utils.show_progressBar(App.getAppContext(), getResources().getString(R.string.please_wait));
            new Manager().getUrl(new ManagerCompleteListener() {
                @Override
                public void onComplete(Object object, int response_code) {
                    utils.hide_progressBar();
                    if (response_code == 200) {
                        try {
                            JsonObject  data = (JsonObject) object;
                            // A slash is appended, so a stored base like ".../api" becomes
                            // ".../api/". "imagesUrl" is stored as received.
                            utils.saveInSharedPreferences(data.get("url").getAsString() + "/", "url", context);
                            utils.saveInSharedPreferences(data.get("imagesUrl").getAsString(), "imagesUrl", context);

                            // The token is requested only when a Firebase app has been initialized
                            // in this context.
                            if (!FirebaseApp.getApps(context).isEmpty()) {
                                FirebaseMessaging.getInstance().getToken()
                                        .addOnCompleteListener(new OnCompleteListener<String>() {
                                            @Override
                                            public void onComplete(@NonNull Task<String> task) {
                                                if (!task.isSuccessful()) {
                                                    Log.w("push", "getInstanceId failed", task.getException());
                                                    return;
                                                }

                                                // Get new FCM registration token
                                                String token = task.getResult();
                                                String url = utils.getFromSharedPreferences(context, "url");
                                                // The token is sent only when a non-empty base
                                                // address is stored. That address was saved just
                                                // before the token was requested.
                                                if (!url.isEmpty()) {
                                                    manager.sendDeviceToken(context, token);
                                                }

                                            }
                                        });
                            }

                            // Starts at once, without waiting for the token callback.
                            syncSettings();

                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                    } else if (response_code == 500) {
                        utils.AlertDialog(context, context.getResources().getString(R.string.logout_required));
                    }else {
                        utils.AlertDialog(context,context.getResources().getString(R.string.server_error));
                    }
                }
            });
        }else {
            utils.SnackbarDialog(this, context.getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * Requests the settings. In the callback, if the network is still up, it shows progress,
     * parses on a new thread, then on the UI thread hides progress, alerts on a non-200 code and
     * calls initialize in every case. If the network is gone by then, only a snackbar is shown and
     * initialize is skipped.
     */
    private void syncSettings() {
        manager.sync_settings_for_login(context, new ManagerCompleteListener() {
            @Override
            public void onComplete(Object object, int response_code) {
                if (utils.isNetworkAvailable(context)) {
                    utils.show_progressBar(App.getAppContext(),App.getAppContext().getResources().getString(R.string.please_wait));

                    Runnable runnable = () -> {
                        utils.hide_progressBar();
                        if (response_code != 200) {
                            utils.AlertDialog(context, context.getResources().getString(R.string.server_error));
                        }
                        initialize();
                        };

                    // Parse the settings off the UI thread, then continue on it
                    Runnable inRunnable = () -> {
                        if (response_code == 200) {
                            // This is called only for a 200 response, so a failed sync never calls
                            // it.
                            utils.cleanForSettingsStart(context);
                            try {
                                JsonObject jObj = (JsonObject) object;
                                utils.parse_settings(context, jObj.getAsJsonArray("settings"));
                                utils.parse_modules(jObj.getAsJsonArray("modules"));
                                utils.parse_filters(jObj.getAsJsonArray("filters"));
                                JsonArray companies = jObj.getAsJsonArray("companies");
                                // "companies" is optional. It is parsed only when the member is
                                // present and not JSON null.
                                if (companies != null && !companies.isJsonNull()){
                                    utils.parse_companies(companies);
                                }

                                Log.e("settings", jObj.toString());
                                // Set only after every array parses; if any parse throws, this
                                // stays false unless loadSettings finds a stored layout.
                                canRemoveLoading=true;
                            } catch (Exception e) {
                                Log.e("exc", e.toString());
                            }
                            }
                            ((Activity)context).runOnUiThread(runnable);
                        };

                    // A new thread is started for each sync. loadSettings can trigger a second
                    // sync.
                    Thread thread = new Thread(inRunnable);
                    thread.start();
                }else {
                    utils.SnackbarDialog(LoginActivity.this, context.getResources().getString(R.string.no_internet_connection));
                }
            }
        });
    }

    /**
     * Sends the region and password fields as a User. Only a 200 response moves on, to
     * openCleanMain. Other codes leave the screen as it is here.
     */
    public void managerLogin (){
        User user = new User(binding.region.getText().toString(),binding.password.getText().toString());
        manager.login(context, user, new ManagerCompleteListener() {
            @Override
            public void onComplete(Object object, int response_code) {
                if ( response_code == 200 ) {
                    openCleanMain();
                }
            }
        });
    }

    /**
     * Wires the forgot-password toggle and the login button, applies stored settings, and asks for
     * notification permission where needed. It runs after each sync, so the listeners are replaced
     * each time.
     */
    public void initialize() {
        binding.textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForgotPasswordLayout) {
                    changeToLoginLayout();
                } else {
                    changeToForgotPasswordLayout();
                }
            }
        });

        // In forgot mode, only a non-blank region and consent are needed. In login mode, both
        // fields must be non-blank and consent must be given. A visible "multicompany" module
        // sends the user through the company dialog before managerLogin.
        binding.login.setOnClickListener(view -> {
            if (isForgotPasswordLayout) {
                if (!binding.region.getText().toString().trim().isEmpty()) {
                    if(isConsentChecked){
                        forgotPasswordCall();
                    }else{
                        utils.AlertDialog(context,getResources().getString(R.string.consent_message));
                    }

                } else if (binding.region.getText().toString().trim().isEmpty()) {
                    binding.region.setError(context.getResources().getString(R.string.error_field_required));
                }
            }else {
                if (!binding.region.getText().toString().trim().isEmpty() &&
                        !binding.password.getText().toString().trim().isEmpty()) {

                    if(isConsentChecked){
                        Modules  moduleMulti = dbUtils.getModuleAlias("multicompany");
                        if (moduleMulti != null){
                            if (moduleMulti.getVisible()){
                                multicompanyFunction(moduleMulti);
                            }else {
                                managerLogin();
                            }
                        }else {
                            managerLogin();
                        }
                    }else{
                        utils.AlertDialog(context,getResources().getString(R.string.consent_message));
                    }

                } else {
                    if (binding.region.getText().toString().trim().isEmpty()) {
                        binding.region.setError(context.getResources().getString(R.string.error_field_required));
                    }
                    if (binding.password.getText().toString().trim().isEmpty()) {
                        // The toggle is turned off so the error shows. The TextWatcher set in
                        // loadSettings turns it back on after the next edit.
                        binding.passwordInputLayout.setPasswordVisibilityToggleEnabled(false);
                        binding.password.setError(context.getResources().getString(R.string.error_field_required));
                    }
                }
            }

        });

        loadSettings();
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (!checkPermission()){
                askPermission();
            }

        }
    }

    /**
     * Sends the region value with a null password. Confirming either the success dialog or the
     * error dialog returns to the login layout.
     */
    private void forgotPasswordCall() {
        manager.forgotPassword(context, new User(binding.region.getText().toString(), null), new ManagerCompleteListener() {
            @Override
            public void onComplete(Object object, int response_code) {
                if (response_code == 200){
                    utils.successDialog(context,
                            getString(R.string.success),
                            getString(R.string.forgot_password_success),
                            new SweetAlertDialog.OnSweetClickListener(){
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    changeToLoginLayout();
                                }
                            });
                }else {
                    utils.errorDialog(context,
                            "",
                            getString(R.string.general_error),
                            new SweetAlertDialog.OnSweetClickListener(){
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    changeToLoginLayout();
                                }
                            });
                }
            }
        });
    }

    /**
     * Restores the password field and the login texts, and removes the back icon from the toggle
     * text.
     */
    private void changeToLoginLayout() {
        isForgotPasswordLayout = false;
        binding.password.setVisibility(View.VISIBLE);
        binding.passwordInputLayout.setVisibility(View.VISIBLE);
        binding.textViewForgotPassword.setText(getString(R.string.forgot_password));
        binding.textViewForgotPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.login.setText(getString(R.string.login));
    }

    /**
     * Hides the password field and relabels the controls for sending a reset. Login clicks then go
     * to forgotPasswordCall.
     */
    private void changeToForgotPasswordLayout() {
        isForgotPasswordLayout = true;
        binding.password.setVisibility(View.GONE);
        binding.passwordInputLayout.setVisibility(View.GONE);
        binding.textViewForgotPassword.setText(getString(R.string.back_to_login));
        binding.textViewForgotPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back, 0, 0, 0);
        binding.login.setText(getString(R.string.resend));
    }

    /**
     * Shows a non-cancelable dialog whose list comes from the module's data, parsed as a JSON list
     * of ModuleData. On OK, a non-null adapter result is stored under "branch-company" and login
     * proceeds. A null result only shows the not_fill alert, and the dialog still closes, as
     * AlertDialog buttons do.
     */
    private void multicompanyFunction(Modules moduleMulti) {

        AlertDialog.Builder multCompanyBuilder  = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        multCompanyBuilder.setTitle(getString(R.string.special_login_credits));
        multCompanyBuilder.setCancelable(false);
        // Get custom login form view.
        View view = li.inflate(R.layout.list_layout_forms, null);
        view.setPadding(10, 0, 10, 10);
        RecyclerView rView = view.findViewById(R.id.recyclerview);
        rView.setHasFixedSize(true);
        rView.setLayoutManager(new LinearLayoutManager(context));
        rView.setNestedScrollingEnabled(false);

        Gson gson = new Gson();
        Type listType = new TypeToken<List<ModuleData>>(){}.getType();
        List<ModuleData> moduleDataList = gson.fromJson(moduleMulti.getData(), listType);

        ListLayoutsRecy adapter = new ListLayoutsRecy(moduleDataList, context);
        rView.setAdapter(adapter);

        multCompanyBuilder
                .setView(view)
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    if (adapter != null) {
                        String  text = adapter.getResult();
                        if (text != null){
                            utils.saveInSharedPreferences(text, "branch-company", context);
                            managerLogin();
                        }else{
                            utils.AlertDialog(context, getString(R.string.not_fill));
                        }
                    }
                });
        // Create and show the multi-company dialog.
        multCompanyBuilder.create();
        multCompanyBuilder.show();
    }

    /**
     * The tutorial opens when the "tutorial" flag is false, the tutorial module is visible, and
     * the user is not an admin. For example, a first login by a non-admin with a visible module
     * goes to the tutorial. Otherwise the main screen opens on a new task with CLEAR_TOP. Both
     * paths finish this activity.
     */
    public void openCleanMain() {
        boolean showOneTime = utils.getFromSharedPreferencesBooleanCorrect(context, "tutorial");
        boolean show = false;
        Modules module = AppDatabase.getAppDatabase(context).modulesDao().getModuleAlias("tutorial");
        if ( module != null) {
            if (module.getVisible()) {
                show = true;
            }
        }
        if (!showOneTime && show && !utils.checkUserType("admin")) {
            Intent classIntent = new Intent();
            classIntent.setClassName(context, "gr.brivetia.sidemenufeature.TutorialActivity");
            classIntent.putExtra("title",context.getResources().getString(R.string.setting) );
            startActivity(classIntent);
        } else {
            Intent classIntent = new Intent();
            classIntent.setClassName(context, Activities.MAIN);
            classIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(classIntent);
        }
        finish();
    }

    /**
     * Applies the stored layout setting: colors, logo, bottom image, signup button and consent
     * visibility. Every color lookup goes through Color.parseColor, which throws on a malformed
     * stored value.
     */
    private void loadSettings() {
        setting = dbUtils.getSetting("layout");
        if (setting != null) {
            // Stored settings are enough to lift the loading overlay, also after a failed sync.
            canRemoveLoading = true;
            if (getSupportActionBar() != null) {
                Utils utils2 = new Utils();
                utils2.colorActionBar(setting, this, getSupportActionBar(), getResources().getString(R.string.app_name));
            }

            utils.changeDrawbleColor(binding.login, setting.getColors().get(Utils.GENERAL_BUTTON));
            binding.login.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
            binding.title.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            utils.loadImageButton(context, binding.logoImgv, setting.getLogo());
            binding.logoImgv.setVisibility(View.VISIBLE);

            SettingsO bottomImage = dbUtils.getSetting("bottom_image_login");

            binding.layout_3.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.BACKGROUNDCOLORLOGIN)));
            binding.passwordInputLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON))));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));

            // When checkForWhite is false for the login background, the title, consent box and
            // both fields switch to white text and hints.
            if (!utils.checkForWhite(setting.getColors().get(Utils.BACKGROUNDCOLORLOGIN))) {
                binding.title.setTextColor(Color.WHITE);
                binding.consent.setTextColor(Color.WHITE);
                binding.consent.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                binding.region.setTextColor(Color.WHITE);
                binding.password.setTextColor(Color.WHITE);
                binding.region.setHintTextColor(Color.WHITE);
                binding.password.setHintTextColor(Color.WHITE);
            }

            binding.password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    binding.passwordInputLayout.setPasswordVisibilityToggleEnabled(true);
                }
            });

            // This runs after the TEXTCOLOR and white settings above, so the title always ends
            // with MAINCOLOR.
            binding.title.setTextColor(Color.parseColor(setting.getColors().get(Utils.MAINCOLOR)));

            Modules moduleAlias = dbUtils.getModuleAlias("signup");
            if ( moduleAlias != null) {
                if (moduleAlias.getVisible()) {
                    binding.signup.setVisibility(View.VISIBLE);
                    binding.signup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The signup screen is looked up by name. If the class is absent,
                                // the exception is swallowed and the click does nothing.
                                Intent intent = new Intent(LoginActivity.this, Class.forName("gr.brivetia.customerfeature.customers.NewCustomerActivity"));
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                            }
                        }
                    });
                }else{
                    binding.signup.setVisibility(View.GONE);
                }
            }else{
                binding.signup.setVisibility(View.GONE);
            }



            // The bottom image is loaded from the setting's logo field only when the setting
            // exists and its status is true. Otherwise the image view is hidden.
            if (bottomImage != null) {
                if (bottomImage.getStatus()) {

                    RequestOptions requestOptions = new RequestOptions()
                            .priority(Priority.IMMEDIATE);
                    Glide.with(context)
                            .applyDefaultRequestOptions(requestOptions)
                            .load(dbUtils.getSetting("bottom_image_login").getLogo())
                            .into(binding.imageViewBottom);
                } else {
                    binding.imageViewBottom.setVisibility(View.GONE);
                }
            } else {
                binding.imageViewBottom.setVisibility(View.GONE);
            }

            // The consent box is shown only for a privacy-policy setting with a true status. In
            // the other cases it is hidden and consent counts as given.
            SettingsO privacyPolicy= dbUtils.getSetting("privacy-policy");
            if (privacyPolicy != null){
                if (!privacyPolicy.getStatus()){
                    binding.consent.setVisibility(View.GONE);
                    isConsentChecked = true;
                }else {
                    binding.consent.setVisibility(View.VISIBLE);
                }
            }else {
                binding.consent.setVisibility(View.GONE);
                isConsentChecked = true;
            }

        } else if (!layoutResynced) {
            // With no stored "layout" setting, this syncs once more; that sync's callback calls
            // initialize, which comes back here and stops if there is still none.
            layoutResynced = true;
            syncSettings();
        }

    }

    @Override
    protected void onDestroy() {
        // The loading poll holds this activity, so it ends with it.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit dialog is shown, and the back key goes no further: the dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            utils.AlertDialogCustom(context, getResources().getString(R.string.exit_now));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks for the notification permission with request code 1 when it is not granted, and returns
     * true only when it already was. The result of the request arrives later, through the
     * permission callback.
     */
    private boolean askPermission(){
        if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }else {
            return true;
        }

        return false;
    }

    private boolean checkPermission(){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

}
