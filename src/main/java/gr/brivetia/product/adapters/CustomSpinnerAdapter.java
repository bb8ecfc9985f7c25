/*
 * Spinner adapter over a list of strings that draws both the closed spinner and its dropdown rows
 * from separate layouts. Text, and the arrow on the closed view, are coloured with the TEXTCOLOR
 * entry from the SettingsO colour map, which Color.parseColor must be able to read.
 */
package gr.brivetia.product.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.product.R;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final ArrayList<String> dropdownItems;
    private final Context context;
    private final SettingsO setting;

    public CustomSpinnerAdapter(ArrayList<String> dropdownItems, Context context, SettingsO setting) {
        this.dropdownItems = dropdownItems;
        this.context = context;
        this.setting = setting;
    }

    @Override
    public int getCount() {
        if (dropdownItems != null) {
            return dropdownItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dropdownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated on every call and convertView is never reused.
        View view = View.inflate(context, R.layout.adapter_spinner_layout, null);

        TextView tvMainTitle = view.findViewById(R.id.spinnerTv);
        tvMainTitle.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));


        ImageView spinnerBottom = view.findViewById(R.id.spinnerArrowIv);
        // SRC_ATOP keeps the arrow's shape but paints it in the text colour, so it matches the
        // label.
        spinnerBottom.setColorFilter(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)), PorterDuff.Mode.SRC_ATOP);

        tvMainTitle.setText(dropdownItems.get(position));

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Dropdown rows use their own layout and recolour only the text, because they have no
        // arrow.
        View view = View.inflate(context, R.layout.adapter_spinner_drop_down_layout, null);

        TextView tvDropdownSubTitle = view.findViewById(R.id.spinnerDropdownTv);
        tvDropdownSubTitle.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));

        tvDropdownSubTitle.setText(dropdownItems.get(position));

        return view;
    }
}
