/*
 * Shows one welfare sale task passed in by intent: its details and, for tasks of type "DEFROST", a
 * paged list of earnings. initBasics reads the task bean and loads both. The loaded details are
 * kept in detailsBean, and the click handlers for income, status and info read from it.
 * Pull-to-refresh and onRestart reload the details and reset the earnings paging, while load-more
 * moves the shared ListBinder page index forward. Action requests (close, unfreeze, share/view
 * report, invite) show the server's message and reload the details when they succeed.
 */
package com.fennotor.ui.activity.darennew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.darennew.WelfareTaskDetailsShareAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.darennew.WelfareTaskBean;
import com.fennotor.bean.darennew.WelfareTaskDetailsBean;
import com.fennotor.bean.darennew.WelfareTaskDetailsEarningBean;
import com.fennotor.ui.activity.courselist.CourseDayActivity;
import com.fennotor.ui.activity.courselist.CourseVideoDetailsActivity;
import com.fennotor.ui.activity.daren.DarenInviteActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.WelfareTaskDetailsDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ShareUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The page is built from WelfareTaskDetailsDelegate. This activity handles the four clickable
 * views, the share adapter's buttons and both refresh gestures, then turns them into network
 * requests whose callbacks update the delegate.
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = WelfareTaskDetailsDelegate.class)
public class WelfareTaskDetailsActivity extends BaseActivity<WelfareTaskDetailsDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {
    // Read from the intent in initBasics. While it is null, initBasics, onRestart and onRefresh
    // send no requests. Its expertTaskId is the task key sent by the details, close, unfreeze and
    // earnings requests.
    private WelfareTaskBean.WelfareSaleTaskListDtosBean listDtosBean;// 任务item
    // Stays null until the first details response brings non-null data. The click handlers for
    // tv_get_income, tv_status and iv_info check it for null before reading its state or type.
    private WelfareTaskDetailsBean detailsBean;// 详情item
    // Holds the page index and page size for the earnings list. onLoadMore, onRefresh and
    // onRestart change the index, and the earnings callbacks read it, so it must change before
    // each request is sent.
    private ListBinder listBinder = new ListBinder();

