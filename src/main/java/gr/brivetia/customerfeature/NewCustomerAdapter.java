/*
 * Backs a RecyclerView form for a new customer: each SignupData entry becomes one row, and
 * whatever the user types or picks is written back into that entry's value. Rows whose field is
 * "number", and any other plain field, get an EditText with a TextWatcher. A "dropdown" row whose
 * alias is "type" opens a single-choice dialog of user types, and a "multiplechoice" row opens a
 * multi-select dialog of tags. getItemViewType and onCreateViewHolder agree on codes -1 and -2, so
 * those two row kinds get the dropdown layout. The host reads results through getList and
 * checkFields, which only see what the listeners have already stored.
 */
package gr.brivetia.customerfeature;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.google.android.material.textfield.TextInputLayout;

import gr.brivetia.core.objects.SignupData;
import gr.brivetia.core.objects.Tag;
import gr.brivetia.core.objects.Type;
import gr.brivetia.customerfeature.customers.NewCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class NewCustomerAdapter extends RecyclerView.Adapter<NewCustomerAdapter.MyViewHolder> {

    /**
     * Rows in display order. Every listener's position indexes into this list, and its SignupData
     * objects are the ones the caller passed in.
     */
    private final List<SignupData> list;
    /**
     * Rebuilt each time the tags dialog opens; each entry's id is the tag's index in tags.
     */
    ArrayList<MultiSelectModel> tagsStrings = new ArrayList<>();
    ArrayList<String> selectedTagsGolbal;
    /**
     * Tag indexes picked at the last submit, fed back as the preselection. One field serves every
     * multiple-choice row of the adapter.
     */
    ArrayList<Integer> tagsIds = new ArrayList<>();
    private final List<Type> usertypes;
    private final List<Tag> tags;
    private final Context context;

    public List<SignupData> getList() {
        return list;
    }

    /**
     * The copy is shallow, so clearing each value to "" here also clears it on the caller's
     * SignupData objects. The form therefore always starts blank.
     */
    public NewCustomerAdapter(Context context, List<SignupData> list, List<Type> usertypes, List<Tag> tags) {
        this.list = new ArrayList<>(list);
        for (int i = 0; i < this.list.size(); i++) {
            this.list.get(i).setValue("");
        }
        this.usertypes = usertypes;
        this.tags = tags;
        this.context = context;

    }

    /**
     * Counts the entries that pass and returns true only when all of them do. Example: with three
     * fields where one required field is still "", c ends at 2, so the result is false. Values
     * come from the listeners, so a row that was never edited keeps the "" set by the constructor.
     */
    public boolean checkFields() {
        int c = 0;
        for (SignupData data : list) {
            // required fields only need a value; optional email fields must be valid
            if (data.isRequire()) {
                if (data.getValue().isEmpty())
                    continue;
            } else if (data.getAlias().equals("email")) {
                if (data.getValue().isEmpty() || !isValidEmail(data.getValue()))
                    continue;
            }
            c++;
        }
        Log.e("heyy", String.valueOf(c == list.size()));
        return c == list.size();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.list_layout_signup_item, parent, false);

        // Codes -1 and -2 come from getItemViewType for the type and tag rows; every other row
        // keeps the text-input layout.
        if (viewType == -1 || viewType == -2) {
            itemView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.dropdown, parent, false);
        }

        // findViewById leaves views missing from the inflated layout as null, so text rows have no
        // dropdown views and dropdown rows have no EditText.
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The listeners below capture position and write into that list entry whenever the text
        // changes or a choice is made.
        if (list.get(position).getField().equals("number")) {
            holder.editText.setHint(list.get(position).getName());
            holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (list.get(position).isRequire()) {
                        if (s.length() == 0) {
                            holder.inputLayout.setError("Παρακαλώ συμπληρώστε το πεδίο");
                        } else {
                            holder.inputLayout.setError(null);
                        }
                    }

                    // Stores the text even when it is empty, so clearing the field also clears the
                    // value that checkFields reads.
                    list.get(position).setValue(s.toString());
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
        } else if (list.get(position).getField().equals("dropdown") && list.get(position).getAlias().equals("type")) {
            holder.dropdown.setText(list.get(position).getName());
            holder.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDropdown(position, holder);
                }
            });
        } else if (list.get(position).getField().equals("multiplechoice")) {
            holder.dropdown.setText(list.get(position).getName());
            holder.dropdownLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDropdownMultiSelect(position, holder);
                }
            });
        } else {
            holder.editText.setHint(list.get(position).getName());
            holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (list.get(position).getAlias().equals("email")) {
                        if (!isValidEmail(s)) {
                            holder.inputLayout.setError("Εισάγετε μια έγκυρη διεύθυνση email");
                        } else {
                            holder.inputLayout.setError(null);
                        }
                    }
                    if (list.get(position).isRequire()) {
                        if (s.length() == 0) {
                            holder.inputLayout.setError("Παρακαλώ συμπληρώστε το πεδίο");
                        } else {
                            holder.inputLayout.setError(null);
                        }
                    }

                    list.get(position).setValue(s.toString());
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return false before the pattern is
     * tried. Otherwise the whole text must match the platform email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * The clicked index i lines up with usertypes because GetArrayList lists the names in the same
     * order. The entry's value becomes the type's id, while the row shows the type's name.
     */
    private void loadDropdown(int position, MyViewHolder holder) {

        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(context);

        alert_dialog.setTitle(context.getString(R.string.select));
        alert_dialog.setItems(GetArrayList(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                list.get(position).setValue(usertypes.get(i).get_id());
                holder.dropdown.setText(usertypes.get(i).getName());
                dialog.dismiss();
            }
        });

        alert_dialog.show();

    }

    /**
     * Each tag's index doubles as its id in the dialog, so the selectedIds returned are indexes
     * into tags. On submit, the entry's value becomes the chosen titles joined by commas: picking
     * tags titled A and B gives "A,B", and the row shows "2 " plus the tags string. The show call
     * casts context to NewCustomerActivity to reach its fragment manager, so the adapter must be
     * built with that activity.
     */
    private void loadDropdownMultiSelect(int position, MyViewHolder holder) {

        tagsStrings = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            tagsStrings.add(new MultiSelectModel(i, tags.get(i).getTitle()));
        }
        new MultiSelectDialog()
                .title(context.getResources().getString(R.string.tags))
                .titleSize(25)
                .setMinSelectionLimit(0)
                .positiveText(context.getString(R.string.dialog_ok))
                .negativeText(context.getString(R.string.dialog_cancel))
                .preSelectIDsList(tagsIds)
                .setMaxSelectionLimit(tags.size())
                .multiSelectList(tagsStrings) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        // Kept so the next opening preselects the same tags.
                        tagsIds = new ArrayList<>();
                        tagsIds.addAll(selectedIds);
                        selectedTagsGolbal = new ArrayList<>();
                        selectedTagsGolbal.addAll(selectedNames);
                        if (selectedTagsGolbal != null) {
                            list.get(position).setValue(TextUtils.join(",", selectedTagsGolbal));
                        } else {
                            list.get(position).setValue("");
                        }
                        holder.dropdown.setText(selectedTagsGolbal.size() + " " + context.getString(R.string.tags));
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(((NewCustomerActivity) context).getSupportFragmentManager(), "multiSelectDialog");
    }

    /**
     * Builds the names array in usertypes order; an empty usertypes gives an empty dialog list.
     */
    private String[] GetArrayList() {

        String[] type = new String[usertypes.size()];

        for (int i = 0; i < usertypes.size(); i++) {
            type[i] = usertypes.get(i).getName();
        }
        return type;
    }


    /**
     * Holds whichever of the four views exist in the inflated layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText editText;
        TextInputLayout inputLayout;
        TextView dropdown;
        ConstraintLayout dropdownLayout;

        MyViewHolder(View holder) {
            super(holder);
            editText = holder.findViewById(R.id.input_edt);
            inputLayout = holder.findViewById(R.id.input_layout);
            dropdownLayout = holder.findViewById(R.id.dropdownLayout);
            dropdown = holder.findViewById(R.id.spinner_title);

        }
    }

    /**
     * Plain rows return their own position, which is never negative, so they cannot collide with
     * -1 or -2. Each such row gets a view type of its own, so RecyclerView only reuses a holder
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getField().equals("dropdown") && list.get(position).getAlias().equals("type"))
            return -1;

        if (list.get(position).getField().equals("multiplechoice"))
            return -2;

        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
