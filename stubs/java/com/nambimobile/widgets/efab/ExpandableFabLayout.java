// A small stand-in for com.nambimobile.widgets:efab (ExpandableFabLayout), not the real library:
// that artifact is not served here. A CoordinatorLayout that holds an ExpandableFab and its
// options and remembers whether it is open; the options are shown only while it is open.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ExpandableFabLayout extends CoordinatorLayout {

    private boolean open;

    public ExpandableFabLayout(Context context) {
        super(context);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        showOptions(View.VISIBLE);
    }

    public void close() {
        open = false;
        showOptions(View.GONE);
    }

    private void showOptions(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof FabOption) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
