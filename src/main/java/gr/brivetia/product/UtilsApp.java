package gr.brivetia.product;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gr.brivetia.product.activities.MainActivity;
import gr.brivetia.product.activities.counting.CountingActivity;

/**
 * Fragment navigation inside the host screen (MainActivity or, in counting mode, CountingActivity).
 * Both hosts keep their fragments in R.id.container; every change goes on the back stack, so back
 * (and the arrow of a screen with index above 0) returns to the screen below.
 */
public class UtilsApp {

    // Replaces the screen shown in the host with fragment.
    public void loadFragment(Fragment fragment, Context context) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    // Puts fragment over the screen shown in the host, which stays below it.
    public void loadFragmentAdd(Fragment fragment, Context context) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    // True while fragment is attached to a host screen (MainActivity or CountingActivity).
    public boolean checkMainActivity(Fragment fragment) {
        Activity activity = fragment.getActivity();
        return fragment.isAdded() && (activity instanceof MainActivity || activity instanceof CountingActivity);
    }
}
