// A small stand-in for com.ceylonlabs:imageviewpopup (ImagePopup), not the real library: that
// artifact is jitpack-only and not served here. It keeps the calls the app makes and shows the
// image in a plain dialog.
package com.ceylonlabs.imageviewpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePopup {

    private final Context context;
    private int windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    private int backgroundColor;
    private boolean fullScreen;
    private boolean imageOnClickClose;
    private Dialog dialog;

    public ImagePopup(Context context) {
        this.context = context;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Ignored in this stub, which never draws a close icon; the library shows one unless it is
     * hidden.
     */
    public void setHideCloseIcon(boolean hideCloseIcon) {
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        this.imageOnClickClose = imageOnClickClose;
    }

    public void initiatePopup(Drawable drawable) {
        createDialog().setImageDrawable(drawable);
    }

    public void initiatePopupWithGlide(String url) {
        Glide.with(context).load(url).into(createDialog());
    }

    public void viewPopup() {
        dialog.show();
        if (!fullScreen) {
            dialog.getWindow().setLayout(windowWidth, windowHeight);
        }
    }

    private ImageView createDialog() {
        dialog = new Dialog(context, fullScreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        ImageView image = new ImageView(context);
        image.setBackground(new ColorDrawable(backgroundColor));
        if (imageOnClickClose) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(image);
        return image;
    }
}
