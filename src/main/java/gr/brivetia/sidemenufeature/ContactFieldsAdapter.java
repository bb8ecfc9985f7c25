/*
 * Shows a list of contact entries, each as an icon plus a value, styled with the text and accent
 * colours given to the constructor. onCreateViewHolder inflates one row through view binding, and
 * onBindViewHolder picks the icon and link handling from the entry's type string, then renders the
 * value as HTML. Phone, email and web values become tappable links through Linkify. Map rows
 * instead open driving directions in Google Maps when tapped. Unknown type strings still get the
 * text colour and icon tint but keep the inflated icon and text.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.ContactData;
import gr.brivetia.sidemenufeature.databinding.AdapterContactFieldsBinding;

import java.util.ArrayList;

public class ContactFieldsAdapter extends RecyclerView.Adapter<ContactFieldsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ContactData> data;
    /**
     * Both are colour strings parsed with Color.parseColor on every bind, e.g. "#333333"; a string
     * it cannot parse makes that call throw IllegalArgumentException.
     */
    private String textColor, mainColor;
    /**
     * Holds only the binding from the most recent onCreateViewHolder; each row reaches its views
     * through its own ViewHolder, not through this field.
     */
    private AdapterContactFieldsBinding binding;

    public ContactFieldsAdapter(Context context, ArrayList<ContactData> data, String textColor, String mainColor) {
        this.context = context;
        this.data = data;
        this.textColor = textColor;
        this.mainColor = mainColor;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // still passed so layout params come from it.
        binding = AdapterContactFieldsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A non-recyclable holder is not reused for another position, so the map click listener
        // and Linkify spans set below never carry over to a row of another type.
        holder.setIsRecyclable(false);
        holder.contactValue.setTextColor(Color.parseColor(textColor));
        // The type string selects the icon and the link kind; a type matching no case skips the
        // switch entirely.
        switch (data.get(position).getType()) {
            case TYPE_MAP:
                holder.contactImage.setImageResource(R.drawable.map);
                // Html.fromHtml renders the name as HTML, so tags and entities show as formatting
                // rather than raw markup.
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                holder.itemView.setOnClickListener(v -> {
                    String uri = "http://maps.google.com/maps?daddr=" + data.get(position).getCords();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // setClassName makes the intent explicit, sending it straight to the Maps
                    // app's activity instead of letting the system choose a handler.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                    context.startActivity(intent);
                });

                break;
            case TYPE_PHONE:
                holder.contactImage.setImageResource(R.drawable.icon_tel);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                // Linkify scans the text already set and turns phone-number matches into clickable
                // spans, so it must run after setText.
                Linkify.addLinks(holder.contactValue, Linkify.PHONE_NUMBERS);
                break;
            case TYPE_MAIL:
                holder.contactImage.setImageResource(R.drawable.icon_email);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.EMAIL_ADDRESSES);
                break;
            case TYPE_FAX:
                holder.contactImage.setImageResource(R.drawable.icon_fax);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                // Fax numbers use the same phone-number linking as TYPE_PHONE.
                Linkify.addLinks(holder.contactValue, Linkify.PHONE_NUMBERS);
                break;
            // Site and the social-network types below all use web-URL linking and differ only in
            // their icon.
            case TYPE_SITE:
                holder.contactImage.setImageResource(R.drawable.icon_address);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.WEB_URLS);
                break;
            case TYPE_FACEBOOK:
                holder.contactImage.setImageResource(R.drawable.facebook);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.WEB_URLS);
                break;
            case TYPE_YOUTUBE:
                holder.contactImage.setImageResource(R.drawable.youtube);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.WEB_URLS);
                break;
            case TYPE_LINKEDIN:
                holder.contactImage.setImageResource(R.drawable.linkedin);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.WEB_URLS);
                break;
            case TYPE_INSTAGRAM:
                holder.contactImage.setImageResource(R.drawable.instagramm);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                Linkify.addLinks(holder.contactValue, Linkify.WEB_URLS);
                break;
            // Generic and timeline rows get plain text with no links.
            case TYPE_GENERIC:
                holder.contactImage.setImageResource(R.drawable.ic_info_outline_black_24dp);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                break;
            case TYPE_TIMELINE:
                holder.contactImage.setImageResource(R.drawable.clock);
                holder.contactValue.setText(Html.fromHtml(data.get(position).getName()));
                break;
        }
        // The tint runs after the switch, so every row's icon, including rows of unmatched types,
        // is drawn in mainColor whatever the drawable's own colours.
        ImageViewCompat.setImageTintList(holder.contactImage, ColorStateList.valueOf(Color.parseColor(mainColor)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Final fields with literal values are compile-time constants, which lets them be case labels
     * in the switch; matching against ContactData types is exact and case-sensitive.
     */
    private final String TYPE_MAP = "map";
    private final String TYPE_PHONE = "phone";
    private final String TYPE_MAIL = "email";
    private final String TYPE_FAX = "fax";
    private final String TYPE_SITE = "site";
    private final String TYPE_FACEBOOK = "facebook";
    private final String TYPE_INSTAGRAM = "instagram";
    private final String TYPE_YOUTUBE = "youtube";
    private final String TYPE_LINKEDIN = "linkedin";
    private final String TYPE_GENERIC = "generic";
    private final String TYPE_TIMELINE = "timeline";

    /**
     * Caches the text and icon views from the binding; its itemView hides
     * RecyclerView.ViewHolder's field of the same name but points to the same root view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView contactValue;
        ImageView contactImage;
        View itemView;

        public ViewHolder(AdapterContactFieldsBinding binding) {
            super(binding.getRoot());


            contactValue = binding.contactValue;
            contactImage = binding.contactImage;

            itemView = binding.getRoot();
        }
    }


}
