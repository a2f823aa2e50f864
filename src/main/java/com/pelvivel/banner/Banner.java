/*
 * Banner built from a ViewPager, a default image and a row of indicator dots inflated from
 * merge_banner. loadImagePaths replaces the entries and adapter. The adapter pretends the list
 * repeats LOOP_MULTIPLE times, and every position maps back to a real entry by modulo.
 * autoPlayTask advances one page per interval while playing is true. Touches pause and restart its
 * timer.
 */
package com.pelvivel.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvivel.banner.loader.BannerEntry;
import com.pelvivel.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：循环翻页，可自动播放（按住时暂停），带圆点指示器；没有图片时显示默认图
 */
public class Banner extends FrameLayout {
    /**
     * The virtual page count is entries times this. Starting in the middle leaves about 500 rounds
     * of swiping each way before an end is reached.
     */
    private static final int LOOP_MULTIPLE = 1000;

    private final ViewPager viewPager;
    private final ImageView defaultImage;
    private final LinearLayout indicatorLayout;
    private final boolean autoPlayEnabled;
    private final int intervalTime;
    private final boolean showIndicator;
    private final Drawable indicatorDefault;
    private final Drawable indicatorSelect;
    private final int indicatorSpace;
    private final List<BannerEntry> entries = new ArrayList<>();
    private ImageLoader bannerLoader;
    private OnBannerClickListener onBannerClickListener;
    private OnBannerSimplePagerListener pagerListener;
    /**
     * True between startAutoPlay and stopAutoPlay. Touch handling and autoPlayTask only act while
     * it is set.
     */
    private boolean playing;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two entries the task stops itself and does not repost.
            if (playing && entries.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(this, intervalTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        autoPlayEnabled = a.getBoolean(R.styleable.Banner_banner_auto_play, true);
        // Defaults when the attributes are missing: auto play on, 3000 ms interval, indicator
        // shown, no_banner as the default image.
        intervalTime = a.getInt(R.styleable.Banner_banner_interval_time, 3000);
        showIndicator = a.getBoolean(R.styleable.Banner_banner_show_indicator, true);
        int defaultImageRes = a.getResourceId(R.styleable.Banner_banner_default_image, R.drawable.no_banner);
        indicatorDefault = drawable(a, R.styleable.Banner_indicator_default_drawable, R.drawable.shape_banner_default_indicator);
        indicatorSelect = drawable(a, R.styleable.Banner_indicator_select_drawable, R.drawable.shape_banner_select_indicator);
        // Defaults to 4 dp in pixels, for example 8 px at density 2.
        indicatorSpace = a.getDimensionPixelSize(R.styleable.Banner_indicator_space,
                Math.round(4 * getResources().getDisplayMetrics().density));
        // All attributes are read and the array recycled before inflating. The final fields must
        // be assigned in the constructor either way.
        a.recycle();

        inflate(context, R.layout.merge_banner, this);
        viewPager = findViewById(R.id.banner_vp);
        defaultImage = findViewById(R.id.default_iv);
        indicatorLayout = findViewById(R.id.indicator_ll);
        defaultImage.setImageResource(defaultImageRes);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards the modulo against a list that has been emptied.
                if (entries.isEmpty()) {
                    return;
                }
                // Maps the virtual position to an entry. Example: with 3 entries, position 1501 is
                // entry 1.
                int real = position % entries.size();
                updateIndicator(real);
                if (pagerListener != null) {
                    pagerListener.onPageSelected(real);
                }
            }
        });
    }

    private Drawable drawable(TypedArray a, int index, int defaultRes) {
        return getResources().getDrawable(a.getResourceId(index, defaultRes));
    }

    public void setBannerLoader(ImageLoader bannerLoader) {
        this.bannerLoader = bannerLoader;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    public void setBannerPagerChangedListener(OnBannerSimplePagerListener listener) {
        pagerListener = listener;
    }

    /**
     * Shows the entries from the first one; an empty list shows the default image.
     */
    public void loadImagePaths(List<? extends BannerEntry> paths) {
        // Stops the old task first, so it cannot move the new adapter. A null list makes addAll
        // throw after the entries have already been cleared.
        stopAutoPlay();
        entries.clear();
        entries.addAll(paths);
        defaultImage.setVisibility(entries.isEmpty() ? VISIBLE : GONE);
        buildIndicator();
        viewPager.setAdapter(new BannerAdapter());
        if (entries.size() > 1) {
            // Example: 3 entries start at 1500, and 1500 % 3 is 0, so the first entry shows. A
            // single entry keeps count 1 and is never moved.
            viewPager.setCurrentItem(entries.size() * (LOOP_MULTIPLE / 2), false);
        }
        // Set directly because the move above is not relied on to fire onPageSelected.
        updateIndicator(0);
        if (autoPlayEnabled) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        // Removing any pending post first stops repeated calls from stacking several tasks.
        removeCallbacks(autoPlayTask);
        playing = true;
        postDelayed(autoPlayTask, intervalTime);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A press cancels the pending advance. Lifting or cancelling reposts it with a full
        // interval, so the page does not turn right after a drag.
        if (playing && action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (playing && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, intervalTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes only the pending post; playing keeps its value.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // One entry or none gets no dots, and updateIndicator then finds no children and changes
        // nothing.
        if (!showIndicator || entries.size() < 2) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Half the space on each side puts indicatorSpace between neighbouring dots.
            params.leftMargin = params.rightMargin = indicatorSpace / 2;
            indicatorLayout.addView(dot, params);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageDrawable(i == selected ? indicatorSelect : indicatorDefault);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With one entry the pager is not looped, so it cannot be swiped past itself.
            return entries.size() > 1 ? entries.size() * LOOP_MULTIPLE : entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getCount is 0 for an empty list, so this modulo only runs with at least one entry.
            final int real = position % entries.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click reports the real entry index, never the virtual position.
            imageView.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(real);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Without a loader the page stays an empty ImageView.
            if (bannerLoader != null) {
                bannerLoader.loadView(container.getContext(), entries.get(real), real, imageView);
            }
            // The view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem removes it directly.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public interface OnBannerSimplePagerListener {
        void onPageSelected(int position);
    }
}
