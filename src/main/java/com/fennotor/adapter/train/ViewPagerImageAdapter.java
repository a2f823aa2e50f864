/*
 * Shows one banner image per list entry in a ViewPager and, as each bitmap arrives, records a
 * display height for that page in an int array that the caller passes in and keeps.
 * instantiateItem adds an ImageView and starts an asynchronous Glide bitmap load. The load
 * callback turns the image's aspect ratio into a height at full screen width, clamps it between
 * the 240 dp and 415 dp bounds set in the constructor, and stores it at the page's index.
 */
package com.fennotor.adapter.train;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennotor.app.MainApplication;
import com.fennotor.bean.train.TrainBusinessDetailBannerBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.List;

public class ViewPagerImageAdapter extends PagerAdapter {
    List<TrainBusinessDetailBannerBean> imgList;
    private int minHeight = 0;
    private int maxHeight = 0;
    /**
     * Shared with the caller and written asynchronously by the load callback; it needs at least
     * getCount() slots, or the callback throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgheights;

    public ViewPagerImageAdapter(List<TrainBusinessDetailBannerBean> imgList, int[] imgheights) {
        this.imgList = imgList;
        this.imgheights = imgheights;
        minHeight = DisplayUtil.dip2px(MainApplication.getActivity(), 240f);
        maxHeight = DisplayUtil.dip2px(MainApplication.getActivity(), 415f);
    }

    @Override
    public int getCount() {
        return null == imgList ? 0 : imgList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(container.getContext()).asBitmap()
                .load(imgList.get(position).getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Height-to-width ratio, so a 1000x750 bitmap gives 0.75. With no bitmap
                        // it starts at 0 and may be replaced using the first list entry's declared
                        // size, not the entry at this position.
                        float bili = bitmap != null ? (float) bitmap.getHeight() / (float) bitmap.getWidth() : 0L;
                        if (bitmap == null) {
                            TrainBusinessDetailBannerBean bean = imgList.get(0);
                            if (bean.getWidth() > 0 && bean.getHeight() > 0) {
                                bili = bean.getHeight() / bean.getWidth();
                            }
                        }
                        // Example: ratio 0.75 on a 1080 px wide screen gives 810, which is then
                        // clamped to the range minHeight to maxHeight; a ratio of 0 always stores
                        // minHeight.
                        int scalHeight = (int) (bili * AppUtils.getScreenWidth(container.getContext()));
                        if (scalHeight > maxHeight) {
                            imgheights[position] = maxHeight;
                        } else if (scalHeight < minHeight) {
                            imgheights[position] = minHeight;
                        } else {
                            imgheights[position] = scalHeight;
                        }
                        imageView.setImageBitmap(bitmap);
                    }

                });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so the page object is identified by
        // identity.
        return view == object;
    }

}
