// A small stand-in for com.nambimobile.widgets:efab (FabOption), not the real library: that
// artifact is not served here. An option of an expandable fab: a plain image button.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class FabOption extends AppCompatImageButton {

    public FabOption(Context context) {
        super(context);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
