/*
 * Lists saved audits with boat name, list name, date and a colored completion status, and gives
 * each row a popup menu. Incomplete audits can be reopened in SectionTwo and completed ones opened
 * in PdfActivity. Both menus can also delete, which goes through AuditsManager and, on an HTTP 200
 * reply, removes the entry from the list the caller handed in. The powerMenu field is shared by
 * all rows and holds the most recently built menu, which that menu's own click handler reads to
 * mark and dismiss it. Colors come from the "layout" setting, loaded once in the constructor, with
 * black as the fallback.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import de.hdodenhof.circleimageview.CircleImageView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.activities.PdfActivity;
import gr.brivetia.sidemenufeature.audits.activities.SectionTwo;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.utils.AuditsManager;

import java.util.List;

public class ListAuditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference, not copied, so a deletion here also removes the entry from the caller's
     * list.
     */
    private List<Audit> audits;

    private Context context;

    private SettingsO setting;

    /**
     * Rebuilt on every tap of a row's more icon; the item handler reads this field when an item is
     * chosen, by which time it holds the menu that was just shown.
     */
    private PowerMenu powerMenu;

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;  // IF not header, then this must be an item

    public ListAuditsAdapter(List<Audit> audits, Context context){
        this.audits = audits;
        this.context = context;

        DBUtils dbUtils = new DBUtils();
        setting = dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audit_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audit_item, parent, false);
            return new ItemViewHolder(view);
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {


        // Computed on every bind; with no setting, both text and icon colors fall back to
        // Color.BLACK.
        final int textColor = setting!=null ? Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)) : Color.BLACK;
        int iconColor = Color.BLACK;

        if(setting!=null) {
            iconColor = Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR));
        }

       if(viewHolder instanceof  HeaderViewHolder){
       } else if ( viewHolder instanceof ItemViewHolder ){

           ItemViewHolder holder = (ItemViewHolder) viewHolder;

           //setting name of boat on each audit
           holder.title.setText(audits.get(position).getName_of_boat());

           //setting more option image color
           holder.more.setColorFilter(iconColor);

           //Click more option image
           holder.more.setOnClickListener(view -> {

           });

           //Click single recyclerView item
           viewHolder.itemView.setOnClickListener(view -> {


           });

          //setting list-name
           holder.description.setText(audits.get(position).getList());
           //setting date conduction
           holder.date.setText(audits.get(position).getConducted_on());

           // Only the exact string "no" counts as incomplete; any other value, including "No",
           // takes the completed branch.
           if(audits.get(position).getComplete().equals("no")){

               holder.status.setText("Incomplete");

               holder.status.setTextColor(context.getResources().getColor(R.color.incomplete));

               // Setting a new click listener replaces the earlier one on the same view, so this
               // menu is what the more icon opens for an incomplete audit.
               holder.more.setOnClickListener(view -> {

                   // Built fresh on each tap with the bound textColor; item 0 is "Open" and item 1
                   // is "Delete", which matches the pos checks below.
                   powerMenu = new PowerMenu.Builder(context)
                           .addItem(new PowerMenuItem("Open",  false))
                           .addItem(new PowerMenuItem("Delete", false))
                           .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                           .setMenuRadius(10f)
                           .setMenuShadow(10f)
                           .setTextColor(textColor)
                           .setSelectedTextColor(Color.WHITE)
                           .setMenuColor(Color.WHITE)
                           .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                           .setOnMenuItemClickListener((pos, item) -> {


                               powerMenu.setSelectedPosition(pos); // change selected item

                               if(pos==0) {
                                   Intent intent = new Intent(context, SectionTwo.class);
                                   // The audit is passed as a JSON string built by Gson, along
                                   // with its list name, so the next screen can rebuild it.
                                   intent.putExtra("audit", new Gson().toJson(audits.get(position)));
                                   intent.putExtra("list_name", audits.get(position).getList());
                                   //status of audit: update or insert
                                   intent.putExtra("status", "update");
                                   context.startActivity(intent);

                               }else if (pos==1){
                                   deleteAudit(position);

                               }
                               // Dismissed after either choice, so the menu closes even while a
                               // delete is still waiting for the server reply.
                               powerMenu.dismiss();

                           }).build();

                  // Anchored to the tapped more icon so the dropdown opens next to it.
                  powerMenu.showAsDropDown(view); // view is the above pic widget. Better to show dropdown near the widget.

               });
           }else{// if complete
               holder.status.setText("Completed");

               holder.status.setTextColor(context.getResources().getColor(R.color.complete));


               holder.more.setOnClickListener(view -> {
                   // Same styling as the incomplete menu, but item 0 is "Show Results", which
                   // opens PdfActivity with the audit JSON and status "completed" and passes no
                   // list name.
                   powerMenu = new PowerMenu.Builder(context)
                           .addItem(new PowerMenuItem("Show Results",  false))
                           .addItem(new PowerMenuItem("Delete", false))
                           .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                           .setMenuRadius(10f)
                           .setMenuShadow(10f)
                           .setTextColor(textColor)
                           .setSelectedTextColor(Color.WHITE)
                           .setMenuColor(Color.WHITE)
                           .setSelectedMenuColor(context.getResources().getColor(R.color.colorPrimary))
                           .setOnMenuItemClickListener((pos, item) -> {


                               powerMenu.setSelectedPosition(pos); // change selected item


                               if(pos==0) {
                                   Intent intent = new Intent(context, PdfActivity.class);
                                   intent.putExtra("audit", new Gson().toJson(audits.get(position)));
                                   intent.putExtra("status", "completed");
                                   context.startActivity(intent);

                               }else if (pos==1){
                                   deleteAudit(position);

                               }
                               powerMenu.dismiss();

                           }).build();

                   powerMenu.showAsDropDown(view); // view is the above pic widget. Better to show dropdown near the widget.

               });

           }


        }

    }

    /**
     * Sends a delete for the audit's id through AuditsManager and acts in the callback. A non-null
     * response with status code 200 shows "Deleted!", removes the entry at position from the
     * shared list and redraws all rows. Any other outcome, including a null response or a code
     * such as 404, only shows "Delete failed!" and leaves the list unchanged.
     */
    private void deleteAudit(int position) {

        // Logs the id being deleted at error level under the tag "id ".
        Log.e("id ", audits.get(position).get_id());
        new AuditsManager().deleteAudit(context, audits.get(position).get_id(), (response, statusCode) -> {
            if(response!=null && statusCode==200){

                Toast.makeText(context, "Deleted!", Toast.LENGTH_SHORT).show();

                audits.remove(position);

                // A full refresh rebinds every visible row, so the positions their listeners
                // capture match the shortened list.
                notifyDataSetChanged();

            }else{
                Toast.makeText(context, "Delete failed!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return audits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as TYPE_ITEM, so onCreateViewHolder inflates audit_item for
        // each row.
        return TYPE_ITEM;
    }

    /**
     * Holds the row's text fields and the more icon (view id infos) that opens the popup menu.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, status, date;
        private CircleImageView profile_image;
        private ImageView more;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView_name);
            date = itemView.findViewById(R.id.date);
            description = itemView.findViewById(R.id.description);
            status = itemView.findViewById(R.id.status);
            more = itemView.findViewById(R.id.infos);
            profile_image = itemView.findViewById(R.id.profile_image);

        }

    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder{
        TextView headerTitle;

        HeaderViewHolder(View itemView){
            super(itemView);
            headerTitle =  (TextView) itemView.findViewById(R.id.header_id);
        }
    }
}
