/*
 * Displays a list of Notifications, one per row, with no click handling. Each bind copies three
 * string fields straight from the item into the row's text views.
 */
package gr.brivetia.product.adapters.variousLists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.Notifications;
import gr.brivetia.product.R;

import java.util.ArrayList;

/**
 * Rows of NotificationsFragment, inflated from list_layout_notifications: date, subject and text.
 */
public class NotificationsRecy extends RecyclerView.Adapter<NotificationsRecy.MyViewHolder> {
    private final Context context;
    private final ArrayList<Notifications> list;

    public NotificationsRecy(Context context, ArrayList<Notifications> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_notifications, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Notifications notification = list.get(position);
        holder.date.setText(notification.getDate());
        // The model's subject fills the view with id description, and the model's description
        // fills the message view, so the names cross over between model and layout.
        holder.description.setText(notification.getSubject());
        holder.message.setText(notification.getDescription());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes its owner makes appear only after the owner
        // notifies this adapter.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView description;
        final TextView message;

        MyViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            description = view.findViewById(R.id.description);
            message = view.findViewById(R.id.message);
        }
    }
}
