package com.fennotor.utils.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennotor.R;
import com.fennotor.app.GlideApp;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.view.glides.GlideRoundTransforms;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * describe: 图片工具类
 */
public class ImageUtils {

    /**
     * 缩放Banner - 把iv用Glide状态显示轮播banner图
     *
     * @param originalWidth  图片的原始宽度
     * @param originalHeight 图片的原始高度
     * @param bga_view       父类布局
     */
    public static void scaleImageByBanner(int originalWidth, int originalHeight, cn.bingoogolapple.bgabanner.BGABanner bga_view, String imgUrl, ImageView iv) {
        int screenWidth = ScreenUtils.getScreenSize(MainApplication.getApplication())[0];//屏幕宽度

        //根据图片宽度占屏幕宽度的比计算 高度
        float widthScale = originalWidth / (float) originalHeight;
        // Height keeps the source aspect ratio at the new width. Example: a 750x300 source on a
        // 1080 px screen gives widthScale 2.5 and height 432. originalHeight 0 yields height 0,
        // and so do both sizes 0. originalWidth 0 with a nonzero height yields Integer.MAX_VALUE,
        // because the float division gives infinity.
        int height = Math.round(screenWidth / widthScale);

        //设置layout宽高
        ViewGroup.LayoutParams layoutParams = bga_view.getLayoutParams();
        // getLayoutParams() returns null until the view has layout params, for example before it
        // is added to a parent. The banner must already sit in a layout.
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        // Reassigning the params is what requests a new layout; editing the fields alone does not.
        // The image is then decoded at exactly this width and height via override.
        bga_view.setLayoutParams(layoutParams);
        //加载图片
        GlideApp.with(MainApplication.getApplication()).load(imgUrl)
                .placeholder(R.mipmap.ic_load_img_bg)
                .error(R.mipmap.ic_load_img_bg)
                .override(layoutParams.width, layoutParams.height)
                .into(iv);


    }

    /**
     * 轮播图的缩放 -- koi 课程分享
     *
     * @param originalWidth  图片的原始宽度
     * @param originalHeight 图片的原始高度
     * @param img_view       显示图片的控件
     * @param imgUrl         图片地址
     */
    public static void scaleImageByKoiCourseShare(int originalWidth, int originalHeight, ImageView img_view, String imgUrl) {
        int padding = 100;//view距离屏幕两边边距
        // The 100 dp is subtracted once from the screen width. It is the sum of both side margins,
        // converted to pixels before subtracting.
        int screenWidth = ScreenUtils.getScreenSize(MainApplication.getApplication())[0] - DisplayUtil.dip2px(padding);//屏幕宽度

        //根据图片宽度占屏幕宽度的比计算 高度
        float widthScale = originalWidth / (float) originalHeight;
        // Follows the same aspect-ratio rule and zero-size results as scaleImageByBanner.
        int height = Math.round(screenWidth / widthScale);

        //设置layout宽高
        ViewGroup.LayoutParams layoutParams = img_view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        // The width and height just set are also passed to the loader, so the bitmap with 10 dp
        // rounded corners is produced at the view's size.
        img_view.setLayoutParams(layoutParams);

        //加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(imgUrl, img_view, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(10), GlideRoundTransforms.CornerType.ALL, layoutParams.width, layoutParams.height);
    }


    /**
     * 缩放Banner -- 把iv用Glide状态显示图片
     *
     * @param originalWidth  图片的原始宽度
     * @param originalHeight 图片的原始高度
     * @param imageView      显示图片的控件
     * @param imgUrl         图片地址
     */
    public static void scaleImageByBanner(int originalWidth, int originalHeight, ImageView imageView, String imgUrl) {
        // Unlike the BGABanner overload, this sizes the ImageView itself to full screen width and
        // draws it with 10 dp rounded corners on all corners.
        int screenWidth = ScreenUtils.getScreenSize(MainApplication.getApplication())[0];//屏幕宽度

        //根据图片宽度占屏幕宽度的比计算 高度
        float widthScale = originalWidth / (float) originalHeight;
        int height = Math.round(screenWidth / widthScale);

        //设置layout宽高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        //加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(imgUrl, imageView, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(10), GlideRoundTransforms.CornerType.ALL, layoutParams.width, layoutParams.height);
    }

    /**
     * 缩放Banner -- 把iv用Glide状态显示图片
     *
     * @param originalWidth  图片的原始宽度
     * @param originalHeight 图片的原始高度
     * @param imageView      显示图片的控件
     * @param imgUrl         图片地址
     * @param padding        view距离屏幕两边边距(dp)
     */
    public static void scaleImageByBanner(int originalWidth, int originalHeight, ImageView imageView, String imgUrl, int padding) {
        // padding is in dp and, as above, is taken off the width once in total.
        int screenWidth = ScreenUtils.getScreenSize(MainApplication.getApplication())[0] - DisplayUtil.dip2px(padding);//屏幕宽度

        //根据图片宽度占屏幕宽度的比计算 高度
        float widthScale = originalWidth / (float) originalHeight;
        int height = Math.round(screenWidth / widthScale);

        //设置layout宽高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        //加载图片
        LoaderManager.getLoader().RoundedCornersTransformation(imgUrl, imageView, new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(10), GlideRoundTransforms.CornerType.ALL, layoutParams.width, layoutParams.height);
    }


