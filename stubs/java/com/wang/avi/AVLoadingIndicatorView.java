// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView), written from this app's callers:
// the framework's indeterminate spinner, faded in and out.
package com.wang.avi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Unlike the library, which draws its own indicator styles, this stub shows ProgressBar's spinner
 * and ignores indicatorName.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    private static final long FADE_MS = 300;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void smoothToShow() {
        animate().cancel();
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS).setListener(null);
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
    }
}
