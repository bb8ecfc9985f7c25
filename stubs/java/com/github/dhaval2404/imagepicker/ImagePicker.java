// A small stand-in for com.github.dhaval2404:imagepicker (ImagePicker), not the real library: that
// artifact is not served here, and a camera or gallery needs a device. It keeps the builder calls
// the app makes; start asks the system for an image (ACTION_GET_CONTENT, image/*) for a result,
// which comes back to the activity's onActivityResult with the picked file's Uri as data.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    /** The request code of start() without one, as in the real library. */
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
