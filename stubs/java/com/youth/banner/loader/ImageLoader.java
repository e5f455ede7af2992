// Stand-in for Banner's ImageLoader (com.youth.banner.loader), written from this app's callers: the app's
// bridge that puts one banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
