/*
 * Shows the signed-in user's expert dashboard, loads its details from the server and hands them to
 * MotherDarenDelegate for display, then routes taps on the page to other screens. On setup, cached
 * user info with an expert flag of 1 goes straight to getExpertDetails. Otherwise getUser_2 first
 * fetches and stores the profile, then either asks the user to register or loads the details.
 * Pull-to-refresh and onRestart fetch the details again. When getExpertDetails is given type 1, it
 * also opens a task list. Picking a task requests share content through getPopularizePhoto, and
 * the share dialog built from that content offers WeChat, Moments or copying the text.
 */
package com.fennotor.ui.activity.daren;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.daren.DaRenTypeBean;
import com.fennotor.bean.daren.DarenDetailsBean;
import com.fennotor.bean.koi.KoiShareBean;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.activity.source.SourceListActivity;
import com.fennotor.ui.activity.warband.WarBandActivity;
import com.fennotor.ui.dialog.DarenTaskListDialog;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.MotherDarenDelegate;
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
 * describe:妈妈达人
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MotherDarenDelegate.class)
public class MotherDarenActivity extends BaseActivity<MotherDarenDelegate> implements View.OnClickListener, OnRefreshListener {


    /**
     * 点击跳转事件
     */
    public static void newInstance(Context mInstance) {
        // Passes no extras, because the screen fetches everything it shows once it starts.
        mInstance.startActivity(new Intent(mInstance, MotherDarenActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only pull-to-refresh is wired here: the details come back as one response, so load-more
        // is switched off on the next line.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
        getViewDelegate().getSmartRefreshLayout().setEnableLoadMore(false);
        // One listener serves all ten ids, and onClick below tells them apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.lay_integral, R.id.tv_invite_copy,
                R.id.tv_wx_binding, R.id.lay_leader_details, R.id.lay_account, R.id.lay_my_combat_team,
                R.id.iv_integral_task, R.id.rel_fans, R.id.rel_fans_agent, R.id.rel_source);
        getViewDelegate().getTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up by adapter position in the adapter's current data list.
                DaRenTypeBean bean = getViewDelegate().getTypeAdapter().getData().get(position);
                if (null == bean) {
                    return;
                }
                // Switches on the bean's click index, not on its position, so the order of items
                // in the list does not change what each one opens; any index outside 0 to 3 does
                // nothing.
                switch (bean.getClickIndex()) {
                    case 0: //邀请
                        DarenInviteActivity.newInstance(MotherDarenActivity.this);
                        break;
                    case 1: //我的日报
                        DailyReportActivity.newInstance(MotherDarenActivity.this);
                        break;
                    case 2: //新手指引
                        WebUrl.switchToKoiShareWeb(MotherDarenActivity.this, "noviceguidancemanual", "新手手册");
                        MobclickAgent.onEvent(MotherDarenActivity.this, "new_task");
                        break;
                    case 3: //抽奖
                        // Hands over the details bean the delegate holds from the last load.
                        DarenLuckDrawActivity.getInstance(MotherDarenActivity.this, getViewDelegate().getDarenDetailsBean());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // A null user or any expert value other than 1 goes through getUser_2, which refreshes the
        // profile before deciding whether to load details.
        if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 1) {
            getExpertDetails(0);
        } else {
            getUser_2();
        }
        MobclickAgent.onEvent(this, "partner_page"); //点击统计
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the details again whenever the user comes back to this screen from another one.
        getExpertDetails(0);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_integral_task://积分任务
                IntegralTaskListActivity.newInstance(MotherDarenActivity.this);
                break;
            case R.id.rel_fans: //我的铁杆
                DaRenFansActivity.newInstance(MotherDarenActivity.this);
                break;
            case R.id.rel_fans_agent: //我的代理
                DarenAgentActivity.newInstance(MotherDarenActivity.this);
                break;
            case R.id.rel_source: //我的货源
                SourceListActivity.newInstance(MotherDarenActivity.this);
                break;
            case R.id.lay_integral: //等级权益
                GradeEquityActivity.newInstance(MotherDarenActivity.this);
                break;
            case R.id.tv_invite_copy://复制
                // The invite code lives in the details bean, so this copy does nothing until a
                // load has filled that bean in.
                if (null != getViewDelegate().getDarenDetailsBean()) {
                    FileUtils.copyCode(getViewDelegate().getDarenDetailsBean().getInviteCode(), MotherDarenActivity.this);
                }
                break;
            case R.id.tv_wx_binding://微信绑定
                WXUpHeadActivity.getInstance(MotherDarenActivity.this);
                break;
            case R.id.lay_leader_details://点击显示领袖详情
                // Handled entirely by the delegate, with no request made.
                getViewDelegate().setDaRenLeaderDetails();
                break;
            case R.id.lay_account://点击我的收益入口
                MyAccountEntryActivity.getInstance(this);
                break;
            case R.id.lay_my_combat_team://点击我的战队
                WarBandActivity.getInstance(this);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getExpertDetails(0);
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    /**
     * 设置分享
     */
    private void shareDialog(KoiShareBean response, final String title, final String des, final String picUrl) {
        // The listener handles three platforms, and any other platform the dialog reports is
        // ignored. WeChat and Moments share a web page built from the task's title, description
        // and picture plus the share text from the response.
        ShareDialog shareDialog = new ShareDialog.Builder(this, 3).setShareListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void shareListener(SHARE_MEDIA platform) {
                switch (platform) {
                    case WEIXIN:
                        ShareUtil.getInstance(MotherDarenActivity.this).shareWeb(MotherDarenActivity.this, SHARE_MEDIA.WEIXIN,
                                title, des,
                                response.getShareText(), picUrl);
                        break;
                    case WEIXIN_CIRCLE:
                        ShareUtil.getInstance(MotherDarenActivity.this).shareWeb(MotherDarenActivity.this,
                                SHARE_MEDIA.WEIXIN_CIRCLE, title, des,
                                response.getShareText(), picUrl);
                        break;
                    // The DROPBOX entry does not share to a platform; it copies the share text to
                    // the clipboard instead.
                    case DROPBOX:
                        FileUtils.copyCode(response.getShareText(), MotherDarenActivity.this);
                        break;
                }
            }
        }).creat();
        shareDialog.show();
    }

