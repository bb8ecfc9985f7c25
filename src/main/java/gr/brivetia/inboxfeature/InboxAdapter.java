/*
 * Adapts a list of notifications to inbox rows that show the date, subject and description, with
 * the subject bold and in a different colour while unread. Tapping a row marks it read through
 * NotificationsManager when online, or only locally when offline, then opens the details screen
 * with the notification serialised to JSON. Timestamp colours come from the stored "layout"
 * setting, which onCreateViewHolder reloads and onBindViewHolder reads.
 */
package gr.brivetia.inboxfeature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so the caller's list backs both the rows and getItemCount.
     */
    private final ArrayList<Notifications> list;
    private final Context context;
    private final Utils utils = new Utils();
    private SettingsO settings;
    private final Gson gson = new Gson();
    private final DBUtils dbUtils = new DBUtils();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView subject, message, timestamp;
        public LinearLayout messageContainer;

        MyViewHolder(View view) {
            super(view);
            subject = view.findViewById(R.id.txt_primary);
            message = view.findViewById(R.id.txt_secondary);
            timestamp = view.findViewById(R.id.timestamp);
            messageContainer = view.findViewById(R.id.message_container);
        }
    }


    public InboxAdapter(Context context, ArrayList<Notifications> messagesList) {
        this.list = messagesList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_layout_inbox, parent, false);
        // Reloaded for each created holder. Without a stored "layout" setting, onBindViewHolder
        // leaves the default timestamp colours.
        settings= dbUtils.getSetting("layout");
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each colour is applied only when its key is stored. The background cast needs the
        // timestamp background to be a GradientDrawable, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if(settings != null && settings.getColors().get(Utils.NEWSDATEBACKGROUNDCOLOR)!= null)
            ((GradientDrawable) holder.timestamp.getBackground()).setColor(Color.parseColor(settings.getColors().get(Utils.NEWSDATEBACKGROUNDCOLOR)));
        if(settings != null && settings.getColors().get(Utils.NEWSDATETEXTCOLOR)!= null)
            holder.timestamp.setTextColor(Color.parseColor(settings.getColors().get(Utils.NEWSDATETEXTCOLOR)));

        holder.timestamp.setText(list.get(position).getDate());
        // Subject and description pass through getTranlation and are then rendered as HTML, so
        // markup in the stored text shows as formatting.
        holder.subject.setText(Html.fromHtml(utils.getTranlation(context,list.get(position).getSubject(),true)));
        holder.message.setText(Html.fromHtml(utils.getTranlation(context,list.get(position).getDescription(),true)));

        // The listener captures the position from this bind, so list.get(position) inside the
        // callbacks refers to that index of the list.
        holder.itemView.setOnClickListener(view -> {

            if(utils.isNetworkAvailable(context)){
                // Any callback marks the row read locally; details open when the callback reports
                // 200, or -1 for a failed request, which leaves the server flag unset as offline.
                new NotificationsManager().setInboxRead(list.get(position).get_id(), context, (object, code) -> {
                    dbUtils.setInboxRead(list.get(position).get_id());
                    // With 500, which the manager reports for a non-200 status, the row is marked
                    // read locally but the details screen is not opened.
                    if(code==200){
                        dbUtils.setInboxReadServer(list.get(position).get_id());
                        startDetails(list.get(position));
                    } else if (code == -1) {
                        startDetails(list.get(position));
                    }
                });
            }else{
                // Offline taps skip the server and only set the local read flag, so
                // setInboxReadServer is not called.
                dbUtils.setInboxRead(list.get(position).get_id());
                startDetails(list.get(position));
            }

        });
        applyReadStatus(holder, list.get(position));

    }
    /**
     * The details screen is named by a class string from another feature package. The extras mark
     * the payload as a notification and carry it as Gson JSON.
     */
    private void startDetails(Notifications notification){
        Intent intent = new Intent();
        intent.setClassName(context, "gr.brivetia.newsoffersfeature.NewsDetailsActivity");
        intent.putExtra("notification",true);
        intent.putExtra("details",gson.toJson(notification));
        context.startActivity(intent);
    }
    private void applyReadStatus(MyViewHolder holder, Notifications message) {

        // Read rows get normal weight with the message colour; unread rows get bold with the
        // subject colour.
        if (message.getReadStatus()) {
            holder.subject.setTypeface(null, Typeface.NORMAL);
            holder.subject.setTextColor(ContextCompat.getColor(context, R.color.message));
        } else {
            holder.subject.setTypeface(null, Typeface.BOLD);
            holder.subject.setTextColor(ContextCompat.getColor(context, R.color.subject));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
