/*
 * Static factories for platform objects from newer API levels. NotificationChannel needs API 26
 * and BlendModeColorFilter needs API 29, so callers check the SDK level first, as SyncWorker does.
 */
package gr.brivetia.core.utils;

import android.app.NotificationChannel;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

import androidx.annotation.NonNull;

public final class ApiHelper {
    public static NotificationChannel createChannel(String channelId,
                                                    CharSequence name,
                                                    int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    @NonNull
    public static BlendModeColorFilter createBlendModeColorFilter(
            int color,
            @NonNull BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Has an empty body and does nothing when called.
     */
    public static void noOp() {
    }
}
