// A small stand-in for com.abdeveloper:MultiSelectDialog, not the real library: that artifact is
// jitpack-only and not served here. It keeps the builder calls the app makes and shows the choices
// as a plain multi-choice list; OK reports the checked ids and names, Cancel reports onCancel.
package com.abdeveloper.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class MultiSelectDialog extends DialogFragment {

    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    private String title = "";
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private ArrayList<Integer> preSelected = new ArrayList<>();
    private ArrayList<MultiSelectModel> list = new ArrayList<>();
    private SubmitCallbackListener listener;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Ignored in this stub, so the title keeps its default text size.
     */
    public MultiSelectDialog titleSize(float size) {
        return this;
    }

    public MultiSelectDialog positiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public MultiSelectDialog negativeText(String text) {
        this.negativeText = text;
        return this;
    }

    /**
     * The limit is ignored in this stub, so OK accepts any number of checked items, unlike the
     * library, which enforces the minimum and maximum selection limits.
     */
    public MultiSelectDialog setMinSelectionLimit(int limit) {
        return this;
    }

    public MultiSelectDialog setMaxSelectionLimit(int limit) {
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        this.preSelected = ids;
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        this.list = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[list.size()];
        boolean[] checked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            checked[i] = preSelected.contains(list.get(i).getId());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    ArrayList<Integer> ids = new ArrayList<>();
                    ArrayList<String> selectedNames = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (checked[i]) {
                            ids.add(list.get(i).getId());
                            selectedNames.add(list.get(i).getName());
                        }
                    }
                    listener.onSelected(ids, selectedNames, TextUtils.join(",", selectedNames));
                })
                .setNegativeButton(negativeText, (dialog, which) -> listener.onCancel())
                .create();
    }
}
