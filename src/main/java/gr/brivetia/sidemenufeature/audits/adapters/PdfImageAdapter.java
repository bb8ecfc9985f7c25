/*
 * Shows the images attached to an audit report, each with a caption, taken from two parallel lists
 * where index i of titles labels index i of images. Both lists are copied when the adapter is
 * built. Images are loaded by Glide from their path, and the caption color comes from the "layout"
 * setting when one exists.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

import java.util.ArrayList;
import java.util.List;

public class PdfImageAdapter extends RecyclerView.Adapter<PdfImageAdapter.MyViewHolder>{

    private List<String> images, titles;
    private Context context;
    private SettingsO setting;

    public PdfImageAdapter(List<String> images, List<String> titles, Context context) {
        // The row count follows images, so titles must have at least as many entries or binding a
        // row throws IndexOutOfBoundsException.
        this.images = new ArrayList<>(images);
        this.titles = new ArrayList<>(titles);
        this.context = context;

        DBUtils dbUtils = new DBUtils();
        setting = dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String  image = images.get(position);
        // Logs each image path at error level under the tag "heyy ".
        Log.e("heyy ", image);


        //loading image
        Glide.with(context)
                .load(image)
                .into(holder.imageView);

        holder.title.setText(titles.get(position));


        if(setting!=null) {
            // Without a setting, the caption keeps the layout's own color.
            holder.title.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
        }


    }


    @Override
    public int getItemCount() {
        return images.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView title;

        MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.pdf_image);
            title = itemView.findViewById(R.id.title_question);

        }

    }
}
