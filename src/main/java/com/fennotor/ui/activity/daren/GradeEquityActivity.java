/*
 * Shows the expert level privileges page. It loads one details record from the server, hands it to
 * the view delegate to fill the grade, privilege and task lists, and routes taps on those lists to
 * other screens or to share flows. On start, a user whose profile has expert equal to 1 loads
 * details at once; anyone else goes through getUser_2 first, which either offers a registration
 * page or loads details. Pull-to-refresh, a successful sign-in and message tag 30007 all reload
 * through expertDetails. Task sharing takes two requests in order: getPopularizePhoto fetches
 * share text, then shareDialog lets the user pick a channel.
 */
package com.fennotor.ui.activity.daren;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.daren.DaRenGradeUpListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.bean.login.LoginSignBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.darennew.WelfareTaskActivity;
import com.fennotor.ui.activity.koi.MainKoiActivity;
import com.fennotor.ui.activity.mine.MakeMoneyActivity;
import com.fennotor.ui.activity.mine.MyRedPacketActivity;
import com.fennotor.ui.activity.seting.MyAddressListActivity;
import com.fennotor.ui.activity.train.TrainBusinessListActivity;
import com.fennotor.ui.dialog.DarenTaskListDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.GradeEqutiyDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *  达人等级特权
 */
@ViewBinderRouter(
    dataBinder = {},
    viewDelegate = GradeEqutiyDelegate.class)
public class GradeEquityActivity extends BaseActivity<GradeEqutiyDelegate> implements View.OnClickListener, OnRefreshListener {
    public static void newInstance(Context context){
        // Starts the page with no extras, since nothing here reads its Intent.
        context.startActivity(new Intent(context, GradeEquityActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        // Only pull-to-refresh is wired, because the details arrive in one response with no
        // paging.
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
        getViewDelegate().setOnClickListener(this, R.id.rel_back, R.id.tv_integral_details, R.id.tv_equity_tip, R.id.iv_mine_daren_banner);

        getViewDelegate().getGradeUpListAdapter().setListener(new DaRenGradeUpListAdapter.onclickListener() {
            @Override
            public void onclick(DarenDetailsBean.TaskIntegralListBean bean) {
                // A taskJumpType of 1 requests a share poster for the tapped task, and 2 opens a
                // page chosen by jumpPageType; any other value does nothing.
                switch (bean.getTaskJumpType()) {
                    case 1:
                        getPopularizePhoto(bean.getTitle(), bean.getDesc(), bean.getPicUrl());
                        break;
                    case 2:
                        // A jumpPageType of 1 opens the koi page with the true flag, 2 opens the
                        // training list with an empty first argument and a category title, and 3
                        // opens the earn-money page; other values fall through silently.
                        switch (bean.getJumpPageType()) {
                            case 1:
                                MainKoiActivity.newInstance(GradeEquityActivity.this, true);
                                break;
                            case 2:
                                TrainBusinessListActivity.newInstance(GradeEquityActivity.this, "", "类别", false);
                                break;
                            case 3:
                                MakeMoneyActivity.newInstance(GradeEquityActivity.this);
                                break;
                        }
                        break;
                }
            }
        });

        getViewDelegate().getMyEquityListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's own data list by position, so it
                // matches what the row shows.
                DarenDetailsBean.MyEquityListBean bean = getViewDelegate().getMyEquityListAdapter().getData().get(position);
                // Taps only act when the adapter's userLevel is above 1; at level 1 or below every
                // privilege row ignores taps.
                if (getViewDelegate().getMyEquityListAdapter().userLevel > 1){
                    int type = -1;
                    // The server type string is mapped to an index first, and the index then picks
                    // a page. COMMISSION maps to 3, which no case below handles, and an unknown
                    // string stays -1, so both open nothing.
                    switch (bean.getType()){
                        case "COUPON":
                            type = 0;
                            break;
                        case "GIFT":
                            type = 1;
                            break;
                        case "DISCOUNT":
                            type = 2;
                            break;
                        case "COMMISSION":
                            type = 3;
                            break;
                    }
                    switch (type){
                        case 0:
                            // The red packet page is opened with the value 1.
                            MyRedPacketActivity.newInstance(GradeEquityActivity.this, 1);
                            break;
                        case 1:
                            MyAddressListActivity.newInstance(GradeEquityActivity.this);
                            break;
                        case 2:
                            MainKoiActivity.newInstance(GradeEquityActivity.this);
                            break;
                    }
                }
            }
        });

