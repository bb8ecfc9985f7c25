package gr.brivetia.sidemenufeature;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Meetings;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One meeting: "type" "add" with the picked customer (extra "customer", Gson JSON of Customer)
 * creates one through Manager.add_meeting; "update" with extra "meeting" (Gson JSON of Meetings)
 * changes it through Manager.update_meeting. Date "dd/MM/yyyy", time "HH:mm", status 1 ongoing,
 * 2 scheduled, 3 completed, 4 cancelled (the spinner's position plus one).
 */
public class MeetingView extends AppCompatActivity {

    private final Context context = this;
    private final DBUtils dbUtils = new DBUtils();
    private final Utils utils = new Utils();
    private TextView customerName, date, time;
    private Spinner status;
    private EditText comments;
    private Customer customer;
    private Meetings meeting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SettingsO setting = dbUtils.getSetting("layout");
        if (setting != null) {
            utils.colorActionBar(setting, this, getSupportActionBar(), getString(R.string.meeting));
        }

        customerName = findViewById(R.id.meetingCustomer);
        date = findViewById(R.id.meetingDate);
        time = findViewById(R.id.meetingTime);
        status = findViewById(R.id.meetingStatus);
        comments = findViewById(R.id.meetingComments);
        Button save = findViewById(R.id.meetingSave);

        status.setAdapter(new ArrayAdapter<>(this, gr.brivetia.core.R.layout.spinner_item, new String[]{
                getString(R.string.ongoing), getString(R.string.scheduled),
                getString(R.string.completed), getString(R.string.cancelled)}));

        boolean update = "update".equals(getIntent().getStringExtra("type"));
        if (update) {
            meeting = new Gson().fromJson(getIntent().getStringExtra("meeting"), Meetings.class);
            customerName.setText(meeting.getCompany());
            date.setText(meeting.getDate());
            time.setText(meeting.getTime());
            status.setSelection(Math.max(0, meeting.getStatus() - 1));
            comments.setText(meeting.getComments());
        } else {
            customer = new Gson().fromJson(getIntent().getStringExtra("customer"), Customer.class);
            customerName.setText(customer.getName());
            Calendar now = Calendar.getInstance();
            date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now.getTime()));
            time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(now.getTime()));
            status.setSelection(1);
        }

        date.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(context, (view, year, month, day) ->
                    date.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        time.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            new TimePickerDialog(context, (view, hour, minute) ->
                    time.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        });

        save.setOnClickListener(v -> {
            utils.show_progressBar(context, getString(R.string.please_wait));
            int state = status.getSelectedItemPosition() + 1;
            if (update) {
                new Manager().update_meeting(context, meeting.getId(), date.getText().toString(),
                        time.getText().toString(), state, comments.getText().toString());
            } else {
                new Manager().add_meeting(context, customer.getId(), date.getText().toString(),
                        time.getText().toString(), state, comments.getText().toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
