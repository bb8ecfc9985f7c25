/*
 * Shows a list of News items, each with an HTML-formatted title, an image and a marker when a PDF
 * is attached, and opens the item on tap. Items with a PDF open in WebviewActivity through an
 * online document viewer. The rest open a details screen that receives the item as JSON.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gr.brivetia.core.objects.News;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.webview.WebviewActivity;

import java.util.ArrayList;

public class SideMenuRecy extends RecyclerView.Adapter<SideMenuRecy.MyViewHolder> {

    private final ArrayList<News> list;
    private final Utils utils = new Utils();
    private final Context context;
    private final Gson gson = new Gson();

    public SideMenuRecy(Context context, ArrayList<News> list){
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_layout_side_menu, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getPdf must not return null; an empty string means no attachment and hides the marker,
        // which also resets a recycled holder that showed it.
        if(!list.get(position).getPdf().isEmpty()){
            holder.download_pdf.setVisibility(View.VISIBLE);
        }else{
            holder.download_pdf.setVisibility(View.GONE);
        }
        holder.title.setText(Html.fromHtml(list.get(position).getTitle()));
        utils.loadImageButton(context,holder.image,list.get(position).getImage());
        holder.itemView.setOnClickListener(v -> {
            if (!list.get(position).getPdf().isEmpty()){
                Intent intent = new Intent(context, WebviewActivity.class);
                // The PDF address is URI-encoded because it is passed as a query parameter inside
                // the viewer address.
                intent.putExtra("site_url","http://docs.google.com/gview?embedded=true&url="+Uri.encode(list.get(position).getPdf()));
                context.startActivity(intent);
            }else{
                try {
                    // The details screen is found by class name at run time; if it is absent, the
                    // stack trace is printed and the tap opens nothing. The item goes along
                    // serialized by Gson under "details".
                    Intent intent = new Intent(context, Class.forName("gr.brivetia.newsoffersfeature.NewsDetailsActivity"));
                    intent.putExtra("details", gson.toJson(list.get(position)));
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        final TextView title;
        final ImageView image;
        final LinearLayout download_pdf;

        MyViewHolder(View view){
            super(view);

            title = itemView.findViewById(R.id.title_news);
            image = itemView.findViewById(R.id.image_news);
            download_pdf = itemView.findViewById(R.id.download_pdf);
        }

    }
}
