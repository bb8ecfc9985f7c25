package gr.brivetia.sidemenufeature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes the photos smaller before they are sent.
 */
public class CompressUtils {

    /**
     * Writes the image as a JPEG (quality 70, longer side at most 1280) into the app's cache
     * folder and returns its file Uri. An image that cannot be decoded is returned as it is.
     */
    public static Uri compressImageFile(File file, Context context) {
        if (file == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return Uri.fromFile(file);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > 1280) {
            float scale = 1280f / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try {
            File compressed = File.createTempFile("compressed_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(compressed)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
            return Uri.fromFile(compressed);
        } catch (IOException e) {
            return Uri.fromFile(file);
        }
    }
}
