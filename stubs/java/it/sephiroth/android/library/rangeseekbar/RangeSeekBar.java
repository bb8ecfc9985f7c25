// Stand-in for the library it.sephiroth.android.library.rangeseekbar (RangeSeekBar 1.1.0), not the real library: that is not served here.
package it.sephiroth.android.library.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A range bar holding a start and an end value; setProgress tells the listener as the library does.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onProgressChanged(RangeSeekBar seekBar, int progressStart, int progressEnd, boolean fromUser);

        void onStartTrackingTouch(RangeSeekBar seekBar);

        void onStopTrackingTouch(RangeSeekBar seekBar);
    }

    private int progressStart;
    private int progressEnd;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgressStart() {
        return progressStart;
    }

    public int getProgressEnd() {
        return progressEnd;
    }

    public void setProgress(int start, int end) {
        progressStart = start;
        progressEnd = end;
        if (listener != null) {
            listener.onProgressChanged(this, start, end, false);
        }
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
