/*
 * Adapts a list of Meetings to rows of list_layout_meetings that show time, status, company, date
 * and address. Text colours come from the "layout" setting, read once in the constructor, and the
 * status label and its colour come from the meeting's status code. Tapping a row serializes that
 * meeting with Gson and opens MeetingView in update mode.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.Meetings;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class MeetingsListRecy extends RecyclerView.Adapter<MeetingsListRecy.MyViewHolder> {
    DBUtils dbUtils = new DBUtils();
    Context context;
    SettingsO settings;
    /**
     * Stored as passed, not copied; the activity may hand over its shared meetings list, which it
     * clears and refills on the next search.
     */
    private ArrayList<Meetings> list;

    public MeetingsListRecy(ArrayList<Meetings> list,
                            Context context) {
        this.list = list;
        this.context = context;
        settings = dbUtils.getSetting("layout");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_meetings, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.time.setText(list.get(position).getTime());
        // Status codes 1 to 4 map to the ongoing, scheduled, completed and cancelled labels, each
        // with its own colour. Any other code sets neither text nor colour, so a recycled row
        // keeps the status it showed before.
        if (list.get(position).getStatus() == 1){
            holder.status.setTextColor(Color.parseColor("#F69040"));
            holder.status.setText(context.getResources().getString(R.string.ongoing));
        }
        else if (list.get(position).getStatus() == 2){
            holder.status.setTextColor(Color.parseColor("#000000"));
            holder.status.setText(context.getResources().getString(R.string.scheduled));
        }
        else if (list.get(position).getStatus() == 3){
            holder.status.setTextColor(Color.parseColor("#009245"));
            holder.status.setText(context.getResources().getString(R.string.completed));
        }
        else if (list.get(position).getStatus() == 4){
            holder.status.setTextColor(Color.parseColor("#E50100"));
            holder.status.setText(context.getResources().getString(R.string.cancelled));
        }
        holder.layout.setBackgroundTintList(null);
        holder.layout.setOnClickListener(view -> {
            // Reads the list at the position captured when the row was bound and serializes the
            // whole Meetings object, so MeetingView receives every field the activity set, the id
            // included.
            String jsonMeeting = new Gson().toJson(list.get(position));
            Intent meetingView = new Intent(context, MeetingView.class);
            meetingView.putExtra("meeting", jsonMeeting);
            meetingView.putExtra("type","update");
            context.startActivity(meetingView);
        });
        holder.time.setTextColor(Color.parseColor(settings.getColors().get(Utils.MAINCOLOR)));
        holder.company.setTextColor(Color.parseColor(settings.getColors().get(Utils.MAINCOLOR)));
        holder.address.setTextColor(Color.parseColor(settings.getColors().get(Utils.MAINCOLOR)));
        holder.date.setTextColor(Color.parseColor(settings.getColors().get(Utils.MAINCOLOR)));
        holder.company.setText(list.get(position).getCompany());
        holder.date.setText(list.get(position).getDate());
        // Shows address and area joined by a comma, e.g. "Main 5, Centre".
        holder.address.setText(list.get(position).getAddress() + ", " + list.get(position).getPlace());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once for each inflated layout, so binding does no view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView time, company, status, address, date;
        LinearLayout layout;
        MyViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            company = view.findViewById(R.id.company);
            status = view.findViewById(R.id.status);
            address = view.findViewById(R.id.address);
            layout = view.findViewById(R.id.layout);
            date = view.findViewById(R.id.date);
        }
    }
}