    /**
     * 缩放Banner
     *
     * @param originalWidth  图片的原始宽度
     * @param originalHeight 图片的原始高度
     * @param bga_view       父类布局
     */
    public static void scaleImageByBanners(int originalWidth, int originalHeight, BGABanner bga_view, String imgUrl, ImageView iv) {
        // Sizes the banner to screen width. The image inside it gets padding and 6 dp corners and
        // is given no explicit size.
        int screenWidth = ScreenUtils.getScreenSize(MainApplication.getApplication())[0];//屏幕宽度

        //根据图片宽度占屏幕宽度的比计算 高度
        float widthScale = originalWidth / (float) originalHeight;
        int height = Math.round(screenWidth / widthScale);

        //设置layout宽高
        ViewGroup.LayoutParams layoutParams = bga_view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        bga_view.setLayoutParams(layoutParams);

        // Padding is set before into(iv), so the size Glide takes from the view excludes it. The
        // drawn image is therefore narrower than the banner by twice 15 dp.
        setImageRelativeParams(iv);

        //加载图片
        GlideApp.with(MainApplication.getApplication())
                .load(imgUrl)
                .placeholder(R.mipmap.ic_load_img_bg)
                .transform(new GlideRoundTransforms(DisplayUtil.dip2px(MainApplication.getApplication(), 6), GlideRoundTransforms.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);

    }


    /**
     * 设置banner图片内边距
     *
     * @param iv iv图片
     */
    public static void setImageRelativeParams(ImageView iv) {
        //边框
        int padding = DisplayUtil.dip2px(MainApplication.getApplication(), 15);
        //设置下边距
        iv.setPadding(padding, padding, padding, DisplayUtil.dip2px(MainApplication.getApplication(), 5));

    }


    /**
     * 单张图片选择 - 拍照和相册 显示圆形
     *
     * @param activity
     * @param code
     */
    public static void pictureRoundSinglePhoto(Activity activity, int code) {
        // Shows a gallery of images only with exactly one pick (min and max both 1), cropped 1:1
        // under a circular dimmed layer. The result comes back to the activity under code.
        // getPath() runs while the chain is built, so the compressed-image directory is created as
        // a side effect.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true) // 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(false)
                .forResult(code);
    }

    /**
     * 单张图片拍照 - 显示圆形
     *
     * @param activity
     * @param code
     */
    public static void pictureRoundSinglePhotograph(Activity activity, int code) {
        // Same settings as pictureRoundSinglePhoto, except that openCamera goes straight to
        // capture instead of the gallery.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true) // 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(false)
                .forResult(code);
    }

    /**
     * 多种选择器和拍照 - 布局为九宫格模式
     *
     * @param activity
     * @param code
     * @param maxSelectNum
     */
    public static void pictureMultiplePhoto(Activity activity, int code, int maxSelectNum, List<LocalMedia> allListMedia) {
        // ofAll lets the gallery list both images and videos.
        pictureMultiplePhoto(activity, code, maxSelectNum, PictureMimeType.ofAll(), allListMedia);
    }


    /**
     * 多种选择器和拍照 - 布局为九宫格模式
     *
     * @param activity
     * @param code
     * @param maxSelectNum
     */
    public static void pictureMultiplePhoto(Activity activity, int code, int maxSelectNum, int pictureMine, List<LocalMedia> allListMedia) {
        // Multi-select without cropping. allListMedia is passed back as the preselected items, so
        // handing in the previous result keeps earlier picks checked. 3 * 60 * 1000 = 180000 is
        // passed to both videoMaxSecond and recordVideoSecond, while videoMinSecond gets 3.
        PictureSelector.create(activity)
                .openGallery(pictureMine)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .selectionMedia(allListMedia)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 默认用户设置
                .cropCompressQuality(80)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(3 * 60 * 1000)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(3)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(3 * 60 * 1000)//视频秒数录制 默认60s
                .forResult(code);
    }

    /**
     * 多种选择器  单个或者多个
     *
     * @param activity
     * @param code
     * @param minSelectNum 最小选择数量
     * @param maxSelectNum 最大选择数量
     */
    public static void pictureMultiplePhotoSingle(Activity activity, int code, int minSelectNum, int maxSelectNum, List<LocalMedia> allListMedia) {
        // Fixes the media type to images.
        pictureMultiplePhotoSingle(activity, code, minSelectNum, maxSelectNum, PictureMimeType.ofImage(), allListMedia);
    }

    /**
     * 单个视频或者多个
     *
     * @param activity
     * @param code
     * @param minSelectNum 最小选择数量
     * @param maxSelectNum 最大选择数量
     */
    public static void pictureMultipleVideoSingle(Activity activity, int code, int minSelectNum, int maxSelectNum, List<LocalMedia> allListMedia) {
        // Reuses the image method with the type switched to video, so all other settings are
        // shared.
        pictureMultiplePhotoSingle(activity, code, minSelectNum, maxSelectNum, PictureMimeType.ofVideo(), allListMedia);
    }

    /**
     * 多种选择器  单个或者多个
     *
     * @param activity
     * @param code
     * @param minSelectNum 最小选择数量
     * @param maxSelectNum 最大选择数量
     */
    public static void pictureMultiplePhotoSingle(Activity activity, int code, int minSelectNum, int maxSelectNum, int pictureMode, List<LocalMedia> allListMedia) {
        // Same as the pictureMine overload of pictureMultiplePhoto, except that minSelectNum comes
        // from the caller.
        PictureSelector.create(activity)
                .openGallery(pictureMode)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .selectionMedia(allListMedia)// 是否传入已选图片
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) 默认用户设置
                .cropCompressQuality(80)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(3 * 60 * 1000)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(3)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(3 * 60 * 1000)//视频秒数录制 默认60s
                .forResult(code);
    }


