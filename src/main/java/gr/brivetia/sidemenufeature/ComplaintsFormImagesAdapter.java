/*
 * Shows the picked image URIs as a horizontal row of previews, each loaded by Glide, with a delete
 * button tinted from a color string. The adapter holds the caller's list by reference. Tapping
 * delete passes the row position to the hosting ComplaintsFormActivity, which handles the removal.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ComplaintsFormImagesAdapter extends RecyclerView.Adapter<ComplaintsFormImagesAdapter.MyViewHolder> {

    private final ArrayList<Uri> list;

    private final Context context;

    /**
     * Parsed on every bind by Color.parseColor, so it must be a form that call accepts, such as
     * "#RRGGBB"; anything else throws IllegalArgumentException.
     */
    private final String deleteButtonColor;

    public ComplaintsFormImagesAdapter(Context context, ArrayList<Uri> list, String deleteButtonColor) {

        this.context = context;
        this.list = list;
        this.deleteButtonColor = deleteButtonColor;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView complaintImage;
        ImageView deletePhotoBtn;

        public MyViewHolder(View view) {

            super(view);

            this.complaintImage = view.findViewById(R.id.imagePreviewIV);
            this.deletePhotoBtn = view.findViewById(R.id.x_button);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_horizontal_image, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Glide.with(context).load(list.get(position)).into(holder.complaintImage);
        holder.deletePhotoBtn.setColorFilter(Color.parseColor(deleteButtonColor), PorterDuff.Mode.SRC_ATOP);

        // The context must be a ComplaintsFormActivity, or the tap throws ClassCastException. The
        // position passed is the one captured when this row was bound.
        holder.deletePhotoBtn.setOnClickListener(view -> ((ComplaintsFormActivity) context).deleteFileFromList(position));



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no previews are shown.
        return list != null ? list.size() : 0;
    }
}
