/*
 * Renders one news, offer or inbox item. onCreate picks a source from the intent and gathers the
 * item into the shared news_details field; for offers it also fills valid_offer and relativeArray.
 * It then calls fill_values followed by loadLayout, from a callback for the server-backed sources
 * and inline for the others. fill_values writes the date, image, title, HTML description and until
 * line into the views. loadLayout colours the action bar and then either starts
 * LoadRelativeProducts, which reads matching products from the local database off the main thread
 * into a horizontal list, or hides the related section.
 */
package gr.brivetia.newsoffersfeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ceylonlabs.imageviewpopup.ImagePopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.AppDatabase;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.inboxfeature.NotificationsManager;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows a single news, offer or inbox item. Intent extras pick the source. "item_id" plus
 * "category" fetches from the server. "notification" parses JSON from the "details" extra.
 * Otherwise the item is read from the "details" extra (the side menu's news) or, without one, from
 * the "details" shared preference.
 */
public class NewsDetailsActivity extends AppCompatActivity {

  /**
   * Starts as an empty News so that the server offer and inbox paths can fill it field by field;
   * the JSON paths replace it with a parsed instance.
   */
  private News news_details = new News();
  private TextView date;
  private ConstraintLayout imageFrame;
  private ImageView image;
  private WebView desc;
  /**
   * Offer validity text for the until line. It stays empty for news and inbox items, and
   * fill_values prints it only when the "offer" extra is true.
   */
  private String valid_offer = "";

  private final NewsOffersManager manager = new NewsOffersManager();

  private TextView title_news, until_news;
  private SettingsO settings;

  private final DBUtils dbUtils = new DBUtils();

  /**
   * The activity itself, captured so that callbacks and the inner task can use it.
   */
  private final Context context = this;

  Utils utils = new Utils();
  private LinearLayout relative_layout;
  /**
   * Product codes from the offer's comma-separated list. Null means there are no related products,
   * and loadLayout then hides the related section.
   */
  String[] relativeArray;

  private RecyclerView relativeItemsRecycler;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_details);
    settings = dbUtils.getSetting("layout");
    date = findViewById(R.id.date_news);
    image = findViewById(R.id.image_news);
    desc = findViewById(R.id.desc_news);
    imageFrame = findViewById(R.id.imageFrame);
    until_news = findViewById(R.id.until_news);
    title_news = findViewById(R.id.title_news);
    relative_layout = findViewById(R.id.relative_layout);
    relativeItemsRecycler = findViewById(R.id.relative_products_layout);

    // The two news date colours apply only when set. The DATE_TEXT_COLOR line below runs after
    // them, so DATE_TEXT_COLOR always decides the final text colour.
    if (settings.getColors().get(Utils.NEWSDATEBACKGROUNDCOLOR) != null) {
      ((android.graphics.drawable.GradientDrawable) date.getBackground()).setColor(Color.parseColor(settings.getColors().get(Utils.NEWSDATEBACKGROUNDCOLOR)));
    }
    if (settings.getColors().get(Utils.NEWSDATETEXTCOLOR) != null) {
      date.setTextColor(Color.parseColor(settings.getColors().get(Utils.NEWSDATETEXTCOLOR)));
    }
    utils.changeDrawbleColor(date, settings.getColors().get(Utils.DATE_COLOR));
    date.setTextColor(Color.parseColor(settings.getColors().get(Utils.DATE_TEXT_COLOR)));

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Intent i = getIntent();
    // An "item_id" extra means the item is fetched by id, and the "category" extra picks which
    // manager does it. A category other than news, offers or inbox starts no request.
    if (i.getExtras() != null && i.getExtras().containsKey("item_id")) {
      if (i.getStringExtra("category").equals("news")) {
        // A null response closes the screen. Otherwise the views are filled inside the callback,
        // so nothing is shown until the reply arrives.
        manager.get_item_new(context, i.getStringExtra("item_id"), (response, code) -> {
          if (response == null) {
            finish();
          } else {
            news_details = (News) response;
            setTitle(utils.getTranlation(context, news_details.getTitle(), true));
            fill_values();
            loadLayout();
          }
        });
      } else if (i.getStringExtra("category").equals("offers")) {
        manager.get_item_offer(context, i.getStringExtra("item_id"), (response, code) -> {
          if (response == null) {
            finish();
          } else {
            // The offer is copied into news_details so fill_values can render it like a news item;
            // its validity and product codes go to their own fields.
            valid_offer = ((Offers) response).getValid();
            news_details.setImage(((Offers) response).getImage());
            news_details.setTitle(((Offers) response).getTitle());
            news_details.setDesciption(((Offers) response).getDesciption());
            news_details.setTime_inserted(((Offers) response).getTime_inserted());
            // Codes are split on commas only when present and non-empty, so "A1,B2" gives
            // ["A1","B2"]. Spaces around a code are not trimmed.
            if (((Offers) response).getCodesProducts() != null && ((Offers) response).getCodesProducts().length() != 0) {
              relativeArray = ((Offers) response).getCodesProducts().split(",");
            }
            Log.e("title", ((Offers) response).getTitle());
            setTitle(utils.getTranlation(context, news_details.getTitle(), true));
            fill_values();
            loadLayout();
          }
        });
      } else if (i.getStringExtra("category").equals("inbox")) {
        NotificationsManager notificationsManager = new NotificationsManager();
        notificationsManager.get_notification_item(context, i.getStringExtra("item_id"), (response, code) -> {
          // A null response closes the screen. This branch sets no activity title, so the subject
          // appears only in the title view.
          if (response == null) {
            finish();
            return;
          }
          news_details.setDesciption(((Notifications) response).getDescription());
          news_details.setTitle(((Notifications) response).getSubject());
          // Online, the callback sets the local read flag for any reply code and the server-read
          // flag only for code 200. Offline, only the local flag is set.
          if (utils.isNetworkAvailable(context)) {
            new NotificationsManager().setInboxRead(((Notifications) response).get_id(), context, (response1, code1) -> {
              dbUtils.setInboxRead(((Notifications) response).get_id());
              if (code1 == 200) {
                dbUtils.setInboxReadServer(((Notifications) response).get_id());
              }
            });
          } else {
            dbUtils.setInboxRead(((Notifications) response).get_id());
          }
          news_details.setTime_inserted(((Notifications) response).getDate());
          fill_values();
          loadLayout();
        });
      }
    } else if (i.getExtras() != null && i.getExtras().containsKey("notification")) {
      // A "notification" extra means the item arrives as Notifications JSON in the "details"
      // extra. It is parsed and marked read under the same online/offline rule as the inbox
      // branch, with no request for the item itself.
      Type type1 = new TypeToken<Notifications>() {
      }.getType();
      Notifications notifications = new Gson().fromJson(i.getStringExtra("details"), type1);

      news_details.setDesciption(notifications.getDescription());
      news_details.setTitle(notifications.getSubject());
      if (utils.isNetworkAvailable(context)) {
        new NotificationsManager().setInboxRead(notifications.get_id(), context, (response1, code1) -> {
          dbUtils.setInboxRead(notifications.get_id());
          if (code1 == 200) {
            dbUtils.setInboxReadServer(notifications.get_id());
          }
        });
      } else {
        dbUtils.setInboxRead(notifications.get_id());
      }
      news_details.setTime_inserted(notifications.getDate());
      fill_values();
      loadLayout();
    } else {
      // With the "offer" flag, the Offers JSON is always read from the "details" shared
      // preference, even when a "details" extra exists. Only its validity and product codes are
      // kept.
      if (i.getBooleanExtra("offer", false)) {
        Type type1 = new TypeToken<Offers>() {
        }.getType();
        Offers offers = new Gson().fromJson(utils.getFromSharedPreferences(context, "details"),
          type1);
        valid_offer = offers.getValid();
        Log.e("neee", new Gson().toJson(offers));
        if (offers.getCodesProducts() != null && offers.getCodesProducts().length() != 0) {
          relativeArray = offers.getCodesProducts().split(",");
        }
      }
      // The item itself is parsed as News from the "details" extra when present, else from the
      // same shared preference, and it replaces the default news_details.
      Type type = new TypeToken<News>() {
      }.getType();
      news_details = new Gson().fromJson(i.hasExtra("details") ? i.getStringExtra("details")
        : utils.getFromSharedPreferences(context, "details"), type);
      setTitle(utils.getTranlation(context, news_details.getTitle(), false));
      fill_values();
      loadLayout();
    }
  }

  /**
   * Takes a JSON object with "category", "valid" and "item" keys. For offers it shows the until
   * line at once, then parses "item" as News and fills the screen as the other paths do.
   */
  private void showItemFromNotification(JSONObject object) {
    Log.e("hey2", new Gson().toJson(object));
    if (object.optString("category").equals("offers")) {
      valid_offer = object.optString("valid");
      until_news.setVisibility(View.VISIBLE);
      until_news.setText(String.format("%s %s", context.getResources().getString(R.string.until_date), valid_offer));
    }

    Type type = new TypeToken<News>() {
    }.getType();
    news_details = new Gson().fromJson(object.optString("item"), type);
    setTitle(utils.getTranlation(context, news_details.getTitle(), true));
    fill_values();
    loadLayout();

  }

  /**
   * Runs after fill_values on every path. The action bar is coloured only when the "layout"
   * setting exists.
   */
  private void loadLayout() {
    SettingsO settingsO = dbUtils.getSetting("layout");
    if (settingsO != null) {
      utils.colorActionBar(settingsO, this, getSupportActionBar(), "");
    }

    AppDatabase.getAppDatabase(context);
    // Related products load in the background only when an offer supplied codes; otherwise the
    // section is hidden.
    if (relativeArray != null) new LoadRelativeProducts().execute();
    else {
      relative_layout.setVisibility(View.GONE);
    }

  }

  private void fill_values() {
    date.setText(news_details.getTime_inserted());
    // Clearing the tint keeps the background drawable's own colour, set in onCreate, from being
    // overridden.
    date.setBackgroundTintList(null);
    // Null and empty image strings are handled alike: the image view is shrunk instead of loaded.
    if (news_details.getImage() == null) {
      hideImage();
    } else if (news_details.getImage().isEmpty()) {
      hideImage();
    } else {
      // Tapping the image opens it full screen at the display's pixel size on a black background,
      // and tapping the popup closes it.
      image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ImagePopup imagePopup = new ImagePopup(context);
          DisplayMetrics displayMetrics = new DisplayMetrics();
          ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
          int screenWidth = displayMetrics.widthPixels;
          int screenHeight = displayMetrics.heightPixels;
          imagePopup.setWindowHeight(screenHeight);
          imagePopup.setWindowWidth(screenWidth);
          imagePopup.setBackgroundColor(Color.BLACK);
          imagePopup.setFullScreen(true);
          imagePopup.setHideCloseIcon(true);//Hide close icon
          imagePopup.setImageOnClickClose(true);

          imagePopup.initiatePopupWithGlide(news_details.getImage());
          imagePopup.viewPopup();
        }
      });
      utils.loadImageButton(context, image, news_details.getImage());
    }
    if (news_details.getTitle() != null) {
      title_news.setVisibility(View.VISIBLE);
      title_news.setText(utils.getTranlation(context, news_details.getTitle(), false));
    }
    try {
      // The style rule scales inline images down to the WebView width. Any exception while loading
      // is swallowed, which leaves the description blank.
      desc.loadDataWithBaseURL(null,
        "<style>img{display: inline; height: auto; max-width: 100%;}</style>" + utils.getTranlation(context, news_details.getDesciption(), false),
        "text/html", "utf-8", null);
    } catch (Exception ignored) {
    }
    // The until line depends on the "offer" extra, not on which branch loaded the item. When
    // valid_offer is empty it shows only the label followed by a space.
    if (getIntent().getBooleanExtra("offer", false)) {
      until_news.setVisibility(View.VISIBLE);
      until_news.setText(String.format("%s %s", context.getResources().getString(R.string.until_date), valid_offer));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes this activity rather than navigating to a parent.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  void hideImage() {
    // Layout params heights are in pixels, so the image view collapses to a 20 px strip rather
    // than disappearing.
    image.getLayoutParams().height = 20;
  }

  @SuppressWarnings("deprecation")
  private class LoadRelativeProducts extends AsyncTask<String, Void, String> {
    /**
     * Written in doInBackground and read in onPostExecute.
     */
    List<Product> products;

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... strings) {
      AppDatabase db1 = AppDatabase.getAppDatabase(context);
      products = db1.productDao().getProductsByCodes(Arrays.asList(relativeArray));
      // The return value is unused; the results travel through the products field.
      return "";
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(String result) {
      // The list becomes visible only here, after the query finishes, and RelativeProductsRecy
      // renders each product in it.
      relativeItemsRecycler.setHasFixedSize(true);
      relativeItemsRecycler.setVisibility(View.VISIBLE);
      RecyclerView.LayoutManager mLayoutManager =
        new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
      relativeItemsRecycler.setLayoutManager(mLayoutManager);
      RelativeProductsRecy relativeProductsRecy = new RelativeProductsRecy(products, context);
      relativeItemsRecycler.setAdapter(relativeProductsRecy);
    }
  }
}
