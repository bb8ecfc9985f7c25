// A small stand-in for de.mateware.snacky (Snacky), not the real library: that artifact is not
// served here. It keeps only the builder calls Utils.SnackbarDialog makes and shows a plain
// material Snackbar, without Snacky's styles.
package de.mateware.snacky;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {

    private Snacky() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Activity activity;
        private int duration = Snackbar.LENGTH_SHORT;
        private CharSequence text = "";

        private Builder() {
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        // A Snackbar duration: LENGTH_SHORT (-1), LENGTH_LONG (0), LENGTH_INDEFINITE (-2) or ms.
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /**
         * The Snackbar is attached to the activity's content view, so setActivity must be called
         * first.
         */
        public Snackbar build() {
            return Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
        }
    }
}
