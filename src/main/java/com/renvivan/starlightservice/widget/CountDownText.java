/*
 * A TextView that acts as a countdown button. The first tap starts a CountDownTimer that writes
 * the seconds left into a tip template, and when the timer finishes it restores the original text
 * and color. Attributes set the duration, whether the view stays clickable while counting, and the
 * template. isRun tracks whether a countdown is active; it decides whether a tap starts a new
 * countdown or is reported as DownClick, and downClick stops the countdown early.
 */
package com.renvivan.starlightservice.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.renvivan.starlightservice.R;

/**
 * 倒计时文案
 */

public class CountDownText extends AppCompatTextView {
    private OnClickCallBackListener listener;

    private int time;
    private String tip;
    private String text;
    private ColorStateList list;

    private boolean isClick;
    private boolean isRun = false;

    public Timer timer;

    public void setListener(OnClickCallBackListener listener) {
        this.listener = listener;
    }

    public CountDownText(Context context) {
        this(context,null);
    }

    public CountDownText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownText);
        // The duration is in milliseconds and defaults to 60000.
        time = typedArray.getInteger(R.styleable.CountDownText_cdt_time, 60000);
        isClick = typedArray.getBoolean(R.styleable.CountDownText_cdt_clickable, false);
        tip = typedArray.getString(R.styleable.CountDownText_cdt_tip);
        list = getTextColors();

        // The tip must contain "!!!" as the slot for the seconds; without it the whole tip becomes
        // "!!!", so only the number is shown.
        if (tip == null || tip.indexOf("!!!") == -1) tip = "!!!";
        typedArray.recycle();

        text = getText().toString();
        setText(text);
        // The timer is built once from the duration plus 1010 ms and ticks every 1000 ms; with the
        // default that is 61010 ms in total.
        timer = new Timer(time + 1010, 1000);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a countdown runs, a tap is only reported to the listener and does not
                // restart the timer.
                if (isRun){
                    if (listener != null) listener.DownClick();
                }else {
                    click();
                }
            }
        });
    }

    public void click() {
        setTextColor(getResources().getColor(R.color.HintTextColor));
        // With cdt_clickable false, the view ignores taps until onFinish or downClick makes it
        // clickable again.
        setClickable(isClick);
        // The check stops a second start from restarting the timer that is already running.
        if (!isRun) {
            timer.start();
        }
        isRun = true;
        if (listener != null) listener.Click();
    }

    public void downClick(){
        // cancel() skips onFinish, so the text, color and isRun are reset here as onFinish does.
        timer.cancel();
        setText(text);
        setTextColor(list);
        setClickable(true);
        isRun = false;
    }

    class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so the whole seconds left replace "!!!". For
            // example, 42300 ms left turns "resend in !!!s" into "resend in 42s".
            setText(tip.replace("!!!", String.valueOf((int) millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            if (listener != null) listener.Finish();
            setText(text);
            setTextColor(list);
            setClickable(true);
            isRun = false;
        }
    }

    public interface OnClickCallBackListener {
        void Click();

        void Finish();

        void DownClick();
    }

}
