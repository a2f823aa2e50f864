/*
 * Declares an image-loading contract for ImageViews: network, resource, asset and file loads,
 * circle and rounded-corner variants, cache clearing and access to Glide RequestOptions. Options
 * carries the placeholder and error drawable ids, with RES_NONE meaning no explicit choice.
 */
package com.fennotor.base.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.fennotor.R;
import com.fennotor.view.glides.GlideRoundTransforms;

import java.io.File;

public interface ILoader {

    /**
     * Setup hook for implementations; GlideLoader's does nothing.
     */
    void init(Context context);
    /**
     * 加载网络图片
     */
    void loadNet(ImageView target, String url, Options options);
    /**
     * Short form of the Options overload, using default options.
     */
    void loadNet(ImageView target, String url);
    void loadNet(ImageView target, String url, int loadingResId);
    void loadNet(ImageView target, String url, int width, int height);

    /**
     * 加载本地图片
     */
    void loadResource(ImageView target, int resId, Options options);

    void loadAssets(ImageView target, String assetName, Options options);

    void loadFile(ImageView target, File file, Options options);
    /**
     * 清理磁盘缓存
     */
    void clearDiskCache(Context context);

    /**
     * 清理内存缓存
     */
    void clearMemoryCache(Context context);


    /**
     * 显示圆形图片
     */
    void loadCircleImage(Object obj, ImageView imageView);
    void loadCircleImage(Object obj, ImageView imageView,Options options);

    /**
     * 显示圆角
     */
    void RoundedCornersTransformation(Object obj, ImageView imageView, Options options, float reducedRatio);
    void RoundedCornersTransformation(Object obj, ImageView imageView, float reducedRatio);
    void RoundedCornersTransformation(Object obj, ImageView imageView,  Options options, float reducedRatio,int outWidth, int outHeight);
    void RoundedCornersTransformation(Object obj, ImageView imageView, Options options, float reducedRatio, GlideRoundTransforms.CornerType cornerType, int outWidth, int outHeight);
    /**
     * 获取配置项
     */
    Options getOptions();

    /**
     * 获取配置项
     */
    Options getOptions(int loadingResId, int loadErrorResId);

    /**
     * 获取Glide的RequestOptions配置
     */
    RequestOptions getRequestOptions();

    /**
     * 获取新的Glide的RequestOptions配置
     */
    RequestOptions getNewRequestOptions();

    /**
     * Pair of drawable ids for the loading and failed states; the fields are public and mutable.
     */
    class Options {

        /**
         * Sentinel for "no explicit image". It is itself a real drawable id, so GlideLoader's
         * shared load path treats an explicit request for that image the same as asking for none.
         */
        public static final int RES_NONE = R.mipmap.ic_load_img_bg;

        //加载中的默认占位图
        public int loadingResId = RES_NONE;
        //加载失败时默认的占位图
        public int loadErrorResId = RES_NONE;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }

        /**
         * Both ids set to RES_NONE, meaning no explicit placeholder or error image.
         */
        public static Options defaultOptions() {
            return new Options(RES_NONE, RES_NONE);
        }

        /**
         * Same as calling the constructor directly.
         */
        public static Options defaultOptions(int loadingResId, int loadErrorResId) {
            return new Options(loadingResId, loadErrorResId);
        }
    }

}
