// A small stand-in for androidx.viewbinding:viewbinding (ViewBinding), not the real library:
// that artifact is not served here, and the binding classes only need this interface.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A generated binding class: gives the root view of the layout it was inflated from.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
