/*
 * Displays one image, whose address comes from the "url" intent extra, in a PhotoView loaded
 * through Glide, with a bundled drawable shown when loading fails.
 */
package com.renvivan.starlightservice.ui.photo;

import android.os.Bundle;

import butterknife.BindView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @Override
    public void init(Bundle savedInstanceState) {
        // enable() turns on the view's zoom gestures before the image is loaded into it.
        photo_view.enable();
        Glide.with(mContext).load(getIntent().getStringExtra("url"))
                .apply(new RequestOptions().error(R.drawable.home_image_car)).into(photo_view);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_photo;
    }

    @Override
    protected IPresenter getPresenter() {
        // There is no presenter, because the screen has no logic beyond loading the image.
        return null;
    }
}
