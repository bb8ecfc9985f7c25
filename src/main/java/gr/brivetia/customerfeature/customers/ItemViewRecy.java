/*
 * Turns a list of ItemViewFields into the rows of a user edit form, one row per element.
 * getItemViewType maps each element's type string to a number, onCreateViewHolder inflates a
 * layout for that number, and onBindViewHolder fills the row from the element and the user. Bound
 * rows leave shared state behind: edittext rows put their EditText into map under the row title,
 * the dropdown row stores its spinner in typeSpinner, and the tags row keeps tagsIds, tagsStrings
 * and selectedTagsGolbal. When the continue button is tapped, its listener reads all of that state
 * to build a new User and hands it to activityInterface, so the rows it reads must have been bound
 * before the tap.
 */
package gr.brivetia.customerfeature.customers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;

import gr.brivetia.core.interfaces.ActivityInterface;
import gr.brivetia.core.interfaces.adapterInterfaces.ProductInterface;
import gr.brivetia.core.objects.ItemViewFields;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Tag;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemViewRecy extends RecyclerView.Adapter<ItemViewRecy.MyViewHolder> {
    /**
     * Supplies the empty-value check used for displayed values and, in the product constructor,
     * the list-calculator setting status.
     */
    Utils utils = new Utils();
    private final DBUtils dbUtils;
    private final Context context;
    /**
     * Rows of the form, in display order; getItemCount and every position lookup go through this
     * list.
     */
    ArrayList<ItemViewFields> list;
    Product product;
    private SettingsO settings;
    /**
     * Read by MyViewHolder to decide which field type receives the reduceportion and addportion
     * views; only the product constructor replaces the default of 1.
     */
    private int typeOfLayout = 1;
    /**
     * Row title to the EditText bound for it; a later bind of a row with the same title replaces
     * the earlier entry.
     */
    Map<String, EditText> map;
    /**
     * The listener is attached only when this is non-null, which only the user constructor can
     * arrange.
     */
    Button contButton;
    User user;
    List<Tag> tags;
    List<Type> types;
    // The dropdown row's spinner, once that row has been bound.
    Spinner typeSpinner;
    /**
     * Stays null until the tag dialog is submitted; while null, the button keeps the user's stored
     * tags string.
     */
    ArrayList<String> selectedTagsGolbal;
    /**
     * One dialog entry per tag, whose id is that tag's index in tags, so dialog ids and tagsIds
     * both index into tags.
     */
    ArrayList<MultiSelectModel> tagsStrings;
    /**
     * Indices into tags that the dialog opens with as already selected.
     */
    ArrayList<Integer> tagsIds;
    ActivityInterface activityInterface;
    ProductInterface productInterface;

    boolean calculatorAvailable = false;

    /**
     * Product form: besides the layout settings, it reads the main screen mode into typeOfLayout
     * and the calculator flag.
     */
    public ItemViewRecy(ArrayList<ItemViewFields> list, Context context,
                        Product product, ProductInterface productInterface) {
        this.dbUtils = new DBUtils();
        this.typeOfLayout = 1;
        this.map = new HashMap<>();
        this.calculatorAvailable = false;
        this.tagsStrings = new ArrayList<>();
        this.tagsIds = new ArrayList<>();
        this.list = list;
        this.context = context;
        this.product = product;
        // Overwrites the default of 1 set above with the value from the main setting.
        typeOfLayout = dbUtils.getSetting("main").getMainScreen();
        settings = dbUtils.getSetting("layout");
        calculatorAvailable = utils.checkSettingStatus("list-calculator");
        this.productInterface = productInterface;
    }

    /**
     * User form: user, tags, types, the continue button and activityInterface are set only here,
     * and the dropdown, tags and checkbox rows and the button listener all use them.
     */
    public ItemViewRecy(ArrayList<ItemViewFields> list, Context context, User user, List<Tag> tags, List<Type> types,
                        Button contButton,
                        ActivityInterface activityInterface, ProductInterface productInterface) {
        this.dbUtils = new DBUtils();
        this.typeOfLayout = 1;
        this.map = new HashMap<>();
        this.calculatorAvailable = false;
        this.tagsStrings = new ArrayList<>();
        this.tagsIds = new ArrayList<>();
        this.list = list;
        this.context = context;
        this.user = user;
        this.tags = tags;
        this.activityInterface = activityInterface;
        this.contButton = contButton;
        this.types = types;
        settings = dbUtils.getSetting("layout");
        this.productInterface = productInterface;
    }

    /**
     * Leaves user, tags, types and the button unset, so only rows that do not read them can be
     * bound with this constructor.
     */
    public ItemViewRecy(ArrayList<ItemViewFields> list, Context context,
                        ProductInterface productInterface) {
        this.dbUtils = new DBUtils();
        this.typeOfLayout = 1;
        this.map = new HashMap<>();
        this.calculatorAvailable = false;
        this.tagsStrings = new ArrayList<>();
        this.tagsIds = new ArrayList<>();
        this.list = list;
        this.context = context;
        settings = dbUtils.getSetting("layout");
        this.productInterface = productInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The numbers come from getItemViewType: 9 edittext, 10 checkbox (switch), 11 tags and 1
        // dropdown each get their own layout, while 6 and every other value, including -1 for
        // unknown types, use the text layout.
        if (viewType == 9) {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_edittext_customer, parent, false);
        }    else if (viewType == 10) {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_checkbox_customer,
                    parent, false);
        }else if (viewType == 11) {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_tags_customer, parent, false);
        } else if (viewType == 1) {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_dropdown_customer, parent, false);
        } else if (viewType == 6) {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_text_customer, parent, false);
        }
        else {
            view = (LayoutInflater.from(parent.getContext()))
                    .inflate(R.layout.list_layout_itemview_text_customer, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // Every branch below uses this as the row title, the element title followed by the
        // annotation string.
        String annotationExclamation = list.get(pos).getTitle() + context.getResources().getString(R.string.annotation);
        if (list.get(pos).getType().equals("customerFields")) {
            holder.title.setText(annotationExclamation);
            holder.value.setText(utils.checkForEmpty(list.get(pos).getValue()));
        }
        else if (list.get(pos).getType().equals("dropdown")) {
            holder.title.setText(annotationExclamation);
            List<String> spinnerTitles = new ArrayList<>();
            int spinnerSelectItem = 0;
            // Builds the spinner entries in the same order as types and remembers the last index
            // whose id equals the user's type. For example, with types A (id "a") and B (id "b")
            // and a user type of "b", the entries are A, B and the selection is 1; with a null
            // type or no match the selection stays 0.
            for (int i = 0; i < types.size(); i++) {
                if (user.getType()!=null && user.getType().equals(types.get(i).get_id())) {
                    spinnerSelectItem = i;
                }
                spinnerTitles.add(types.get(i).getName());
            }
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_dropdown_item, spinnerTitles);
            holder.spinner.setAdapter(spinnerAdapter);
            holder.spinner.setSelection(spinnerSelectItem);
            // Kept so the button listener can read the chosen position after the row has scrolled
            // away.
            typeSpinner = holder.spinner;
        } else if (list.get(pos).getType().equals("tags")) {
            holder.title.setText(annotationExclamation);
            // Starting after the models already built keeps a rebind from adding them again.
            for (int i = tagsStrings.size(); i < tags.size(); i++) {
                // The stored comma-joined string is split so that only whole tags match.
                if (user.getTags() != null && Arrays.asList(user.getTags().split(",")).contains(tags.get(i).getTitle())) {
                    tagsIds.add(i);
                }
                tagsStrings.add(new MultiSelectModel(i, tags.get(i).getTitle()));
            }
            // The count comes from the stored comma-joined string, not from tagsIds. For example,
            // "vip,new" gives 2; a null or empty string gives 0.
            if (user.getTags() != null && !user.getTags().isEmpty()) {
                holder.spinnerTv.setText(Arrays.asList(user.getTags().split(",")).size() + " " + context.getString(R.string.tags));
            } else {
                holder.spinnerTv.setText("0" + " " + context.getString(R.string.tags));
            }
            // Each tap builds a fresh dialog over the current tagsStrings and tagsIds, so it opens
            // with the last submitted choice; the upper selection limit is the number of tags.
            holder.spinnerArrowIv.setOnClickListener(v -> {
                MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                        .title(context.getResources().getString(R.string.tags))
                        .titleSize(25)
                        .setMinSelectionLimit(0)
                        .positiveText(context.getString(R.string.dialog_ok))
                        .negativeText(context.getString(R.string.dialog_cancel))
                        .preSelectIDsList(tagsIds)
                        .setMaxSelectionLimit(tags.size())
                        .multiSelectList(tagsStrings)
                        .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                            @Override
                            public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                                // On submit, the selected indices replace tagsIds and the names go
                                // to selectedTagsGolbal, which the button joins with commas;
                                // cancelling leaves both as they were.
                                tagsIds = new ArrayList<>();
                                tagsIds.addAll(selectedIds);
                                selectedTagsGolbal = new ArrayList<>();
                                selectedTagsGolbal.addAll(selectedNames);
                                holder.spinnerTv.setText(selectedTagsGolbal.size() + " " + context.getString(R.string.tags));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                // The cast needs the context to be a CustomerDetails activity, because the dialog
                // is shown through its fragment manager.
                multiSelectDialog.show(((CustomerDetails)context).getSupportFragmentManager(), "multiSelectDialog");
            });
        }
        else if (list.get(pos).getType().equals("checkbox")) {
            holder.title.setText(annotationExclamation);
            // The switch starts from the user's active flag and writes every change straight back
            // into user, which the button then copies.
            holder.aSwitch.setChecked(user.getActive());
            holder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    user.setActive(isChecked);
                }
            });
        } else if (list.get(pos).getType().equals("title")) {
            holder.title.setText(annotationExclamation);
            holder.value.setText(utils.checkForEmpty(list.get(pos).getValue()));
        }
        else if (list.get(pos).getType().equals("edittext")) {
            holder.title.setText(annotationExclamation);
            holder.valueEdittext.setText(list.get(pos).getValue());
            // The button looks EditTexts up by the localized name, surname, codeT and email
            // strings, so those rows' titles must equal these strings exactly.
            map.put(list.get(pos).getTitle(), holder.valueEdittext);
        }
        else {
            holder.title.setText(annotationExclamation);
            holder.value.setText(utils.checkForEmpty(list.get(pos).getValue()));
        }

        // Only when a button was supplied.
        if (contButton != null) {
            // Each bind sets this listener again and the button keeps only the last one.
            contButton.setOnClickListener(view -> {
                     User userFromForm = new User();
                     User userGlobal = user;
                     // Id and active flag come from the held user, and the text fields come from
                     // the form's EditTexts.
                     userFromForm.set_id(userGlobal.get_id());
                     userFromForm.setActive(userGlobal.getActive());
                     userFromForm.setName(map.get(context.getResources().getString(R.string.name)).getText().toString());
                     userFromForm.setSurname(map.get(context.getResources().getString(R.string.surname)).getText().toString());
                     userFromForm.setCode(map.get(context.getResources().getString(R.string.codeT)).getText().toString());
                     userFromForm.setEmail(map.get(context.getResources().getString(R.string.email)).getText().toString());
                     // Submitted tag names replace the stored tags; otherwise the stored string
                     // passes through unchanged.
                     if (selectedTagsGolbal != null) {
                         userFromForm.setTags(TextUtils.join(",",selectedTagsGolbal));
                     } else {
                         userFromForm.setTags(userGlobal.getTags());
                     }
                     // The spinner position indexes types directly, so the spinner entries must
                     // stay in the same order as types. Without a bound dropdown row the user's
                     // type is kept.
                     userFromForm.setType(typeSpinner != null ? types.get(typeSpinner.getSelectedItemPosition()).get_id() : userGlobal.getType());
                     // The assembled user goes to the activity with 0 as the second argument.
                     activityInterface.activityStuff(userFromForm, 0);
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Maps each type string to the number that onCreateViewHolder switches on. Only 1, 9, 10 and
     * 11 get their own layouts; text, text-price, portion, description, title, customerFields,
     * comments and full, along with unknown types (-1), all use the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getType().equals("text") || list.get(position).getType().equals("text-price")) {
            return 2;
        }
        else if (list.get(position).getType().equals("dropdown")) {
            return 1;
        }
        else if (list.get(position).getType().equals("portion")) {
            return 3;
        }
        else if (list.get(position).getType().equals("description")) {
            return 4;
        }
        else if (list.get(position).getType().equals("title")) {
            return 5;
        }
        else if (list.get(position).getType().equals("customerFields")) {
            return 6;
        }
        else if (list.get(position).getType().equals("comments")) {
            return 7;
        }
        else if (list.get(position).getType().equals("edittext")) {
            return 9;
        }
        else if (list.get(position).getType().equals("tags")) {
            return 11;
        }
        else if (list.get(position).getType().equals("checkbox")){
            return 10;
        }
        else if (list.get(position).getType().equals("full")){
            return 8;
        } else {
            return -1;
        }
    }

    /**
     * Looks up every known id in whatever layout was inflated; ids missing from that layout leave
     * their fields null, so each bind branch touches only the views its own layout provides.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;
        TextView addPortionPhotoCatalogLayout;
        TextView reducePortionPhotoCatalogLayout;
        TextView portion;
        EditText comments;
        ImageView addPortionCategoriesLayout;
        ImageView reducePortionCategoriesLayout;
        LinearLayout full_layout;
        TextView full_txt;
        final ImageView full_img;
        LinearLayout portion_layout;
        Spinner spinner;
        TextView spinnerTv;
        ImageView spinnerArrowIv;
        EditText valueEdittext;
        Switch aSwitch;
        ConstraintLayout constraintLayout;


        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
            // With layout mode 1, the reduceportion and addportion ids are held as TextViews; any
            // other mode holds the same ids as ImageViews.
            if (typeOfLayout == 1) {
                reducePortionPhotoCatalogLayout = itemView.findViewById(R.id.reduceportion);
                addPortionPhotoCatalogLayout = itemView.findViewById(R.id.addportion);
            } else {
                reducePortionCategoriesLayout = itemView.findViewById(R.id.reduceportion);
                addPortionCategoriesLayout = itemView.findViewById(R.id.addportion);
            }
            portion = itemView.findViewById(R.id.portion);
            full_layout = itemView.findViewById(R.id.full_layout);
            full_img = itemView.findViewById(R.id.full_img);
            full_txt = itemView.findViewById(R.id.full_txt);
            portion_layout = itemView.findViewById(R.id.portion_layout);
            spinner = itemView.findViewById(R.id.spinner);
            spinnerTv = itemView.findViewById(R.id.spinnerTv);
            spinnerArrowIv = itemView.findViewById(R.id.spinnerArrowIv);
            valueEdittext = itemView.findViewById(R.id.valueEdittext);
            aSwitch = itemView.findViewById(R.id.aswitch);
            constraintLayout = itemView.findViewById(R.id.layout_const);



        }
    }
}
