/*
 * Drives a member grade-and-benefits screen: a header with avatar, name, level badge and points, a
 * marquee of point messages, a six-column grade strip with a partly filled background bar, and
 * lists for upgrade items and owned benefits. initView offsets the title by the status bar height
 * and creates the three adapters. setData then takes one DarenDetailsBean and fills every part in
 * a fixed order, because setUseInfo parses the level into currentLevel, which setChartView and
 * setTvEquityInfo read afterwards. Adapters, the refresh layout and the marquee are exposed for
 * outside code.
 */
package com.fennotor.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.DaRenGradeUpListAdapter;
import com.fennotor.adapter.daren.DaRenMyEquityListAdapter;
import com.fennotor.adapter.daren.DarenGradeAdapter;
import com.fennotor.adapter.daren.DarenGradeEquityComplexViewMF;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.gongwen.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GradeEqutiyDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.tv_equity_info)
    TextView tv_equity_info;
    @BindView(R.id.marquee_view)
    MarqueeView marquee_view;
    @BindView(R.id.rv_grade_up)
    RecyclerView rv_grade_up;
    @BindView(R.id.rv_my_equity)
    RecyclerView rv_my_equity;
    @BindView(R.id.rv_grade)
    RecyclerView rv_grade;
    private DaRenGradeUpListAdapter gradeUpListAdapter;
    private DarenGradeAdapter gradeAdapter;
    private DaRenMyEquityListAdapter myEquityListAdapter;
    /**
     * Level badge images indexed by level 0 to 5; setUseInfo shows index currentLevel and
     * setTvEquityInfo shows the next one, index currentLevel + 1.
     */
    private int[] drawableLevel = new int[]{R.mipmap.iv_daren_grade_00, R.mipmap.iv_daren_grade_01, R.mipmap.iv_daren_grade_02, R.mipmap.iv_daren_grade_03, R.mipmap.iv_daren_grade_04, R.mipmap.iv_daren_grade_05};
    private DarenDetailsBean darenDetailsBean;
    /**
     * Level parsed from the details bean in setUseInfo; it stays 0 until setData runs.
     */
    private int currentLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_equity;
    }

    @Override
    public void initView() {
        setStatusHeight();
        initBgLayout();
    }

    private void setStatusHeight() {
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar gets a top margin equal to the status bar height, so its content sits
        // below the status bar rather than under it.
        titleLp.setMargins(0, AppUtils.getStatusHeight(getActivity()), 0, 0);
        rel_title.setLayoutParams(titleLp);
    }

    private void initBgLayout() {
        // Six columns hold the six grades; setChartView sizes its background bar in widths of one
        // column of this grid.
        rv_grade.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        gradeAdapter = new DarenGradeAdapter();
        rv_grade.setAdapter(gradeAdapter);
        // Focus and nested scrolling are disabled on all three lists, so none of them takes focus
        // or handles nested scrolling apart from the page around it.
        rv_grade.setFocusable(false);
        rv_grade.setNestedScrollingEnabled(false);

        //升级
        rv_grade_up.setLayoutManager(new LinearLayoutManager(getActivity()));
        gradeUpListAdapter = new DaRenGradeUpListAdapter();
        rv_grade_up.setAdapter(gradeUpListAdapter);
        rv_grade_up.setFocusable(false);
        rv_grade_up.setNestedScrollingEnabled(false);

        //我的权益
        rv_my_equity.setLayoutManager(new LinearLayoutManager(getActivity()));
        myEquityListAdapter = new DaRenMyEquityListAdapter();
        rv_my_equity.setAdapter(myEquityListAdapter);
        rv_my_equity.setFocusable(false);
        rv_my_equity.setNestedScrollingEnabled(false);
    }

    /**
     * setUseInfo must run first because it sets currentLevel, which the chart, benefit text and
     * next-level badge read. The bean is kept in a field so the private helpers can reach it.
     */
    public void setData(DarenDetailsBean darenDetailsBean) {
        this.darenDetailsBean = darenDetailsBean;

        setUseInfo();

        updateKoiMessage();

        setChartView();

        setTvEquityInfo(currentLevel);

        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_info), "https://images.example/H5/images/poster_ranking_integral.jpg");

    }


    /**
     * 用户信息
     */
    private void setUseInfo() {
        ILoader.Options options = new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg);
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head), darenDetailsBean.getAvatar(), options);
        setText(R.id.tv_name, darenDetailsBean.getExpertName());

        currentLevel = Integer.valueOf(darenDetailsBean.getExpertLevel());
        // Only levels 0 to 5 get a badge, because drawableLevel has six entries; for any other
        // level the name gets no badge from this call.
        if (currentLevel < 6 && currentLevel >= 0) {
            Drawable drawable = getRes().getResources().getDrawable(drawableLevel[currentLevel]);
            // setCompoundDrawables needs drawables that already have bounds, so the drawable is
            // sized to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) get(R.id.tv_name)).setCompoundDrawables(null, null, drawable, null);
        }

        setText(R.id.tv_integral, darenDetailsBean.getExpertExp() + "");
        setText(R.id.tv_rice, darenDetailsBean.getGrowIntegralValue());
    }

    private void updateKoiMessage() {
        // Each integral-list entry is copied into the item type the marquee factory takes: the
        // avatar becomes the image and the title followed directly by the details becomes the
        // text. A null list leaves the marquee with no items.
        List<KoiDetailsBean.ActivityCommisionUserDtos> list = new ArrayList<>();

        if (darenDetailsBean.getIntegralList() != null) {
            for (DarenDetailsBean.IntegralListBean bean : darenDetailsBean.getIntegralList()) {
                KoiDetailsBean.ActivityCommisionUserDtos info = new KoiDetailsBean.ActivityCommisionUserDtos();
                info.setUserImage(bean.getAvatar());
                info.setInfo(bean.getTitle() + bean.getDetails());
                list.add(info);
            }
        }

        DarenGradeEquityComplexViewMF marqueeFactory = new DarenGradeEquityComplexViewMF(getActivity());
        marqueeFactory.setData(list);
        marquee_view.setMarqueeFactory(marqueeFactory);
        marquee_view.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marquee_view.setAnimDuration(2000);
        marquee_view.startFlipping();
    }

    private void setChartView() {
        // The level is set as both the selected index and the current grade before the data is
        // replaced, so the first bind already marks it.
        gradeAdapter.selectIndex = currentLevel;
        gradeAdapter.currentGrade = currentLevel;
        gradeAdapter.replaceData(darenDetailsBean.getLevelEquityList());
        // The usable width is the screen minus 30 dp; a twelfth of it is half a column, so the
        // level times two halves fills one column per level. Example: a 1080 px screen with 30 dp
        // = 90 px leaves 990 px, minWidth is 82, and level 3 gives pw 492.
        int width = AppUtils.getScreenWidth(getActivity()) - dipTopx(30);
        int minWidth = width / 12;
        try {
            Bitmap chartBg = BitmapFactory.decodeResource(getRes().getResources(), R.mipmap.iv_daren_grade_bg);
            // Level 0 crops a 1 px wide strip, because createBitmap rejects a width of 0.
            if (currentLevel == 0) {
                int pw = 1;
                Bitmap bitmap = Bitmap.createBitmap(chartBg, 0, 0, pw, chartBg.getHeight());
                ((ImageView) get(R.id.rel_grade_bg)).setImageBitmap(bitmap);
            } else {
                int pw = minWidth * 2 * currentLevel;
                // The width is capped at the source bitmap's width, since createBitmap throws when
                // the crop runs past the bitmap's edge.
                Bitmap bitmap = Bitmap.createBitmap(chartBg, 0, 0,
                        pw > chartBg.getWidth() ? chartBg.getWidth() : pw, chartBg.getHeight());
                ((ImageView) get(R.id.rel_grade_bg)).setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // A failure while decoding or cropping is shown as a toast instead of propagating out
            // of setData.
            toast(e.getMessage());
        }
    }

    /**
     * 我的权益
     */
    private void setMyEquityData() {
        if (darenDetailsBean.getMyEquityList() != null) {
            // The adapter receives the level before the new rows, so the rows are bound against
            // it.
            myEquityListAdapter.userLevel = currentLevel;
            myEquityListAdapter.replaceData(darenDetailsBean.getMyEquityList());
        }
    }

    /**
     * 权益信息
     */
    public void setTvEquityInfo(int currentLevel) {
        ((TextView) get(R.id.tv_need_integral_grade)).setText(AppUtils.fillColor(getActivity(), "还需 " + darenDetailsBean.getUpLevelExp() + " 成长值升级", "" + darenDetailsBean.getUpLevelExp(), R.color.color_FFBD3D));
        // The next-level badge reads index currentLevel + 1, so it is shown only below level 5,
        // the last index of drawableLevel.
        if (this.currentLevel < 5 && this.currentLevel >= 0) {
            Drawable drawable = getRes().getResources().getDrawable(drawableLevel[this.currentLevel + 1]);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) get(R.id.tv_need_integral_grade)).setCompoundDrawables(null, null, drawable, null);
        }


        setText(R.id.tv_equity_title, " LV" + currentLevel + "等级权益");
        // The benefit list is indexed by level, so entry i holds the text for level i; a null or
        // empty list leaves the text as it was.
        if (darenDetailsBean.getLevelEquityList() != null && darenDetailsBean.getLevelEquityList().size() > 0) {
            tv_equity_info.setText(darenDetailsBean.getLevelEquityList().get(currentLevel).getLevelEquity());
        }
    }

    public DaRenGradeUpListAdapter getGradeUpListAdapter() {
        return gradeUpListAdapter;
    }


    public DaRenMyEquityListAdapter getMyEquityListAdapter() {
        return myEquityListAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public MarqueeView getMarquee_view() {
        return marquee_view;
    }

    public DarenGradeAdapter getGradeAdapter() {
        return gradeAdapter;
    }
}
