// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout), written from this app's callers:
// a layout around the screen's content; a drag that starts at a tracked edge slides the content with the
// finger (the support library's ViewDragHelper does the work) and, once let go past half the width or flung,
// slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    private final Activity activity;
    private final ViewDragHelper dragHelper;
    private boolean enable = true;
    private int trackingEdges;
    private int edgeSize;
    private float downX;
    private int offset;
    private boolean finishing;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        edgeSize = dragHelper.getEdgeSize();
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /** Only EDGE_LEFT is tracked by the stand-in. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    /** Width in pixels, from the left side, in which a drag may start. */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass during a drag keeps the content where the finger put it.
        if (offset != 0 && getChildCount() > 0) {
            getChildAt(0).offsetLeftAndRight(offset);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return enable && (trackingEdges & EDGE_LEFT) != 0 && downX <= edgeSize;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = left;
            if (left >= getWidth() && !finishing) {
                finishing = true;
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean close = xvel > 0 || (xvel == 0 && releasedChild.getLeft() > getWidth() / 2);
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
