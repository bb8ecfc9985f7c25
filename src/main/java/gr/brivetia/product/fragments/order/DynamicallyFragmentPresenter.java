/*
 * Stores the View it was built with and the application context; the View interface declares no
 * methods.
 */
package gr.brivetia.product.fragments.order;

import android.content.Context;

import gr.brivetia.core.App;

public class DynamicallyFragmentPresenter {
    View view;
    Context context = App.getAppContext();

    public DynamicallyFragmentPresenter(View view) {
        this.view = view;
    }

    public interface View {

    }
}
