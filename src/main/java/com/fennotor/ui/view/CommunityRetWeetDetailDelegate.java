/*
 * Fills a repost detail screen: the reposting post's author, counters and text, the embedded post
 * shown as text plus an image grid, article cover or video, and a comment list below. initView
 * must run before setData, addData or replaceData, because it creates the comment adapter they all
 * use. setData fills the outer post first. It then either falls back to setOtherTranspod when
 * there is no embedded post, or picks a media helper from the embedded post's type. Each helper
 * passes true to setGone for one of the three media containers and false for the other two.
 * Playback flags and the OrientationUtils built by setVideo are exposed so the host screen can
 * drive the player's lifecycle.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.adapter.community.CommunityPicAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.CommunityRetWeetBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.view.widget.ClickTextView.ClickAndLinkTextView;
import com.fennotor.view.widget.ClickTextView.URLReplaceSpannableStringBuilder;
import com.fennotor.view.widget.ClickTextView.URLSpannableString;
import com.fennotor.view.widget.other.DividerGridItemDecoration;
import com.fennotor.view.widget.status.LoadingLayout;
import com.fennotor.view.widget.video.CoverVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityRetWeetDetailDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.videoplayer)
    CoverVideo videoplayer;

    @BindView(R.id.tv_follow)
    TextView tvFolow;

    @BindView(R.id.tv_content)
    ClickAndLinkTextView tv_original_content;

    @BindView(R.id.tv_reprint_content)
    ClickAndLinkTextView tv_reprint_content;

    /**
     * Comment list adapter; created in initView and reused by setData, addData and replaceData.
     */
    private CommunityAppraiseAdapter commontAdapter;

    /**
     * isPlay is set to true by the player callback once a video is prepared; isPause and isRelease
     * are only written through the public setters, so the host screen decides what they mean.
     */
    private boolean isPlay,isPause,isRelease;
    private OrientationUtils orientationUtils;
     /**
      * Passed as the second URLSpannableString argument only in setOtherTranspod; every other call
      * passes an empty string there.
      */
     private   String full = "\u5168\u6587";
    /**
     * Kept as a field, so it survives loop passes and earlier setData calls. setVideo receives
     * whatever cover was seen last, so a RES_COVER resource must come before its RES_VIDEO
     * resource in the list to be used; otherwise the value is null or left over from a previous
     * call.
     */
    private String cover =null;
      @Override
      public Toolbar getToolbar(){
        return toolbar();
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_retweet_detail;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.community_detail_ret_title));
        setTitleRightImagSrc(R.mipmap.ic_logo_more);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commontAdapter = new CommunityAppraiseAdapter();
        mRecyclerView.setAdapter(commontAdapter);
    }

    /**
     * 设置原数据
     * */
    public void setData(CommunityListBean bean, long postId) {
        // The post id is handed to the comment adapter before any view is filled.
        commontAdapter.setPostId(postId);

        LoaderManager.getLoader().loadCircleImage(bean.getUserImage(), (ImageView) get(R.id.iv_pic));
        setText(R.id.tv_name, bean.getUserName());
        setText(R.id.tv_family, bean.getCreateAt() + "  " + bean.getAgeSex());
        setGone(R.id.tv_address, !TextUtils.isEmpty(bean.getLandmark()));
        // updateFollow sets the follow label, colour and background. The block below then hides
        // the button when the logged-in viewer wrote the post, or reapplies the same state
        // otherwise. When getUserId_2() is 0, only the result of updateFollow remains.
        updateFollow(bean);
        // Any nonzero badge flag passes true to setGone and zero passes false; the business flag
        // on the next line works the same way.
        setGone(R.id.iv_alliance, bean.getIsBigV() == 0 ? false : true);
        setGone(R.id.iv_bussiness, bean.getWhetherBusiness() == 0 ? false : true);
        if (MainApplication.getUserId_2() != 0) {
            if (MainApplication.getUserId_2() == bean.getUserId()) {
                tvFolow.setVisibility(View.GONE);
            } else {
                tvFolow.setText(String.valueOf(
                                bean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow)
                        )
                );
                tvFolow.setTextColor(Res.getRes().getResources().getColor(bean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
                tvFolow.setBackground(Res.getRes().getResources().getDrawable(bean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
            }
        }
        get(R.id.iv_violation).setVisibility(View.GONE);//判断是否违规
        setText(R.id.tv_view, String.format(Res.getRes().getString(R.string.community_view), bean.getBrowseNum()));
        setText(R.id.tv_address, String.format(Res.getRes().getString(R.string.community_address), bean.getLandmark()));
        // Concatenating with "" turns each count into a string before setText.
        setText(R.id.tv_original_torward, "" + bean.getRetweetNum());
        setText(R.id.tv_original_comment, "" + bean.getCommentNum());
        setText(R.id.tv_original_collection, "" + bean.getFavouriteNum());
        setGone(R.id.ll_function, false);//社交互动是否显示
        updateLikeNum(bean);

        if(MainApplication.getUserInfo()!=null) {
            LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_head_portrait), MainApplication.getUserInfo().getAvatar());
        }

        //文本赋值
        String[] topic = new String[0];
        // Topic titles are collected so URLSpannableString can mark them in the body. With no
        // topics the array stays empty; with two topics it has length 2, in list order.
        if (bean.getSocialTopicListDtos() != null && bean.getSocialTopicListDtos().size() > 0) {
            topic = new String[bean.getSocialTopicListDtos().size()];
            for (int i = 0; i < bean.getSocialTopicListDtos().size(); i++) {
                topic[i] = bean.getSocialTopicListDtos().get(i).getTitle();
            }
        }
        // Only RES_TEXT resources are used. If there are several, the last one processed decides
        // both the text and whether the view is shown.
        for (int i = 0; i < bean.getSocialListResourcesPicDtos().size(); i++) {
            if (TextUtils.equals(bean.getSocialListResourcesPicDtos().get(i).getResourceType(), CommunityConstants.RES_TEXT)) {
                if (TextUtils.isEmpty(bean.getSocialListResourcesPicDtos().get(i).getResourceBody())){
                    tv_original_content.setVisibility(View.GONE);
                }else{
                    URLSpannableString urlSpannableString = new URLSpannableString(getActivity(), bean.getSocialListResourcesPicDtos().get(i).getResourceBody(), "", topic);
                    tv_original_content.setText(new URLReplaceSpannableStringBuilder().append(urlSpannableString));
                    tv_original_content.setVisibility(View.VISIBLE);
                }

            }
        }

        //转帖数据
        CommunityRetWeetBean retWeetSocialDto = bean.getRetWeetSocialDto();
        // With no embedded post, the fallback card is shown and the early return skips the repost
        // counters and media below.
        if(retWeetSocialDto==null){
            setOtherTranspod(bean);
            return;
        }
        //文本赋值
        String[] topic2 = new String[0];
        if (retWeetSocialDto!=null&&retWeetSocialDto.getSocialTopicListDtos() != null && retWeetSocialDto.getSocialTopicListDtos().size() > 0) {
            topic2 = new String[retWeetSocialDto.getSocialTopicListDtos().size()];
            for (int i = 0; i < retWeetSocialDto.getSocialTopicListDtos().size(); i++) {
                topic2[i] = retWeetSocialDto.getSocialTopicListDtos().get(i).getTitle();
            }
        }
        // For articles, the embedded post's title is shown instead of a body resource. It is
        // capped at 7 lines with an end ellipsis and prefixed by addTextHead.
        if(TextUtils.equals(retWeetSocialDto.getSocialType(),CommunityConstants.TYPE_ARTICLE)){
            URLSpannableString urlSpannableString = new URLSpannableString(getActivity(), retWeetSocialDto.getTitle(), "", topic2);
            tv_reprint_content.setMaxLines(7);
            tv_reprint_content.setEllipsize(TextUtils.TruncateAt.END);
            tv_reprint_content.setTextColor(Res.getRes().getColor(R.color.color_333333));
            tv_reprint_content.setText(addTextHead(retWeetSocialDto,urlSpannableString.toString()));
        }else{
            // The loop condition re-checks the list for null on every pass, so a null list simply
            // yields no iterations; the same pattern repeats in the loops below.
            for (int i = 0; retWeetSocialDto.getSocialDetailResourcesPicDto() != null && i < retWeetSocialDto.getSocialDetailResourcesPicDto().size(); i++) {
                if (TextUtils.equals(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_TEXT)) {
                    if (TextUtils.isEmpty(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceBody())){
                        tv_reprint_content.setVisibility(View.GONE);
                    }else{
                        URLSpannableString urlSpannableString = new URLSpannableString(getActivity(), retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceBody(), "", topic2);
                        tv_reprint_content.setText(new URLReplaceSpannableStringBuilder().append(urlSpannableString));
                        tv_reprint_content.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Counters of the embedded post are passed straight to setText, unlike the outer post's
        // counts above, which are concatenated into strings.
        setText(R.id.tv_reprint_torward, retWeetSocialDto.getRetweetNum());
        setText(R.id.tv_reprint_praise, retWeetSocialDto.getLikeNum());
        setText(R.id.tv_reprint_comment, retWeetSocialDto.getCommentNum());
        setText(R.id.tv_reprint_collection, retWeetSocialDto.getFavouriteNum());

        // For dynamics, RES_IMAGE URLs are collected in list order. setDynamic is called even when
        // none are found.
        if (TextUtils.equals(retWeetSocialDto.getSocialType(), CommunityConstants.TYPE_DYNAMICS)) {
            List<String> images = new ArrayList<>();
            for (int i = 0; retWeetSocialDto.getSocialDetailResourcesPicDto() != null && i < retWeetSocialDto.getSocialDetailResourcesPicDto().size(); i++) {
                if (TextUtils.equals(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_IMAGE)) {
                    images.add(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                }
            }
            setDynamic(images);
        }

        // Each RES_COVER resource calls setArticle, so with several covers the last one shown
        // wins.
        if (TextUtils.equals(retWeetSocialDto.getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
            for (int i = 0; retWeetSocialDto.getSocialDetailResourcesPicDto() != null && i < retWeetSocialDto.getSocialDetailResourcesPicDto().size(); i++) {
                 if (TextUtils.equals(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_COVER)) {
                    setArticle(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                }
            }
        }

        // Each RES_VIDEO resource calls setVideo with the cover seen so far. A second video
        // resource rebuilds the player and replaces orientationUtils.
        if (TextUtils.equals(retWeetSocialDto.getSocialType(), CommunityConstants.TYPE_VIDEO)) {
            for (int i = 0; retWeetSocialDto.getSocialDetailResourcesPicDto() != null && i < retWeetSocialDto.getSocialDetailResourcesPicDto().size(); i++) {
                if (TextUtils.equals(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_COVER)) {
                    cover =retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceUrl();
                }
                if (TextUtils.equals(retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceType(), CommunityConstants.RES_VIDEO)) {
                    setVideo( cover,retWeetSocialDto.getSocialDetailResourcesPicDto().get(i).getResourceUrl());
                }
            }
        }

    }
    /**
     * Prefixes the body with the repost label and a colon, colouring the prefix via
     * AppUtils.fillColor. For example, label "A" and body "B" give "A:B" with "A:" coloured, and
     * the result is returned as a String.
     */
    private String addTextHead(CommunityRetWeetBean retWeetSocialDto,String resourceBody) {
        return AppUtils.fillColor(getActivity(), retWeetSocialDto.getRetWeetString()+":" + resourceBody, retWeetSocialDto.getRetWeetString()+":", R.color.black).toString();
    }

    private void setDynamic(List<String> images) {
        setGone(R.id.rv_pics, true);
        setGone(R.id.rl_article, false);
        setGone(R.id.videoplayer, false);
        // Cell size is 103dp converted to pixels; the grid width is a multiple of it.
        int reultWidth = DisplayUtil.dip2px(getActivity(), 103f);
        RecyclerView rvPics = (RecyclerView) get(R.id.rv_pics);

        // Column choice, by image count: 1 or 2 images give that many columns; 4 images give a 2×2
        // grid 206dp wide; any other count, including 0, 3 and 5 or more, gives 3 columns 309dp
        // wide.
        switch (images.size()) {
            case 4:
                rvPics.setLayoutParams(new LinearLayout.LayoutParams(reultWidth * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                rvPics.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                break;
            case 1:
            case 2:
                rvPics.setLayoutParams(new LinearLayout.LayoutParams(images.size() * reultWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                rvPics.setLayoutManager(new GridLayoutManager(getActivity(), images.size()));
                break;
            default:
                rvPics.setLayoutParams(new LinearLayout.LayoutParams(reultWidth * 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                rvPics.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                break;
        }
        // The same RecyclerView is reused on every setData, so the 5dp divider is added only once;
        // adding it on each call would stack the spacing.
        if (rvPics.getItemDecorationCount() == 0) {
            rvPics.addItemDecoration(new DividerGridItemDecoration(getActivity(), DisplayUtil.dip2px(getActivity(), 5f), R.color.white));
        }
        // A fresh adapter sized to the cell width replaces the previous one on each call.
        CommunityPicAdapter adapter = new CommunityPicAdapter(reultWidth);
        rvPics.setAdapter(adapter);
        adapter.replaceData(images);
    }

    /**
     * Fallback card when there is no embedded post. It shows the article container with the
     * business name joined to the total name, capped at 2 lines, and loads the cover from
     * getTotalUrl with 6dp rounded corners; tv_article is hidden.
     */
    private void setOtherTranspod(CommunityListBean bean) {
        setGone(R.id.rv_pics, false);
        setGone(R.id.rl_article, true);
        setGone(R.id.videoplayer, false);
        tv_reprint_content.setVisibility(View.VISIBLE);
        get(R.id.tv_article).setVisibility(View.GONE);

        // No topics are passed here, so nothing in this text is marked as a topic.
        String[] topic = new String[0];
        URLSpannableString urlSpannableString = new URLSpannableString(getActivity(), bean.getBusinessName()+bean.getTotalName(), full, topic);
        tv_reprint_content.setMaxLines(2);
        tv_reprint_content.setEllipsize(TextUtils.TruncateAt.END);

        tv_reprint_content.setText(new URLReplaceSpannableStringBuilder().append(urlSpannableString));
        tv_reprint_content.setTextColor(Res.getRes().getColor(R.color.color_333333));

        LoaderManager.getLoader().RoundedCornersTransformation(bean.getTotalUrl(), (ImageView) get(R.id.iv_cover),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(getActivity(), 6f));
    }
    /**
     * Shows only the article container and loads its cover with 6dp corners, passing the same
     * placeholder image twice in ILoader.Options.
     */
    private void setArticle(String url) {
        setGone(R.id.rv_pics, false);
        setGone(R.id.rl_article, true);
        setGone(R.id.videoplayer, false);
        LoaderManager.getLoader().RoundedCornersTransformation(url, (ImageView) get(R.id.iv_cover),
                new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg),
                DisplayUtil.dip2px(getActivity(), 6f));
    }


    /**
     * Configures the player on every call and replaces orientationUtils, so getOrientationUtils
     * returns the helper from the latest call, or null before the first one.
     */
    private void setVideo(String cover,String url) {
        setGone(R.id.rv_pics, false);
        setGone(R.id.rl_article, false);
        setGone(R.id.videoplayer, true);

        videoplayer.loadCoverImage(cover, R.mipmap.ic_load_img_bg);
        videoplayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(getActivity(), videoplayer);;

        //设置旋转
        orientationUtils.setEnable(false);

        // Touch gestures are on and auto-rotation is off; full screen follows the video size and
        // playback is not cached. build applies all of this to videoplayer.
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
                    // Rotation starts disabled and is enabled only once the video is prepared,
                    // which is also when isPlay becomes true.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    // On leaving full screen, the orientation is returned to portrait; the null
                    // check guards against a missing helper.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // While the lock is on, rotation is disabled, and it is re-enabled when the lock is
            // released.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoplayer);

        // The fullscreen button rotates the screen through orientationUtils first, then opens full
        // screen with both the action bar and the status bar hidden.
        videoplayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoplayer.startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    public CoverVideo getVideoplayer() {
        return videoplayer;
    }

    /**
     * The host reads these flags, and the setters let it record pause and release, which this
     * class never sets itself.
     */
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

    /**
     * Appends a further page of comments without touching the loading state.
     */
    public void addData(List<CommunityCommentListBean> list) {
        commontAdapter.addData(list);
    }

    /**
     * Switches the loading layout to content first, so an empty or error state is cleared before
     * the list is replaced.
     */
    public void replaceData(List<CommunityCommentListBean> list) {
        statusContentView();
        commontAdapter.replaceData(list);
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

    // status 0: content
    public void statusContentView() {
        // The status is written only when it differs from the current one, so repeated calls leave
        // the layout untouched.
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    // status 1: empty content
    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }

    /**
     * Shows the like count and picks the icon: isLike 0 gives the plain icon, and any other value
     * gives the highlighted one.
     */
    public void updateLikeNum(CommunityListBean bean) {
        setText(R.id.tv_original_praise, "" + bean.getLikeNum());
        ((TextView) get(R.id.tv_original_praise)).setCompoundDrawablesWithIntrinsicBounds(
                getRes().getDrawable(bean.getIsLike() == 0 ? R.mipmap.icon_community_praise : R.mipmap.icon_community_praise_on), null, null, null);
    }

    /**
     * Only the collection count is refreshed; there is no icon change here, unlike updateLikeNum.
     */
    public void updateFavouriteNum(CommunityListBean bean) {
        setText(R.id.tv_original_collection, "" + bean.getFavouriteNum());
    }

    /**
     * isFollow 1 shows the followed label in grey on a grey background; any other value shows the
     * follow label in colour 3DBED9 on the default background.
     */
    public void updateFollow(CommunityListBean bean) {
        tvFolow.setText(String.valueOf(
                bean.getIsFollow() == 1 ? Res.getRes().getString(R.string.app_followed) : Res.getRes().getString(R.string.app_follow)
                )
        );

        tvFolow.setTextColor(Res.getRes().getResources().getColor(bean.getIsFollow() == 1 ? R.color.color_cccccc : R.color.color_3DBED9));
        tvFolow.setBackground(Res.getRes().getResources().getDrawable(bean.getIsFollow() == 1 ? R.drawable.bg_activity_state_gray : R.drawable.bg_activity_state));
    }
}
