/*
 * Renders a form whose rows are described by JSON objects and collects the user's answers into
 * adapter fields. onBindViewHolder picks a row kind from each object's "type" value: a product row
 * opens a search screen, a text row records typed text, and a selective row builds radio buttons
 * with an optional comment box. The chosen product comes back through onIntent(int, Product),
 * which stores its translated description and rebinds that row so its button shows the name. The
 * answer fields are shared by all rows, so each one holds whatever the last matching row wrote.
 */
package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;

public class ReturnsListRecy extends RecyclerView.Adapter<ReturnsListRecy.MyViewHolder>implements OnIntentReceived  {
    ArrayList<JsonObject> types;
    /**
     * productname is filled by the search result, quantity by text rows, and answer and comment by
     * selective rows.
     */
    String type,productname,quantity,answer,comment;
    /**
     * Position of the product row bound most recently; onIntent rebinds this position once a
     * product is picked.
     */
    private int posprod;
    MyViewHolder myViewHolder;
    Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private SettingsO settings;
    Product product = new Product();
    /**
     * Sent with the search launch and checked in onIntent, so results carrying other request codes
     * are ignored there.
     */
    private static final int SEARCH_REQUEST = 72;
    private Context context;

    public ReturnsListRecy(ArrayList<JsonObject> types, Context context) {
        this.types = types;
        this.context = context;
        settings = dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_returns_form,parent,false);
        myViewHolder = new MyViewHolder(view,context);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // toString on a JsonElement gives its JSON text, so a string value keeps its quote
        // characters and the comparisons below use literals that include them. A type matching
        // none of the three branches leaves the row's views untouched.
        type = types.get(position).get("type").toString();
        if(type.equals("\"product\"")){
            holder.button_search.setVisibility(View.VISIBLE);
            holder.button_search.setText(utils.getTranslationName(context,types.get(position)));
            posprod = position;
            // productname is null until a product is picked, so the translated label stays until
            // then.
            if(productname != null && !productname.isEmpty()){
                holder.button_search.setText(productname);
            }
            holder.button_search.setBackgroundTintList(null);
            holder.button_search.setOnClickListener(v -> {
                try {
                    // The search activity is looked up by class name at run time; if it is absent,
                    // only the stack trace is printed. The cast requires the adapter's context to
                    // be an Activity, and that activity must pass the result on to onIntent.
                    Intent intent = new Intent(context, Class.forName("gr.brivetia.product.activities.search.SearchActivity"));
                    intent.putExtra("cameFromComplaintsForm",true);
                    intent.putExtra("title", context.getString(R.string.search));
                    ((Activity) context).startActivityForResult(intent, SEARCH_REQUEST);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }else if(type.equals("\"textLine\"")){
            holder.text.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(utils.getTranslationName(context,types.get(position)));
            holder.text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    quantity = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }else if(type.equals("\"selective\"")){
            holder.options.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(utils.getTranslationName(context,types.get(position)));
            JsonArray options = types.get(position).get("options").getAsJsonArray();
            // A recycled holder may still hold the radios of an earlier row, so the group is
            // cleared and emptied before new buttons are added.
            holder.options.clearCheck();
            holder.options.removeAllViews();
            for (int a = 0; a < options.size(); a++) {
                JsonObject o = options.get(a).getAsJsonObject();
                RadioButton radio = new RadioButton(context);
                radio.setId(a);
                radio.setText(utils.getTranslationName(context, o));
                radio.setOnClickListener(v -> {
                    answer = radio.getText().toString();
                    // Only the last option, matched by its translated text, reveals the comment
                    // box. With three options, picking index 2 shows the box, while picking index
                    // 0 or 1 hides it and resets comment to an empty string.
                    if(answer.equals(utils.getTranslationName(context,options.get(options.size() - 1).getAsJsonObject()))){
                       holder.comment.setVisibility(View.VISIBLE);
                    }else{
                        comment = "";
                        holder.comment.setVisibility(View.GONE);
                    }
                });
                holder.options.addView(radio);
            }
            holder.comment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    comment = charSequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
    @Override
    public void onIntent(Intent data, int requestCode) {

    }

    @Override
    public void onIntent(int requestCode, Product product) {
        // posprod must still point at a product row. The type is compared in its quoted JSON form
        // before the name is stored.
        if(requestCode == SEARCH_REQUEST){
            this.product = product;
           String s =  types.get(posprod).get("type").toString();
           s.replace("\"","");
           if(s.equals("\"product\"")){
               productname = utils.getTranlation(context,this.product.getDescription(),false);
               // Rebinding runs the product branch again, which now puts productname on the
               // button.
               notifyItemChanged(posprod);
           }
        }
    }

    /**
     * Holds every view any row kind can show; onBindViewHolder makes visible only the ones its
     * type uses.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        EditText text,comment;
        Button button_search;
        RadioGroup options;
        Context context;
        TextView title;
        MyViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            text = itemView.findViewById(R.id.text);
            button_search = itemView.findViewById(R.id.button_search);
            options = itemView.findViewById(R.id.options);
            comment = itemView.findViewById(R.id.comment);
            title = itemView.findViewById(R.id.title);
        }
    }
}