    /**
     * 妈妈达人详情
     */
    private void getExpertDetails(final int type) {
        // The request is sent with an empty parameter set.
        RequestParams params = new RequestParams();
        getRequest().getExpertDetails(this, params, new ResponseCallback<DarenDetailsBean>() {
            @Override
            public void onStart(Request<DarenDetailsBean, ? extends Request> request) {
                super.onStart(request);
                // The progress indicator opened here is closed in onError and onFinish.
                showProcess();
            }

            @Override
            public void onSuccess(final DarenDetailsBean bean) {
                if (null != bean) {
                    // The delegate is filled in before the optional task dialog opens, so the page
                    // is already up to date behind it.
                    getViewDelegate().setData(bean);
                    getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    if (type == 1) {
                        // The task dialog is built from the same bean. Choosing a task starts a
                        // second request for share content, using that task's title, description
                        // and picture URL.
                        new DarenTaskListDialog(MotherDarenActivity.this, bean, new DarenTaskListDialog.onItemClickListener() {
                            @Override
                            public void onclick(DarenDetailsBean.PromotionTaskDetailsVosBean data) {
                                getPopularizePhoto(data.getTitle(), data.getDesc(), data.getPicUrl());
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
                // Ending the refresh here as well means the spinner also stops after a failed
                // request or a null bean, where onSuccess never reaches its own finishRefresh.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 任务推送分享
     */
    private void getPopularizePhoto(final String title, final String des, final String picUrl) {
        RequestParams params = new RequestParams();
        params.addParams("title", title);
        params.addParams("description", des);
        params.addParams("picUrl", picUrl);
        // jumpType and shareType are fixed values; only the title, description and picture vary
        // with the chosen task.
        params.addParams("jumpType", "JUMP_COURSE_LIST");
        params.addParams("shareType", "CHANNELSHARE");
        // Goes through the URLRequest singleton directly rather than through getRequest().
        URLRequest.getUrlRequest().getPopularizePhoto(this, params, new ResponseCallback<KoiShareBean>() {
            @Override
            public void onStart(Request<KoiShareBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(final KoiShareBean bean) {
                if (null != bean) {
                    // Only the share text comes from this response; the title, description and
                    // picture URL are passed along from the task that was chosen.
                    shareDialog(bean, title, des, picUrl);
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

    /**
     * 获取用户信息
     */
    public void getUser_2() {
        getRequest().getUser(this, new ResponseCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                if (null != data) {
                    // Saves the returned user as JSON under the UserInfo preference key; the
                    // expert check on the next line reads MainApplication.getUserInfo().
                    SPUtils.put(MotherDarenActivity.this, "UserInfo", GsonUtil.toJson(data.getUser()));
                    // Only an expert value of 0 brings up the prompt. Null user info or any other
                    // value falls through to loading the details.
                    if (MainApplication.getUserInfo() != null && MainApplication.getUserInfo().getExpert() == 0) {
                        DialogManager.showAskDialog(MotherDarenActivity.this, "提示", "当前登录账号还不是领袖用户，是否前去注册？", "取消", "注册", new DialogInter.OnButtonClickListener() {
                            @Override
                            public void onOkClick(Dialog dialog, int which) {
                                // Opens the registration web page with the current token appended
                                // as a query parameter. Both buttons then close this screen, so a
                                // non-expert never stays on it.
                                WebUrl.switchToKoiShareWeb(MotherDarenActivity.this, "equities?es=1&token=" + MainApplication.getToken(), "");
                                finish();
                            }

                            @Override
                            public void onCancleClick() {
                                finish();
                            }
                        });

                    } else {
                        getExpertDetails(0);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
