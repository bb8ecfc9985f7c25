package gr.brivetia.product.activities.counting;

import gr.brivetia.product.activities.MainActivity;

/**
 * Counting mode (Activities.MAINCOUNTING): the main screen's fragments with counting=true, so the
 * products go to the counting cart. The offline-orders reminder and the offer popup stay with the
 * main screen.
 */
public class CountingActivity extends MainActivity {

    @Override
    protected boolean isCounting() {
        return true;
    }

    // the fragments show a back arrow in counting mode: it leaves counting mode
    @Override
    protected void onMenuIcon() {
        finish();
    }
}
