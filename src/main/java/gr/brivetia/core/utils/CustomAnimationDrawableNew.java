package gr.brivetia.core.utils;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * An AnimationDrawable that reports when it starts and when it has played once through. It copies
 * the frames and durations of the drawable it is built from. onAnimationFinish is posted after the
 * sum of the frame durations, counted from start().
 */
public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    private final Handler mAnimationHandler = new Handler(Looper.getMainLooper());

    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
        setOneShot(aniDrawable.isOneShot());
    }

    @Override
    public void start() {
        super.start();
        mAnimationHandler.post(this::onAnimationStart);
        int totalDuration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            totalDuration += getDuration(i);
        }
        mAnimationHandler.postDelayed(this::onAnimationFinish, totalDuration);
    }

    public abstract void onAnimationFinish();

    public abstract void onAnimationStart();
}
