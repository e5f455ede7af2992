/*
 * Plays a live RTMP stream for the device named in the "deviceId" intent extra, titled with the
 * "name" extra. init builds the PlayerView on a freshly inflated root and starts playback at once.
 * It also starts WebSocketService, which onDestroy stops again, so the service runs only for this
 * screen's lifetime. Pause, resume, destroy, configuration changes and back presses are forwarded
 * to the player, and each forward is skipped while player is still null.
 */
package com.renvivan.starlightservice.ui.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.renvivan.starlightservice.R;
import com.renvivan.starlightservice.base.BaseActivity;
import com.renvivan.starlightservice.base.IPresenter;
import com.renvivan.starlightservice.service.WebSocketService;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;

public class PlayerActivity extends BaseActivity {
    private PlayerView player;
    private View rootView;
    /**
     * This id comes from the launching intent and becomes the last path segment of the stream URL.
     */
    private String deviceId;

    @Override
    public void init(Bundle savedInstanceState) {
        deviceId = getIntent().getStringExtra("deviceId");
        startService(new Intent(mContext, WebSocketService.class));
        // Orientation is left to the system rather than locked, so the screen can rotate during
        // playback.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The player layout is inflated by hand because PlayerView is built from this root view,
        // which then becomes the content view.
        rootView = LayoutInflater.from(this).inflate(R.layout.simple_player_view_player, null);
        // Top padding equal to the status bar height keeps the player below the status bar.
        rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        setContentView(rootView);
        // A null deviceId still yields a URL ending in "null", because string concatenation prints
        // null that way.
        String url = "rtmp://203.0.113.10:1935/mylive/"+deviceId;
        // The chain ends with startPlay, so playback begins while init is still running, with the
        // logo thumbnail shown until frames arrive.
        player = new PlayerView(this, rootView)
                .setTitle(getIntent().getStringExtra("name"))
                .setScaleType(2)
                .hideMenu(true)
                .forbidTouch(false)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        ivThumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        Glide.with(mContext)
                                .load(R.drawable.login_logo)
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource(url)
                .startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stop is paired with the startService call in init.
        stopService(new Intent(mContext, WebSocketService.class));
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at back, and the activity closes only when the player
        // returns false.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_player;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }
}
