/*
 * Shows one community post, chosen by the id passed in the launching Intent, with its paged
 * comments, and handles the actions on it: comment, reply, like, favourite, follow, share, report
 * and shield the author. At startup the activity asks for the post details and the first comment
 * page. The details arrive in communityBean, which every post-level action reads and then updates
 * in place before pushing it back to the view delegate. Every request goes through getRequest()
 * with a ResponseCallback that shows the progress view in onStart and hides it in onFinish. Paging
 * state lives in pageIndex, which the refresh layout callbacks move and failed loads roll back.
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
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.impl.ReportViewClickListener;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.dialog.NotRuleDialog;
import com.fennotor.ui.dialog.ReportDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.fragment.community.CommunityFragment;
import com.fennotor.ui.view.CommunityOriginalDetailDelegate;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.qiyi.video.svg.event.Event;

/**
 * Binds the view delegate through the ViewBinderRouter annotation. The activity itself is the
 * click listener for the delegate's views and the refresh and load-more listener for its refresh
 * layout.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CommunityOriginalDetailDelegate.class)
public class CommunityOriginalDetailActivity extends BaseActivity<CommunityOriginalDetailDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Id of the shown post, read from the "socialId" extra, or -1 when the extra is missing. The
    // details, comment list, comment, like, favourite, share and report requests all send it.
    private long socialId;

    // Comment page size sent with each list request, taken from RelyConfig.
    private int pageSize = RelyConfig.PAGESIZE;
    // One-based comment page number. It is raised before a load-more request and set back by one
    // if that page fails, so it always names the last page shown.
    private int pageIndex = 1;

    // Holds the most recently opened comment dialog. The send listeners read the text through this
    // field, so opening another dialog replaces the one they read from.
    private CommonSendDiscussDialog sendDialog;

    // Post details from getSocialDetails. It stays null until that request succeeds, so actions
    // that read it check for null first or rely on it being loaded.
    private CommunityListBean communityBean;

    // Launches this screen for a post, passing the id under the "socialId" key that initBasics
    // reads back.
    public static void newInstance(Context context, long socialId) {
        Intent intent = new Intent(context, CommunityOriginalDetailActivity.class);
        intent.putExtra("socialId", socialId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // A missing extra gives -1, and both requests below then go out with that id.
        socialId = getIntent().getLongExtra("socialId", -1);
        // Starts the details and the first comment page one after the other. The two requests are
        // independent and may finish in either order.
        getSocialDetails();
        getCommentList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The refresh layout calls onRefresh and onLoadMore below, which reset or advance
        // pageIndex and reload comments.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.iv_pic, R.id.tv_follow, R.id.tv_input, R.id.fl_original_torward, R.id.fl_original_praise, R.id.fl_original_comment, R.id.fl_original_collection, R.id.right_img, R.id.ft_violation, R.id.iv_alliance, R.id.iv_bussiness);
        // Row callbacks from the comment adapter. A like goes straight to commentGiveLike. A reply
        // opens a comment dialog whose text is posted against the tapped comment's id.
        getViewDelegate().getAdapter().setCallBackListener(new CommunityAppraiseAdapter.callBackListener() {
            @Override
            public void onPraiseClick(CommunityCommentListBean bean, long commontId) {
                commentGiveLike(bean, commontId);
            }

            @Override
            public void onReplyClick(long commontId, long replyId, int position) {
                // The reply dialog opens only when the delegate's isUserInfo() returns true.
                // Otherwise nothing happens here.
                if (getViewDelegate().isUserInfo()) {
                    sendDialog = new CommonSendDiscussDialog(CommunityOriginalDetailActivity.this);
                    sendDialog.setmRatingBarGone();
                    sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                        @Override
                        public void onClick(View v, int position) {
                            sendDialog.dismiss();
                            // Passing the comment id, not -1, makes addSocialComment send it as
                            // socialCommentId, so the text posts as a reply.
                            addSocialComment(sendDialog.getCommentTxt(), commontId);
                        }
                    });
                    sendDialog.show();
                }
            }
        });
    }

    /**
     * 获取帖子详情
     */
    private void getSocialDetails() {
        // Only the post id is sent. A non-null result replaces communityBean and fills the
        // delegate's header views.
        final RequestParams params = new RequestParams();
        params.addParams("socialId", socialId);
        getRequest().getSocialDetails(this, params, new ResponseCallback<CommunityListBean>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(CommunityListBean bean) {
                // On a null body communityBean keeps its previous value, null on first load, and
                // the null guards in onClick then stop the post-level actions.
                if (bean != null) {
                    communityBean = bean;
                    getViewDelegate().setData(bean, socialId);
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
        final RequestParams params = new RequestParams();
        params.addParams("postId", socialId);
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        getRequest().getCommentList(this, params, new ResponseCallback<PageInfo<CommunityCommentListBean>>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityCommentListBean> commentColumnListBeanPageInfo) {
                if (commentColumnListBeanPageInfo != null) {
                    // On the first page a null list and an empty list both show the empty-content
                    // view and only end the refresh, leaving the load-more state as it was.
                    if (pageIndex == 1 && commentColumnListBeanPageInfo.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1 && commentColumnListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(commentColumnListBeanPageInfo.getList());
                        // For example, with pageNum 2 and pages 2 no more data is offered. With
                        // pageNum 1 and pages 3 the footer is reset so load-more can fire again.
                        if (commentColumnListBeanPageInfo.getPageNum() >= commentColumnListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(commentColumnListBeanPageInfo.getList());
                        if (commentColumnListBeanPageInfo.getPageNum() >= commentColumnListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body counts as a failure. For example, if loading page 3 fails,
                    // pageIndex goes back to 2 so the next load-more asks for page 3 again. A
                    // failed first page just ends the refresh unsuccessfully.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        pageIndex = pageIndex - 1;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    // Same rollback as for a null body, so a failed page can be requested again
                    // and no page number is skipped.
                    pageIndex = pageIndex - 1;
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
     * @param content       评论内容
     * @param socialComment -1：评论帖子  其他:回复该评论
     */
    private void addSocialComment(String content, long socialComment) {
        // With socialComment -1 only the post id and content are sent. Any other value also sends
        // socialCommentId and makes the text a reply.
        final RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        if (socialComment != -1) {
            params.addParams("socialCommentId", socialComment);
        }
        params.addParams("content", content);
        getRequest().addSocialComment(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // After a successful post the list is reloaded from page 1, so the new comment
                // shows in the first page. Pages loaded earlier are replaced.
                pageIndex = 1;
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
     *
     * @param id 评论id
     */
    private void commentGiveLike(CommunityCommentListBean bean, long id) {
        // Toggles the like on one comment. The server's integer decides the message and the
        // direction of the local count change.
        final RequestParams params = new RequestParams();
        params.addParams("socialCommentId", id);
        getRequest().commentGiveLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer num) {
                // A result of 0 shows the cancel message and any other value the success message.
                // The count goes up only for exactly 1: a result of 1 turns 5 likes into 6, and 0
                // turns 5 into 4.
                toast(num == 0 ? getRes().getString(R.string.praise_cancel) : getRes().getString(R.string.praise_success));
                bean.setLikeNum(num == 1 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                // The whole adapter is refreshed because the row position of the changed bean is
                // not known here.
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
     * 帖子点赞
     */
    private void userGiveLike() {
        // Toggles the like on the post. The server reply is not read, so the new state is worked
        // out locally from the old isLike flag.
        final RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String str) {
                // The count is adjusted before the flag flips, because the direction comes from
                // the old flag. With isLike 0 and 10 likes the result is 11 likes and isLike 1.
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
     * 添加收藏
     */
    private void addSocialFavourite() {
        // Toggles the post in the user's favourites. The server reply is not read, so the new
        // state is worked out locally.
        final RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        getRequest().addSocialFavourite(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String str) {
                // Here the flag flips first and the count follows the new flag. With isFaourite 0
                // and 3 favourites the flag becomes 1 and the count 4. Swapping these two lines
                // would move the count the wrong way.
                communityBean.setIsFaourite(communityBean.getIsFaourite() == 0 ? 1 : 0);
                communityBean.setFavouriteNum(communityBean.getIsFaourite() == 0 ? communityBean.getFavouriteNum() - 1 : communityBean.getFavouriteNum() + 1);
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

    // Follows or unfollows the post's author, using the user id and user type from communityBean.
    // The onClick branch checks communityBean for null before calling this.
    private void userFocus() {
        final RequestParams params = new RequestParams();
        params.addParams("focusedUserId", communityBean.getUserId());
        params.addParams("foucsType", communityBean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String o) {
                // The message is picked from the old follow flag before it flips. A flag of 0
                // means the request just followed the author.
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
        // Routes clicks from the views registered in bindEvenListener. Most actions need
        // isUserInfo() to be true, and the ones that read communityBean also need the details to
        // have loaded.
        switch (v.getId()) {
            case R.id.iv_pic:
                // Nothing happens before the details load, or when the author's type is
                // "BUSINESS". Only other authors open the personal center.
                if (communityBean == null || TextUtils.equals(communityBean.getUserType(), "BUSINESS")) return;
                CommunityPersonalCenterActivity.newInstance(this, communityBean.getUserId());
                break;
            case R.id.tv_follow://关注
                if (getViewDelegate().isUserInfo() && communityBean != null) {
                    userFocus();
                }
                break;
            case R.id.tv_input:
                if (getViewDelegate().isUserInfo()) {
                    // Opens a comment dialog for a top-level comment. -1 tells addSocialComment to
                    // omit socialCommentId.
                    sendDialog = new CommonSendDiscussDialog(this);
                    sendDialog.setmRatingBarGone();
                    sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                        @Override
                        public void onClick(View v, int position) {
                            sendDialog.dismiss();
                            addSocialComment(sendDialog.getCommentTxt(), -1);
                        }
                    });
                    sendDialog.show();
                }
                break;
            case R.id.fl_original_torward:
                if (getViewDelegate().isUserInfo()) {
                    TorwardActivity.newInstance(this, communityBean);
                }
                break;
            case R.id.fl_original_praise:
                if (getViewDelegate().isUserInfo() && communityBean != null) {
                    userGiveLike();
                }
                break;
            case R.id.fl_original_comment:
                if (getViewDelegate().isUserInfo()) {
                    // Same top-level comment flow as tv_input, started from the comment button in
                    // the bottom bar.
                    sendDialog = new CommonSendDiscussDialog(this);
                    sendDialog.setmRatingBarGone();
                    sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                        @Override
                        public void onClick(View v, int position) {
                            sendDialog.dismiss();
                            addSocialComment(sendDialog.getCommentTxt(), -1);
                        }
                    });
                    sendDialog.show();
                }
                break;
            case R.id.fl_original_collection:
                if (getViewDelegate().isUserInfo() && communityBean != null) {
                    addSocialFavourite();
                }
                break;
            case R.id.right_img:
                // Share sheet handler. Each SHARE_MEDIA value the dialog returns picks an action.
                // Some are real share targets, and MORE, DINGTALK and VKONTAKTE are used for
                // forward, shield and report.
                new ShareDialog.Builder(CommunityOriginalDetailActivity.this, 6)
                        .setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA shareId) {
                                // Without loaded details only VKONTAKTE (report) and MORE
                                // (forward) go on. Every other branch reads communityBean.
                                if (communityBean == null && shareId != SHARE_MEDIA.VKONTAKTE && shareId != SHARE_MEDIA.MORE) {
                                    return;
                                }
                                switch (shareId) {
                                    case WEIXIN:
                                        // Shares a web link built from BASE_SHARE_HOST, the post
                                        // id and the post's socialType, titled with the post
                                        // title. The description adds the current user's nickname.
                                        ShareUtil.getInstance(CommunityOriginalDetailActivity.this).shareWeb(CommunityOriginalDetailActivity.this, SHARE_MEDIA.WEIXIN, communityBean.getTitle(),
                                                MainApplication.getUserInfo().getNickname() + "分享给你的行知宝社区精选",
                                                RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType="+communityBean.getSocialType());
                                        break;
                                    case WEIXIN_CIRCLE:
                                        ShareUtil.getInstance(CommunityOriginalDetailActivity.this).shareWeb(CommunityOriginalDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, communityBean.getTitle(),
                                                "", RelyConfig.BASE_SHARE_HOST + "article?socialId=" +socialId + "&socialType="+communityBean.getSocialType());
                                        break;
                                    case DROPBOX:
                                        // Copies the same article link, instead of sharing it,
                                        // through FileUtils.copyCode.
                                        FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType="+communityBean.getSocialType(), CommunityOriginalDetailActivity.this);
                                        break;
                                    case MORE://转发
                                        if (getViewDelegate().isUserInfo()) {
                                            TorwardActivity.newInstance(CommunityOriginalDetailActivity.this, communityBean);
                                        }
                                        break;
                                    case DINGTALK://屏蔽
                                        // Shields the post's author, using the id and type from
                                        // communityBean.
                                        shieldUser(communityBean.getUserId(), communityBean.getUserType());
                                        break;
                                    case VKONTAKTE://举报
                                        // The report dialog is opened from a RxTimerUtil timer of
                                        // 200 rather than directly inside the share callback.
                                        RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                                            @Override
                                            public void doNext(long number) {
                                                ReportDialog reportDialog = new ReportDialog(CommunityOriginalDetailActivity.this);
                                                reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                                    @Override
                                                    public void onReportViewClick(String des, String title) {
                                                        reportDialog.dismiss();
                                                        // The callback gives (des, title), and title is
                                                        // passed on as the request's content argument.
                                                        useShistleBlowing(title, des, socialId);
                                                    }
                                                });
                                                reportDialog.show();
                                            }
                                        });
                                        break;
                                }
                            }
                        })
                        .creat()
                        .show();
                break;
            case R.id.iv_alliance:
                WebUrl.switchToWeb(this, "CertificatioIicon");
                break;
            case R.id.iv_bussiness:
                WebUrl.switchToWeb(this, "CertificatioIicon");
                break;
        }
    }

    // Shows the NotRuleDialog with its delete option hidden. It offers shielding the post's
    // author, or a report on this post opened after the same 200 timer. The listBean and position
    // arguments are not read, and the dialog always acts on communityBean and socialId.
    private void showNotRuleDialog(CommunityListBean listBean, int position) {
        NotRuleDialog notRuleDialog = new NotRuleDialog(this);
        notRuleDialog.setDeleteVisibility(false);
        notRuleDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View view, int position) {
                notRuleDialog.dismiss();
                switch (view.getId()) {
                    case R.id.black:
                        shieldUser(communityBean.getUserId(), communityBean.getUserType());
                        break;
                    case R.id.report:
                        RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                ReportDialog reportDialog = new ReportDialog(CommunityOriginalDetailActivity.this);
                                reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                    @Override
                                    public void onReportViewClick(String des, String title) {
                                        reportDialog.dismiss();
                                        useShistleBlowing(title, des, socialId);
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

    /**
     * 帖子举报
     */
    public void useShistleBlowing(String content, String des, long socialId) {
        // Sends a report for the given post. On success only a toast is shown, and the screen
        // stays open.
        getRequest().useShistleBlowing(this, content, des, socialId, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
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
     * 屏蔽用户
     */
    public void shieldUser(long blackId, String userType) {
        // Shields a user. The screen reacts only when the result is 1, and any other value only
        // hides the progress view.
        getRequest().shieldUser(this, blackId, userType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer num) {
                if (num == 1) {
                    toast("拉黑成功");
                    // Publishes an "APP_STATE_ALL" event carrying the post bean, the community tab
                    // index from CommunityFragment.pageSelectedPosition and state 16, then closes
                    // this screen.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", communityBean);
                    bundle.putInt("position", CommunityFragment.pageSelectedPosition);
                    bundle.putInt("state", 16);
                    publish(new Event("APP_STATE_ALL", bundle));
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

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (getViewDelegate().getOrientationUtils() != null) {
            // The delegate's orientation helper first switches the video back to portrait.
            getViewDelegate().getOrientationUtils().backToProtVideo();
        }
        // If the video manager leaves full-window mode, the back press is used up by that. The
        // activity closes only when no full-window player was showing.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses the video before the activity pauses. setPlay(true) afterwards means onDestroy
        // will release the player once a pause has happened.
        getViewDelegate().getVideoplayer().getCurrentPlayer().onVideoPause();
        super.onPause();
        getViewDelegate().setPlay(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only when the delegate's play flag is set, which onPause sets.
        // The orientation listener is released whenever the helper exists.
        if (getViewDelegate().isPlay()) {
            getViewDelegate().getVideoplayer().getCurrentPlayer().release();
        }
        if (getViewDelegate().getOrientationUtils() != null)
            getViewDelegate().getOrientationUtils().releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is passed to the player only while it is playing and not paused. Otherwise the
        // player ignores the new configuration.
        if (getViewDelegate().isPlay() && !getViewDelegate().isPause()) {
            getViewDelegate().getVideoplayer().onConfigurationChanged(this, newConfig, getViewDelegate().getOrientationUtils(), true, true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances to the next page before loading it. getCommentList steps pageIndex back by one
        // if that page fails.
        pageIndex = pageIndex + 1;
        getCommentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads from the first page, which replaces the list and resets the no-more-data state
        // according to the returned page count.
        pageIndex = 1;
        getCommentList();
    }
}
