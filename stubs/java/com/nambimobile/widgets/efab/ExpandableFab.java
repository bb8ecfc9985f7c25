// A small stand-in for com.nambimobile.widgets:efab (ExpandableFab), not the real library: that
// artifact is not served here. An image button whose click first opens or closes the
// ExpandableFabLayout it sits in (as the real one does), then runs the app's listener.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageButton;

public class ExpandableFab extends AppCompatImageButton {

    private FabSize fabOptionSize = FabSize.NORMAL;
    private boolean shadowPaddingEnabled;

    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFabOptionSize(FabSize size) {
        fabOptionSize = size;
    }

    public FabSize getFabOptionSize() {
        return fabOptionSize;
    }

    public void setShadowPaddingEnabled(boolean enabled) {
        shadowPaddingEnabled = enabled;
    }

    public long getClosingAnimationDurationMs() {
        return 250L;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(view -> {
            ViewParent parent = getParent();
            if (parent instanceof ExpandableFabLayout && isEnabled()) {
                ExpandableFabLayout layout = (ExpandableFabLayout) parent;
                if (layout.isOpen()) {
                    layout.close();
                } else {
                    layout.open();
                }
            }
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }
}
