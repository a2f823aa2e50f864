/*
 * Shows one activity's detail screen and lets the user act on it. initBasics reads the activity id
 * from the intent, shows progress and requests the details. When the details arrive, they are
 * stored in activityListDetailBean and rendered. A second request then loads up to three
 * recommended activities from the same business. Clicks, reply-list callbacks and the share dialog
 * read the stored bean and the id, then send like, collect, follow or share-count requests whose
 * results update the view in place.
 */
package com.fennotor.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.activity.ActivityDiscussInfoBean;
import com.fennotor.bean.activity.ActivityListBean;
import com.fennotor.bean.activity.ActivityListDetailBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.comm.WebUrl;
import com.fennotor.impl.ActivityDiscussListListener;
import com.fennotor.impl.ModelActivityImpl;
import com.fennotor.ui.activity.evaluate.EvaluateActivity;
import com.fennotor.ui.activity.map.MapActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.dataBinders.ActivityDetailDataBinder;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.ActivityDetailDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.fennotor.view.Module.ActivityInputAppraiseModule;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.bean.SHARE_MEDIA;

@ViewBinderRouter(dataBinder = ActivityDetailDataBinder.class, viewDelegate = ActivityDetailDelegate.class)
public class ActivityDetailActivity extends BaseActivity<ActivityDetailDelegate> implements View.OnClickListener {


    /**
     * Read from the "intent_01" extra and 0 when absent. Sent with the detail, collect, evaluate,
     * share-count and all-replies requests.
     */
    private long activityId;
    /**
     * Set only by the details response, so it stays null until that arrives and becomes null again
     * if the response body is null.
     */
    private ActivityListDetailBean activityListDetailBean;

