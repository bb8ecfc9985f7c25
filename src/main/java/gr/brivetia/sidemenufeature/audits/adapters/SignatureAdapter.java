/*
 * Gathers a name and a hand-drawn signature for each auditor in a RecyclerView. Name edits are
 * written straight into the shared Auditor objects. The signature button opens a dialog with a
 * drawing pad, and pressing OK stores a bitmap of the pad at that position. checkComplete reports
 * whether each auditor has a non-blank name and a bitmap; createImageFilesForSignatures then saves
 * the bitmaps as PNG files and records each file path on its auditor, which callers read back
 * through getAuditors.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.entities.Auditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.MyViewHolder> {

    private final Utils utils;
    private final DBUtils dbUtils;
    private List<Auditor> auditors;
    private Context context;
    private Activity activity;
    /**
     * Signature bitmaps by adapter position; the array has two slots, and a slot stays null until
     * its pad is confirmed.
     */
    private Bitmap[] signatures;
    /**
     * Shown unchanged as the date on every row.
     */
    private String date;
    private SettingsO setting;

    public SignatureAdapter(List<Auditor> auditors, Context context, Activity activity, String date) {
        this.utils = new Utils();
        this.dbUtils = new DBUtils();
        this.auditors = auditors;
        this.context = context;
        this.activity = activity;
        signatures = new Bitmap[2];
        this.date = date;
        setting = dbUtils.getSetting("layout");
    }


    /**
     * For example, names "Ann" and "  " give false at index 1, because the trimmed length is 0.
     * getName must not return null.
     */
    public boolean checkComplete() {
        for (int i = 0; i < auditors.size(); i++) {
            if (auditors.get(i).getName().trim().length() == 0 || signatures[i] == null)
                return false;
        }
        return true;
    }

    public List<Auditor> getAuditors() {
        return this.auditors;
    }

    /**
     * Writes each signature as a PNG in the app's external pictures folder and stores its path on
     * the auditor at the same index. The loop runs over each auditor that has a slot, and each
     * of them needs a bitmap.
     */
    public void createImageFilesForSignatures() throws IOException {
        File imageFile = null;
        // The timestamp has only seconds resolution, but File.createTempFile adds its own unique
        // part to the name, so two files made in the same second do not collide.
        for (int i = 0; i < Math.min(signatures.length, auditors.size()); i++) {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            imageFile = File.createTempFile(stamp + "_", ".png",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            if (imageFile == null)
                break;

            FileOutputStream outStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument of 100 has no effect. The stream is closed
            // before the result is checked, and a failed write throws after earlier auditors have
            // already received their paths.
            boolean written = signatures[i].compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.close();
            if (!written)
                throw new IOException("Could not write " + imageFile.getAbsolutePath());
            auditors.get(i).setImage(imageFile.getAbsolutePath());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.signature_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Without a layout setting, the colours defined in the row layout stay as they are.
        if (setting != null) {
            int textColor = Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR));
            holder.title.setTextColor(textColor);
            holder.date.setTextColor(textColor);
            holder.nameLabel.setTextColor(textColor);


            ViewCompat.setBackgroundTintList(holder.name, ColorStateList.valueOf(textColor));
        }


        holder.title.setText(
                auditors.get(position).getTitle()
        );
        holder.date.setText(date);

        // Holders are reused across rows, so the previous watcher is removed first; otherwise one
        // edit would fire every watcher ever added to this field.
        if (holder.nameWatcher != null)
            holder.name.removeTextChangedListener(holder.nameWatcher);
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both callbacks store the whole text on the auditor at the holder's current
                // position.
                auditors.get(holder.getAdapterPosition()).setName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                auditors.get(holder.getAdapterPosition()).setName(editable.toString());
            }
        };
        holder.name.addTextChangedListener(holder.nameWatcher);

        // The "signature" button opens a pad; what is drawn there becomes this auditor's signature.
        holder.signature.setOnClickListener(v -> showSignaturePad(holder.getAdapterPosition()));
    }

    /**
     * Builds a drawing view whose single Path collects every stroke. ACTION_DOWN starts a new
     * sub-path; every other action, including move and up, adds a line to the touch point, and
     * invalidate triggers a redraw.
     */
    private void showSignaturePad(int position) {
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        View pad = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawPath(path, paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
                else path.lineTo(event.getX(), event.getY());
                invalidate();
                return true;
            }
        };
        pad.setBackgroundColor(Color.WHITE);
        // A minimum height of 300 pixels gives the pad room to draw even when the dialog would
        // wrap it tightly.
        pad.setMinimumHeight(300);
        new AlertDialog.Builder(context)
                .setTitle(auditors.get(position).getTitle())
                .setView(pad)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The bitmap takes the pad's laid-out size. Because draw includes the white
                    // background, the strokes are stored on white.
                    Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
                    pad.draw(new Canvas(bitmap));
                    // OK replaces any earlier signature for this position; Cancel leaves it
                    // unchanged.
                    signatures[position] = bitmap;
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public int getItemCount() {
        return auditors.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public TextView nameLabel;
        private EditText name;
        private Button signature;
        private TextWatcher nameWatcher;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            nameLabel = view.findViewById(R.id.textView_nameLabel);
            name = view.findViewById(R.id.edit_name);
            signature = view.findViewById(R.id.signature);
            date = view.findViewById(R.id.textView_conductedOn);
        }
    }
}
