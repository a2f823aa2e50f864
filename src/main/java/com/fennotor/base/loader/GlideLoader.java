/*
 * Loads images into ImageViews with Glide, mostly through the app's generated GlideApp request
 * builders. The Options-based loaders all end in one private load path. That path clones a lazily
 * created shared RequestOptions and sets placeholder and error ids only when they differ from
 * RES_NONE, so no call changes the shared instance. The fixed-size, circle and rounded-corner
 * loaders build their requests inline, and the shorter rounded-corner overloads delegate to the
 * seven-argument one.
 */
package com.fennotor.base.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.app.GlideRequests;
import com.fennotor.view.glides.GlideRoundTransforms;

import java.io.File;

public class GlideLoader implements ILoader {
    /**
     * Shared base options, created on first use; the private load path clones it rather than
     * changing it.
     */
    private RequestOptions request;

    /**
     * Does nothing; this loader needs no setup before use.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void loadNet(ImageView target, String url,
                        Options options) {
        load(target, url, options);
    }

    @Override
    public void loadNet(ImageView target, String url) {
        loadNet(target, url, Options.defaultOptions());
    }

    @Override
    public void loadNet(ImageView target, String url, int loadingResId) {
        // Builds its own request instead of using the shared load path: caches everything on disk,
        // cross-fades in and fits the image to the view.
        getRequestManager(target.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingResId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(target);
    }

    @Override
    public void loadNet(ImageView target, String url, int width, int height) {
        // Default options carry RES_NONE for both ids, and unlike the load path they are set
        // directly, so the RES_NONE image shows while loading and on failure.
        Options options = getOptions();

        getRequestManager(target.getContext())
                .load(url)
                .override(width, height)
                .placeholder(options.loadingResId)
                .error(options.loadErrorResId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(target);
    }

    //显示圆形图片
    @Override
    public void loadCircleImage(Object url, ImageView target) {
        // Uses plain Glide rather than GlideApp and sets no placeholder or error image.
        Glide.with(target.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(target);
    }

    //显示圆形图片
    @Override
    public void loadCircleImage(Object url, ImageView target, Options options) {
        // Adds the given ids as they are, with no RES_NONE check; options must not be null.
        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop());
        options1.placeholder(options.loadingResId);
        options1.error(options.loadErrorResId);
        Glide.with(target.getContext())
                .load(url)
                .apply(options1)
                .into(target);
    }

    //显示圆角
    @Override
    public void RoundedCornersTransformation(Object url, ImageView target, Options options, float reducedRatio) {
        // Rounds all four corners and passes 0 for both output sizes.
        RoundedCornersTransformation(url, target, options, reducedRatio, GlideRoundTransforms.CornerType.ALL, 0, 0);
    }

    @Override
    public void RoundedCornersTransformation(Object url, ImageView target, float reducedRatio) {
        RoundedCornersTransformation(url, target, null, reducedRatio, GlideRoundTransforms.CornerType.ALL, 0, 0);
    }

    @Override
    public void RoundedCornersTransformation(Object url, ImageView target, Options options, float reducedRatio, int outWidth, int outHeight) {

        RoundedCornersTransformation(url, target, options, reducedRatio, GlideRoundTransforms.CornerType.ALL, outWidth, outHeight);
    }

    @Override
    public void RoundedCornersTransformation(Object url, ImageView target, Options options, float reducedRatio, GlideRoundTransforms.CornerType cornerType, int outWidth, int outHeight) {
        //将图片裁剪成圆角
        if (options != null) {
            // With options, placeholder and error are set unchecked; without options, neither is
            // set. Both branches otherwise apply the same transform, size override and full disk
            // caching.
            getRequestManager(target.getContext())
                    .load(url)
                    .placeholder(options.loadingResId)
                    .error(options.loadErrorResId)
                    .transform(new GlideRoundTransforms(reducedRatio, cornerType))
                    .override(outWidth, outHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(target);
        } else {
            getRequestManager(target.getContext())
                    .load(url)
                    .transform(new GlideRoundTransforms(reducedRatio, cornerType))
                    .override(outWidth, outHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(target);
        }
    }


    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        load(target, resId, options);
    }

    @Override
    public void loadAssets(ImageView target, String assetName, Options options) {
        load(target, "file:///android_asset/" + assetName, options);
    }

    @Override
    public void loadFile(ImageView target, File file, Options options) {
        load(target, file, options);
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread.
        GlideApp.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        // Glide requires clearDiskCache to run off the main thread.
        GlideApp.get(context).clearDiskCache();
    }

    @Override
    public Options getOptions() {
        return Options.defaultOptions();
    }

    @Override
    public Options getOptions(int loadingResId, int loadErrorResId) {
        return Options.defaultOptions(loadingResId, loadErrorResId);
    }

    @Override
    public RequestOptions getRequestOptions() {
        // Creates the shared options on the first call; later calls return that same instance, not
        // a copy.
        if (request == null) {
            request = new RequestOptions();
        }
        return request;
    }

    @Override
    public RequestOptions getNewRequestOptions() {
        // Always a new instance, unrelated to the shared one.
        return new RequestOptions();
    }

    private GlideRequests getRequestManager(Context context) {
        return GlideApp.with(context);
    }

    private void load(ImageView target, Object o, Options options) {
        // Every Options-based loader ends here; the model may be a URL string, a resource id or a
        // File.
        getRequestManager(target.getContext())
                .load(o)
                .apply(getRequestOptions(options))
                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                .into(target);
    }

    private RequestOptions getRequestOptions(Options options) {
        // Ensures the shared options exist, then clones them so per-call ids never carry into
        // later requests.
        if (request == null) {
            request = getRequestOptions();
        }
        RequestOptions copy = request.clone();
        // Null options act as defaults, so both ids equal RES_NONE and the clone is returned
        // unchanged.
        if (options == null) {
            options = Options.defaultOptions();
        }
        // RES_NONE counts as unset. An id equal to it leaves that setting as the shared request
        // has it.
        if (options.loadingResId != R.mipmap.ic_load_img_bg) {
            copy.placeholder(options.loadingResId);
        }
        if (options.loadErrorResId != R.mipmap.ic_load_img_bg) {
            copy.error(options.loadErrorResId);
        }
        return copy;
    }

}
