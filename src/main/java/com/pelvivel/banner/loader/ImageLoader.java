/*
 * Callback that the banner's adapter uses to fill each page's view with its entry.
 */
package com.pelvivel.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * 把一项轮播图载入它的 ImageView
 */
public interface ImageLoader {

    void loadView(Context context, BannerEntry banner, int position, View bannerView);
}
