/*
 * Shows the detail screen of a reposted community post and lets the user comment on it, like it,
 * follow its author, favourite it, forward it, share it, report it and block its author.
 * initBasics reads the post id from the launching Intent and sends the detail request and the
 * first comment-page request back to back. Results go to CommunityRetWeetDetailDelegate for
 * display. The communityBean field is set only when the detail request succeeds, and the click
 * handlers share it, so several of them check it for null first. pageIndex is shared by refresh,
 * load-more and comment posting, and the lifecycle overrides pause, resume and release the
 * delegate's video player.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.community.CommunityAppraiseAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityCommentListBean;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.comm.CommunityConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.impl.ReportViewClickListener;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.dialog.NotRuleDialog;
import com.fennotor.ui.dialog.ReportDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.fragment.community.CommunityFragment;
import com.fennotor.ui.view.CommunityRetWeetDetailDelegate;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 转发详情页面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityRetWeetDetailDelegate.class)
public class CommunityRetWeetDetailActivity extends BaseActivity<CommunityRetWeetDetailDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Starts this screen with the post id stored under the "socialId" extra, the same key
    // initBasics reads back.
    public static void newInstance(Context context, long socialId) {
        Intent intent = new Intent(context, CommunityRetWeetDetailActivity.class);
        intent.putExtra("socialId", socialId);
        context.startActivity(intent);
    }

    // Post id taken from the Intent; it is -1 when the extra was missing, and it is then sent to
    // the server unchanged in every request.
    private long socialId;
    private int pageSize = RelyConfig.PAGESIZE;
    // 1-based comment page to request. onLoadMore raises it and onRefresh resets it to 1, as does
    // a successful new comment; a failed later page lowers it again so the next load-more asks for
    // the same page.
    private int pageIndex = 1;
    // Comment input dialog currently shown; the send listeners read the typed text through this
    // field rather than a local, and it is set to null once a comment posts.
    private CommonSendDiscussDialog sendDialog;
    // Post detail returned by the server; it stays null until getSocialDetails succeeds, and the
    // like, follow and favourite responses update it in place.
    private CommunityListBean communityBean;

    @Override
    protected void initBasics() {
        super.initBasics();
        // Falls back to -1 when no id was passed.
        socialId = getIntent().getLongExtra("socialId", -1);
        // Both requests go out at once, so their callbacks may arrive in either order; each one
        // shows and hides the progress indicator on its own.
        getSocialDetails();
        getCommentList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Pull-to-refresh and load-more both come back to this activity through onRefresh and
        // onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Each listed view id is routed to onClick below; an id left out of this list never
        // reaches its case there.
        getViewDelegate().setOnClickListener(this, R.id.iv_pic, R.id.tv_input, R.id.tv_follow,
                R.id.fl_original_torward, R.id.fl_original_praise, R.id.fl_original_comment, R.id.fl_original_collection,
                R.id.ll_reprint, R.id.right_img, R.id.ft_violation, R.id.iv_alliance, R.id.iv_bussiness);
        getViewDelegate().getAdapter().setCallBackListener(new CommunityAppraiseAdapter.callBackListener() {
            @Override
            public void onPraiseClick(CommunityCommentListBean bean, long commontId) {
                commentGiveLike(bean, commontId);
            }

            @Override
            public void onReplyClick(long commontId, long replyId, int position) {
                // isUserInfo gates every action that needs a user, and the reply dialog is created
                // only when it returns true.
                if (getViewDelegate().isUserInfo()) {
                    sendDialog = new CommonSendDiscussDialog(CommunityRetWeetDetailActivity.this);
                    sendDialog.setmRatingBarGone();
                    sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                        @Override
                        public void onClick(View view, int number) {
                            sendDialog.dismiss();
                            // A reply passes the tapped comment's id, so addSocialComment sends it
                            // as socialCommentId; replyId and position are not used here.
                            addSocialComment(sendDialog.getCommentTxt(), commontId);
                        }
                    });
                    sendDialog.show();
                }
            }
        });
    }

    /**
     * 获取社区详情信息
     */
    private void getSocialDetails() {
        RequestParams params = new RequestParams();
        params.addParams("socialId", socialId);
        getRequest().getSocialDetails(this, params, new ResponseCallback<CommunityListBean>() {
            @Override
            public void onStart(Request<CommunityListBean, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(CommunityListBean data) {
                // Only a non-null body is stored; a null one leaves communityBean null, and the
                // click handlers that check it then do nothing.
                if (data != null) {
                    communityBean = data;
                    getViewDelegate().setData(data, socialId);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        RequestParams params = new RequestParams();
        // The post id is sent as postId here, while the detail request uses socialId and the
        // comment requests use socialPostId.
        params.addParams("postId", socialId);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        getRequest().getCommentList(this, params, new ResponseCallback<PageInfo<CommunityCommentListBean>>() {
            @Override
            public void onStart(Request<PageInfo<CommunityCommentListBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityCommentListBean> data) {
                if (data != null) {
                    // For page 1, a null list and an empty list both show the empty state and
                    // finish the refresh; the load-more state is left as it was.
                    if (pageIndex == 1 && data.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(data.getList());
                        // pageNum at or beyond pages means the last page was reached; for example,
                        // page 3 of 3 disables further load-more, while page 2 of 3 re-enables it
                        // after an earlier end.
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Later pages are appended to the rows already shown.
                        getViewDelegate().addData(data.getList());
                        if (data.getPageNum() >= data.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body counts as a failure: page 1 ends the refresh as failed, and a
                    // later page undoes the increment from onLoadMore so the next pull retries
                    // that same page.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // Same rollback rule as a null body: only later pages decrement pageIndex, so it
                // never drops below 1.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex--;
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 添加评论
     *
     * @param content   评论
     * @param commentId “-1”为直接评论
     */
    private void addSocialComment(String content, long commentId) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);

        // -1 marks a top-level comment on the post; any other id is sent as socialCommentId, which
        // turns the comment into a reply.
        if (commentId != -1L) {
            params.addParams("socialCommentId", commentId);
        }

        params.addParams("content", content);


        getRequest().addSocialComment(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }


            @Override
            public void onSuccess(String data) {
                // After posting, the list is reloaded from page 1 so the new comment appears in
                // server order, and the dialog reference is dropped.
                pageIndex = 1;
                sendDialog = null;
                getCommentList();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 点赞评论
     */
    private void commentGiveLike(CommunityCommentListBean bean, long socialCommentId) {
        RequestParams params = new RequestParams();
        params.addParams("socialCommentId", socialCommentId);
        getRequest().commentGiveLike(CommunityRetWeetDetailActivity.this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer data) {
                // The server returns the comment's new like state: 0 is reported as a removed
                // like, and any other value as a successful like.
                toast(data == 0 ? getRes().getString(R.string.praise_cancel) : getRes().getString(R.string.praise_success));
                // The count is changed locally instead of reloading the list: 1 adds one and any
                // other value subtracts one; for example, likeNum 5 with a result of 0 becomes 4.
                bean.setLikeNum(data == 1 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                // Redraws every row so the changed bean's count shows.
                getViewDelegate().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 点赞（点赞过了再次点击取消点赞）
     */
    private void userGiveLike() {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);

        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String data) {
                // If details have not loaded yet, the request still went out, but no local state
                // is changed.
                if (communityBean == null) return;
                // The old isLike decides the step before the flag flips; for example, isLike 0
                // with likeNum 7 gives likeNum 8 and then isLike 1. Swapping this line with the
                // next would invert the count change.
                communityBean.setLikeNum(communityBean.getIsLike() == 0 ? communityBean.getLikeNum() + 1 : communityBean.getLikeNum() - 1);
                communityBean.setIsLike(communityBean.getIsLike() == 0 ? 1 : 0);
                getViewDelegate().updateLikeNum(communityBean);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 用户收藏动态
     */
    private void addSocialFavourite() {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        getRequest().addSocialFavourite(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String data) {
                if (communityBean == null) return;
                // The favourite count only ever goes up here; nothing in this class lowers it.
                communityBean.setFavouriteNum((communityBean.getFavouriteNum()) + 1);
                getViewDelegate().updateFavouriteNum(communityBean);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 关注
     */
    private void userFocus() {
        RequestParams params = new RequestParams();
        // No null check here, since onClick calls userFocus only when communityBean is set; the
        // key foucsType is sent as written.
        params.addParams("focusedUserId", communityBean.getUserId());
        params.addParams("foucsType", communityBean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String data) {
                // The message is chosen from the old isFollow, so it must be read before the flag
                // flips on the next line.
                toast(communityBean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                communityBean.setIsFollow(communityBean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().updateFollow(communityBean);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic: //点击头像
                if (communityBean != null) {
                    CommunityPersonalCenterActivity.newInstance(this, communityBean.getUserId());
                }
                break;
            case R.id.tv_follow: //关注
                if (getViewDelegate().isUserInfo() && communityBean != null) {
                    userFocus();
                }
                break;
            case R.id.fl_original_torward: //转发
                if (getViewDelegate().isUserInfo()) {
                    // Opens the forward screen with the loaded post bean.
                    TorwardActivity.newInstance(this, communityBean);
                }
                break;
            case R.id.fl_original_praise: //点赞
                if (getViewDelegate().isUserInfo()) {
                    userGiveLike();
                }
                break;
            case R.id.tv_input: //评论
            case R.id.fl_original_comment:
                if (getViewDelegate().isUserInfo()) {
                    sendDialog = new CommonSendDiscussDialog(this);
                    sendDialog.setmRatingBarGone();
                    sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                        @Override
                        public void onClick(View view, int position) {
                            sendDialog.dismiss();
                            // -1 makes this a top-level comment rather than a reply.
                            addSocialComment(sendDialog.getCommentTxt(), -1);
                        }
                    });
                    sendDialog.show();
                }
                break;
            case R.id.fl_original_collection: //收藏
                if (getViewDelegate().isUserInfo()) {
                    addSocialFavourite();
                }
                break;
            case R.id.iv_alliance://入住联盟  帮助中心查看
                // Both badge icons open the same help page key through WebUrl.switchToWeb.
                WebUrl.switchToWeb(this, "CertificatioIicon");
                break;
            case R.id.iv_bussiness://入驻商家  帮助中心查看
                WebUrl.switchToWeb(this, "CertificatioIicon");
                break;
            case R.id.ll_reprint://点击转发内容，按动态类型跳转
                if (communityBean == null) {
                    break;
                }
                // Dispatches on the post's social type: the activity, match, course and koi types
                // open their own detail screens with getReweetId, and any other type is treated as
                // a repost of a community post.
                if (TextUtils.equals(communityBean.getSocialType(), CommunityConstants.TYPE_ACTIVITY)) {
                    //活动
                    ActivityDetailActivity.newInstance(this, communityBean.getReweetId());
                } else if (TextUtils.equals(communityBean.getSocialType(), CommunityConstants.TYPE_MATCH)) {
                    //赛事
                    MatchInfoActivity.newInstance(this, communityBean.getReweetId());
                } else if (TextUtils.equals(communityBean.getSocialType(), CommunityConstants.TYPE_COURSES)) {
                    //训练课程
                    TrainCourseDetailActivity.newInstance(this, communityBean.getReweetId());
                } else if (TextUtils.equals(communityBean.getSocialType(), CommunityConstants.TYPE_ACTIVITYFISH)) {
                    //锦鲤
                    KoiDetailsNewActivity.newInstance(this, communityBean.getReweetId(), "XZB", "");
                } else { //社区动态
                    // When the reposted original is gone, the response has no RetWeetSocialDto; a
                    // tip is shown and onClick returns without opening anything.
                    if (communityBean.getRetWeetSocialDto() == null) {
                        toast(getString(R.string.community_delete_tip));
                        return;
                    }

                    // Article originals open the article screen, and every other original opens
                    // the original-post screen; both use the nested RetWeetId.
                    if (TextUtils.equals(communityBean.getRetWeetSocialDto().getSocialType(), CommunityConstants.TYPE_ARTICLE)) {
                        //跳转文章详情
                        ArticleDetailsActivity.newInstance(this, communityBean.getRetWeetSocialDto().getRetWeetId());
                    } else {
                        //转发原创
                        CommunityOriginalDetailActivity.newInstance(this, communityBean.getRetWeetSocialDto().getRetWeetId());
                    }
                }
                break;
            case R.id.right_img:
                // The share dialog's actions come back as SHARE_MEDIA values; several of them are
                // used here for actions that are not sharing, as the cases below show.
                ShareDialog.Builder builder = new ShareDialog.Builder(this, 6);
                builder.setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA share_media) {
                        // Actions that read post data are ignored until details load; only
                        // VKONTAKTE and MORE get past this check when communityBean is null.
                        if (communityBean == null && share_media != SHARE_MEDIA.VKONTAKTE && share_media != SHARE_MEDIA.MORE) {
                            return;
                        }
                        switch (share_media) {
                            case WEIXIN:
                                // WEIXIN puts the current user's nickname in front of a fixed
                                // description; the link combines the share host, socialId and the
                                // post's social type.
                                ShareUtil.getInstance(CommunityRetWeetDetailActivity.this).
                                        shareWeb(CommunityRetWeetDetailActivity.this, SHARE_MEDIA.WEIXIN, communityBean.getTitle(), MainApplication.getUserInfo().getNickname() + "分享给你的行知宝社区精选", RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType());
                                break;
                            case WEIXIN_CIRCLE:
                                // WEIXIN_CIRCLE shares the same link with an empty description.
                                ShareUtil.getInstance(CommunityRetWeetDetailActivity.this).
                                        shareWeb(CommunityRetWeetDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, communityBean.getTitle(), "", RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType());
                                break;
                            case MORE:
                                if (getViewDelegate().isUserInfo()) {
                                    // MORE opens the forward screen, and it needs a user just like
                                    // the forward button.
                                    TorwardActivity.newInstance(CommunityRetWeetDetailActivity.this, communityBean);
                                }
                                break;
                            case DROPBOX:
                                // DROPBOX hands the same share link to FileUtils.copyCode.
                                FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType(), CommunityRetWeetDetailActivity.this);
                                break;
                            case VKONTAKTE:
                                // VKONTAKTE opens the report dialog, but only after a 200 ms
                                // RxTimerUtil delay rather than straight away.
                                RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                                    @Override
                                    public void doNext(long number) {
                                        ReportDialog reportDialog = new ReportDialog(CommunityRetWeetDetailActivity.this);

                                        reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                            @Override
                                            public void onReportViewClick(String shistleCateId, String content) {
                                                reportDialog.dismiss();
                                                // The report is filed against this post's socialId,
                                                // together with the chosen category and the text.
                                                useShistleBlowing(content, shistleCateId, socialId);
                                            }
                                        });
                                        reportDialog.show();

                                    }
                                });

                                break;
                            case DINGTALK:
                                // DINGTALK blocks the post's author, using the user id and user
                                // type from communityBean.
                                shieldUser(communityBean.getUserId(), communityBean.getUserType());
                                break;
                        }
                    }
                });
                // The builder method is named creat as written.
                builder.creat().show();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the player to portrait first; if GSYVideoManager was showing a full window, it
        // takes the back press and the activity stays open.
        if (getViewDelegate().getOrientationUtils() != null) {
            getViewDelegate().getOrientationUtils().backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The video pauses before super.onPause. The setPlay call after it stores the flag that
        // onDestroy and onConfigurationChanged later read through isPlay.
        getViewDelegate().getVideoplayer().getCurrentPlayer().onVideoPause();
        super.onPause();
        getViewDelegate().setPlay(true);
    }

    @Override
    protected void onResume() {
        // Resumes the video with false passed to onVideoResume, then clears the flag that onPause
        // set.
        getViewDelegate().getVideoplayer().getCurrentPlayer().onVideoResume(false);
        super.onResume();
        getViewDelegate().setPlay(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Whether the current player is released depends on the flag last set in onPause or
        // onResume.
        if (getViewDelegate().isPlay()) {
            getViewDelegate().getVideoplayer().getCurrentPlayer().release();
        }
        if (getViewDelegate().getOrientationUtils() != null) {
            // Detaches the orientation listener, when one exists, so it no longer reacts after
            // this screen is gone.
            getViewDelegate().getOrientationUtils().releaseListener();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (getViewDelegate().isPlay() && !getViewDelegate().isPause()) {
            // Rotation is forwarded to the player only while isPlay is true and isPause is false;
            // the two trailing true arguments are passed through to the player unchanged.
            getViewDelegate().getVideoplayer().onConfigurationChanged(this, newConfig, getViewDelegate().getOrientationUtils(), true, true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request; getCommentList lowers it again if this page fails
        // or comes back empty-bodied.
        pageIndex++;
        getCommentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1, so a successful response replaces the list instead of appending to
        // it.
        pageIndex = 1;
        getCommentList();
    }

    /**
     * 举报
     */

    public void useShistleBlowing(String content, String shistleCateId, long socialId) {

        // Unlike the other requests, super.onStart runs before showProcess here and super.onFinish
        // before hiddProcess; only the timing of the indicator differs.
        getRequest().useShistleBlowing(this, content, shistleCateId, socialId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String data) {
                // Any successful response shows the same fixed confirmation, whatever data holds.
                toast("已举报，受理中");
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }

    /**
     * 拉黑用户
     */

    public void shieldUser(long userId, String userType) {

        getRequest().shieldUser(this, userId, userType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer data) {
                // Only a result of 1 counts as a block; the screen then closes, and any other
                // value leaves it open without a message.
                if (data == 1) {
                    toast("拉黑成功");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", communityBean);
                    bundle.putInt("position", CommunityFragment.pageSelectedPosition);
                    bundle.putInt("state", 16);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

    }


    // Shows a dialog with its delete action hidden. The black button blocks communityBean's
    // author, and the report button opens the report dialog after the same 200 ms delay used when
    // sharing.
    private void showNotRuleDialog(CommunityListBean bean, int position) {

        NotRuleDialog notRuleDialog = new NotRuleDialog(this);

        notRuleDialog.setDeleteVisibility(false);

        notRuleDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View view, int number) {
                notRuleDialog.dismiss();
                switch (view.getId()) {
                    case R.id.black:
                        // Reads communityBean directly, so this path assumes the post details have
                        // already loaded.
                        shieldUser(communityBean.getUserId(), communityBean.getUserType());
                        break;
                    case R.id.report:
                        RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                ReportDialog reportDialog = new ReportDialog(CommunityRetWeetDetailActivity.this);

                                reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                    @Override
                                    public void onReportViewClick(String shistleCateId, String content) {
                                        reportDialog.dismiss();
                                        useShistleBlowing(content, shistleCateId, socialId);
                                    }
                                });
                                reportDialog.show();
                            }
                        });
                        break;
                }
            }
        });
        notRuleDialog.show();
    }
}
