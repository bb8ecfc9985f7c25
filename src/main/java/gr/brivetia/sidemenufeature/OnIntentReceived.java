package gr.brivetia.sidemenufeature;

import android.content.Intent;

import gr.brivetia.core.objects.Product;

/**
 * Lets a form screen hand the results of the activities its rows start (photo, file or product
 * pick) to the form adapter.
 */
public interface OnIntentReceived {
    void onIntent(Intent data, int requestCode);

    void onIntent(int requestCode, Product product);
}
