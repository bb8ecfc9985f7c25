/*
 * Collects the header of a new audit: name, area, inspector, and the date and time it was
 * conducted. The date field starts at the current time. It is changed through a date dialog
 * followed by a time dialog, and both dialogs write into one shared Calendar. The toolbar check
 * button builds an Audit from these fields, the stored user id and the list name from the intent,
 * and passes it as JSON to SectionTwo. If any field is blank, it shows an error dialog instead.
 * Stored layout colors are applied last, once all views are found.
 */
package gr.brivetia.sidemenufeature.audits.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.entities.Audit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SectionOne extends AppCompatActivity {
    /**
     * When true, the check button skips the blank-field test and moves on even with empty fields.
     */
    public static final boolean AUTOFILL_EMPTY = false;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private Toolbar toolbar;
    private TextView actionbarTitle;
    private TextView points,section;
    private TextView labelName,labelArea,labelBy,labelDate;
    private ImageView backButton,checkButton;
    private EditText editName,editArea,editBy,editDate;
    private SettingsO setting;
    /**
     * Holds the date and time the pickers build up. It starts at creation time and keeps the last
     * choice, so the next date dialog opens on that choice.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private String dateFormat = "dd MMM yyyy HH:mm";
    /**
     * Renders a two-digit day, an English month abbreviation, the year and 24-hour time. Locale.US
     * keeps the month names English whatever the device language.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
    private String list_name;
    private DatePickerDialog.OnDateSetListener date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_one);
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // These two methods find their own views. The check button listener reads the edit fields
        // only when clicked, so finding them afterwards is fine. checkForAppSetting must run after
        // every view below has been assigned.
        initializeActionbar();
        initializeEditDate();
        labelName = findViewById(R.id.label_name);
        labelArea = findViewById(R.id.label_area);
        labelBy = findViewById(R.id.label_inspected_by);
        labelDate = findViewById(R.id.label_conducted_on);
        editName = findViewById(R.id.edit_boat_name);
        editArea = findViewById(R.id.edit_area);
        editBy = findViewById(R.id.textView_inspectedBy);
        list_name = getIntent().getStringExtra("list_name");

        checkForAppSetting();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, including Back from SectionTwo.
        SectionTwo.resetCurrentCategory();
    }

    private void initializeEditDate() {
        editDate = findViewById(R.id.textView_conductedOn);
        Calendar c = Calendar.getInstance();
        Date now = c.getTime();
        String today = sdf.format(now);
        editDate.setText(today);

        // The DatePicker month and Calendar.MONTH both count from zero, so month is passed on
        // unchanged. Picking a date then opens the time picker.
        date = (datePicker, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // If the time dialog is then dismissed, the Calendar already holds the new date but
            // the field keeps its old text.
            timePicker();
        };

        editDate.setOnClickListener(view -> {
            utils.closeKeyboard(SectionOne.this);
            new DatePickerDialog(SectionOne.this, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void updateDate(int hour, int min) {

        // the time picker delivers a 24-hour value
        myCalendar.set(Calendar.HOUR_OF_DAY, hour);
        myCalendar.set(Calendar.MINUTE, min);
        // The field is refreshed only here, after both dialogs have been confirmed. Seconds are
        // not reset, and the pattern doesn't show them.
        editDate.setText(sdf.format(myCalendar.getTime()));
    }

    private void timePicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        // The time dialog opens on the current clock time, not on the time stored in myCalendar.
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> updateDate(selectedHour, selectedMinute), hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    private void initializeActionbar(){
        toolbar = findViewById(R.id.include);
        setSupportActionBar(toolbar);
        actionbarTitle = findViewById(R.id.title);
        section = findViewById(R.id.section_textView);
        section.setText("Section 1 of 2");
        points = findViewById(R.id.points);
        points.setText("BoatA");
        actionbarTitle.setText("Audit");
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> finish());
        checkButton = findViewById(R.id.check_button);
        checkButton.setOnClickListener(view -> {
            // Each field must hold at least one non-space character, but the Audit is built from
            // the untrimmed text.
            if( AUTOFILL_EMPTY || (editName.getText().toString().trim().length()>0 && editArea.getText().toString().trim().length()>0 && editBy.getText().toString().trim().length()>0 && editDate.getText().toString().trim().length()>0 )){
                getSharedPreferences("Preferences", MODE_PRIVATE);
                // The user id comes from shared preferences through Utils. list_name is the intent
                // extra read in onCreate.
                String userID = utils.getFromSharedPreferences(this, "userID");
                Audit audit = new Audit(userID, list_name, editName.getText().toString(), editArea.getText().toString(), editBy.getText().toString(), editDate.getText().toString());
                Intent intent = new Intent(SectionOne.this, SectionTwo.class);
                // SectionTwo receives the Audit as a JSON string under the audit key.
                intent.putExtra("audit", new Gson().toJson(audit));
                startActivity(intent);
            }else
                fillAllTheFieldsDialog();
        });
    }

    private void fillAllTheFieldsDialog() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Oops...");
        alertDialog.setContentText("Fill all the fields");
        alertDialog.show();
    }

    private void checkForAppSetting() {
        setting = dbUtils.getSetting("layout");
        // Without a stored layout setting, the colors from the layout XML stay.
        if ( setting != null) {
            toolbar.setBackgroundColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));
            int action_bar_item = Color.parseColor(setting.getColors().get( Utils.ACTION_BAR_ITEM ));
            actionbarTitle.setTextColor(action_bar_item);
            section.setTextColor(action_bar_item);
            points.setTextColor(action_bar_item);
            backButton.setColorFilter(action_bar_item);
            checkButton.setColorFilter(action_bar_item);

            int textColor = Color.parseColor(setting.getColors().get( Utils.TEXTCOLOR ));
            labelDate.setTextColor(textColor);
            labelBy.setTextColor(textColor);
            labelArea.setTextColor(textColor);
            labelName.setTextColor(textColor);

            // The edit fields take the text color too, through a background tint.
            ColorStateList colorStateList = ColorStateList.valueOf(textColor);
            ViewCompat.setBackgroundTintList(editArea, colorStateList);
            ViewCompat.setBackgroundTintList(editBy, colorStateList);
            ViewCompat.setBackgroundTintList(editName, colorStateList);
            ViewCompat.setBackgroundTintList(editDate, colorStateList);

            getWindow().setNavigationBarColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));
            getWindow().setStatusBarColor(Color.parseColor(setting.getColors().get( Utils.ACTION_BAR )));
        }
    }

}
