/*
 * Loads album images with Glide, and the AlbumFile overload passes the file's path to the string
 * overload.
 */
package com.renvivan.starlightservice.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Glide is bound to the image view's own context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
