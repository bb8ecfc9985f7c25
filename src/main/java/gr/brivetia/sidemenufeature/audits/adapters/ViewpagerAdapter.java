/*
 * Pager adapter for one question with two pages. Page 0 is a notes editor whose text is reported
 * to the context, cast to NotesInterface, under the stored question index. Page 1 is a horizontal
 * list driven by the given MediaAdapter. The page count and titles come from a copy of
 * layout_list. getPage inflates a separate media layout that is not attached to the pager.
 */
package gr.brivetia.sidemenufeature.audits.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import gr.brivetia.sidemenufeature.R;
import gr.brivetia.sidemenufeature.audits.utils.NotesInterface;

import java.util.ArrayList;

public class ViewpagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> list;
    private MediaAdapter mediaAdapter;
    private int question;
    private NotesInterface notesInterface;

    public ViewpagerAdapter(Context context, ArrayList<String> layout_list, MediaAdapter mediaAdapter, int question) {
        this.mContext = context;
        // The list is copied, so later changes to the caller's list do not change the page count
        // or titles.
        this.list = new ArrayList<>(layout_list);
        this.mediaAdapter = mediaAdapter;
        this.question = question;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only positions 0 and 1 build a page; any other position returns null.
        if (position == 0) {
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.notes_layout, null);

            // The cast runs when the notes page is built, so the context must implement
            // NotesInterface by then.
            notesInterface = (NotesInterface) mContext;

            EditText notes = v.findViewById(R.id.notes_text);

            notes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Like afterTextChanged below, this sends the full text, so each edit reaches
                    // addNotes twice for the same question index.
                    notesInterface.addNotes(question, charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    notesInterface.addNotes(question, editable.toString());
                }
            });
            ((ViewPager) container).addView(v, 0);
            return v;
        } else if (position == 1) {
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View v = inflater.inflate(R.layout.media, null);

            RecyclerView mRecyclerView = v.findViewById(R.id.recycler_view);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

            if (mRecyclerView != null) {
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mediaAdapter);
            }
            // The media page is appended, while the notes page is inserted at index 0 of the
            // pager.
            container.addView(v);
            return v;
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

    public View getPage(int position) {
        // Both positions inflate the media layout; the view is new on each call and is not added
        // to any container.
        if (position == 0) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.media, null);
        } else if (position == 1) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return inflater.inflate(R.layout.media, null);
        }

        return null;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object is the page view, so identity comparison is enough.
        return view == object;
    }
}
