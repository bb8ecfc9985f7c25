/*
 * Full-screen activity that pages through zoomable images whose sources arrive as one
 * comma-separated "name" extra. onCreate splits that extra into imageArray, which the inner pager
 * adapter reads for its page count and for each page's source; a dot indicator is bound only when
 * there is more than one entry. loadLayout then styles the action bar from the stored "layout"
 * setting, using the "title" extra as its title. The custom pager turns an
 * IllegalArgumentException from touch interception into "not intercepted", so the event goes on to
 * the page view instead of propagating.
 */
package gr.brivetia.itemview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public class ImageViewer extends AppCompatActivity {



    private final Context context = this;
    /**
     * Image sources in page order; filled once in onCreate before the adapter is set, and indexed
     * by position in ImagePagerAdapter.
     */
    private final ArrayList<String> imageArray =  new ArrayList<>();

    private final Utils utils = new Utils();
    private AppDatabase db;
    private ImagePagerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        String name = getIntent().getStringExtra("name");

        // Example: "a.jpg,b.jpg" gives two pages and "a.jpg" one; a null extra is added as a
        // single entry.
        if (name!=null)
            if (name.contains(",")) {
                imageArray.addAll(Arrays.asList(name.split(",")));
            }else {
                imageArray.add(name);
            }
        else
            imageArray.add(name);


        ViewPagerWithZoom viewPager = findViewById(R.id.pager);
        mAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(mAdapter);

        // With one entry no indicator is bound; the registered observer keeps the dots in step
        // when the adapter's data set changes.
        if (imageArray.size() > 1) {
            CircleIndicator indicator = findViewById(R.id.indicator);
            indicator.setViewPager(viewPager);
            mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        }

        loadLayout();
    }

    private void loadLayout() {
        // The setting is read from the database on the calling thread, here the main thread during
        // onCreate.
        db = AppDatabase.getAppDatabase(context);
        SettingsO setting = db.settingDao().getSetting("layout");
        // Without a stored "layout" setting the action bar keeps its default look and gets no
        // title here.
        if (setting!=null){
            String title = getIntent().getStringExtra("title");
            // A null or blank title is passed on as an empty string.
            if (title == null || title.trim().isEmpty())
                title = "";
            utils.colorActionBar(setting,this,getSupportActionBar(),title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply closes this screen.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds one view per page on demand; getCount and instantiateItem both read imageArray, so
     * valid positions run from 0 to size minus 1.
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageArray.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setId(position);
            // The source is loaded into the PhotoView through Utils; the same view is added to the
            // container and returned as the page key.
            utils.loadImageButton3(context, photoView, imageArray.get(position));
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view instantiateItem returned, matching the identity test in
            // isViewFromObject.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    public static class ViewPagerWithZoom extends ViewPager {
        public ViewPagerWithZoom(Context context) {
            super(context);
        }

        public ViewPagerWithZoom(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Any IllegalArgumentException from the base interception is reported as false, leaving
         * the event to the child view.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                return false;
            }

        }
    }
}
