// A small stand-in for com.afollestad:material-dialogs (0.9.x core, MaterialDialog), not the real
// library: the real one is built on the old support library and does not meet androidx. It keeps
// only the simple list dialog that loginfeature's ListLayoutsRecy builds, on a plain
// android.app.AlertDialog with a ListView.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context) {
        super(context);
    }

    /**
     * Called once when a row of the list is tapped, after the dialog has been dismissed.
     */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private final List<CharSequence> items = new ArrayList<>();
        private ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        // Each element is shown as its String.valueOf text.
        public Builder items(Collection<?> collection) {
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        /**
         * Builds the dialog as a titled list and shows it. A tap dismisses the dialog and then
         * reports the row to the callback.
         */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);

            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                listCallback.onSelection(dialog, view, position, items.get(position));
            });

            dialog.setView(listView);
            dialog.show();
            return dialog;
        }
    }
}
