/*
 * Shows a question's media thumbnails, where a special "insert" entry acts as an add button and
 * every other entry opens a dialog to delete the image or view it full screen. The adapter keeps
 * its own copy of the list. New content arrives through updateList, and deletions are reported
 * back to the hosting Context through MediaInterface, tagged with the question index the adapter
 * was built for. Each Media's title decides how it is drawn: "insert" shows the plus icon,
 * "internet" loads the image path with Glide, and anything else shows the stored Bitmap.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.ceylonlabs.imageviewpopup.ImagePopup;

import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.entities.Media;
import gr.brivetia.sidemenufeature.audits.utils.MediaInterface;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {

    private List<Media> images;
    private Context context;
    private MediaInterface mCallback;

    private final int questionPos;


    public MediaAdapter(List<Media> images, Context context, int questionPos) {
        // Copied, so removals here leave the caller's list untouched; that is why removeMedia is
        // called to let the host drop the same entry.
        this.images = new ArrayList<>(images);
        this.context = context;

        // The context must implement MediaInterface or this cast throws ClassCastException; the
        // same object also serves for Glide and for building dialogs.
        this.mCallback = (MediaInterface) context;
        this.questionPos = questionPos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Media media = images.get(position);
        Log.e("hey ", media.getTitle());

        if(media.getTitle().equals("insert")){

            holder.imageView.setImageResource(R.drawable.plus);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        // Asks the host to add media for the question this adapter was built for.
                        mCallback.onHandleMedia(questionPos);
                    }
                }
            });

        }else if(media.getTitle().equals("internet")){

            //In case image comes by search return  images from server
            String image_path = media.getImage_path();

            //loading image
            Glide.with(context)
                    .load(image_path)
                    .into(holder.imageView);

            // Replaces the click listener, so a recycled holder that once showed the plus icon no
            // longer triggers onHandleMedia.
            showDialog(holder);

        }else if(media.getTitle().equals("gallery")){

            // Errors from reading or setting the bitmap are printed and the thumbnail keeps
            // whatever it showed; the dialog is still attached.
            try {
                //setting image
                Bitmap bitmap= media.getImage();
                holder.imageView.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }

            showDialog(holder);

        }  else {

            try {
                //setting image
                Bitmap bitmap= media.getImage();
                holder.imageView.setImageBitmap(bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }

            showDialog(holder);

        }


    }

    /**
     * Builds a new full-screen, 800 by 800 ImagePopup for this row and makes a tap on the
     * thumbnail open a two-button dialog: cancel deletes the image, confirm shows it in the popup.
     * The popup is created at bind time but is only filled and shown when confirm is pressed.
     */
    private void showDialog(MyViewHolder holder) {

        ImagePopup imagePopup = new ImagePopup(context);

        imagePopup.setWindowHeight(800);
        imagePopup.setWindowWidth(800);
        imagePopup.setBackgroundColor(Color.BLACK);
        imagePopup.setFullScreen(true);
        imagePopup.setHideCloseIcon(false);
        imagePopup.setImageOnClickClose(true);


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SweetAlertDialog dialog =  new SweetAlertDialog(context)
                        .setTitleText("Επιλογές")
                        .setContentText("Θέλετε να διαγράψετε την εικόνα ή να την δείτε;")
                        .setCancelText("Διαγραφή")
                        .setConfirmText("Θέλω να την δω")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                // Read at click time, since the row may have moved after it was
                                // bound; the same index is used for the local list and for the
                                // host's removeMedia call, so the two lists stay in step.
                                int adapterPosition = holder.getAdapterPosition();

                                images.remove(adapterPosition);
                                notifyDataSetChanged();

                                mCallback.removeMedia(questionPos, adapterPosition);

                                sDialog.cancel();
                            }
                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                // Looks up the entry by its current position, so the choice
                                // between a remote and a local image follows what the row shows
                                // now.
                                if(images.get(holder.getAdapterPosition()).getTitle().equals("internet")){
                                    //In case image comes by search return  images from server

                                    String path = images.get(holder.getAdapterPosition()).getImage_path();

                                    // Keeps the text after the first "marines_images" marker and
                                    // puts a fixed base address in front; for
                                    // "x/marines_images/a.jpg", after_cut[1] is "/a.jpg". If the
                                    // marker is absent, split returns one element and index 1
                                    // throws ArrayIndexOutOfBoundsException.
                                    String[] after_cut = path.split("marines_images");

                                    String modified_path = "https://media.example/marines_images"+after_cut[1];

                                    imagePopup.initiatePopupWithGlide(modified_path);

                                } else{
                                    // Local images are shown from the drawable already in the
                                    // thumbnail rather than being decoded again.
                                    Drawable drawable = holder.imageView.getDrawable();
                                    imagePopup.initiatePopup(drawable);
                                }

                                imagePopup.viewPopup();

                                sDialog.cancel();
                            }
                        });
                // Tapping outside the dialog closes it without deleting anything.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();



            }
        });
    }

    /**
     * Replaces the contents of the internal copy in place instead of keeping newlist, so later
     * removals here leave the caller's list alone, then redraws every row.
     */
    public void updateList(List<Media> newlist) {

        images.clear();
        images.addAll(newlist);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_media);

        }
    }


}