        getViewDelegate().getGradeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting selectIndex and then calling notifyDataSetChanged rebinds every row, so
                // the previously selected row is redrawn as well. setTvEquityInfo then shows the
                // text for the same position.
                getViewDelegate().getGradeAdapter().selectIndex = position;
                getViewDelegate().getGradeAdapter().notifyDataSetChanged();
                getViewDelegate().setTvEquityInfo(position);
            }
        });

    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Only expert == 1 skips the user fetch. A null user or any other expert value goes
        // through getUser_2, which re-checks before loading details.
        if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 1){
            expertDetails(0);
        } else {
            getUser_2();
        }

        // Records the analytics event "level" each time initBasics runs.
        MobclickAgent.onEvent(this,"level");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Flipping stops for the duration of the reload, and the onFinish callback of
        // expertDetails restarts it.
        getViewDelegate().getMarquee_view().stopFlipping();
        expertDetails(0);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_equity_tip:
                // Opens the web page with es=2 and the current token, while getUser_2 opens the
                // same path with es=1.
                WebUrl.switchToKoiShareWeb(GradeEquityActivity.this, "equities?es=2&token="+MainApplication.getToken(), "");
                break;
            case R.id.tv_integral_details:
                IntegralDetailsActivity.newInstance(GradeEquityActivity.this);
                break;
            case R.id.iv_mine_daren_banner:
                WelfareTaskActivity.newInstance(GradeEquityActivity.this);
                break;
        }
    }

    // The server response supplies only the share text. The title, description and picture URL are
    // passed through unchanged from the task that was tapped.
    private void shareDialog(KoiShareBean response, String title, String des, String picUrl){
        new ShareDialog.Builder(GradeEquityActivity.this, 3).setShareListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void shareListener(SHARE_MEDIA share_media) {
                // WEIXIN and WEIXIN_CIRCLE make the same shareWeb call and differ only in
                // platform. DROPBOX copies the share text through FileUtils.copyCode, and other
                // platforms do nothing.
                switch (share_media){
                    case WEIXIN:
                        ShareUtil.getInstance(GradeEquityActivity.this).shareWeb(GradeEquityActivity.this, SHARE_MEDIA.WEIXIN, title, des, response.getShareText(), picUrl);
                        break;
                    case WEIXIN_CIRCLE:
                        ShareUtil.getInstance(GradeEquityActivity.this).shareWeb(GradeEquityActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, title, des, response.getShareText(), picUrl);
                        break;
                    case DROPBOX:
                        FileUtils.copyCode(response.getShareText(),GradeEquityActivity.this);
                        break;
                }
            }
        }).creat().show();
    }

    // With status 1 the task list dialog also opens after the page is filled; with 0 the page is
    // only updated. The request is sent with no parameters.
    private void expertDetails(int status){
        RequestParams params = new RequestParams();
        getRequest().expertDetails(this, params, new ResponseCallback<DarenDetailsBean>() {
            @Override
            public void onStart(Request<DarenDetailsBean, ? extends Request> request) {
                super.onStart(request);
                // The spinner is shown at start and hidden in both onError and onFinish, so the
                // error path hides it twice.
                showProcess();
            }

            @Override
            public void onSuccess(DarenDetailsBean response) {
                // A null response leaves the page as it was, and onFinish still ends the refresh.
                if (response != null){
                    getViewDelegate().setData(response);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();

                    if (status == 1){
                        // Rows in the dialog share through getPopularizePhoto, the same path as
                        // task adapter type 1.
                        new DarenTaskListDialog(GradeEquityActivity.this, response, new DarenTaskListDialog.onItemClickListener() {
                            @Override
                            public void onclick(DarenDetailsBean.PromotionTaskDetailsVosBean bean) {
                                getPopularizePhoto(bean.getTitle(), bean.getDesc(), bean.getPicUrl());
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Also after an error or a null answer, the indicator ends and the marquee that
                // onRefresh stopped runs again.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
                getViewDelegate().getMarquee_view().startFlipping();
            }
        });
    }

    private void getPopularizePhoto(String title, String des, String picUrl){
        RequestParams params = new RequestParams();
        params.addParams("title", title);
        params.addParams("description", des);
        params.addParams("picUrl", picUrl);
        // jumpType and shareType are fixed; only the title, description and picture URL change
        // from task to task.
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");

        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                // A null response opens no dialog, but onFinish still hides the spinner.
                if (response != null){
                    shareDialog(response, title, des, picUrl);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    public void getUser_2() {
        getRequest().getUser(this, new ResponseCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo response) {
                if (response != null) {
                    // The returned user is saved as JSON under the key "UserInfo" before the
                    // expert check below.
                    SPUtils.put(GradeEquityActivity.this, "UserInfo", GsonUtil.toJson(response.getUser()));
                    // Only a non-null user with expert == 0 gets the prompt. Both buttons finish
                    // this activity, and the confirm button first opens the registration page with
                    // es=1. A null user or a nonzero expert value loads the details instead.
                    if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 0){
                        DialogManager.showAskDialog(GradeEquityActivity.this, "提示", "当前登录账号还不是领袖用户，是否前去注册？", "取消", "注册", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onOkClick(Dialog dialog, int which) {
                                WebUrl.switchToKoiShareWeb(GradeEquityActivity.this, "equities?es=1&token="+MainApplication.getToken(), "");
                                finish();
                            }

                            @Override
                            public void onCancleClick() {
                                finish();
                            }
                        });
                    } else {
                        expertDetails(0);
                    }
                }
            }

            // An error shows no toast and loads no details.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    // Builds a lottery share request from the details bean's selfLuckId, title, desc and picUrl. A
    // non-null response shows the lottery tip dialog with the returned share image URL.
    private void createShareLuckDraw(DarenDetailsBean bean){
        RequestParams params = new RequestParams();
        params.addParams("activityId", bean.getSelfLuckId());
        params.addParams("title",bean.getTitle());
        params.addParams("desc",bean.getDesc());
        params.addParams("picUrl",bean.getPicUrl());
        params.addParams("shareType","LUCKYDRAWSHARE");

        URLRequest.getUrlRequest().createShareLuckDraw(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiShareBean response) {
                if (response != null){
                    DialogManager.showDarenLotteryTipDialog(GradeEquityActivity.this, response.getShareImageUrl());
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    //签到
    @Override
    public void signIn(String type){
        RequestParams params = new RequestParams();
        // The method's argument is sent under the key "token".
        params.addParams("token",type);

        URLRequest.getUrlRequest().signIn(this, params, new ResponseCallback<LoginSignBean>() {
            @Override
            public void onStart(Request<LoginSignBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LoginSignBean response) {
                // Any success, even with a null body, reloads the details. expertDetails shows and
                // hides its own spinner.
                expertDetails(0);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // Only tag 30007 reloads the details; every other tag is handled by the superclass alone.
        if (messageWrap.getTag() == 30007){
            expertDetails(0);
        }
    }
}
