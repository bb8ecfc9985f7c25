/*
 * Shows a product's images as pages of a ViewPager2, one page per URL in the list, each loaded
 * into a rounded image through Utils. Tapping any page opens ImageViewer with the product's own
 * URL and its translated description, not the URL of the tapped page.
 */
package gr.brivetia.itemview.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.itemview.ImageViewer;
import gr.brivetia.itemview.R;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    private Product item;
    private final Utils utils=new Utils();


    private List<String> sliderItemList;
    private ViewPager2 viewPager2;
    private Context context;

    // Constructor 
     public SliderAdapter(Context context,ViewPager2 viewPager2, List<String> sliderItemList, Product item) {
        this.context = context;
        this.viewPager2 = viewPager2;
        this.sliderItemList = sliderItemList;
        this.item=item;

    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(context).inflate(R.layout.slide_item_container,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // The position indexes sliderItemList directly, so the list must not change size without
        // notifying the adapter.
        utils.loadImageButton3(context,holder.imageView,sliderItemList.get(position));


        holder.imageView.setOnClickListener(v -> {
            Intent appInfo = new Intent(context, ImageViewer.class);
            String description;

            // The switch has only a default branch, so every view id takes the same path and sends
            // the product's URL and description.
            switch (v.getId()) {
                default:
                    appInfo.putExtra("name", item.getUrl());
                    // The description goes through Utils.getTranlation with the flag true before
                    // it becomes the viewer's title extra.
                    description= utils.getTranlation(context,item.getDescription(),true);
                    appInfo.putExtra("title",description);
                    break;
            }

            context.startActivity(appInfo);
        });

     }

    @Override
    public int getItemCount() {
        // The page count follows the URL list, so an empty list shows no pages.
        return sliderItemList.size();
    }

   class SliderViewHolder extends RecyclerView.ViewHolder{

        private RoundedImageView imageView;

        SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.imageSlide);
        }
    }

}
