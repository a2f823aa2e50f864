/*
 * Builds a course home page with a status-bar spacer, a search box, an image banner and three
 * course sections, each a RecyclerView with its own adapter. initView sizes the spacer and sets up
 * the three lists. It must run before setData, which fills section titles and lists from one
 * LightLessonListBean. It must also run before setSearchHotBannerList, which sets the search hint
 * and banner images. A section whose entry is null keeps its earlier title and items, and an empty
 * or null item list leaves the old items in place. The refresh layout and the banner are exposed
 * so another class can drive them.
 */
package com.fennotor.ui.view;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListGoodAdapter;
import com.fennotor.adapter.courselist.CourseListKoiAdapter;
import com.fennotor.adapter.courselist.CourseListRecommedAdapter;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.LazyloadDelegate;
import com.fennotor.bean.courselist.LightLessonBannerBean;
import com.fennotor.bean.courselist.LightLessonListBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListDelegate extends LazyloadDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.rv_good)
    RecyclerView rv_good;
    @BindView(R.id.rv_koi)
    RecyclerView rv_koi;
    /**
     * These adapters serve the horizontal recommended row, the vertical good list and the
     * two-column koi grid; all three are created in initLayout.
     */
    private CourseListRecommedAdapter recommedAdapter;
    private CourseListGoodAdapter goodAdapter;
    private CourseListKoiAdapter koiAdapter;
    @BindView(R.id.course_list_bar)
    BGABanner course_list_bar;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void lazyLoad() {
    }


    @Override
    public void initView() {
        setStatusView();
        initLayout();
    }

    private void setStatusView() {
        //通过代码修改，这里的view是要设置成和状态栏一样高度的view的id
        View view = get(R.id.status_view);
        // The spacer takes the status bar's height, so the content below it starts under that
        // strip.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = AppUtils.getStatusHeight(getActivity());
        view.setLayoutParams(layoutParams);
        // requestLayout makes the new height take effect on the next layout pass.
        view.requestLayout();
    }

    private void initLayout() {
        // A horizontal layout, so the recommended courses scroll sideways in one row.
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommedAdapter = new CourseListRecommedAdapter();
        rv_recommend.setAdapter(recommedAdapter);
        rv_recommend.setFocusable(false);
        rv_recommend.setNestedScrollingEnabled(false);

        rv_good.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodAdapter = new CourseListGoodAdapter();
        rv_good.setAdapter(goodAdapter);
        // Draws a divider from a drawable resource between items of the good list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider_ver_15_ffffff));
        rv_good.addItemDecoration(itemDecoration);
        rv_good.setFocusable(false);
        rv_good.setNestedScrollingEnabled(false);

        rv_koi.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The grid spacing is 15dp converted to pixels, for example 30px at a display density of
        // 2.
        rv_koi.addItemDecoration(new DividerGridItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 15.0F), R.color.white));
        koiAdapter = new CourseListKoiAdapter();
        rv_koi.setAdapter(koiAdapter);
        rv_koi.setFocusable(false);
        rv_koi.setNestedScrollingEnabled(false);
    }

    public void setData(LightLessonListBean data) {
        // All three blocks follow one rule. A section that is present sets its title, and its
        // items are replaced only when its list has at least one entry, so an empty list never
        // clears the items already shown.
        if (data.getAllLikeLightLessonSectionDto() != null) {
            setText(R.id.tv_recommend_title, data.getAllLikeLightLessonSectionDto().getSectionName());
            if (data.getAllLikeLightLessonSectionDto().getLightLessonListDtos() != null && data.getAllLikeLightLessonSectionDto().getLightLessonListDtos().size() > 0) {
                recommedAdapter.replaceData(data.getAllLikeLightLessonSectionDto().getLightLessonListDtos());
            }
        }

        if (data.getChosenLikeLightLessonSectionDto() != null) {
            setText(R.id.tv_good_title, data.getChosenLikeLightLessonSectionDto().getSectionName());
            if (data.getChosenLikeLightLessonSectionDto().getLightLessonListDtos() != null && data.getChosenLikeLightLessonSectionDto().getLightLessonListDtos().size() > 0) {
                goodAdapter.replaceData(data.getChosenLikeLightLessonSectionDto().getLightLessonListDtos());
            }
        }

        if (data.getFavorableLikeLightLessonSectionDto() != null) {
            setText(R.id.tv_koi_title, data.getFavorableLikeLightLessonSectionDto().getSectionName());
            if (data.getFavorableLikeLightLessonSectionDto().getLightLessonListDtos() != null && data.getFavorableLikeLightLessonSectionDto().getLightLessonListDtos().size() > 0) {
                koiAdapter.replaceData(data.getFavorableLikeLightLessonSectionDto().getLightLessonListDtos());
            }
        }
    }

    public void setSearchHotBannerList(LightLessonBannerBean bannerBeans) {
        EditText editText = (EditText) get(R.id.edt_search);
        // An empty or null search text falls back to a fixed hint. The same value is written back
        // into the bean, so later reads of getHomeSearchText return the hint that is shown.
        editText.setHint(!TextUtils.isEmpty(bannerBeans.getHomeSearchText()) ? bannerBeans.getHomeSearchText() : "请输入搜索内容");
        bannerBeans.setHomeSearchText(!TextUtils.isEmpty(bannerBeans.getHomeSearchText()) ? bannerBeans.getHomeSearchText() : "请输入搜索内容");
        editText.setCursorVisible(false);

        // The banner is shown only when at least one banner entry exists; otherwise it is hidden.
        if (bannerBeans.getHomeBannerDtos() != null && bannerBeans.getHomeBannerDtos().size() > 0) {
            course_list_bar.setVisibility(View.VISIBLE);
            // Collects each banner URL in order, so banner position i maps to entry i.
            List<String> image = new ArrayList<>();
            for (LightLessonBannerBean.HomeBannerDtosBean bean : bannerBeans.getHomeBannerDtos()) {
                image.add(bean.getBannerUrl());
            }
            course_list_bar.setData(image, null);
            course_list_bar.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Takes the loader's default options and sets the placeholder resource for
                    // both loading and error. Each item loads image.get(position), which is the
                    // same list passed to setData, with corners rounded by 8dp converted to
                    // pixels.
                    ILoader.Options options = LoaderManager.getLoader().getOptions();
                    options.loadErrorResId = R.mipmap.ic_load_img_bg;
                    options.loadingResId = R.mipmap.ic_load_img_bg;
                    LoaderManager.getLoader().
                            RoundedCornersTransformation(image.get(position), itemView, options, dipTopx(8));
                }
            });
        } else {
            course_list_bar.setVisibility(View.GONE);
        }
        // Clips the banner view itself to a rounded rectangle of the same 8dp radius, to match the
        // image corners. It is set whether or not the banner is visible.
        course_list_bar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(),
                        view.getHeight(), dipTopx(8));
            }
        });
        // Without setClipToOutline the outline above would not clip the view's drawing.
        course_list_bar.setClipToOutline(true);
    }

    public BGABanner getCourse_list_bar() {
        return course_list_bar;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
