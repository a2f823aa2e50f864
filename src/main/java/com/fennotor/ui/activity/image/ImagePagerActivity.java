/*
 * Pages through image URLs taken from a serialized PictureConfig. startActivity stores the config
 * in the intent, and onCreate reads it back. The adapter builds one ImageView per URL, loaded
 * through LoaderManager. The download button saves the image of the page showing at that moment. A
 * page-change listener and one first call keep the counter in step with the pager. The config
 * field is shared by the adapter, the download button and showNumber.
 */
package com.fennotor.ui.activity.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.ToastUtils;

import java.util.List;

/**
 * 大图浏览：左右翻页看 PictureConfig 里的图片，可显示页码、保存当前图片，点图片关闭
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String CONFIG = "config";

    private PictureConfig config;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(CONFIG, config);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // Assumes the extra is present; a missing config fails on the next line at getListData.
        config = (PictureConfig) getIntent().getSerializableExtra(CONFIG);
        final List<String> urls = config.getListData();
        final ViewPager viewPager = findViewById(R.id.vp_image);
        tvNumber = findViewById(R.id.tv_number);
        tvNumber.setVisibility(config.isShowNumber() ? View.VISIBLE : View.GONE);
        TextView tvDownload = findViewById(R.id.tv_download);
        tvDownload.setVisibility(config.isNeedDownload() ? View.VISIBLE : View.GONE);
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is read when the button is clicked, so the image saved is the one
                // showing then.
                DownloadSaveImg.getInstance().donwloadImgToLocal(ImagePagerActivity.this, urls.get(viewPager.getCurrentItem()),
                        new DownloadSaveImg.downImageListener() {
                            @Override
                            public void onFinish(String path) {
                                ToastUtils.showToast(ImagePagerActivity.this, "图片已保存至" + path);
                            }

                            @Override
                            public void onError() {
                                ToastUtils.showToast(ImagePagerActivity.this, "保存失败");
                            }
                        });
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the number of URLs; an empty list shows no pages, but the
                // counter still reads "1/0".
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, so identity is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The same placeholder is passed for both Options arguments.
                LoaderManager.getLoader().loadNet(imageView, urls.get(position),
                        new ILoader.Options(config.getPlaceHolder(), config.getPlaceHolder()));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view must be added to the container to be drawn; it is also returned as the
                // page's key.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Views are removed when the pager drops a page, and they are rebuilt in
                // instantiateItem when the page comes back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // ViewPager clamps the position to the pages that exist. No page-selected event fires when
        // the position is already 0, so the counter is set by hand on the next line.
        viewPager.setCurrentItem(config.getPosition());
        showNumber(viewPager.getCurrentItem());
    }

    private void showNumber(int position) {
        // The counter is one-based. For example, position 2 with 5 URLs shows "3/5".
        tvNumber.setText((position + 1) + "/" + config.getListData().size());
    }
}
