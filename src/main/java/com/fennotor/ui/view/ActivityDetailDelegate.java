/*
 * Fills an activity detail screen from one ActivityListDetailBean passed to setActivityDetails:
 * the picture banner, counts, price rows, sponsor block, sign-up bar, age tag, comment list and
 * the introduction body. The introduction is either an HTML string loaded into a LayoutWebView, or
 * a JSON array of text and image items parsed into AboutBean and built as views inside ltListView.
 * The bean is kept in a field that the banner adapter, the bottom bar, updateReplyData and
 * getTorwardDetails read later, so setActivityDetails must run before them. initView creates
 * replyListAdapter and must run before setActivityDetails and updateReplyData. The activity calls
 * updateCollect, updateFollow, setData and the status methods separately to refresh single parts.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.activity.ActivityListAdapter;
import com.fennotor.adapter.activity.ActivityReplyListAdapter;
import com.fennotor.app.GlideApp;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.GlideCircleTransform;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityAge;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.activity.ActivityListDetailBean;
import com.fennotor.bean.activity.ActivityMoneyListBean;
import com.fennotor.bean.community.TorwardDetailsBean;
import com.fennotor.bean.other.AboutBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.activity.ActivityColumnView;
import com.fennotor.view.widget.other.GoTopScrollView;
import com.fennotor.view.widget.status.LoadingLayout;
import com.fennotor.view.widget.webview.LayoutWebView;
import com.fennotor.view.widget.webview.WebInteractionBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class ActivityDetailDelegate extends TitleDelegate {

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    /**
     * Returns null until setActivityDetails has stored a bean.
     */
    public ActivityListDetailBean getActivityListDetailBean() {
        return activityListDetailBean;
    }

    @BindView(R.id.activity_banner)
    BGABanner mActivityBanner;
    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_browse_num)
    TextView mTvBrowseNum;
    @BindView(R.id.tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.tv_registration_time)
    TextView mTvRegistrationTime;
    @BindView(R.id.tv_activity_time)
    TextView mTvActivityTime;
    @BindView(R.id.tv_activity_address)
    TextView mTvActivityAddress;
    @BindView(R.id.tv_activity_people_num)
    TextView mTvActivityPeopleNum;
    @BindView(R.id.tv_activity_tips)
    TextView mTvActivityTips;

    @BindView(R.id.tv_attract_title)
    TextView mTvAttractTitle;
    @BindView(R.id.tv_attract_content)
    TextView mTvAttractContent;
    @BindView(R.id.tv_attract_phonenumber)
    TextView mTvAttractPhonenumber;


    @BindView(R.id.iv_sponsor_header)
    ImageView mIvSponsorHeader;
    @BindView(R.id.tv_sponsor_name)
    TextView mTvSponsorName;
    @BindView(R.id.tv_sponsor_synopsis)
    TextView mTvSponsorSynopsis;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    @BindView(R.id.goto_scroll)
    GoTopScrollView goto_scroll;

    @BindView(R.id.iv_collection)
    ImageView mIvCollect;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;

    @BindView(R.id.ac_registered)
    ActivityColumnView mAcRegistered;
    @BindView(R.id.rv_registered)
    RecyclerView mRvRegistered;

    @BindView(R.id.tv_unionResidue)
    TextView tv_unionResidue;

    @BindView(R.id.ac_recommend)
    ActivityColumnView mAcRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;

    @BindView(R.id.tv_more_reply)
    ActivityColumnView mAcMoreReply;
    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R.id.lay_price)
    LinearLayout lay_price;// 价格布局
    @BindView(R.id.lay_age)
    LinearLayout lay_age;// 年龄布局

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.lt_listView)
    LinearLayout ltListView;

    /**
     * Introduction items from the last successful parse; if parsing throws, the previous contents
     * stay (empty at first).
     */
    private List<AboutBean> list = new ArrayList<>();
    private int site = 2;
    private boolean seeMore = false;

    /**
     * Image URLs in the same order as their views in ltListView, so a tapped image can be found by
     * index for the big-picture viewer.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_detail;
    }

    private ActivityReplyListAdapter replyListAdapter;
    private List<ActivityDiscussInfoBean> discussDtoBeans = new ArrayList<>();
    private ActivityListAdapter activityListAdapter;

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.activity_detail_title));
        // The scroll view is given the iv_scroll_top image to drive its back-to-top button.
        goto_scroll.setScrollListener((ImageView) get(R.id.iv_scroll_top));
        setTitleRightImagSrc(R.mipmap.ic_logo_more);
        // The adapter starts on the empty discussDtoBeans list; setActivityDetails and
        // updateReplyData later replace its data.
        replyListAdapter = new ActivityReplyListAdapter(discussDtoBeans);
    }

    @OnClick({R.id.rl_bottom_more})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_more:
                // Hides the "more" bar, then rebuilds ltListView from the parsed introduction items.
                seeMore = true;
                setGone(R.id.rl_bottom_more, false);
                setInitListView(false);
                break;

        }

    }

    private ActivityListDetailBean activityListDetailBean;

    public void setActivityDetails(ActivityListDetailBean activityListDetailBeans) {
        this.activityListDetailBean = activityListDetailBeans;
        // A refund day count of 0 shows " 不可退款"; any other value, e.g. 7, shows "7天无理由退款".
        setText(R.id.iv_refund_tag, activityListDetailBeans.getRefundDay() == 0 ? " 不可退款" : activityListDetailBeans.getRefundDay() + "天无理由退款");
        if (activityListDetailBeans.getPics() != null) {
            // With a single picture the banner neither autoplays nor lets the user swipe.
            if (activityListDetailBeans.getPics().size() == 1) {
                mActivityBanner.setAutoPlayAble(false);
                mActivityBanner.setAllowUserScrollable(false);
            }
            mActivityBanner.setData(activityListDetailBeans.getPics(), null);
            mActivityBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // If the bean gives no width or height, the image loads as is; otherwise both
                    // sizes go to ImageUtils.scaleImageByBanner to scale it within the banner.
                    if (activityListDetailBean.getUrlHeight() == 0 || activityListDetailBean.getUrlWidth() == 0) {
                        LoaderManager.getLoader().loadNet(itemView, model);
                    } else {
                        ImageUtils.scaleImageByBanner(activityListDetailBean.getUrlWidth(), activityListDetailBean.getUrlHeight(), banner, model, itemView);
                    }
                }
            });
        }
        mTvActivityName.setText(activityListDetailBeans.getActivityName());
        mTvBrowseNum.setText(String.valueOf(activityListDetailBeans.getView()));
        mTvShareNum.setText(String.valueOf(activityListDetailBeans.getShare()));
        // Shows the sign-up period as start and end joined by "至".
        mTvRegistrationTime.setText(activityListDetailBeans.getStartTime() + "至" + activityListDetailBeans.getEndTime());
        mTvActivityTime.setText(activityListDetailBeans.getOpenTime());
        mTvActivityAddress.setText(activityListDetailBeans.getAddress());
        // For example, enterNum 12 and allowNum 50 give "已报名人数12人/总报名人数50人".
        mTvActivityPeopleNum.setText("已报名人数" + activityListDetailBeans.getEnterNum() + "人/总报名人数" + activityListDetailBeans.getAllowNum() + "人");
        setBottomBarStatus();//修改底部
        // Adds one TextView per price entry to lay_price; lay_price is not cleared here, so a
        // second call adds rows after those already there.
        for (int i = 0; i < activityListDetailBean.getActivityMoneyListDtoList().size(); i++) {
            ActivityMoneyListBean activityMoneyListBean = activityListDetailBean.getActivityMoneyListDtoList().get(i);
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(13);
            textView.setMaxLines(2);
            // Only the "¥price" part is coloured holo_red_light; e.g. price 99 and title "成人" give
            // "¥99/成人   " with "¥99" in red.
            textView.setText(AppUtils.fillColor(getActivity(), "¥" + activityMoneyListBean.getPrice() + "/" + activityMoneyListBean.getTitle() + "   ", "¥" + activityMoneyListBean.getPrice(), android.R.color.holo_red_light));
            lay_price.addView(textView);

        }
        // rel_attract is only made visible here; with any other value its visibility is left as
        // the layout defines it.
        if (activityListDetailBeans.getCooperationShow() == 1) {//是否显示招商标识

            get(R.id.rel_attract).setVisibility(View.VISIBLE);
            mTvAttractTitle.setText("招商中...");
            mTvAttractContent.setText(activityListDetailBeans.getCooperationIntroduction());
        }
        // Sponsor avatar, name and synopsis all come from getBusinessDto, which is read without a
        // null check.
        LoaderManager.getLoader().loadNet(mIvSponsorHeader, activityListDetailBeans.getBusinessDto().getUrl());
        mTvSponsorName.setText(activityListDetailBeans.getBusinessDto().getName());
        mTvSponsorSynopsis.setText(activityListDetailBeans.getBusinessDto().getIntroduction());
        // setGone(id, true) shows a view and false hides it, so the alliance icon shows only when
        // businessUnion is 1.
        setGone(R.id.iv_alliance, activityListDetailBeans.getBusinessUnion() == 1);
        // A non-empty webView string shows the web layout and hides the list; the HTML is set
        // through RxTimerUtil.timers with 1000 instead of right after initWebView.
        if (!TextUtils.isEmpty(activityListDetailBeans.getWebView())) {
            //显示WebView
            setGone(R.id.layout_webview, true);
            setGone(R.id.ft_list_info, false);
            LayoutWebView mLayoutWebView = (LayoutWebView) get(R.id.layout_webview);
            mLayoutWebView.initWebView(getActivity());
            RxTimerUtil.timers(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    mLayoutWebView.setHtml(new WebInteractionBean(0, activityListDetailBeans.getWebView()));
                }
            });
        } else if (!TextUtils.isEmpty(activityListDetailBeans.getIntroduction()) && TextUtils.isEmpty(activityListDetailBeans.getWebView())) {
            String content = activityListDetailBeans.getIntroduction().toString();
            try {
                list = GsonUtil.jsonToList(content, AboutBean.class);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            setInitListView(true);
            setGone(R.id.layout_webview, false);
            setGone(R.id.ft_list_info, true);
        }
        // The current user's avatar is loaded as a circle only when user info exists; otherwise
        // the view keeps its layout image.
        if (MainApplication.getUserInfo() != null) {
            GlideApp.with(getActivity()).load(MainApplication.getUserInfo().getAvatar())
                    .transform(new GlideCircleTransform(getActivity()))
                    .circleCrop().error(R.mipmap.ic_load_img_bg).placeholder(R.mipmap.ic_load_img_bg)
                    .into((ImageView) get(R.id.iv_head_portrait));
        }
        // For example, a discussCount of 5 shows "5条评价".
        mAcMoreReply.setMore(String.valueOf(activityListDetailBeans.getDiscussCount()) + "条评价");
        mRvReply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReply.setAdapter(replyListAdapter);
        replyListAdapter.replaceData(activityListDetailBeans.getDiscussDtoList());

        //显示关注
        updateCollect(activityListDetailBeans.getIsCollect());
        // Follow state is read from the sponsor object, collect state from the bean itself.
        updateFollow(activityListDetailBean.getBusinessDto().getIsFocues());

        setAgeData(activityListDetailBeans);
    }

    /**
     * Renders "text" and "image" items in list order and skips entries with an empty text or url.
     * Other types are ignored. Each call rebuilds ltListView and urlList.
     */
    private void setInitListView(boolean isShow) {

        ltListView.removeAllViews();
        urlList.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {

            AboutBean itemBean = list.get(i);
            if ("text".equals(itemBean.getType())) {
                if (TextUtils.isEmpty(itemBean.getText())) {
                    continue;
                } else {
                    // Top and bottom padding depend on the list index, not on the views added: the
                    // first item gets 0 and the rest 10dp, even if item 0 was skipped.
                    ltListView.addView(getTextView(itemBean.getText(), i == 0 ? 0 : dipTopx(10)));
                }
            } else if ("image".equals(itemBean.getType())) {
                if (TextUtils.isEmpty(itemBean.getUrl())) {
                    continue;
                } else {
                    // dipTopx(0) is passed in both cases, so images get no top margin.
                    ltListView.addView(getImageView(i == 0 ? 0 : dipTopx(0), itemBean));

                    // The URL is added right after its view, keeping urlList in step with the
                    // image order.
                    urlList.add(itemBean.getUrl());
                }
            }

        }


    }

    /**
     * Text is 13sp with 15dp left and right padding; the given value is used for both top and
     * bottom padding.
     */
    private TextView getTextView(String name, int paddings) {
        TextView textView = new TextView(getActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(getRes().getColor(R.color.color_666666));
        textView.setPadding(dipTopx(15), paddings, dipTopx(15), paddings);
        textView.setText(name);
        return textView;
    }

    private ImageView getImageView(int paddings, final AboutBean itemBean) {
        int[] widthHeight = ScreenUtils.getScreenSize(MainApplication.getApplication());
        ImageView imageView = new ImageView(getActivity());
        //通过图片的宽高比与手机的宽度得出imageView需要的高度

        int height = Math.round(widthHeight[0] / (itemBean.getWidth() / itemBean.getHeight()));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dipTopx(0), paddings, dipTopx(0), 0);
        layoutParams.width = widthHeight[0] - dipTopx(0);
        // A computed height of 0 falls back to 180dp.
        layoutParams.height = height == 0 ? DisplayUtil.dip2px(getActivity(), 180) : height;
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide decodes at exactly the layout size, which FIT_XY then stretches to fill the view.
        GlideApp.with(MainApplication.getApplication()).load(itemBean.getUrl())
                .placeholder(R.mipmap.ic_load_img_bg)
                .override(layoutParams.width, layoutParams.height)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf finds the first match, so if two items share a URL, both open the viewer
                // at the first one.
                ImageUrlUtil.openBigPicByIndex(getActivity(), urlList, urlList.indexOf(itemBean.getUrl()));
            }
        });
        return imageView;
    }


    /**
     * 获取需要呈现的年龄数据
     */
    private void setAgeData(final ActivityListDetailBean activityListDetailBeans) {
        // lay_age is cleared each call, so only one age tag is shown at a time.
        lay_age.removeAllViews();
        //适合年龄
        ActivityAge activityAge = activityListDetailBeans.getAgeListArray();
        // Either age missing hides the whole row; the else branch never sets visibility, so a row
        // hidden once stays hidden after later calls.
        if (TextUtils.isEmpty(activityAge.getStart_age()) || TextUtils.isEmpty(activityAge.getEnd_age())) {
            lay_age.setVisibility(View.GONE);
        } else {
            TextView textView = new TextView(getActivity());
            textView.setTextColor(getRes().getResources().getColor(R.color.black));
            textView.setText("适合年龄:  ");
            // This second setTextColor replaces the first, so the label shows in color_333333.
            textView.setTextColor(getRes().getResources().getColor(R.color.color_333333));
            lay_age.addView(textView);

            TextView textView1 = new TextView(getActivity());
            // For example, ages 3 and 6 give "    3-6岁    " inside a grey bordered background.
            textView1.setText("    " + activityAge.getStart_age() + "-" + activityAge.getEnd_age() + "岁    ");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not converted from dp.
            layoutParams.setMargins(10, 5, 10, 5);
            textView1.setLayoutParams(layoutParams);
            textView1.setBackground(getRes().getDrawable(R.drawable.redius_gary_line));
            lay_age.addView(textView1);
        }
    }

    /**
     * Replaces the shown comments and sets the count to the stored discussCount plus one; e.g. 5
     * shows 6. The stored count is not changed, so repeated calls show the same number.
     */
    public void updateReplyData(List<ActivityDiscussInfoBean> data) {
        replyListAdapter.replaceData(data);
        mAcMoreReply.setNum(String.valueOf(activityListDetailBean.getDiscussCount()+1));
    }

    private void setBottomBarStatus() {
        // The second setGone on the same view overrides this one, so the union quota text shows
        // only when businessUnion is 1, whatever isEnd is.
        setGone(R.id.tv_unionResidue, activityListDetailBean.getIsEnd() == 0);
        setGone(R.id.tv_unionResidue, activityListDetailBean.getBusinessUnion() == 1);
        //设置联盟余额
        setText(R.id.tv_unionResidue, "联盟剩余名额" + activityListDetailBean.getUnionAllowNum() + "人");
        //设置报名结束
        get(R.id.ll_enroll).setEnabled(activityListDetailBean.getIsEnd() == 0);
        setText(R.id.tv_enroll, activityListDetailBean.getIsEnd() == 0 ? "立即报名" : "报名结束");
        get(R.id.ll_enroll).setBackground(activityListDetailBean.getIsEnd() == 0 ?
                getRes().getResources().getDrawable(R.mipmap.iv_enroll_btn_bg) :
                getRes().getResources().getDrawable(R.drawable.bg_cccccc_25));
        ((TextView) get(R.id.tv_enroll)).setTextColor(getRes().getColor(R.color.color_FEFEFE));


    }

    /**
     * isCollect 1 means collected: the collected icon and "collection ok" string; any other value
     * shows the uncollected state.
     */
    public void updateCollect(int isCollect) {
        mIvCollect.setImageDrawable(getRes().getDrawable(isCollect == 1 ? R.mipmap.icon_new_collection_no : R.mipmap.icon_new_collection_off));
        setText(R.id.tv_collection, isCollect == 1 ?
                getRes().getString(R.string.my_community_collection_ok) : getRes().getString(R.string.my_community_collection));
    }

    /**
     * Text checks for 1 but the background checks for 0, so a value such as 2 shows the "follow"
     * text on the redius_gary_dc background.
     */
    public void updateFollow(int isFocies) {
        mTvFollow.setText(isFocies == 1 ? getRes().getString(R.string.app_followed) : getRes().getString(R.string.app_follow));
        mTvFollow.setBackground(getRes().getDrawable(isFocies == 0 ? R.drawable.btn_there : R.drawable.redius_gary_dc));
    }


    public ActivityReplyListAdapter getReplyListAdapter() {
        return replyListAdapter;
    }

    /**
     * Each call makes a new adapter over listBeans; type 1 is passed to
     * ActivityListAdapter.setType.
     */
    public void setData(final List<ActivityListBean> listBeans) {
        mRvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityListAdapter = new ActivityListAdapter(R.layout.item_activity_list_location, listBeans);
        activityListAdapter.setType(1);

        mRvRecommend.setAdapter(activityListAdapter);
        // Tapping an item opens another detail screen for that item's activityId.
        activityListAdapter.setOnItemClickListener(new RecommendedItemClickListener(this, listBeans));

        mAcRecommend.setColumnClickListener(new ActivityColumnView.OnColumnClickListener() {
            @Override
            public void onMoreClickListener() {
                // The column's "more" link opens the activity list screen.
                ActivityListActivity.newInstance(getActivity());
            }
        });

    }


    /**
     * Status 0 shows content; the status is set only if it differs from the current one.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * Status 1 shows the empty view, set only when not already current.
     */
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }

    }

    /**
     * Status 3 shows the no-network view, set only when not already current.
     */
    public void statusNoNetWorkContentView() {
        if (loadingLayout.getStatus() != 3) {
            loadingLayout.setStatus(3);
        }
    }


    /**
     * Builds the share payload from the stored bean: the sponsor's image and name become cover and
     * title, and the activity name becomes the content, with socialType "ACTIVITY". The bean must
     * already be set.
     */
    public TorwardDetailsBean getTorwardDetails() {

        TorwardDetailsBean bean = new TorwardDetailsBean();
        bean.setId(activityListDetailBean.getActivityId());
        bean.setSocialType("ACTIVITY");
        bean.setCoverUrl(activityListDetailBean.getBusinessDto().getUrl());
        bean.setTitle(activityListDetailBean.getBusinessDto().getName());
        bean.setContent(activityListDetailBean.getActivityName());

        return bean;
    }

    /**
     * Static nested listener that keeps the delegate and the list given to setData, so a tap
     * position indexes the same list the adapter shows.
     */
    static class RecommendedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final ActivityDetailDelegate delegate;
        final List listBeans;

        RecommendedItemClickListener(ActivityDetailDelegate activityDetailDelegate, List list) {
            this.delegate = activityDetailDelegate;
            this.listBeans = list;
        }

        @Override
        @SingleClick
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The list is raw-typed, so each element is cast to ActivityListBean before its
            // activityId is read.
            ActivityDetailActivity.newInstance(this.delegate.getActivity(), ((ActivityListBean) this.listBeans.get(position)).getActivityId());
        }
    }
}