    // Stores the task under the key "intent_01", which initBasics reads back with
    // getSerializableExtra. The two keys must stay the same, or the activity opens with no task
    // and sends no requests.
    public static void newInstance(Context context, WelfareTaskBean.WelfareSaleTaskListDtosBean item) {
        Intent intent = new Intent(context, WelfareTaskDetailsActivity.class);
        intent.putExtra("intent_01", item);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener covers both gestures: pull-down goes to onRefresh and pull-up goes to
        // onLoadMore.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        // All four views share the single onClick below, which tells them apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.tv_get_income, R.id.tv_early_end, R.id.tv_status, R.id.iv_info);
        getViewDelegate().getShareAdapter().setOnButtonListener(new WelfareTaskDetailsShareAdapter.onButtonListener() {
            @Override
            public void onButtonClick(WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean bean) {
                switch (bean.getListActionType()) {
                    // "DONE" and "VIEW" lead to the same navigation. Only "VIEW" first reports the
                    // action to the server, so a finished item just opens its target without a
                    // request.
                    case "DONE":
                    case "VIEW":
                        if (bean.getListActionType().equals("VIEW")) {
                            shareOrViewTotalTaskAction(bean);
                        }
                        // The total type picks the screen: 1 opens koi details, 2 opens course
                        // video details and 3 opens the course day page, each with the item's
                        // totalId. Any other value opens nothing.
                        switch (bean.getTotalType()) {
                            case 1:
                                KoiDetailsNewActivity.newInstance(WelfareTaskDetailsActivity.this, bean.getTotalId());
                                break;
                            case 2:
                                CourseVideoDetailsActivity.newInstance(WelfareTaskDetailsActivity.this, 0, bean.getTotalId());
                                break;
                            case 3:
                                CourseDayActivity.newInstance(WelfareTaskDetailsActivity.this, 0, "", bean.getTotalId());
                                break;
                        }
                        break;
                    case "SHARE":
                        // The share action does not open a screen directly. It opens a share
                        // dialog, and what happens next depends on the platform the user picks.
                        new ShareDialog.Builder(WelfareTaskDetailsActivity.this, 3)
                                .setShareListener(new ShareDialog.OnShareClickListener() {
                                    @Override
                                    public void shareListener(SHARE_MEDIA share_media) {
                                        switch (share_media) {
                                            case WEIXIN:
                                                // The share is reported when the platform is picked,
                                                // before ShareUtil is called. The result of the
                                                // report does not wait for, or depend on, the share
                                                // itself.
                                                shareOrViewTotalTaskAction(bean);

                                                ShareUtil.getInstance(WelfareTaskDetailsActivity.this)
                                                        .shareWeb(
                                                                WelfareTaskDetailsActivity.this,
                                                                SHARE_MEDIA.WEIXIN,
                                                                bean.getShareTitle(),
                                                                bean.getSubShareTitle(),
                                                                bean.getSubShareUrl(),
                                                                bean.getSubShareIconUrl());
                                                break;
                                            // Moments works the same way as WeChat: report first,
                                            // then share a web page with the item's title,
                                            // subtitle, URL and icon.
                                            case WEIXIN_CIRCLE:
                                                shareOrViewTotalTaskAction(bean);

                                                ShareUtil.getInstance(WelfareTaskDetailsActivity.this)
                                                        .shareWeb(
                                                                WelfareTaskDetailsActivity.this,
                                                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                                                bean.getShareTitle(),
                                                                bean.getSubShareTitle(),
                                                                bean.getSubShareUrl(),
                                                                bean.getSubShareIconUrl());
                                                break;
                                            // This option only passes the share URL to
                                            // FileUtils.copyCode, with no server report. Platforms
                                            // not listed here do nothing.
                                            case DROPBOX:
                                                FileUtils.copyCode(bean.getSubShareUrl(), WelfareTaskDetailsActivity.this);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                })
                                .creat()
                                .show();
                        break;
                }
            }

            @Override
            public void onButtonItemClick(WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean bean) {
                if (bean.getListActionType().equals("VIEW") || bean.getListActionType().equals("SHARE")) {
                    shareOrViewTotalTaskAction(bean);
                }
                switch (bean.getTotalType()) {
                    case 1:
                        KoiDetailsNewActivity.newInstance(WelfareTaskDetailsActivity.this, bean.getTotalId());
                        break;
                    case 2:
                        CourseVideoDetailsActivity.newInstance(WelfareTaskDetailsActivity.this, 0, bean.getTotalId());
                        break;
                    case 3:
                        CourseDayActivity.newInstance(WelfareTaskDetailsActivity.this, 0, "", bean.getTotalId());
                        break;
                }
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        // Gives null when the activity was started without the "intent_01" extra, and then the
        // null check below skips all loading.
        listDtosBean = (WelfareTaskBean.WelfareSaleTaskListDtosBean) getIntent().getSerializableExtra("intent_01");
        if (listDtosBean != null) {
            getWelfareExpertTaskDetailsDto();
            // Only "DEFROST" tasks have an earnings list, so other task types load just the
            // details.
            if (listDtosBean.getTaskType().equals("DEFROST")) {
                getExpertTotalEarnings();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back after this activity was stopped, for example from the koi,
        // course or invite screens it opens. Reloading here makes the page show any progress made
        // there.
        super.onRestart();

        if (listDtosBean != null) {
            getWelfareExpertTaskDetailsDto();
            if (listDtosBean.getTaskType().equals("DEFROST")) {
                // The index is reset before the request so that it asks for the first page. The
                // success callback then replaces the list instead of appending to it.
                listBinder.resetIndex();
                getExpertTotalEarnings();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The next three steps pick the action from the task state: "COMPLETED" only shows a
            // toast, "UNDONE" or "INPROGRESS" sends the unfreeze request, and any other state does
            // nothing.
            case R.id.tv_get_income:// 领取收益
                {
                    if (detailsBean == null) {
                        break;
                    }
                    if (detailsBean.getTaskState().equals("COMPLETED")) {
                        toast("您已领取今日到账冻结佣金！");
                    } else if (detailsBean.getTaskState().equals("UNDONE") || detailsBean.getTaskState().equals("INPROGRESS")) {
                        unfreezeMoneyTask();// 解冻佣金
                    }
                    break;
                }
            case R.id.tv_early_end:// 提前结束
                {
                    // Asks the user to confirm. The close request is sent only from the confirm
                    // button, and the dialog is closed after that request starts. Cancel leaves
                    // the task as it is.
                    DialogManager.showAskDialog(
                            this,
                            "结束任务提醒",
                            "点击“确认”，平台将不再展示该内容，要现在提前结束该任务吗？",
                            "我再想想",
                            "确认",
                            new DialogInter.OnButtonClickListener() {
                                @Override
                                public void onOkClick(Dialog dialog, int which) {
                                    closeTask();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancleClick() {

                                }
                            });
                    break;
                }
            case R.id.tv_status:// 任务状态
                {
                    // Shows a hint that matches the task state and sends no request. States other
                    // than the three checked here show nothing.
                    if (detailsBean != null) {
                        if (detailsBean.getTaskState().equals("COMPLETED")) {// 已完成
                            toast("已完成该条任务，继续分享仍可获得收益！您还可以逛逛其他福利任务哦！");
                        } else if (detailsBean.getTaskState().equals("UNDONE") || detailsBean.getTaskState().equals("INPROGRESS")) {// 未开始  进行中
                            toast("立即下单或分销，完成要求可获得额外奖励哦！");
                        }
                    }
                    break;
                }
            case R.id.iv_info:// 问号
                {
                    if (detailsBean == null) {
                        // Leaving here has the same effect as break, because no code follows the
                        // switch.
                        return;
                    }
                    // For "SHOWSHARE" the invite request starts and the invite screen opens at
                    // once, without waiting for the response. "RECRUIT" only opens the screen.
                    if (detailsBean.getTaskType().equals("SHOWSHARE")) {
                        invitationUser();
                        DarenInviteActivity.newInstance(this);
                    } else if (detailsBean.getTaskType().equals("RECRUIT")) {
                        DarenInviteActivity.newInstance(this);
                    }
                    break;
                }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index moves forward before the request, so the request asks for the next page. If
        // the request fails, onError moves it back.
        listBinder.addIndex();
        getExpertTotalEarnings();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (listDtosBean != null) {
            getWelfareExpertTaskDetailsDto();
            if (listDtosBean.getTaskType().equals("DEFROST")) {
                listBinder.resetIndex();
                getExpertTotalEarnings();
            }
        }
    }

    /**
     * 福利任务详情页面接口
     */
    private void getWelfareExpertTaskDetailsDto() {
        // Sends only the task id. The response replaces detailsBean and refills the delegate's
        // views.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("expertTaskId", listDtosBean.getExpertTaskId());

        getRequest().getWelfareExpertTaskDetailsDto(this, requestParams, new ResponseCallback<WelfareTaskDetailsBean>() {
            @Override
            public void onStart(Request<WelfareTaskDetailsBean, ? extends Request> request) {
                super.onStart(request);
                // Progress shows on start and is hidden in onFinish. onError hides it as well.
                showProcess();
            }

            @Override
            public void onSuccess(WelfareTaskDetailsBean data) {
                // A null body keeps the previous detailsBean and views, so the click handlers keep
                // working with the old state.
                if (data != null) {
                    detailsBean = data;
                    getViewDelegate().setData(data);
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
                // Closes the refresh header whether the request succeeded or failed, so a
                // pull-to-refresh never stays open.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 提前关闭任务接口
     */
    private void closeTask() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("expertTaskId", listDtosBean.getExpertTaskId());

        // On success the server message is shown and the details are reloaded, so the status and
        // buttons match the closed task.
        URLRequest.getUrlRequest().closeTask(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                if (data != null) {
                    toast(data.getResultMessage());
                    getWelfareExpertTaskDetailsDto();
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
     * 任务分享或查看接口
     */
    private void shareOrViewTotalTaskAction(WelfareTaskDetailsBean.WelfareExpertTaskListTotalDtosBean bean) {
        RequestParams requestParams = new RequestParams();
        // The callers only send this for items whose action type is "VIEW" or "SHARE". That type
        // goes up as listType, together with the item's total id and type.
        requestParams.addParams("listType", bean.getListActionType());
        requestParams.addParams("totalId", bean.getTotalId());
        requestParams.addParams("totalType", bean.getTotalType());

        URLRequest.getUrlRequest().shareOrViewTotalTaskAction(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                // The details are reloaded after each reported action, because the action can
                // change the item list or the task progress that the page shows.
                if (data != null) {
                    toast(data.getResultMessage());
                    getWelfareExpertTaskDetailsDto();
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
     * 邀请用户接口
     */
    private void invitationUser() {
        // Sends no parameters. The server response is shown as a toast and the details are
        // reloaded.
        RequestParams requestParams = new RequestParams();

        URLRequest.getUrlRequest().invitationUser(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                if (data != null) {
                    toast(data.getResultMessage());
                    getWelfareExpertTaskDetailsDto();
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
     * 福利任务总收益列表
     */
    private void getExpertTotalEarnings() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("expertTaskId", listDtosBean.getExpertTaskId());
        // Page index and page size come from listBinder. The callback reads the same index again
        // to decide between replacing and appending.
        requestParams.addParams("pageIndex", listBinder.getPageIndex());
        requestParams.addParams("pageSize", listBinder.getPageSize());

        getRequest().getExpertTotalEarnings(this, requestParams, new ResponseCallback<PageInfo<WelfareTaskDetailsEarningBean>>() {
            @Override
            public void onStart(Request<PageInfo<WelfareTaskDetailsEarningBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<WelfareTaskDetailsEarningBean> data) {
                if (data != null) {
                    // && binds tighter than ||, so this means (page 1 and list null) or (page 1
                    // and list empty). For example, on page 2 with a null list, both halves stop
                    // at the index test, and the null list is then handled in the else branch
                    // further down.
                    if (listBinder.getPageIndex() == 1 && data.getList() == null || listBinder.getPageIndex() == 1 && data.getList().size() == 0) {// 没有数据
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {// 第一页获取到数据
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // On a later page, an empty or null list marks the end of the data.
                        // Otherwise the rows are appended. finishLoadMore then closes the footer
                        // in both cases.
                        if (data.getList() == null || data.getList().size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(data.getList());
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    } else {
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Only later pages are rolled back. A failure on page 1 keeps index 1, and
                // onFinish closes its refresh header.
                if (listBinder.getPageIndex() > 1) {
                    // Steps the index back so the next load-more asks for the same page again.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // finishRefresh is also called after load-more requests. It ends the refresh state
                // in every outcome, alongside the load-more handling above.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * 任务佣金解冻接口
     */
    private void unfreezeMoneyTask() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("expertTaskId", listDtosBean.getExpertTaskId());

        // Started from the income button only when the task is "UNDONE" or "INPROGRESS".
        URLRequest.getUrlRequest().unfreezeMoneyTask(this, requestParams, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {
                if (data != null) {
                    toast(data.getResultMessage());
                    // On success a dialog explains where the earnings went. Its confirm button
                    // closes the dialog and finishes this activity, and cancel leaves the user on
                    // this page.
                    DialogManager.showAskDialog(
                            WelfareTaskDetailsActivity.this,
                            "您已成功解冻",
                            "收益已进入到“我的-总收益”，预知更多赚钱利器，可以点击福利社底部的“换一换”哦！",
                            "取消",
                            "去看看",
                            new DialogInter.OnButtonClickListener() {
                                @Override
                                public void onOkClick(Dialog dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onCancleClick() {

                                }
                            });

                    // This runs right after the dialog is shown, without waiting for the user's
                    // choice, so the page state is refreshed behind the dialog.
                    getWelfareExpertTaskDetailsDto();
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
