// Stand-in for PhotoView (com.bm.library.PhotoView), written from this app's callers: an ImageView that, once
// enable() is called, zooms with two fingers (ScaleGestureDetector, 1x to 4x of the fitted picture) and pans
// the zoomed picture with one finger, by drawing through an image matrix.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private boolean zoomEnabled;
    private ScaleType fitType;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                startMatrix();
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                if (scale <= 1f) {
                    fit();
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Turns the zoom and pan gestures on. */
    public void enable() {
        zoomEnabled = true;
    }

    /** A zoom starts from the fitted picture's matrix. */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            fitType = getScaleType();
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    /** Back to the fitted picture. */
    private void fit() {
        scale = 1f;
        setScaleType(fitType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture is shown fitted again (matrix is null while ImageView's constructor runs).
        if (matrix != null && getScaleType() == ScaleType.MATRIX) {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            panDetector.onTouchEvent(event);
        }
        return true;
    }
}
