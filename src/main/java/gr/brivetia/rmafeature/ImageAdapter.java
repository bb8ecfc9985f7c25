/*
 * Shows a list of image URI strings as circular thumbnails, each with a delete icon tinted in the
 * color passed to the constructor. Each string is parsed with Uri.parse when its row is bound.
 */
package gr.brivetia.rmafeature;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    /**
     * Held by reference as passed in, so strings added to that list appear once the adapter is
     * rebound.
     */
    private final ArrayList<String> list;
    private final Context context;
    /**
     * Must be a string that Color.parseColor accepts, such as "#2A52F2". Otherwise every bind
     * throws IllegalArgumentException.
     */
    private final String deleteButtonColor;

    public ImageAdapter(Context context, ArrayList<String> list, String deleteButtonColor){
        this.context=context;
        this.list=list;
        this.deleteButtonColor=deleteButtonColor;
    }

    @Override
    public ImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_layout_rma_image, parent, false);

        return new ImageAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.MyViewHolder holder, final int position) {
        holder.complaintImage.setImageURI(Uri.parse(list.get(position)));
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its
        // shape.
        holder.deletePhotoBtn.setColorFilter(Color.parseColor(deleteButtonColor), PorterDuff.Mode.SRC_ATOP);
        holder.deletePhotoBtn.setOnClickListener((view)->{

        });

    }


    @Override
    public int getItemCount() {
        // A null list gives an empty row instead of a NullPointerException.
        if(list!=null)
            return list.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircularImageView complaintImage;
        ImageView deletePhotoBtn;

        public MyViewHolder(View view) {

            super(view);
            complaintImage = view.findViewById(R.id.complaintImage);
            deletePhotoBtn = view.findViewById(R.id.deletePhotoBtn);
        }

    }

}
