/*
 * Shows one community post by its id: it loads the article into the view delegate, pages the
 * post's comments into a refresh list, and lets a signed-in user comment, reply, like, favourite,
 * follow, forward, share, report or block the author. initBasics reads the id from the launch
 * intent and fires the detail and comment requests. Each network call shows the progress indicator
 * in onStart, hides it in onFinish and toasts the error message on failure. The detail response is
 * kept in communityBean, which later actions read, change locally after success and hand back to
 * the delegate. pageIndex is shared by refresh, load-more and comment posting, and the comment
 * callback rolls it back on failure.
 */
package com.fennotor.ui.activity.community;

import android.content.Context;
import android.content.Intent;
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
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.impl.ReportViewClickListener;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.dialog.CommonSendDiscussDialog;
import com.fennotor.ui.dialog.NotRuleDialog;
import com.fennotor.ui.dialog.ReportDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.fragment.community.CommunityFragment;
import com.fennotor.ui.view.ArticleDetailsDeletage;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.view.widget.communciton.SubscibeUserView;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.qiyi.video.svg.event.Event;

@ViewBinderRouter(dataBinder = {}, viewDelegate = ArticleDetailsDeletage.class)
public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsDeletage> implements OnRefreshLoadMoreListener, View.OnClickListener {

    // Intent extra key for the post id; newInstance writes it and initBasics reads it.
    private static final String TAG = "ArticleDetailsActivity.socilId";
    // Post id taken from the intent, or -1 when the extra is absent. Requests send it as socialId,
    // postId or socialPostId.
    private long socialId;
    // 1-based comment page to request next; refresh and a successful comment post reset it to 1.
    private int pageIndex = 1;
    // Post details from the last successful detail request, null until that arrives. The like,
    // favourite, follow and head-tap paths check it before use.
    private CommunityListBean communityBean;
    // Latest comment dialog, kept in a field so the anonymous send listener can read its text and
    // dismiss it.
    private CommonSendDiscussDialog sendDialog;

    // Launches this screen for one post, passing its id under TAG for initBasics to read.
    public static void newInstance(Context context, long socialId) {
        Intent intent = new Intent(context, ArticleDetailsActivity.class);
        intent.putExtra(TAG, socialId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The refresh layout calls back into onRefresh and onLoadMore below.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // Every listed view id is routed to this activity's onClick switch.
        getViewDelegate().setOnClickListener(this, R.id.tv_input, R.id.fl_original_torward, R.id.fl_original_praise, R.id.fl_original_comment, R.id.fl_original_collection, R.id.right_img, R.id.ft_violation);
        getViewDelegate().getAdapter().setCallBackListener(new CommunityAppraiseAdapter.callBackListener() {
            @Override
            public void onPraiseClick(CommunityCommentListBean data, long commentId) {
                // Passes the adapter's row object so the success callback can adjust its like
                // count in place.
                commentGiveLike(data, commentId);
            }

            @Override
            public void onReplyClick(long fatherId, long commentId, int isTop) {
                // Nothing happens unless isUserInfo returns true.
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                sendDialog = new CommonSendDiscussDialog(ArticleDetailsActivity.this);
                sendDialog.setmRatingBarGone();
                sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int position) {
                        // fatherId is sent as socialCommentId, so the new comment is posted as a
                        // reply; commentId and isTop are not sent.
                        addSocialComment(sendDialog.getCommentTxt(), fatherId);
                        sendDialog.dismiss();
                    }
                });
                sendDialog.show();
            }
        });
        getViewDelegate().getSubscibeUserView().setCallback(new SubscibeUserView.onCallback() {
            @Override
            public void onSubscribe() {
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                // Does nothing until details have loaded, because userFocus reads the author's id
                // and type from communityBean.
                if (communityBean != null) {
                    userFocus();
                }
            }

            @Override
            public void onClickHead() {
                // Opens the author's personal centre only for loaded posts whose userType is not
                // "BUSINESS".
                if (communityBean != null && !TextUtils.equals(communityBean.getUserType(), "BUSINESS")) {
                    CommunityPersonalCenterActivity.newInstance(ArticleDetailsActivity.this, communityBean.getUserId());
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        socialId = getIntent().getLongExtra(TAG, -1);
        // Both requests start together; neither callback waits for the other.
        getSocialDetails();
        getCommentList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more animation right away; the success path later sets the no-more-data
        // state.
        getViewDelegate().getmRefresh().finishLoadMore();
        // Advances to the next page; the callback rolls this back on a null body or an error.
        pageIndex += 1;
        getCommentList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getViewDelegate().getmRefresh().finishRefresh();
        // Restarting at page 1 makes the success branch replace the list instead of appending to
        // it.
        pageIndex = 1;
        getCommentList();
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the article's web view before the base class handles it.
        getViewDelegate().getLayoutWebView().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        getViewDelegate().getLayoutWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the article's web view before the activity itself is torn down.
        getViewDelegate().getLayoutWebView().onDestroy();
        super.onDestroy();
    }

    /**
     * 获取文章详情
     */
    private void getSocialDetails() {
        RequestParams params = new RequestParams();
        params.addParams("socialId", socialId);
        getRequest().getSocialDetails(this, params, new ResponseCallback<CommunityListBean>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(CommunityListBean communityListBean) {
                // A null body leaves communityBean null and the view unchanged.
                if (communityListBean != null) {
                    communityBean = communityListBean;
                    getViewDelegate().setArticleData(communityListBean);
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
        params.addParams("postId", socialId);
        params.addParams("pageIndex", pageIndex);
        // Page size comes from RelyConfig.PAGESIZE.
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getCommentList(this, params, new ResponseCallback<PageInfo<CommunityCommentListBean>>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(PageInfo<CommunityCommentListBean> commentListBeanPageInfo) {
                if (commentListBeanPageInfo != null) {
                    // On page 1, a null list and an empty list both show the empty state; the null
                    // test comes first so size() is never called on null here.
                    if (pageIndex == 1 && commentListBeanPageInfo.getList() == null) {
                        getViewDelegate().statusEmptyContentView();
                    } else if (pageIndex == 1 && commentListBeanPageInfo.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView();
                    } else if (pageIndex == 1) {
                        getViewDelegate().replaceData(commentListBeanPageInfo.getList());
                        // Example: pageNum 3 with pages 3 marks no more data, while pageNum 1 with
                        // pages 3 resets it so load-more stays enabled.
                        if (commentListBeanPageInfo.getPageNum() >= commentListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        getViewDelegate().addData(commentListBeanPageInfo.getList());
                        if (commentListBeanPageInfo.getPageNum() >= commentListBeanPageInfo.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    // A null body marks the refresh or load-more as failed. For later pages the
                    // increment is undone, so from pageIndex 3 it drops to 2 and the next
                    // load-more asks for page 3 again.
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
                // Page 1 stays as is; later pages step back so a retry fetches the same page.
                if (pageIndex > 1) {
                    pageIndex--;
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
     * 评论
     */
    private void addSocialComment(String commentTxt, long commentId) {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        // -1 marks a top-level comment; any other id is sent as socialCommentId, which makes the
        // post a reply to that comment.
        if (commentId != -1) {
            params.addParams("socialCommentId", commentId);
        }
        params.addParams("content", commentTxt);
        getRequest().addSocialComment(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                toast("评论成功");
                // Reloads from the first page so the new comment appears in a freshly replaced
                // list.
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
     */
    private void commentGiveLike(CommunityCommentListBean data, long socialCommentId) {
        RequestParams params = new RequestParams();
        params.addParams("socialCommentId", socialCommentId);
        getRequest().commentGiveLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer integer) {
                // The server returns 0 when the like was cancelled. The count rises only when it
                // returns 1 and falls otherwise, so 5 likes become 6 on 1 and 4 on 0.
                toast(integer == 0 ? getRes().getString(R.string.praise_cancel) : getRes().getString(R.string.praise_success));
                data.setLikeNum(integer == 1 ? data.getLikeNum() + 1 : data.getLikeNum() - 1);
                // Refreshes the whole adapter, because data is the row object the adapter handed
                // over.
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
     * 点赞文章
     */
    private void userGiveLike() {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        getRequest().userGiveLike(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The count is derived from the old isLike before the flag flips, so the order
                // matters. With isLike 0 and 10 likes the result is 11 likes and isLike 1;
                // swapping the two lines would subtract instead.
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
     * 收藏文章
     */
    private void addSocialFavourite() {
        RequestParams params = new RequestParams();
        params.addParams("socialPostId", socialId);
        getRequest().addSocialFavourite(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The toast follows the server string parsed as an integer (0 means cancelled), so
                // s must be numeric text for Integer.valueOf.
                toast(Integer.valueOf(s) == 0 ? getString(R.string.activity_collect_cancel_success) : getString(R.string.activity_collect_success));
                // The flag flips first and the count is then derived from the new flag, the
                // reverse of userGiveLike. With isFaourite 0 and 4 favourites the result is flag 1
                // and 5 favourites.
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

    /**
     * 关注
     */
    private void userFocus() {
        RequestParams params = new RequestParams();
        // Reads the author's id and type from communityBean, so callers must call this only after
        // details have loaded, as onSubscribe does.
        params.addParams("focusedUserId", communityBean.getUserId());
        params.addParams("foucsType", communityBean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                // The toast is chosen from the state before the toggle, then isFollow is flipped
                // and pushed to the view.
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
            // The comment icon and the input bar both open the same dialog for a top-level
            // comment.
            case R.id.fl_original_comment:
            case R.id.tv_input:
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                sendDialog = new CommonSendDiscussDialog(this);
                sendDialog.setmRatingBarGone();
                sendDialog.sendOnViewClickListener(new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int position) {
                        sendDialog.dismiss();
                        // -1 tells addSocialComment to post without a parent comment id.
                        addSocialComment(sendDialog.getCommentTxt(), -1);
                    }
                });
                sendDialog.show();
                break;
            case R.id.fl_original_torward:
                if (!getViewDelegate().isUserInfo()) {
                    return;
                }
                // Opens the forward screen with whatever post is currently loaded.
                TorwardActivity.newInstance(ArticleDetailsActivity.this, communityBean);
                break;
            case R.id.fl_original_praise:
                // Like and favourite need a signed-in user and loaded details, because their
                // success callbacks change communityBean.
                if (!getViewDelegate().isUserInfo() || communityBean == null) {
                    return;
                }
                userGiveLike();
                break;
            case R.id.fl_original_collection:
                if (!getViewDelegate().isUserInfo() || communityBean == null) {
                    return;
                }
                addSocialFavourite();
                break;
            case R.id.right_img:
                // Opens the share sheet; not every SHARE_MEDIA choice shares, since several are
                // mapped to report, block, forward or copy.
                new ShareDialog.Builder(ArticleDetailsActivity.this, 6).setShareListener(new ShareDialog.OnShareClickListener() {
                    @Override
                    public void shareListener(SHARE_MEDIA media) {
                        // Without details only VKONTAKTE (report) and MORE go on; every other
                        // choice reads communityBean fields.
                        if (communityBean == null && media != SHARE_MEDIA.VKONTAKTE && media != SHARE_MEDIA.MORE) {
                            return;
                        }
                        switch (media) {
                            case VKONTAKTE:
                                // Waits 200 through RxTimerUtil before the report dialog is built
                                // and shown.
                                RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                                    @Override
                                    public void doNext(long number) {
                                        ReportDialog reportDialog = new ReportDialog(ArticleDetailsActivity.this);
                                        reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                            @Override
                                            public void onReportViewClick(String reason, String user) {
                                                reportDialog.dismiss();
                                                // Sends the chosen reason and user value along with
                                                // this post's id.
                                                useShistleBlowing(user, reason, socialId);
                                            }
                                        });
                                        reportDialog.show();
                                    }
                                });
                                break;
                            case WEIXIN:
                                // Shares a web link built as BASE_SHARE_HOST +
                                // "article?socialId=…&socialType=…", with the current user's
                                // nickname from MainApplication in the description.
                                ShareUtil.getInstance(ArticleDetailsActivity.this).shareWeb(ArticleDetailsActivity.this, SHARE_MEDIA.WEIXIN, communityBean.getTitle(), MainApplication.getUserInfo().getNickname() + "分享给你的行知宝社区精选", RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType());
                                break;
                            case WEIXIN_CIRCLE:
                                // Same link as above, with an empty description.
                                ShareUtil.getInstance(ArticleDetailsActivity.this).shareWeb(ArticleDetailsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, communityBean.getTitle(), "", RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType());
                                break;
                            case DINGTALK:
                                // This choice blocks the post's author through shieldUser.
                                shieldUser(communityBean.getUserId(), communityBean.getUserType());
                                break;
                            case MORE:
                                if (getViewDelegate().isUserInfo()) {
                                    // Opens the forward screen only for a signed-in user.
                                    TorwardActivity.newInstance(ArticleDetailsActivity.this, communityBean);
                                }
                                break;
                            case DROPBOX:
                                // Copies the same article share link through FileUtils.copyCode.
                                FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "article?socialId=" + socialId + "&socialType=" + communityBean.getSocialType(), ArticleDetailsActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                }).creat().show();
        }
    }

    // Builds a dialog with delete hidden that offers report or block for this post; both actions
    // read socialId and communityBean rather than the data argument.
    private void showNotRuleDialog(final CommunityListBean data, int position) {
        final NotRuleDialog notRuleDialog = new NotRuleDialog(ArticleDetailsActivity.this);
        notRuleDialog.setDeleteVisibility(false);
        notRuleDialog.setOnViewClickListeners(new OnViewClickListeners() {
            @Override
            public void onClick(View view, int position) {
                // The dialog closes before either action starts.
                notRuleDialog.dismiss();
                switch (view.getId()) {
                    case R.id.report:
                        // Same delayed report flow as the share sheet's report choice.
                        RxTimerUtil.timer(200, new RxTimerUtil.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                ReportDialog reportDialog = new ReportDialog(ArticleDetailsActivity.this);
                                reportDialog.setOnReportViewClickListener(new ReportViewClickListener() {
                                    @Override
                                    public void onReportViewClick(String reason, String user) {
                                        reportDialog.dismiss();
                                        useShistleBlowing(user, reason, socialId);
                                    }
                                });
                                reportDialog.show();
                            }
                        });
                        break;
                    case R.id.black:
                        // Blocks the loaded post's author.
                        shieldUser(communityBean.getUserId(), communityBean.getUserType());
                        break;
                }
            }
        });
        notRuleDialog.show();
    }

    // Submits a report on the given post. Callers pass the report dialog's user value as userType.
    public void useShistleBlowing(String userType, String reason, long socialId) {
        getRequest().useShistleBlowing(ArticleDetailsActivity.this,
                userType,
                reason,
                socialId,
                new ResponseCallback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Here the progress indicator is shown after the base onStart, the reverse
                        // of the other callbacks.
                        showProcess();
                    }

                    @Override
                    public void onSuccess(String bool) {
                        // Any successful response gives the same confirmation toast; the body is
                        // not inspected.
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
                }
        );
    }

    // Asks the server to block a user and, when it confirms, tells other screens and closes this
    // one.
    public void shieldUser(final long userId, String userType) {
        getRequest().shieldUser(ArticleDetailsActivity.this, userId, userType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {
                // Only a response of 1 counts as blocked; any other value leaves the screen open
                // with no toast.
                if (integer == 1) {
                    toast("拉黑成功");
                    // The bundle carries the post, the community fragment's current page position
                    // and state code 16.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", communityBean);
                    bundle.putInt("position", CommunityFragment.pageSelectedPosition);
                    bundle.putInt("state", 16);

                    // Publishes an APP_STATE_ALL event with that bundle so subscribers can react,
                    // then finishes this activity.
                    ArticleDetailsActivity.this.publish(new Event("APP_STATE_ALL", bundle));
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
}
