package com.renvivan.starlightservice.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvivan.starlightservice.R;

/**
 * 标题栏: fills the screen's title-bar container (R.id.title_bar unless another id is given) with
 * a left, a center and a right view. View types: 0 = none, 1 = text, 2 = image, 3 = edit box.
 * Views are looked up in the activity, so a fragment calls this once its view is in the activity.
 */
public class TitleBarInfilater {
    public static final int NONE = 0, TEXT = 1, IMAGE = 2, EDIT = 3;

    /** Back arrow that finishes the activity, and a title. */
    public static Builder form(Activity activity) {
        return form(activity, IMAGE, NONE);
    }

    /** Title in the center; left image is a back arrow that finishes the activity. */
    public static Builder form(Activity activity, int left, int right) {
        Builder builder = new Builder(activity, R.id.title_bar, TEXT, left, right);
        // The screens draw under the status bar, so the top bar keeps clear of it.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        builder.layout.setPadding(0, id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id), 0, 0);
        return builder;
    }

    public static Builder form(Activity activity, int containerId, int center, int left, int right) {
        return new Builder(activity, containerId, center, left, right);
    }

    public static class Builder {
        public View view_left;
        public View view_center;
        private View view_right;
        private final ViewGroup layout;
        private final FrameLayout toolbar;
        private final Activity activity;

        Builder(final Activity activity, int containerId, int center, int left, int right) {
            this.activity = activity;
            layout = activity.findViewById(containerId);
            layout.removeAllViews();
            layout.setBackgroundResource(R.color.colorTheme);
            toolbar = new FrameLayout(activity);
            layout.addView(toolbar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

            view_left = create(left, Gravity.LEFT);
            view_right = create(right, Gravity.RIGHT);
            // The center spans the bar between the side views; a title stays centered.
            view_center = create(center, Gravity.NO_GRAVITY);
            if (view_center != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view_center.getLayoutParams();
                params.leftMargin = center == TEXT || left != NONE ? dp(64) : dp(15);
                params.rightMargin = center == TEXT || right != NONE ? dp(64) : dp(15);
            }
            if (view_left instanceof ImageView) {
                ImageView back = (ImageView) view_left;
                back.setImageResource(R.drawable.abc_ic_ab_back_material);
                back.setColorFilter(Color.WHITE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
            }
        }

        /** gravity: LEFT or RIGHT for a side view, NO_GRAVITY for the center (full width). */
        private View create(int type, int gravity) {
            boolean center = gravity == Gravity.NO_GRAVITY;
            View view;
            switch (type) {
                case TEXT:
                    TextView text = new TextView(activity);
                    text.setTextColor(Color.WHITE);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, center ? 17 : 15);
                    text.setGravity(Gravity.CENTER);
                    text.setMaxLines(1);
                    text.setEllipsize(TextUtils.TruncateAt.END);
                    text.setPadding(dp(15), 0, dp(15), 0);
                    view = text;
                    break;
                case IMAGE:
                    ImageView image = new ImageView(activity);
                    image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    image.setPadding(dp(13), dp(13), dp(13), dp(13));
                    view = image;
                    break;
                case EDIT:
                    EditText edit = new EditText(activity);
                    edit.setSingleLine(true);
                    edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    edit.setHint("请输入关键词");
                    edit.setHintTextColor(activity.getResources().getColor(R.color.HintTextColor));
                    edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    edit.setPadding(dp(12), 0, dp(12), 0);
                    view = edit;
                    break;
                default:
                    return null;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    center || type == EDIT ? ViewGroup.LayoutParams.MATCH_PARENT
                            : type == IMAGE ? dp(50) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    type == EDIT ? dp(36) : dp(50));
            params.gravity = gravity | Gravity.CENTER_VERTICAL;
            toolbar.addView(view, params);
            return view;
        }

        private int dp(float dp) {
            return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
        }

        public Builder setTitleText(String text) {
            ((TextView) view_center).setText(text);
            return this;
        }

        /** colorId is a color resource id. */
        public Builder setTitleTextColor(int colorId) {
            ((TextView) view_center).setTextColor(activity.getResources().getColor(colorId));
            return this;
        }

        /** size in sp. */
        public Builder setTitleTextSize(float size) {
            ((TextView) view_center).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        /** elevation in dp. */
        public Builder setElevation(float elevation) {
            ViewCompat.setElevation(layout, dp(elevation));
            return this;
        }

        public Builder setLeftImageResId(int resId) {
            ((ImageView) view_left).clearColorFilter();
            ((ImageView) view_left).setImageResource(resId);
            return this;
        }

        public Builder setLeftViewClick(View.OnClickListener listener) {
            view_left.setOnClickListener(listener);
            return this;
        }

        public Builder setRightViewText(String text) {
            ((TextView) view_right).setText(text);
            return this;
        }

        public Builder setRightImageResId(int resId) {
            ((ImageView) view_right).setImageResource(resId);
            return this;
        }

        public Builder setRightViewClick(View.OnClickListener listener) {
            view_right.setOnClickListener(listener);
            return this;
        }

        /** resId is a drawable or color resource id for the title-bar container. */
        public Builder setLayoutBackground(int resId) {
            layout.setBackgroundResource(resId);
            return this;
        }

        /** resId is a drawable or color resource id for the bar inside the container. */
        public Builder setToolbarBackground(int resId) {
            toolbar.setBackgroundResource(resId);
            return this;
        }
    }
}
