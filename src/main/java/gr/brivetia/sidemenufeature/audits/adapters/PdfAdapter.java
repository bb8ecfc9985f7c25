/*
 * Renders a completed audit's questions as a report list. Entries whose category is "Category"
 * become section headers. Every other entry becomes a row with its question text, a yes/no icon
 * when the category is "Question", and optional notes. getItemViewType picks the row kind from
 * each entry's category, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it from audit.getQuestions() by position. Text colors come from the "layout" setting, read
 * once in the constructor.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.entities.Audit;
import gr.brivetia.sidemenufeature.audits.entities.Question;

public class PdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Audit audit;

    private Context context;

    private SettingsO setting;

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;  // IF not header, then this must be an item

    public PdfAdapter(Audit audit, Context context) {
        this.audit = audit;
        this.context = context;

        DBUtils dbUtils = new DBUtils();
        setting = dbUtils.getSetting("layout");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audit_header, parent, false);
            return new QuestionHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item, parent, false);
            return new QuestionItem(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {


        if (viewHolder instanceof  QuestionHeader){
            QuestionHeader holder = (QuestionHeader) viewHolder;

            // The score is read from the audit, not from the entry, so every header gets the same
            // value after its own text.
            holder.header.setText(audit.getQuestions().get(viewHolder.getAdapterPosition()).getQuestion()+" - "+
                    audit.getCategoryScore());

            // Set in sp, so the size of 18 still scales with the user's font setting.
            holder.header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            if(setting!=null) {
                holder.header.setTextColor(Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR)));
            }

        } else{

            QuestionItem holder = (QuestionItem) viewHolder;


            // With no setting, the layout's own colors stay; the notes border takes the text color
            // as its background so it matches the text.
            if(setting!=null) {

                int color = Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR));

                holder.question.setTextColor(color);
                holder.notes.setTextColor(color);
                holder.notesBorder.setBackgroundColor(color);
            }

            holder.question.setText(audit.getQuestions().get(position).getQuestion());

            //if item's category is "Question" show its answer icon
            if(audit.getQuestions().get(position).getCategory().equals("Question")) {

                //setting icon depending on the answer (YES/NO) of each question
                switch (audit.getQuestions().get(position).getAnswer()) {

                    // Only the exact "yes" shows the success icon; "no" and any other value get
                    // the error icon, and a null answer throws NullPointerException in the switch.
                    case "yes":

                        holder.answer.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.success));

                        break;
                    case "no":
                    default:

                        holder.answer.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.error));

                }
            } else {
                // Cleared explicitly because holders are reused; without this, a row that showed
                // an icon before would keep it.
                holder.answer.setImageDrawable(null);
            }

            //if question has notes respond accordingly
            String notes = audit.getQuestions().get(position).getNotes();

            // The notes text and its border are shown or hidden together in every branch, since a
            // reused holder may carry visibility from an earlier row; null notes and
            // whitespace-only notes such as "  " are both hidden.
            if(notes!=null) {
             if (notes.trim().length() > 0) {
                 // Html.fromHtml renders the "Notes: " label in bold ahead of the note text.
                 holder.notes.setText(Html.fromHtml("<b>Notes: </b> \n" + notes));
                 holder.notes.setVisibility(View.VISIBLE);
                 holder.notesBorder.setVisibility(View.VISIBLE);

                } else {
                 //if notes are empty hide them

                 holder.notes.setVisibility(View.GONE);
                 holder.notesBorder.setVisibility(View.GONE);
                }

             }else {
                //if no notes option is available

             holder.notes.setVisibility(View.GONE);
             holder.notesBorder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers and items are counted together, one row per question entry.
        return audit.getQuestions().size();
    }

    @Override
    public int getItemViewType(int position) {

        //if question's category is "Category" respond accordingly
        if (audit.getQuestions().get(position).getCategory().equals("Category")) {
            // An entry with category "Category" becomes TYPE_HEADER (0) and inflates audit_header;
            // anything else, including "Question", becomes TYPE_ITEM (1).
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    static class QuestionItem extends RecyclerView.ViewHolder{

        public TextView question, notes;

        private ImageView answer;
        private View notesBorder;


        public QuestionItem(View itemView) {
            super(itemView);

            question =  itemView.findViewById(R.id.question);
            answer =  itemView.findViewById(R.id.answer);
            notes = itemView.findViewById(R.id.pdf_notes);
            notesBorder = itemView.findViewById(R.id.notes_border);
        }
    }


    static class QuestionHeader extends RecyclerView.ViewHolder{

        TextView header;

        public QuestionHeader(View itemView){
            super(itemView);
            header =  (TextView) itemView.findViewById(R.id.header_id);
        }
    }
}
