/*
 * Opens one page, named by the launching intent, in an in-app web view under a toolbar that acts
 * as an up button. The bar is tinted from the stored "layout" setting when there is one. The
 * WebViewClient shows the progress bar at every page start and hides it at every finish, so links
 * followed inside the view show it too.
 */
package gr.brivetia.sidemenufeature.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.databinding.ActivityWebviewBinding;

/**
 * Shows the page of the "site_url" extra in a WebView, with a progress bar while it loads.
 */
public class WebviewActivity extends AppCompatActivity {

    private ActivityWebviewBinding binding;
    private final DBUtils dbUtils = new DBUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar becomes the action bar here, so each getSupportActionBar call below acts on
        // it.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SettingsO settings = dbUtils.getSetting("layout");
        // Without a stored "layout" setting, the bar keeps its default colours and this code sets
        // no title from the "title" extra.
        if (settings != null) {
            new Utils().colorActionBar(settings, this, getSupportActionBar(), getIntent().getStringExtra("title"));
        }

        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Because a client is set, links followed in the page load inside this view rather than
        // being handed to another app.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(getIntent().getStringExtra("site_url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen and returns to whichever screen started it, not to a fixed
            // parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
