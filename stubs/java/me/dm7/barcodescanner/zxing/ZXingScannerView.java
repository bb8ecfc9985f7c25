// A small stand-in for me.dm7.barcodescanner:zxing (ZXingScannerView 1.9.8), not the real library:
// the served one is built on the old support library, and a scanner needs a camera. The view shows
// nothing; a scan is delivered by calling deliver(Result) (what the camera would do).
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = true;
    }

    /** What the camera does on a decoded frame: hands the result on while the preview runs. */
    public void deliver(Result result) {
        if (previewing && resultHandler != null) {
            previewing = false;
            resultHandler.handleResult(result);
        }
    }
}
