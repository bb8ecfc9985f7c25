// A small stand-in for me.itangqi.waveloadingview (WaveLoadingView 0.3.5), not the real library:
// that artifact is not served here. It keeps the calls the app makes and draws a filled circle
// with the progress level and the centre title.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fills the circle from the bottom to progressValue percent of the height, then draws the border
 * and the centre title; unlike the library, every shape type draws a circle and the fill is a
 * still, flat level rather than an animated wave.
 */
public class WaveLoadingView extends View {

    public enum ShapeType {
        TRIANGLE, CIRCLE, SQUARE, RECTANGLE
    }

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeType shapeType = ShapeType.CIRCLE;
    private int progressValue;
    private String centerTitle = "";

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.BLUE);
        borderPaint.setColor(Color.BLUE);
        borderPaint.setStyle(Paint.Style.STROKE);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(40);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
    }

    public void setAmplitudeRatio(int amplitudeRatio) {
    }

    public void setCenterTitle(String title) {
        centerTitle = title == null ? "" : title;
        invalidate();
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitleColor(int color) {
        titlePaint.setColor(color);
    }

    public void setCenterTitleStrokeColor(int color) {
    }

    public void setCenterTitleStrokeWidth(float width) {
    }

    public void setTopTitleColor(int color) {
    }

    public void startAnimation() {
    }

    public void endAnimation() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float level = getHeight() * (100 - progressValue) / 100f;
        canvas.save();
        canvas.clipRect(0, level, getWidth(), getHeight());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wavePaint);
        canvas.restore();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        canvas.drawText(centerTitle, getWidth() / 2f, getHeight() / 2f, titlePaint);
    }
}
