/*
 * Shows audit questions in a RecyclerView: a plain header row for entries whose category is
 * exactly "Category", and a yes/no/na answer row for the rest. The constructor builds a parallel
 * selected array of trimmed answers and one MediaAdapter per question, both sized once and indexed
 * by adapter position. Answer taps update selected and report through the RecyclerviewInterface
 * callback. The extra toggle opens a panel whose notes are written back to the Question and
 * reported to the context, which must be a NotesInterface, and which shows that question's media.
 * addMedia lets the host replace a question's media list at any time.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.utils.ViewPagerItemAdapter;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.entities.Media;
import gr.brivetia.sidemenufeature.audits.entities.Question;
import gr.brivetia.sidemenufeature.audits.utils.NotesInterface;
import gr.brivetia.sidemenufeature.audits.utils.RecyclerviewInterface;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private List<Question> questions;
    private Context context;
    private NotesInterface notesInterface;
    private RecyclerviewInterface mCallback;
    /**
     * Current answer per position: "" when there is none, otherwise "yes", "no", "na" or whatever
     * trimmed text the stored answer holds.
     */
    private String[] selected;
    /**
     * One media adapter per question, at the same index as the question; the list is filled only
     * in the constructor.
     */
    private List<MediaAdapter> mediaAdapters;
    /**
     * Layout setting read once; when it is null, text falls back to black in onBindViewHolder.
     */
    private SettingsO setting;

    /**
     * The given list replaces the media shown by the adapter of the question at questionPos, after
     * each title is logged.
     */
    public void addMedia(int questionPos, List<Media> media) {
        for (Media m : media)
            Log.e("g", m.getTitle());
        // questionPos must be below the question count at construction, since mediaAdapters is
        // never grown.
        mediaAdapters.get(questionPos).updateList(media);
    }

    public QuestionsAdapter(List<Question> questions, Context context, RecyclerviewInterface callback) {
        this.questions = questions;
        this.context = context;
        this.mCallback = callback;
        // The context is cast here, so constructing with a context that is not a NotesInterface
        // throws ClassCastException at once.
        this.notesInterface = (NotesInterface) context;
        selected = new String[questions.size()];
        mediaAdapters = new ArrayList<>();

        // For example, an answer of " yes " is stored as "yes", while null or "   " is stored as
        // "", so later equals checks never meet null.
        for (int i = 0; i < questions.size(); i++) {
            mediaAdapters.add(new MediaAdapter(questions.get(i).getExtra_images(), context, i));
            String ans = questions.get(i).getAnswer();
            if (ans == null || ans.trim().isEmpty()) {
                selected[i] = "";
            } else {
                selected[i] = ans.trim();
            }
        }

        setting = (new DBUtils()).getSetting("layout");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audit_header, parent, false);
            return new QuestionHeader(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.question, parent, false);

        return new QuestionItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, final int position) {

        // The text colour comes from the TEXTCOLOR entry of the layout colours, parsed with
        // Color.parseColor, so a value such as "#333333" is needed; without a setting, black is
        // used.
        int textColor;
        if (setting != null) {
            textColor = Color.parseColor(setting.getColors().get(Utils.TEXTCOLOR));
        } else {
            textColor = Color.BLACK;
        }

        if (genericHolder instanceof QuestionHeader) {
            QuestionHeader mHolder = (QuestionHeader) genericHolder;
            // A header row only sets its text and style, and it returns before any button wiring.
            mHolder.header.setText(questions.get(genericHolder.getAdapterPosition()).getQuestion());
            mHolder.header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mHolder.header.setTextColor(textColor);
            return;
        }
        final QuestionItem mHolder = (QuestionItem) genericHolder;

        final Question question = questions.get(position);

        mHolder.sub_question.setText(question.getQuestion());
        mHolder.sub_question.setTextColor(textColor);

        mHolder.yes.setTextColor(textColor);
        mHolder.no.setTextColor(textColor);
        mHolder.na.setTextColor(textColor);

        // A non-null stored answer replaces the entry set in the constructor, trimmed the same way.
        if (question.getAnswer() != null)
            selected[mHolder.getAdapterPosition()] = question.getAnswer().trim();

        if (selected[mHolder.getAdapterPosition()].equals("yes")) {
            mHolder.yes.setBackgroundResource(R.drawable.yes_button);
            mHolder.yes.setTextColor(Color.WHITE);
        } else if (selected[mHolder.getAdapterPosition()].equals("no")) {
            mHolder.no.setBackgroundResource(R.drawable.no_button);
            mHolder.no.setTextColor(Color.WHITE);
        } else if (selected[mHolder.getAdapterPosition()].equals("na")) {
            mHolder.na.setBackgroundResource(R.drawable.na_button);
            mHolder.na.setTextColor(Color.WHITE);
        }

        // The flag records whether the panel is open. Closing hides it and zeroes the row margins;
        // each opening calls createSmartTabLayout again, which reloads the notes and rebinds the
        // media list.
        mHolder.extra.setOnClickListener(v -> {
            if (mHolder.flag) {
                mHolder.extra_layout.setVisibility(View.GONE);
                mHolder.extra.setImageResource(R.drawable.extra);
                mHolder.flag = false;

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                mHolder.itemView.setLayoutParams(params);

            } else {
                mHolder.extra_layout.setVisibility(View.VISIBLE);
                mHolder.extra.setImageResource(R.drawable.extra_press);
                mHolder.flag = true;
                createSmartTabLayout(mHolder, genericHolder.getAdapterPosition());
            }
        });

        // Copied into an effectively final local so the click lambdas below can use it.
        int finalTextColor = textColor;
        // Each answer handler does nothing when its answer is already chosen, so repeat taps send
        // no callback. Otherwise it highlights its own button, resets the other two to the plain
        // style and reports the new answer.
        mHolder.yes.setOnClickListener(v -> {

            if (!selected[mHolder.getAdapterPosition()].equals("yes")) {
                mHolder.yes.setBackgroundResource(R.drawable.yes_button);
                mHolder.yes.setTextColor(Color.WHITE);
                selected[mHolder.getAdapterPosition()] = "yes";
                mCallback.onAnswerInsert(genericHolder.getAdapterPosition(), "yes");

                mHolder.no.setBackgroundResource(R.drawable.button);
                mHolder.no.setTextColor(finalTextColor);

                mHolder.na.setBackgroundResource(R.drawable.button);
                mHolder.na.setTextColor(finalTextColor);
            }
        });

        mHolder.no.setOnClickListener(v -> {
            if (!selected[mHolder.getAdapterPosition()].equals("no")) {
                mHolder.no.setBackgroundResource(R.drawable.no_button);
                mHolder.no.setTextColor(Color.WHITE);
                selected[mHolder.getAdapterPosition()] = "no";

                mHolder.yes.setBackgroundResource(R.drawable.button);
                mHolder.yes.setTextColor(finalTextColor);

                mHolder.na.setBackgroundResource(R.drawable.button);
                mHolder.na.setTextColor(finalTextColor);

                mCallback.onAnswerInsert(mHolder.getAdapterPosition(), "no");
            }
        });

        mHolder.na.setOnClickListener(view -> {
            if (!selected[mHolder.getAdapterPosition()].equals("na")) {
                mHolder.na.setBackgroundResource(R.drawable.na_button);
                mHolder.na.setTextColor(Color.WHITE);
                selected[mHolder.getAdapterPosition()] = "na";

                mHolder.no.setBackgroundResource(R.drawable.button);
                mHolder.no.setTextColor(finalTextColor);

                mHolder.yes.setBackgroundResource(R.drawable.button);
                mHolder.yes.setTextColor(finalTextColor);

                mCallback.onAnswerInsert(mHolder.getAdapterPosition(), "na");
            }
        });

        // Binding never resets the unselected buttons, so the holder is kept out of recycling; its
        // highlight and panel state then stay with this row instead of showing on another
        // question.
        mHolder.setIsRecyclable(false);
    }

    /**
     * Binds the notes field and the media list of an opened panel. Notes use the holder's current
     * position, while media use the position passed in from the click.
     */
    private void createSmartTabLayout(final QuestionItem mHolder, int adapterPosition) {

        EditText notes = mHolder.itemView.findViewById(R.id.notes_text);
        // The old watcher is removed before setText, and the new one is added after it. Loading
        // stored notes therefore does not echo back into addNotes, and repeated openings do not
        // stack watchers.
        if (mHolder.notesWatcher != null)
            notes.removeTextChangedListener(mHolder.notesWatcher);
        notes.setText(questions.get(mHolder.getAdapterPosition()).getNotes());
        mHolder.notesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both onTextChanged and afterTextChanged send the full text, so each edit reaches
                // addNotes and setNotes twice with the same string.
                notesInterface.addNotes(mHolder.getAdapterPosition(), charSequence.toString());
                questions.get(mHolder.getAdapterPosition()).setNotes(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                notesInterface.addNotes(mHolder.getAdapterPosition(), editable.toString());
                questions.get(mHolder.getAdapterPosition()).setNotes(editable.toString());
            }
        };
        notes.addTextChangedListener(mHolder.notesWatcher);

        RecyclerView mRecyclerView = mHolder.itemView.findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        // The media list is wired only when the row layout has a recycler_view.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mediaAdapters.get(adapterPosition));
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        Question question = questions.get(position);
        // getCategory must not be null; any value other than exactly "Category" gives an item row.
        if (question.getCategory().equals("Category"))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    static class QuestionHeader extends RecyclerView.ViewHolder {
        TextView header;

        public QuestionHeader(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header_id);
        }
    }

    static class QuestionItem extends RecyclerView.ViewHolder {

        private TextView sub_question;
        private Button yes;
        private Button no;
        private Button na;
        private LinearLayout extra_layout;
        private ImageView extra;
        private ViewPagerItemAdapter adapter;
        private TextWatcher notesWatcher;
        /**
         * True while the extra panel is shown; it starts closed for each new holder.
         */
        private boolean flag = false;

        public QuestionItem(View itemView) {
            super(itemView);
            sub_question = itemView.findViewById(R.id.sub_question);
            yes = itemView.findViewById(R.id.yes_button);
            no = itemView.findViewById(R.id.no_button);
            na = itemView.findViewById(R.id.na_button);
            extra = itemView.findViewById(R.id.attach_file_imageview);
            extra_layout = itemView.findViewById(R.id.extra_layout);
        }
    }
}
