// Stand-in for ijkplayer's PlayerView (com.dou361.ijkplayer.widget.PlayerView), written from this app's callers.
// A plain stand-in: it plays nothing. It shows the title and the thumbnail in the layout
// simple_player_view_player (views found by android:tag "title" and "thumbnail") and keeps the play source;
// the calls that would drive a video (scale type, menu, touch, lifecycle) have no video to act on.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

public class PlayerView {
    private final TextView title;
    private final ImageView thumbnail;
    private String playSource;

    public PlayerView(Activity activity, View rootView) {
        title = (TextView) rootView.findViewWithTag("title");
        thumbnail = (ImageView) rootView.findViewWithTag("thumbnail");
        // Glide keeps its request in the view's tag, so the tag that found the thumbnail is cleared.
        thumbnail.setTag(null);
    }

    public PlayerView setTitle(String text) {
        title.setText(text);
        return this;
    }

    /** No video surface to scale. */
    public PlayerView setScaleType(int showType) {
        return this;
    }

    /** The stand-in has no menu. */
    public PlayerView hideMenu(boolean isHide) {
        return this;
    }

    /** The stand-in has no touch controls. */
    public PlayerView forbidTouch(boolean forbidTouch) {
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setPlaySource(String url) {
        playSource = url;
        return this;
    }

    /** Nothing is decoded: the thumbnail stays in view. */
    public PlayerView startPlay() {
        return this;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        playSource = null;
    }

    /** One layout serves both orientations. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /** There is no full-screen mode to leave, so back is left to the activity. */
    public boolean onBackPressed() {
        return false;
    }
}
