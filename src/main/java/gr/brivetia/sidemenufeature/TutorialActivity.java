/*
 * Shows a swipeable, zoomable set of tutorial images with a caption in Greek or English, built
 * from the "tutorial" module stored in the local database. onCreate marks the tutorial as seen and
 * parses the module's JSON into three parallel lists indexed by page. The adapter and the page
 * listener both read those lists, together with selectedPage, to fill the shared title view. The
 * skip menu item opens the main activity.
 */
package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.Activities;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorialActivity extends AppCompatActivity {
    private ImagePagerAdapter mAdapter;
    private AppDatabase db;
    private final Utils utils = new Utils();
    Modules tutorialModule;
    private final Context context = this;

    /**
     * These three lists always have the same length. Each parsed entry adds one value to each list
     * in the same order, so an index is a page position.
     */
    private final ArrayList<String> imageArray = new ArrayList<>();
    private final ArrayList<String> titlesEN = new ArrayList<>();
    private final ArrayList<String> titlesGR = new ArrayList<>();
    TextView title;
    /**
     * Starts at 0, so pages built before any selection show the first caption.
     */
    int selectedPage=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // Saved before the module check, so the tutorial counts as seen even when it returns
        // without showing anything.
        utils.saveInSharedPreferencesBoolean(true,"tutorial",context);
        db=AppDatabase.getAppDatabase(context);
        tutorialModule = db.modulesDao().getModuleAlias("tutorial");
        // Returning here leaves only the inflated layout: no pager adapter, caption or toolbar is
        // set up.
        if (tutorialModule==null || !tutorialModule.getVisible()){
            return;
        }
        Log.e("data",tutorialModule.getData());
        try {
            // Each array element is read as a string and parsed as an object with "img" and a
            // "title" object holding "el" and "en". A missing key throws and stops the loop.
            // Entries before it remain intact, because values are added only after all keys of an
            // entry have been read.
            JSONArray jsonArr = new JSONArray(tutorialModule.getData());
            for (int i = 0; i < jsonArr.length(); i++)
            {
                JSONObject jsonObj = new JSONObject(jsonArr.getString(i));
                String img = jsonObj.getString("img");
                JSONObject titleObj=jsonObj.getJSONObject("title");
                String el = titleObj.getString("el");
                String en = titleObj.getString("en");
                imageArray.add(img);
                titlesGR.add(el);
                titlesEN.add(en);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ViewPagerWithZoom mPager = findViewById(R.id.pager);
        title = findViewById(R.id.title);

        mAdapter = new ImagePagerAdapter();
        mPager.setAdapter(mAdapter);
        mPager.setAdapter(new ImagePagerAdapter());

        // With one image or none, no dot indicator is attached.
        if (imageArray.size()>1){
            CircleIndicator indicator =  findViewById(R.id.indicator);
            indicator.setViewPager(mPager);
            mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        }
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectedPage=i;
                // The Greek title is shown by default. The English one replaces it only when the
                // device language is "en" and the English text is non-empty; with language "fr",
                // or an empty "en" value, the Greek caption stays.
                String defLanguage = Locale.getDefault().getLanguage();
                title.setText(titlesGR.get(selectedPage));
                if(defLanguage.equals("en"))
                    if (!titlesEN.get(selectedPage).isEmpty())
                        title.setText(titlesEN.get(selectedPage));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        loadLayout();
    }

    private void loadLayout() {

        // Without a stored "layout" setting, the toolbar is never set as the support action bar.
        db=AppDatabase.getAppDatabase(context);
        //from - AppDatabase which is our local database // get the Settings Object  From db
        SettingsO settingsObject=db.settingDao().getSetting("layout");
        //checking if exists
        if (settingsObject!=null){
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            utils.colorActionBar(settingsObject,this,getSupportActionBar(),"Tutorial");//{colorActionBar} from Utils
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tutorial, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.skip_name) {
            Intent intent=new Intent();
            intent.setClassName(context, Activities.MAIN);
            // CLEAR_TOP makes an existing main activity instance in the task come forward, and the
            // activities above it, including this one, are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Catches IllegalArgumentException from the base touch interception and returns false, so a
     * pinch on a zoomable PhotoView page leaves the event with the child instead of crashing the
     * pager.
     */
    public static class ViewPagerWithZoom extends androidx.viewpager.widget.ViewPager {

        public ViewPagerWithZoom(Context context) {
            super(context);
        }

        public ViewPagerWithZoom(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }

        }
    }

    class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            // Zero when the module data had no entries or the first entry failed to parse.
            return imageArray.size();
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            String defLanguage = Locale.getDefault().getLanguage();
            Log.e("position", String.valueOf(position));
            // The caption uses selectedPage, not position, because the pager also builds
            // neighbouring pages ahead of time; using position would show a neighbour's title.
            title.setText(titlesGR.get(selectedPage));
            if(defLanguage.equals("en"))
                if (!titlesEN.get(selectedPage).isEmpty())
                    title.setText(titlesEN.get(selectedPage));

            final PhotoView imageView = new PhotoView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The view id is the page position, so page 2's image has id 2.
            imageView.setId(position);

            utils.loadImageButtonPlaceHolder(context,imageView,imageArray.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem returns a PhotoView, which is an ImageView.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so identity comparison
            // is enough.
            return view == object;
        }
    }
}
