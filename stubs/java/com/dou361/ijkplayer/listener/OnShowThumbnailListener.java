// Stand-in for ijkplayer's OnShowThumbnailListener (com.dou361.ijkplayer.listener), written from this app's
// callers: the app puts the picture shown before playback into the player's thumbnail view.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
