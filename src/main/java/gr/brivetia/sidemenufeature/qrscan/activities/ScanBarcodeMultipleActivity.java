/*
 * Scans barcodes with the camera and collects the matching products into an in-memory order list
 * until the continue button is pressed. Each scan result goes to handleResult, which runs a
 * ThreadInterface. Its task1 searches the product database for the scanned text wrapped in "%"
 * wildcards, and its task2 handles the matches: a single match becomes a ProductOrder with a
 * starting portion and is added unless its code is already in the list. The continue button writes
 * the list to the database and runs checkOrderPortion, which opens the order details screen only
 * when stored product orders exist. Camera permission is checked in onCreate and onResume, the
 * camera starts in onResume, and it stops in onPause and onDestroy.
 */
package gr.brivetia.sidemenufeature.qrscan.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.sidemenufeature.R;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanBarcodeMultipleActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Request code used for every camera permission request; onRequestPermissionsResult matches on
     * it.
     */
    private static final int REQUEST_CAMERA = 1;
    private ZXingScannerView mScannerView;
    Button contbutton;
    TextView productsCount;
    LinearLayout linearLayout;
    Manager manager = new Manager();
    Utils utils = new Utils();
    /**
     * Set when the activity is constructed; the ThreadInterface tasks use it for toasts, alerts
     * and starting the next screen.
     */
    private Context context = this;
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Orders gathered from scans. containsCode keeps their codes unique, and they are written to
     * the database only when the continue button is pressed.
     */
    List<ProductOrder> list = new ArrayList<>();

    /**
     * task1 sets pass when the product order table has at least one row, and task2 reads pass to
     * either open the order details screen or show the please_product alert.
     */
    ThreadInterface checkOrderPortion = new ThreadInterface() {
        boolean pass;

        @Override
        public Runnable task1() {
            return () -> {
                pass= dbUtils.getRowCountProductOrder()>0;
            };
        }

        @Override
        public Runnable task2() {
            return () -> {
                if (pass){
                    Intent intent = new Intent();
                    // The target is named by a string, so this module needs no compile-time
                    // reference to that class.
                    intent.setClassName(context, "gr.brivetia.checkoutfeature.OrderDetailsActivity");
                    context.startActivity(intent);
                }
                else {
                    utils.AlertDialog(context,getResources().getString(R.string.please_product));
                }
            };
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_multiple_activity);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        contbutton=findViewById(R.id.contbutton);
        productsCount=findViewById(R.id.products_count);
        // The counter starts at zero and is refreshed with the list size after every single-match
        // scan.
        productsCount.setText(getString(R.string.products_added)+ "0");
        linearLayout=findViewById(R.id.linearLayout);

        // Tints the back arrow white before it is set as the up indicator below.
        Drawable back = this.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        setTitle(Html.fromHtml("<font color='#ffffff'>"+ getResources().getString(R.string.scan) +"</font>"));
        getSupportActionBar().setHomeAsUpIndicator(back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setSettings();


        mScannerView = (ZXingScannerView) findViewById(R.id.scannerview);

        if (!checkPermission())
            askPermission();


        // The insert must happen before checkOrderPortion runs, because its row count decides
        // whether the order screen opens.
        contbutton.setOnClickListener(v -> {
            dbUtils.insertProductOrder(list.toArray(new ProductOrder[0]));
            checkOrderPortion.run();
        });
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // An empty result, such as from an interrupted request, is ignored.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        // Denial closes the screen, unless the rationale dialog can offer to ask
                        // again.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showMessageOKCancel((dialog, which) -> requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA));
                        } else {
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancel only closes the dialog, which leaves the screen open without a running camera.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(ScanBarcodeMultipleActivity.this)
                .setMessage("You need to allow access to both the permissions")
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * With no layout setting, the toolbar, counter and button keep the colors from the layout
     * file.
     */
    private void setSettings() {
        DBUtils dbUtils = new DBUtils();
        SettingsO setting = dbUtils.getSetting("layout");
        if (setting != null) {
            new Utils().colorActionBar(setting, this, getSupportActionBar(), this.getResources().getString(R.string.scan) );
            linearLayout.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            productsCount.setBackgroundColor(Color.parseColor(setting.getColors().get(Utils.ACTION_BAR)));
            utils.changeDrawbleColor(contbutton, setting.getColors().get(Utils.GENERAL_BUTTON));
            contbutton.setTextColor(Color.parseColor(setting.getColors().get(Utils.GENERAL_BUTTON_TEXT)));
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request and
     * returns false, so callers skip starting the camera for now.
     */
    private boolean askPermission() {

        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (askPermission()) {
            // If the layout had no scannerview, a new scanner is created and made the whole
            // content view.
            if (mScannerView == null) {
                mScannerView = new ZXingScannerView(this);
                setContentView(mScannerView);
            }
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This has no null check, unlike onPause, so mScannerView must have been set.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        result.getText();
        Log.d("QRCodeScanner", result.getText());
        Log.d("QRCodeScanner", result.getBarcodeFormat().toString());
        // The scanned text is passed to ThreadInterface and read back as params[0] in both tasks.
        ThreadInterface threadInterface = new ThreadInterface(result.getText()) {
            List<Product> listProduct = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    // Builds a substring pattern, so scanning 1234 searches with %1234%.
                    listProduct = dbUtils.searchProduct("%" + params[0] + "%");
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                    if (listProduct.size() > 0) {
                        // Only one unique match is added; two or more matches just show a toast
                        // and add nothing.
                        if (listProduct.size() == 1) {
                            Toast.makeText(context, getString(R.string.found) + listProduct.get(0).getCode(),
                                    Toast.LENGTH_SHORT).show();
                            ProductOrder productOrder = utils.give_product_order(listProduct.get(0));
                            // The starting portion is the minimum portion if it is non-zero,
                            // otherwise the multiple portion if that is non-zero, otherwise 1. For
                            // example, minimum 0 and multiple 6 gives 6.
                            if (productOrder.getMinPortion() != 0) {
                                productOrder.setPortion(productOrder.getMinPortion());
                            } else {
                                if (productOrder.getMultiplePortion() != 0) {
                                    productOrder.setPortion(productOrder.getMultiplePortion());
                                } else {
                                    productOrder.setPortion(1);
                                }
                            }
                            // Scanning a code already in the list neither adds it again nor
                            // changes its portion.
                            if (!containsCode(list, productOrder.getCode()))
                                list.add(productOrder);

                            productsCount.setText(getString(R.string.products_added) + list.size());
                        } else {
                            Toast.makeText(context, getString(R.string.found_multiple), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("barcode", params[0]);
                        Toast.makeText(context, getString(R.string.product_not_found), Toast.LENGTH_SHORT).show();

                    }
                };
            }
        };
        threadInterface.run();
        // Resumes the preview with this activity as the handler so the next barcode can be read.
        mScannerView.resumeCameraPreview(this);
    }

    /**
     * Both branches give the same answer; the stream form is used only from API 24, where streams
     * exist. Every listed order must have a non-null code.
     */
    public boolean containsCode(final List<ProductOrder> list, final String code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return list.stream().anyMatch(o -> o.getCode().equals(code));
        } else {
            for (ProductOrder productOrder : list) {
                if (productOrder.getCode().equals(code)) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts the same as the back button.
            onBackPressed();

            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