    /**
     * Starts the screen without the id extra, so initBasics falls back to activityId 0.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, long activityId) {
        // Negative ids start nothing; 0 is accepted.
        if (activityId >= 0) {
            Intent intent = new Intent(context, ActivityDetailActivity.class);
            // Key must match the getLongExtra call in initBasics.
            intent.putExtra("intent_01", activityId);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // All listed ids go to onClick, which decides per id; ids without a matching case there do
        // nothing.
        getViewDelegate().setOnClickListener(this, R.id.ll_chat, R.id.ll_evaluate, R.id.ll_collection, R.id.tv_follow, R.id.ll_enroll, R.id.lay_sponsor, R.id.iv_refund_tag, R.id.rel_address, R.id.iv_alliance);

        // The like callback toggles the like through a request; the head callback opens the
        // poster's personal center by uid.
        getViewDelegate().getReplyListAdapter().setSubscribeListener(new ActivityDiscussListListener() {
            @Override
            public void onClickLike(ActivityDiscussInfoBean bean, BaseViewHolder holder) {
                addActivityScoreLike(bean, holder);
            }

            @Override
            public void onClickHead(ActivityDiscussInfoBean activityDiscussInfoBean) {
                CommunityPersonalCenterActivity.newInstance(ActivityDetailActivity.this, activityDiscussInfoBean.getUid());
            }
        });
        getViewDelegate().setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is ignored until the details have loaded, because title, link and logo
                // all come from the bean.
                if (activityListDetailBean == null) {
                    return;
                }
                new ShareDialog.Builder(ActivityDetailActivity.this, 3)
                        .setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA platform) {
                                switch (platform) {
                                    case WEIXIN: {
                                        // The share count is sent before handing off to the share
                                        // SDK; a failed count only shows a toast and does not
                                        // block the share.
                                        addActivtyShareNum(activityId);
                                        ShareUtil.getInstance(ActivityDetailActivity.this).shareWeb(ActivityDetailActivity.this, SHARE_MEDIA.WEIXIN,
                                                activityListDetailBean.getActivityName(),
                                                "超高人气的亲子活动，大人宝宝都爱玩！快来参加吧！",
                                                RelyConfig.BASE_SHARE_HOST + "Activitydetails?activityId=" + activityListDetailBean.getActivityId(),
                                                getShareLogoUrl());
                                        break;
                                    }
                                    case WEIXIN_CIRCLE: {
                                        addActivtyShareNum(activityId);
                                        // The moments variant puts the activity name plus a suffix
                                        // into the title and leaves the description empty.
                                        ShareUtil.getInstance(ActivityDetailActivity.this).shareWeb(ActivityDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                activityListDetailBean.getActivityName() + "太有意思了！快来体验吧！",
                                                "",
                                                RelyConfig.BASE_SHARE_HOST + "Activitydetails?activityId=" + activityListDetailBean.getActivityId(),
                                                getShareLogoUrl());
                                        break;
                                    }
                                    // The DROPBOX entry copies the same link to the clipboard and
                                    // does not count a share.
                                    case DROPBOX: //复制链接
                                        FileUtils.copyCode(RelyConfig.BASE_SHARE_HOST + "Activitydetails?activityId=" + activityListDetailBean.getActivityId(), ActivityDetailActivity.this);
                                        break;

                                }
                            }
                        }).creat().show();
            }
        });
    }

    @Override
    protected void initBasics() {
        activityId = getIntent().getLongExtra("intent_01", 0);

        // Hidden again in the onFinish of the details request.
        showProcess();

        // A result of ALL_MORE_LIST opens the all-replies screen with the same id under
        // "intent_01"; other result codes are ignored.
        ActivityInputAppraiseModule.setOnActivityDiscussListener(new ModelActivityImpl() {
            @Override
            public void onCallback(int resultCode, Bundle bundle) {
                if (resultCode == ActivityInputAppraiseModule.ALL_MORE_LIST) {  //  查看更多评论
                    Intent intent = new Intent(ActivityDetailActivity.this, ActivityAllReplyActivity.class);
                    intent.putExtra("intent_01", activityId);
                    startActivity(intent);
                }
            }
        });

        getActivityListDetails();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat:
                break;
            case R.id.ll_enroll: //报名
                // Enroll, evaluate, collect and follow proceed only when isUserInfo returns true.
                if (getViewDelegate().isUserInfo()) {
                    Intent intent = new Intent(this, ActivityEnrollActivity.class);
                    // Passes the whole detail bean, not just the id, to the enroll screen.
                    intent.putExtra("intent_01", activityListDetailBean);
                    startActivity(intent);
                }
                break;
            case R.id.ll_evaluate: //评论
                if (getViewDelegate().isUserInfo()) {
                    EvaluateActivity.newInstance(ActivityDetailActivity.this, activityId, 0, 0, 1L, 0);
                }

                break;
            case R.id.ll_collection: //收藏
                if (getViewDelegate().isUserInfo()) {
                    // The collect request uses activityType 3 for activities.
                    createCollect(activityId, 3);
                }

                break;
            case R.id.tv_follow:  //关注
                if (getViewDelegate().isUserInfo()) {
                    // Follows the activity's business; userFocus flips the local follow flag when
                    // the request succeeds.
                    userFocus(activityListDetailBean.getBusinessDto().getBusinessId(), "BUSINESS");
                }

                break;
            case R.id.rel_address:
                // The map opens with the address and coordinates taken from the loaded bean.
                MapActivity.newInstance(this, activityListDetailBean.getAddress(), activityListDetailBean.getLat(), activityListDetailBean.getLng());

                break;
            case R.id.iv_refund_tag:
                // A refund dialog is shown only for refund days of 3, 5 or 7; any other value
                // shows nothing.
                switch (activityListDetailBean.getRefundDay()) {
                    case 3:
                        DialogManager.showRefundDialog(3, ActivityDetailActivity.this);

                        break;
                    case 5:
                        DialogManager.showRefundDialog(5, ActivityDetailActivity.this);
                        break;
                    case 7:
                        DialogManager.showRefundDialog(7, ActivityDetailActivity.this);

                        break;
                }

                break;
            case R.id.iv_alliance:// 提供者图标
                WebUrl.switchToWeb(ActivityDetailActivity.this, "CertificatioIicon");

                break;
        }
    }

    /**
     * Toggles a like on one reply. A response of 1 means liked and anything else means unliked, so
     * a count of 10 becomes 11 on 1 and 9 on 0. The row is redrawn through its holder without
     * reloading the list.
     */
    private void addActivityScoreLike(ActivityDiscussInfoBean bean, BaseViewHolder holder) {
        RequestParams params = new RequestParams();
        params.addParams("scoreId", bean.getId());

        getRequest().addActivityScoreLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                toast(response == 1 ? getRes().getString(R.string.like_succ) : getRes().getString(R.string.like_cancel));

                bean.setIsLike(response);
                bean.setLikeNum(response == 1 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                getViewDelegate().getReplyListAdapter().updateClickNum(holder, bean);
            }

            @Override
            public void onError(ApiException e) {
                // Only errors whose code equals RESPONSE_ERROR are shown; other failures stay
                // silent.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                }
            }
        });
    }

    //1.活动详情
    private void getActivityListDetails() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);

        URLRequest.getUrlRequest().getActivityListDetails(this, params, new ResponseCallback<ActivityListDetailBean>() {
            @Override
            public void onSuccess(ActivityListDetailBean info) {
                // Assigned before the null check, so a null body also clears any earlier bean.
                activityListDetailBean = info;
                if (info != null) {
                    getViewDelegate().setActivityDetails(info);
                    // The recommendation request is chained here because it needs the businessId
                    // from the loaded bean.
                    getActivityList();
                } else {
                    // A null body and an error both show the empty-content state.
                    getViewDelegate().statusEmptyContentView();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                getViewDelegate().statusEmptyContentView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in initBasics, whether the request succeeded or failed.
                hiddProcess();
            }
        });
    }

    //2.热门活动
    private void getActivityList() {
        RequestParams params = new RequestParams();
        // Asks for page 1 with 3 items, recommended only, limited to this activity's business.
        params.addParams("pageIndex", 1);
        params.addParams("pageSize", 3);
        params.addParams("isRecommend", 1); //0不推荐1推荐
        params.addParams("businessId", activityListDetailBean.getBusinessDto().getBusinessId());

        URLRequest.getUrlRequest().getActivityList(this, params, new ResponseCallback<PageInfo<ActivityListBean>>() {
            @Override
            public void onSuccess(PageInfo<ActivityListBean> info) {
                // A null page leaves the recommendation section as it was.
                if (info != null) {
                    getViewDelegate().setData(info.getList());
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

    //4.收藏
    public void createCollect(long activityId, int activityType) {
        URLRequest.getUrlRequest().createCollect(this, activityId, activityType, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer response) {
                if (response != null) {
                    toast(response == 1 ? getString(R.string.activity_collect_success) : getString(R.string.activity_collect_cancel_success));
                    getViewDelegate().updateCollect(response);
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

    /**
     * Reports one share of the given activity; the success body is ignored and only errors show a
     * toast.
     */
    private void addActivtyShareNum(long conventionId) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", conventionId);

        getRequest().addActivtyShareNum(this, params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * Toggles following the given user or business. The response body is not read; on success the
     * local flag is flipped instead.
     */
    private void userFocus(long focusedUserId, final String foucsType) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", focusedUserId);
        params.addParams("foucsType", foucsType);
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String response) {
                // Only the BUSINESS type touches local state. The toast is chosen from the flag
                // before it flips: 0 means this call followed, and any other value means it
                // unfollowed. The flag then becomes 1 or 0.
                if (TextUtils.equals(foucsType, "BUSINESS")) {
                    toast(activityListDetailBean.getBusinessDto().getIsFocues() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));

                    activityListDetailBean.getBusinessDto().setIsFocues(activityListDetailBean.getBusinessDto().getIsFocues() == 0 ? 1 : 0);
                    getViewDelegate().updateFollow(activityListDetailBean.getBusinessDto().getIsFocues());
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
     * Uses the first picture as the share logo, or an empty string when the list is null or empty.
     */
    private String getShareLogoUrl() {
        return (activityListDetailBean.getPics() != null && activityListDetailBean.getPics().size() > 0) ? activityListDetailBean.getPics().get(0) : "";
    }
}
