// Stand-in for Banner's OnBannerListener (com.youth.banner.listener), written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the 0-based index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