    /**
     * 多种选择器和拍照 - 布局为九宫格模式 - 默认选择16:9比例
     *
     * @param activity
     * @param code
     * @param maxSelectNum
     */
    public static void pictureMultiplePhoto(Activity activity, int code, int maxSelectNum) {
        // selectionMode(1) is single choice. The pick is cropped at 16:9 with a draggable frame,
        // and gifs are hidden.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(16, 9)
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(false)
                .forResult(code);
    }

    /**
     * 多种选择器和拍照 - 布局为九宫格模式
     *
     * @param activity
     * @param code
     */
    public static void pictureMultiplePhotograph(Activity activity, int code) {
        // Camera capture of one image with no crop; only compression is applied.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .compressSavePath(getPath())//压缩图片保存地址
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(code);
    }

    /**
     * 多种选择器和拍照 - 布局为九宫格模式
     *
     * @param activity
     * @param code
     */
    public static void pictureMultiplePhotograph(Activity activity, int code, int width, int height) {
        // As above, but the shot is cropped to width:height. For example, 4 and 3 give a 4:3
        // frame.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(true)// 是否显示gif图片
                .withAspectRatio(width, height)//裁剪比率
                .compressSavePath(getPath())//压缩图片保存地址
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(code);
    }

    /**
     * 多种选择器和拍照 - 布局为九宫格模式
     *
     * @param activity
     * @param code
     * @param maxSelectNum
     */
    public static void pictureMultiplePhoto(Activity activity, int code, int width, int height, int maxSelectNum) {
        // Cropping is on only when width is nonzero. Passing 0 for width returns the pick
        // uncropped.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath("/xzb/video/")// 自定义拍照保存路径
                .enableCrop(width != 0)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(width, height)//裁剪比率
                .compressSavePath(getPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(80)// 裁剪压缩质量 默认为100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(false)
                .forResult(code);
    }

    /**
     * 压缩图片保存路径
     *
     * @return
     */
    public static String getPath() {
        // Every selector above writes compressed files here, and delteViewImg clears the same
        // directory.
        String path = Environment.getExternalStorageDirectory() + "/xzb/image/";
        File file = new File(path);
        // mkdirs() returns false both when the directory already exists and when it cannot be
        // created. The path is returned in either case.
        if (file.mkdirs()) {
        }
        return path;
    }


    /**
     * 删除选择器所选图片缓存
     *
     * @param view
     */
    public static void delteViewImg(final View view) {
        // post() defers the work to the UI thread's queue. Deletion runs after the current
        // message, still on the main thread.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Any exception, from the deletion or from the broadcasts, is caught and ignored,
                // so the caller gets no sign of failure.
                try {
                    //获取到选择器相关文件夹地址,全部删掉
                    String path = Environment.getExternalStorageDirectory() + "/xzb/image/";
                    // These two paths mirror getPath() and the selectors' setOutputCameraPath. If
                    // either location changes, this must change with it, or the selector files are
                    // left behind.
                    String videopath = Environment.getExternalStorageDirectory() + "/xzb/video/";
                    File file = new File(path);
                    File video_file = new File(videopath);
                    FileUtils.delteFiles(file);
                    FileUtils.delteFiles(video_file);
                    //通知媒体库刷新
                    view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                    view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videopath)));
                } catch (Exception e) {
                }

            }
        });
    }




}
