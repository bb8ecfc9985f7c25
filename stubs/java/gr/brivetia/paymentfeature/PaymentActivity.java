// A stand-in for the card payment service (gr.brivetia.paymentfeature.PaymentActivity), not the
// real payment module: payment services can't be had here. It takes the order's "orderID" and
// answers at once that the order is unpaid (RESULT_CANCELED, extras orderID and paid=false).
package gr.brivetia.paymentfeature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("orderID", getIntent().getStringExtra("orderID"));
        result.putExtra("paid", false);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
