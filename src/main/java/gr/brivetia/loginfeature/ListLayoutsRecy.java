/*
 * Renders one dropdown row per ModuleData and lets the user pick a company and then a branch from
 * dialogs. The constructor builds a parallel itemViewFields list holding each row's translated
 * title and chosen value, and loads the company names and the layout setting from DBUtils.
 * Choosing a company sets companyChanged and rebinds position 1, whose branch binding then clears
 * the old branch value. The branch dialog lists the branches of the value at position 0. getResult
 * looks up the company branch from the values at positions 0 and 1, so the company row must come
 * first and the branch row second.
 */
package gr.brivetia.loginfeature;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.ModuleData;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListLayoutsRecy extends RecyclerView.Adapter<ListLayoutsRecy.MyViewHolder> {

    private final Context context;
    Utils utils = new Utils();
    List<ItemViewFields> itemViewFields;
    private String alias;
    private SettingsO settings;
    List<String> companies;
    private final DBUtils dbUtils =new DBUtils();
    /**
     * Set when a company is picked and cleared the next time the branch row is bound, so a branch
     * chosen under the previous company is discarded.
     */
    private boolean companyChanged;
    List<ModuleData> list;

    /**
     * itemViewFields gets one entry per module in the same order, so a position indexes both
     * lists; every value starts empty.
     */
    public ListLayoutsRecy(List<ModuleData> list, Context context) {
        this.list = list;
        this.context = context;
        companies = dbUtils.getCompanies();

        itemViewFields = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            itemViewFields.add(new ItemViewFields(utils.getTranlation(context,list.get(i)), "",  list.get(i).getType()));
        }

        settings = dbUtils.getSetting("layout");
    }

    /**
     * Reads the values at indices 0 and 1; with fewer than two modules, get throws
     * IndexOutOfBoundsException.
     */
    public String getResult() {
        return dbUtils.getCompanyBranch(itemViewFields.get(0).getValue(),itemViewFields.get(1).getValue());
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView spinner_button;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);

            spinner_button = view.findViewById(R.id.spinner_title);
        }
    }

    @Override
    public ListLayoutsRecy.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dropdown, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Rows whose alias is neither company nor branch get no text and no click handler here.
        if (list.get(position).getAlias().equals("company")) {
            // Once a company is chosen the text is left as is, which is the name set in the dialog
            // callback.
            if (itemViewFields.get(position).getValue().isEmpty())
                holder.spinner_button.setText(itemViewFields.get(position).getTitle());
            holder.spinner_button.setTextColor(Color.BLACK);


            holder.spinner_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(context)
                            .title(utils.getTranlation(context,list.get(position)))
                            .items(companies)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                    itemViewFields.get(position).setValue(text.toString());
                                    holder.spinner_button.setText(text.toString());
                                    companyChanged = true;
                                    // Index 1 must be the branch row for this rebind to reach the
                                    // branch reset below.
                                    notifyItemChanged(1);
                                }
                            })
                            .show();
                }
            });
        }else
        if (list.get(position).getAlias().equals("branch")) {

            // The empty block keeps a chosen branch when the company is unchanged. Otherwise,
            // including the first bind with an empty value, the flag is consumed and the value
            // cleared.
            if (!itemViewFields.get(position).getValue().isEmpty() && !companyChanged) {
            }
            else {
                companyChanged = false;
                itemViewFields.get(position).setValue("");
            }
            // The button shows the row title on every bind, even when a branch value is kept.
            holder.spinner_button.setText(itemViewFields.get(position).getTitle());
            holder.spinner_button.setTextColor(Color.BLACK);

            holder.spinner_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(context)
                            .title(utils.getTranlation(context,list.get(position)))
                            .items(dbUtils.getBranches(itemViewFields.get(0).getValue()))
                            .itemsCallback((dialog, itemView, which, text) -> {
                                itemViewFields.get(position).setValue(text.toString());
                                holder.spinner_button.setText(text.toString());

                                // From API 26, TextView has this method itself; older versions go
                                // through TextViewCompat. Text shrinks from 14 to 10 dp in steps
                                // of 1.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    holder.spinner_button.setAutoSizeTextTypeUniformWithConfiguration(10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
                                } else
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.spinner_button, 10, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
                            })
                            .show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from itemViewFields, which always has the same size as list.
        return itemViewFields.size();
    }

}
