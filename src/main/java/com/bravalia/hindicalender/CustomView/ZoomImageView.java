/*
 * Draws its picture through an image matrix that fitMatrix rebuilds from the zoom and pan after
 * any change of drawable, size, zoom or drag; pinches reach setZoom through the
 * ScaleGestureDetector, and one-finger moves add to the pan.
 */
package com.bravalia.hindicalender.CustomView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view at zoom 1 and is zoomed by pinching or setZoom and
 * moved by dragging, within 0.6 to 8 times.
 */
public class ZoomImageView extends ImageView {
    private static final float MIN_ZOOM = 0.6f;
    private static final float MAX_ZOOM = 8f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float currentZoom = 1f;
    private float panX, panY, lastX, lastY;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix that fitMatrix sets.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying keeps a
                // running zoom: 2 × 1.1 gives 2.2.
                setZoom(currentZoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float zoom) {
        // Clamps to the range 0.6 to 8: a request of 10 becomes 8, and 0.3 becomes 0.6.
        currentZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        fitMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        currentZoom = 1f;
        panX = panY = 0;
        fitMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped while pinching or with several fingers down, but the last
                // position still updates, so the next drag step does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    fitMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true keeps the view receiving the rest of each gesture.
        return true;
    }

    /** Scales the picture to fit times the zoom, centred, and keeps a drag within its edges. */
    private void fitMatrix() {
        Drawable d = getDrawable();
        // Returns before computing anything until the view has a width and the drawable has known
        // dimensions; onSizeChanged reruns it once the view is laid out.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Example: a 2000×500 picture in a 1000×500 view scales by min(0.5, 1) = 0.5 at zoom 1; at
        // zoom 2 the scale is 1, spareX is (2000−1000)/2 = 500, so panX stays within ±500.
        float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight()) * currentZoom;
        float spareX = Math.max(0, d.getIntrinsicWidth() * scale - getWidth()) / 2;
        float spareY = Math.max(0, d.getIntrinsicHeight() * scale - getHeight()) / 2;
        panX = Math.max(-spareX, Math.min(spareX, panX));
        panY = Math.max(-spareY, Math.min(spareY, panY));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2 + panX, (getHeight() - d.getIntrinsicHeight() * scale) / 2 + panY);
        setImageMatrix(matrix);
    }
}
