/*
 * Shows a signup form in a RecyclerView and submits it through CustomerManager. The "user" intent
 * extra decides whether the form definition comes from the new_user module or the signup module,
 * and that module's JSON data is parsed into SignupData entries. loadSignupForm then builds the
 * NewCustomerAdapter; in user mode it first waits for user types and then tags to arrive
 * asynchronously. The save button does nothing until the adapter exists, then checks the fields
 * and calls newUser or newCustomer, showing a success dialog when the status is 200.
 */
package gr.brivetia.customerfeature.customers;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.SignupData;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.CustomerManager;
import gr.brivetia.customerfeature.NewCustomerAdapter;
import gr.brivetia.customerfeature.R;
import gr.brivetia.customerfeature.databinding.ActivityNewCustomerBinding;

import java.util.List;

public class NewCustomerActivity extends AppCompatActivity {

    ActivityNewCustomerBinding binding;
    private final DBUtils dbUtils = new DBUtils();
    Context context = this;
    private NewCustomerAdapter adapter;
    private List<SignupData> list;
    /**
     * From the "user" intent extra; when the extra is absent it defaults to false, which selects
     * customer signup.
     */
    private boolean user = false;
    Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = getIntent().getBooleanExtra("user",false);

        // If the theme provides no action bar, the toolbar from the layout becomes the action bar
        // before the up arrow is enabled.
        if (getSupportActionBar() == null) {
            setSupportActionBar(findViewById(R.id.toolbar));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init_data();
    }

    private void init_data() {
        //Colors
        SettingsO settings = dbUtils.getSetting("layout");
        if (settings != null) {
            utils.changeDrawbleColor(binding.saveButton, settings.getColors().get(Utils.GENERAL_BUTTON));
            binding.saveButton.setTextColor(Color.parseColor(settings.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
        binding.saveButton.setOnClickListener(v->{
           // The adapter exists only after loadSignupForm has run, which needs a stored module
           // and, in user mode, both fetch callbacks to complete.
           if (adapter == null) {
               return;
           }
           if (adapter.checkFields()){
               if (user){
                   new CustomerManager().newUser(adapter.getList(), context, (o, i) -> {
                       Log.e("jeee",String.valueOf(i));
                       // Only status 200 shows feedback; other results only reach the log.
                       if (i == 200) {
                           new Utils().AlertDialogSuccess(context,"Ο χρήστης καταχωρήθηκε με επιτυχία");
                       }
                   });
               }else{
                   new CustomerManager().newCustomer(adapter.getList(), context, new ManagerCompleteListener() {
                       @Override
                       public void onComplete(Object o, int i) {
                           if (i == 200) {
                               new Utils().AlertDialogSuccess(context,"Η αίτησή σας καταχωρήθηκε με επιτυχία");
                           }
                       }
                   });
               }

           }else{
               // Shown when the adapter reports that required fields are unfilled.
               new Utils().AlertDialog(this,getString(R.string.not_fill));
           }
        });
        // Sets the customer title first; in user mode the block below replaces it with the new
        // user title.
        if (settings != null) {
            new Utils().colorActionBar(settings, NewCustomerActivity.this,
                    getSupportActionBar(), getResources().getString(R.string.newcustomer_title));
        }
        if (user){
                if (settings != null) {
                    new Utils().colorActionBar(settings, NewCustomerActivity.this,
                            getSupportActionBar(), getResources().getString(R.string.newuser_title));
                }
                // If the module is missing, list stays null, no form is loaded and the save button
                // stays inactive.
                Modules moduleUsers = dbUtils.getModuleAlias("new_user");
                if (moduleUsers != null) {
                    list = new Gson().fromJson(moduleUsers.getData(),
                            new TypeToken<List<SignupData>>(){}.getType());
                    loadSignupForm();
                }
        }else{
            Modules module = dbUtils.getModuleAlias("signup");
            if (module != null) {
                list = new Gson().fromJson(module.getData(),
                        new TypeToken<List<SignupData>>(){}.getType());
                loadSignupForm();
            }
        }



    }

    private void loadSignupForm() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        if (user) {
            // Types are fetched first, then tags; the adapter receives both results cast to raw
            // lists, in that order.
            new Manager().getUsertype(this, new ManagerCompleteListener() {
                @Override
                public void onComplete(Object o, int i) {
                    new Manager().getUserTags(context, (o1, i1) -> {
                        adapter = new NewCustomerAdapter(context, list, (List) o, (List) o1);
                        binding.recyclerView.setAdapter(adapter);
                    });
                }
            });

        }else{
            // Customer mode passes no types or tags to the adapter.
            adapter = new NewCustomerAdapter(context, list, null, null);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen.
        if (id == android.R.id.home){
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
