/*
 * Shows a list of option names as tappable rows, each with a plus icon, and opens SectionOne for
 * the tapped option. The "layout" setting is read once when the adapter is built and is used only
 * to tint the icon. Binding reads each name straight from the list passed in, so later changes to
 * that list need a notify call before they show.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.activities.SectionOne;

import java.util.List;

public class AddAuditAdapter extends RecyclerView.Adapter<AddAuditAdapter.MyViewHolder>{


    private List<String> options;

    private Context context;

    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();

    private SettingsO setting;



    public AddAuditAdapter(List<String> options, Context context) {
        this.options = options;
        this.context = context;

        // Read once here, so a later change to the stored layout colors only shows in a newly
        // built adapter; when this is null no tint is applied and the drawable keeps its own
        // colors.
        setting = dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public AddAuditAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false);
        return new AddAuditAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {



        holder.title.setText(options.get(position));
        holder.plus.setImageResource(R.drawable.plus);

        //changing icon color of plus image
        if(setting!=null) {
            // Color.parseColor throws IllegalArgumentException if the stored value is not a color
            // string such as "#FF0000".
            holder.plus.setColorFilter(Color.parseColor(setting.getColors().get(Utils.ICONS_COLOR)));
        }

        //After selection of question type it redirects to relevant SectionOne
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, SectionOne.class);
            // The title is read when the row is tapped, not captured at bind time, so a recycled
            // holder always sends the name it currently shows; getText returns a CharSequence, so
            // the CharSequence overload of putExtra is used.
            intent.putExtra("list_name", holder.title.getText());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // One row per entry of the list, with no header row.
        return options.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, status;
        private CircleImageView category_image;
        private ImageView plus;


        public MyViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.option_title);
            plus = itemView.findViewById(R.id.plus_image);
            category_image = itemView.findViewById(R.id.profile_image);

        }
    }
}
