/*
 * Works out image sizes and opens a full-screen image viewer. get_Image_heigth scales a bitmap's
 * height to a target width. calculateInSampleSize picks a downsampling factor from the source size
 * stored in BitmapFactory.Options. openBigPicByIndex asks for file permission and opens the viewer
 * only once it is granted.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.fennotor.R;
import com.fennotor.ui.activity.image.ImagePagerActivity;
import com.github.dfqin.grantor.PermissionListener;

import java.util.ArrayList;

/**
 * Description:图片工具类
 */
public class ImageUrlUtil {


    /**
     * Description:根据宽返回图片的高，动态适应图片
     * 我们首先得设置ImageView的宽度。然后在BitmapFactory.Options中取得图片的宽高。
     */
    public static int get_Image_heigth(int width, Bitmap bitmap) {
        int with = bitmap.getWidth();
        int hight = bitmap.getHeight();
        // Multiplying before dividing keeps integer precision: width 300 with a 600x400 bitmap
        // gives 300*400/600 = 200.
        return width * hight / with;
    }


    /**
     * 用于BitmapFactory.Options的inSampleSize值
     * 在设置inJustDecodeBounds为true时，decodeFile由于返回null，
     * 自然拿不到Bitmap。但是，这时options.get出来的值就是图片真实的属性值。
     * options.outWidth−>原图的寬
     * options.outHeight−>原图的高
     * options.outMimeType−>原图的Mime型.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A source that fits the target in both dimensions keeps 1, so it is not downsampled.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // The larger rounded ratio is kept, so the image shrinks more: 3000x2000 into
            // 1000x1000 gives ratios 2 and 3, and 3 is returned.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 打开大图
     *
     * @param context
     * @param urlList
     * @param index
     */
    public static void openBigPicByIndex(Context context, ArrayList<String> urlList, int index) {
        // The viewer starts only in the granted callback; a denial just shows a toast.
        PermissUtils.getPermissUtils().requestFile(context, new PermissionListener() {
            //请求权限成功时回调
            @Override
            public void permissionGranted(String[] permission) {
                // Opens at urlList[index] with page numbers, downloads into "xzb" and uses the
                // shared placeholder.
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(urlList)
                        .setPosition(index)
                        .setDownloadPath("xzb")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ic_load_img_bg)
                        .build();
                ImagePagerActivity.startActivity(context, config);
            }

            //请求权限失败时回调
            @Override
            public void permissionDenied(String[] permission) {
                ToastUtils.showToast(context, "缺少必要权限，无法运行该功能");
            }
        });
    }


}
