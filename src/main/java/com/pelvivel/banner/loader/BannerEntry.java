/*
 * One banner item, known to the banner only by the path it provides.
 */
package com.pelvivel.banner.loader;

/**
 * 轮播图的一项
 */
public interface BannerEntry {

    String getBannerPath();
}
