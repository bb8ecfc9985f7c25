package gr.brivetia.sidemenufeature;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import gr.brivetia.core.objects.Product;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The support form, one row per descriptor of the "support" module. The descriptor's "type"
 * names the field: "category" (a spinner of its "options"), "model", "serialNumber", "date",
 * "comment", "photos" and "pdf"; its "el"/"en" give the row title. The values are kept here for
 * the getters; photos and the PDF come back from the picker through onIntent.
 */
public class SupportFormRecy extends RecyclerView.Adapter<SupportFormRecy.MyViewHolder> implements OnIntentReceived {

    private static final int PHOTO_REQUEST = 81;
    private static final int PDF_REQUEST = 82;

    private final ArrayList<JsonObject> list;
    private final Context context;
    private final Utils utils = new Utils();
    private String category = "", model = "", serialNumber = "", date = "", comment = "", pdfPath = "";
    private final ArrayList<String> imgPath = new ArrayList<>();
    private final ArrayList<Uri> imagesUris = new ArrayList<>();

    public SupportFormRecy(ArrayList<JsonObject> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_support_form, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JsonObject row = list.get(position);
        String type = row.get("type").getAsString();
        holder.title.setText(utils.getTranslationName(context, row));
        switch (type) {
            case "category":
                holder.category.setVisibility(View.VISIBLE);
                ArrayList<String> options = new ArrayList<>();
                JsonArray array = row.has("options") ? row.getAsJsonArray("options") : new JsonArray();
                for (int i = 0; i < array.size(); i++) {
                    options.add(utils.getTranslationName(context, array.get(i).getAsJsonObject()));
                }
                holder.category.setAdapter(new ArrayAdapter<>(context, gr.brivetia.core.R.layout.spinner_item, options));
                holder.category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        category = options.get(pos);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        category = "";
                    }
                });
                break;
            case "model":
            case "serialNumber":
            case "date":
                holder.editText.setVisibility(View.VISIBLE);
                holder.editText.addTextChangedListener(new Watcher(type));
                if (type.equals("date")) {
                    holder.editText.setFocusable(false);
                    holder.editText.setOnClickListener(v -> {
                        Calendar c = Calendar.getInstance();
                        new DatePickerDialog(context, (view, year, month, day) ->
                                holder.editText.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                    });
                }
                break;
            case "comment":
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.addTextChangedListener(new Watcher(type));
                break;
            case "photos":
            case "pdf":
                holder.photoPicker.setVisibility(View.VISIBLE);
                if (type.equals("pdf") && !pdfPath.isEmpty()) {
                    holder.textViewEmptyList.setText(pdfPath);
                }
                holder.complaintImagesRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                if (type.equals("photos")) {
                    holder.complaintImagesRecyclerView.setAdapter(new ComplaintsFormImagesAdapter(context, imagesUris, "#2A52F2"));
                    holder.textViewEmptyList.setVisibility(imagesUris.isEmpty() ? View.VISIBLE : View.GONE);
                }
                holder.addPicker.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(type.equals("pdf") ? "application/pdf" : "image/*");
                    ((Activity) context).startActivityForResult(intent, type.equals("pdf") ? PDF_REQUEST : PHOTO_REQUEST);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onIntent(Intent data, int requestCode) {
        if (data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PHOTO_REQUEST) {
            Uri uri = CompressUtils.compressImageFile(FileUtils.getFile(context, data.getData()), context);
            if (uri != null) {
                imagesUris.add(uri);
                imgPath.add(FileUtils.getPath(context, uri));
            }
        } else if (requestCode == PDF_REQUEST) {
            String path = FileUtils.getPath(context, data.getData());
            pdfPath = path == null ? "" : path;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onIntent(int requestCode, Product product) {
    }

    public String getCategory() {
        return category;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public ArrayList<String> getImgPath() {
        return imgPath;
    }

    // Keeps what is typed in a row under its type.
    private class Watcher implements TextWatcher {
        private final String type;

        Watcher(String type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (type) {
                case "model":
                    model = s.toString();
                    break;
                case "serialNumber":
                    serialNumber = s.toString();
                    break;
                case "date":
                    date = s.toString();
                    break;
                case "comment":
                    comment = s.toString();
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView title, textViewEmptyList;
        final Spinner category;
        final EditText editText, comment;
        final LinearLayout photoPicker;
        final ImageView addPicker;
        final RecyclerView complaintImagesRecyclerView;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            category = view.findViewById(R.id.category);
            editText = view.findViewById(R.id.edit_text);
            comment = view.findViewById(R.id.comment);
            photoPicker = view.findViewById(R.id.photo_picker);
            addPicker = view.findViewById(R.id.add_picker);
            complaintImagesRecyclerView = view.findViewById(R.id.complaintImagesRecyclerView);
            textViewEmptyList = view.findViewById(R.id.textViewEmptyList);
        }
    }
}
