/*
 * Renders the detail page of one community post: author header, follow button, counters, body text
 * with topic spans, and either an image grid or a video player. Below that sits a comment list
 * with loading and empty states. setData fills everything from a CommunityListBean and picks
 * setDynamic or setVideo by the post's social type. initView must run first, because setData uses
 * the comment adapter it creates. Playback flags are shared with callers through getters and
 * setters, and onPrepared raises isPlay. Comment pages arrive through replaceData and addData.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.adapter.community.CommunityPicAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.view.widget.ClickTextView.ClickAndLinkTextView;
import com.fennotor.view.widget.ClickTextView.URLReplaceSpannableStringBuilder;
import com.fennotor.view.widget.ClickTextView.URLSpannableString;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.fennotor.view.widget.status.LoadingLayout;
import com.fennotor.view.widget.video.CoverVideo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityOriginalDetailDelegate extends TitleDelegate {

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_content)
    ClickAndLinkTextView tv_original_content;
    @BindView(R.id.videoplayer)
    CoverVideo videoplayer;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_original_collection)
    TextView tvCollection;

    @BindView(R.id.tv_follow)
    TextView tvFolow;

    /**
     * Comment list adapter. It is created in initView and receives the post id in setData.
     */
    private CommunityAppraiseAdapter commontAdapter;
    private OrientationUtils orientationUtils;
    /**
     * Latest cover URL found while scanning resources in setData, read when a video entry is
     * reached.
     */
    private String cover;
    /**
     * Only onPrepared sets isPlay in this class. isPause and isRelease change only through their
     * setters.
     */
    private boolean isPlay, isPause, isRelease;


    @Override
    public int getLayoutId() {
        return R.layout.activity_community_original_detail;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_detail_title));
        setTitleRightImagSrc(R.mipmap.ic_logo_more);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commontAdapter = new CommunityAppraiseAdapter();
        mRecyclerView.setAdapter(commontAdapter);

        // The cast assumes the app bar is a direct CoordinatorLayout child. The offset is touched
        // only when its behavior is an AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior topBarBehavior = (AppBarLayout.Behavior) behavior;
            // Any nonzero top/bottom offset is set to 1, and an offset of exactly 0 is left
            // unchanged.
            if (topBarBehavior.getTopAndBottomOffset() != 0) {
                topBarBehavior.setTopAndBottomOffset(1);
            }
        }

    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    public void setData(CommunityListBean communityListBean, long postId) {

        // Passed to the comment adapter before any comments load.
        commontAdapter.setPostId(postId);

        LoaderManager.getLoader().loadCircleImage(communityListBean.getUserImage(), (ImageView) get(R.id.iv_pic));

        setText(R.id.tv_name, communityListBean.getUserName());

        // Date and age/sex share one line, separated by two spaces.
        setText(R.id.tv_family, communityListBean.getCreateAt() + "  " + communityListBean.getAgeSex());

        // The flag passed follows whether the post has a non-empty landmark. The same call pattern
        // shows or hides the grid and player in setDynamic and setVideo.
        setGone(R.id.tv_address, !TextUtils.isEmpty(communityListBean.getLandmark()));

        // The header portrait uses the logged-in user's avatar, so it is skipped when no user info
        // exists.
        if (MainApplication.getUserInfo() != null) {
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_portrait), MainApplication.getUserInfo().getAvatar());
        }

        setGone(R.id.iv_alliance, communityListBean.getIsBigV() != 0);

        setGone(R.id.iv_bussiness, communityListBean.getWhetherBusiness() != 0);

        // A user id of 0 leaves the follow button's visibility as laid out. The viewer's own post
        // hides the button; anyone else's post styles it by follow state.
        if (MainApplication.getUserId_2() != 0) {

            if (MainApplication.getUserId_2() == communityListBean.getUserId()) {
                tvFolow.setVisibility(View.GONE);
            } else {
                // Only isFollow == 1 counts as followed. Any other value gets the follow text,
                // colour and background.
                tvFolow.setText(communityListBean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow));
                tvFolow.setTextColor(Res.getRes().getResources().getColor(communityListBean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
                tvFolow.setBackground(Res.getRes().getResources().getDrawable(communityListBean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
            }

        }

        get(R.id.iv_violation).setVisibility(View.GONE);

        // The browse count and the landmark are formatted into their resource strings.
        setText(R.id.tv_view, String.format(Res.getRes().getString(R.string.community_view), communityListBean.getBrowseNum()));

        setText(R.id.tv_address, String.format(Res.getRes().getString(R.string.community_address), communityListBean.getLandmark()));

        setText(R.id.tv_original_torward, communityListBean.getRetweetNum() + "");
        setText(R.id.tv_original_comment, communityListBean.getCommentNum() + "");

        updateLikeNum(communityListBean);

        // updateFollow applies the same follow styling again, whatever the login state. It does
        // not change the visibility set above.
        updateFollow(communityListBean);

        updateFavouriteNum(communityListBean);

        setGone(R.id.ll_function, false);

        // Topic titles are handed to URLSpannableString to build the content spans. The array
        // stays empty when there are no topics.
        String[] titles = new String[]{};
        if (communityListBean.getSocialTopicListDtos() != null && communityListBean.getSocialTopicListDtos().size() > 0) {

            titles = new String[communityListBean.getSocialTopicListDtos().size()];
            for (int i = 0; i < communityListBean.getSocialTopicListDtos().size(); i++) {
                titles[i] = communityListBean.getSocialTopicListDtos().get(i).getTitle();
            }
        }

        // Every text resource overwrites the content view, so with several text entries the last
        // one wins. An empty body hides the view.
        for (int i = 0; i < communityListBean.getSocialListResourcesPicDtos().size(); i++) {
            if (TextUtils.equals(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_TEXT)) {

                if (TextUtils.isEmpty(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceBody())) {
                    tv_original_content.setVisibility(View.GONE);
                } else {
                    URLSpannableString spTopic = new URLSpannableString(getActivity(), communityListBean.getSocialListResourcesPicDtos().get(i).getResourceBody(), "", titles);
                    tv_original_content.setText(new URLReplaceSpannableStringBuilder().append(spTopic));
                    tv_original_content.setVisibility(View.VISIBLE);
                }
            }

        }

        // Image URLs are collected in resource order, and that order is the order the grid and the
        // big-picture viewer use.
        if (TextUtils.equals(communityListBean.getSocialType(), CommunityConstants.TYPE_DYNAMICS)) {


            ArrayList<String> pics = new ArrayList<>();
            for (int i = 0; i < communityListBean.getSocialListResourcesPicDtos().size(); i++) {

                if (TextUtils.equals(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_IMAGE)) {
                    pics.add(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceUrl());
                }
            }

            setDynamic(pics);
        }


        // Cover and video are matched by list order, so a cover entry must come before its video
        // to be used. Each video entry calls setVideo again with the cover seen so far.
        if (TextUtils.equals(communityListBean.getSocialType(), CommunityConstants.TYPE_VIDEO)) {
            for (int i = 0; i < communityListBean.getSocialListResourcesPicDtos().size(); i++) {

                if (TextUtils.equals(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_COVER)) {
                    cover = communityListBean.getSocialListResourcesPicDtos().get(i).getResourceUrl();
                }

                if (TextUtils.equals(communityListBean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_VIDEO)) {
                    String video = communityListBean.getSocialListResourcesPicDtos().get(i).getResourceUrl();
                    setVideo(cover, video);
                }

            }
        }
    }

    /**
     * Shows the picture grid and hides the article and video areas. Items are 113dp wide, and the
     * column count follows the picture count. For example, 2 pictures give 2 columns 226dp wide, 4
     * give a 2×2 grid 226dp wide, and 5 or more give 3 columns 339dp wide. Zero pictures fall to
     * the default, which is 3 columns with no items.
     */
    private void setDynamic(ArrayList<String> pics) {
        setGone(R.id.rv_pics, true);
        setGone(R.id.rl_article, false);
        setGone(R.id.videoplayer, false);
        int itemWidth = DisplayUtil.dip2px(getActivity(), 113);

        RecyclerView rv_pics = (RecyclerView) get(R.id.rv_pics);

        switch (pics.size()) {
            case 1:
            case 2:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(pics.size() * itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(getActivity(), pics.size()));
                break;

            case 3:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(3 * itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                break;

            case 4:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(2 * itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                break;

            default:
                rv_pics.setLayoutParams(new LinearLayout.LayoutParams(3 * itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rv_pics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                break;
        }

        // rv_pics is the same view on each setData call. Adding the divider only when none exists
        // keeps the spacing from stacking.
        if (rv_pics.getItemDecorationCount() == 0) {
            rv_pics.addItemDecoration(new DividerGridItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 5), R.color.white));
        }

        // A new adapter replaces any earlier one on each call.
        CommunityPicAdapter adapter = new CommunityPicAdapter(itemWidth);
        rv_pics.setAdapter(adapter);
        adapter.replaceData(pics);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the viewer on the full URL list, starting at the tapped index.
                ImageUrlUtil.openBigPicByIndex(getActivity(), pics, position);
            }
        });
    }

    /**
     * Shows the player and hides the picture grid and article area. It then loads the cover and
     * configures playback.
     */
    private void setVideo(String cover, String url) {
        setGone(R.id.rv_pics, false);
        setGone(R.id.rl_article, false);
        setGone(R.id.videoplayer, true);

        videoplayer.loadCoverImage(cover, R.mipmap.ic_load_img_bg);
        videoplayer.getBackButton().setVisibility(View.GONE);

        orientationUtils = new OrientationUtils(getActivity(), videoplayer);
        // Screen rotation stays disabled until onPrepared enables it, so the player does not
        // rotate before the video is ready.
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // From here on, device rotation drives full screen. A lock click can turn
                        // this off again.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // The first two extra callback arguments are logged before the player
                        // returns to portrait.
                        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[0]);
                        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[1]);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player is locked, rotation handling is off. Unlocking turns it back
                // on.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoplayer);

        videoplayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is switched before the full-screen window opens, so the two change
                // together.
                orientationUtils.resolveByClick();
                videoplayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

    }

    /**
     * Playback state accessors. Callers use them to track play, pause and release across the
     * screen's lifecycle.
     */
    public CoverVideo getVideoplayer() {
        return videoplayer;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isRelease() {
        return isRelease;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setRelease(boolean release) {
        isRelease = release;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void addData(List<CommunityCommentListBean> beans) {
        commontAdapter.addData(beans);
    }

    public void replaceData(List<CommunityCommentListBean> beans) {
        // Switches the loading layout to status 0 before the rows are replaced.
        statusContentView();
        commontAdapter.replaceData(beans);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public CommunityAppraiseAdapter getAdapter() {
        return commontAdapter;
    }

    /**
     * Status 0 is set only when a different status is showing.
     */
    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    /**
     * Status 1 is set only when a different status is showing.
     */
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    /**
     * An isLike of 0 shows icon_community_praise. Any other value shows icon_community_praise_on.
     */
    public void updateLikeNum(CommunityListBean communityListBean) {

        setText(R.id.tv_original_praise, communityListBean.getLikeNum() + "");

        ((TextView) get(R.id.tv_original_praise)).setCompoundDrawablesWithIntrinsicBounds(getRes().getDrawable(communityListBean.getIsLike() == 0 ? R.mipmap.icon_community_praise : R.mipmap.icon_community_praise_on), null, null, null);
    }


    public void updateFavouriteNum(CommunityListBean communityListBean) {

        setText(R.id.tv_original_collection, communityListBean.getFavouriteNum() + "");

        // An isFaourite of 0 shows icon_community_collection. Any other value shows
        // icon_community_collection_no.
        tvCollection.setCompoundDrawablesWithIntrinsicBounds(getRes().getDrawable(communityListBean.getIsFaourite() == 0 ? R.mipmap.icon_community_collection : R.mipmap.icon_community_collection_no), null, null, null);
    }

    /**
     * Uses the same isFollow == 1 mapping as setData. It can be called alone to refresh the button
     * after a follow change.
     */
    public void updateFollow(CommunityListBean communityListBean) {
        tvFolow.setText(communityListBean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow));
        tvFolow.setTextColor(Res.getRes().getResources().getColor(communityListBean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
        tvFolow.setBackground(Res.getRes().getResources().getDrawable(communityListBean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
    }
}
