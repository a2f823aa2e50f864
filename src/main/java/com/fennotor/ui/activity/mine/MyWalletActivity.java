/*
 * Shows the user's wallet: the balances on top and a paged list of asset records below, with one
 * ViewPager tab per asset type. On start it asks the server for page 1 of tab 0 and for the
 * balances, as two separate requests. Changing tabs, refreshing or loading more all go through
 * getAssetDetailList, which reads the shared pageIndex and selectType fields. An exchange code
 * typed into the search box is sent only after the user confirms a dialog. A successful exchange
 * either opens the enrol screen or redraws the balances.
 */
package com.fennotor.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.CustomCallback;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.other.AssetDetailListBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.ui.activity.koi.KoiEnrollNewActivity;
import com.fennotor.ui.view.MyWalletDelagate;
import com.fennotor.utils.manager.DialogManager;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyWalletDelagate.class)
public class MyWalletActivity extends BaseActivity<MyWalletDelagate> implements OnRefreshLoadMoreListener, View.OnClickListener {

    // One-based page of the list now shown. It goes back to 1 on a tab change or refresh, goes up
    // by one on load-more, and goes back down when a later page fails.
    private int pageIndex = 1;
    // Value sent as assetType when tab 0 is shown.
    private final String MSG_TYPE_COMMISSION = "COMMISSION";
    // Value sent as assetType when tab 1 is shown.
    private final String MSG_TYPE_UNIONCOIN = "UNIONCOIN";
    // ViewPager position of the shown tab, so that load-more and refresh ask for the same asset
    // type.
    private int selectType = 0;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener serves both the exchange button and the rule row, and onClick tells them
        // apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.iv_exchange,R.id.rel_rule);
        getViewDelegate().getmRefresh().setOnLoadMoreListener(this);
        getViewDelegate().getmViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A new tab starts again at page 1, so the first-page branch of the callback
                // replaces the list rather than adding to it.
                selectType = position;
                pageIndex = 1;
                getAssetDetailList(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initBasics() {
        // pageIndex is still 1 here, so tab 0 loads its first page; the balance request runs on
        // its own.
        getAssetDetailList(0);
        getWallet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exchange:
                // The exchange code comes from the search field; an empty one only shows a toast
                // and sends nothing.
                String tvCode = getViewDelegate().getEt_search().getText().toString();
                if (TextUtils.isEmpty(tvCode)){
                    toast("请输入兑换码");
                    return ;
                }
                exchangeCommission(tvCode);
                break;
            case R.id.rel_rule:
                // Shows the code-use rules from a string-array resource; the 2 is passed on to the
                // dialog as it stands.
                DialogManager.showKoiCashBackRuleDialog(this,this.getResources().getStringArray(R.array.exchange_code_use_rule),2);
                break;
        }
    }

    /**
     * 加载我的钱包数据
     */
    public void getWallet(){
        // Asks for the balances and hands the result straight to the delegate; on failure only the
        // error message is toasted.
        getRequest().getWallet(this,new CustomCallback<MessageResponseBody<WalletBean>>(){

            @Override
            public void onSuccess(MessageResponseBody<WalletBean> walletBeanMessageResponseBody) {
                getViewDelegate().setWalletData(walletBeanMessageResponseBody.getResult());
            }

            @Override
            public Type getType() {
                // The TypeToken gives the full generic type, so the JSON is parsed into a
                // MessageResponseBody of WalletBean.
                return new TypeToken<MessageResponseBody<WalletBean>>() {}.getType();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

        });
    }

    @Override
    public void exchangeCommission(String code) {
        // Nothing is sent until the user confirms; the dialog is closed first, and then the
        // request goes out.
        DialogManager.showAskDialog(MyWalletActivity.this, "确认兑换", "是否兑换该兑换码?", new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialog, int which) {
                dialog.dismiss();
                getRequest().exchangeCommission(this, new RequestParams() {
                    {
                        // The instance initializer of this anonymous RequestParams adds the code
                        // as commissionCode.
                        addParams("commissionCode", code);
                    }
                }, new CustomCallback<MessageResponseBody<WalletBean>>() {

                    @Override
                    public void onStart(Request<MessageResponseBody<WalletBean>, ? extends Request> request) {
                        showProcess("兑换中");
                    }

                    @Override
                    public Type getType() {
                        return new TypeToken<MessageResponseBody<WalletBean>>() {
                        }.getType();
                    }

                    @Override
                    public void onSuccess(MessageResponseBody<WalletBean> messageResponseBody) {
                        // A null result means the server refused the code, and its resultMessage
                        // is shown instead.
                        if (messageResponseBody.getResult() != null) {
                            toast("兑换成功");
                            // A result whose checkType is "ActivityFish" opens
                            // KoiEnrollNewActivity with the bean marked with the values below and
                            // the code used. Any other result redraws the balances.
                            if(!TextUtils.isEmpty(messageResponseBody.getResult().getCheckType())&&messageResponseBody.getResult().getCheckType().equals("ActivityFish")){
                                //纳新入口
                                WalletBean walletBean = messageResponseBody.getResult();
                                walletBean.setFrom("XZB");
                                walletBean.setFromPage(1);
                                walletBean.setShare("");
                                walletBean.setCdKey(code);
                                KoiEnrollNewActivity.newInstance(MyWalletActivity.this,walletBean);
                            }else{
                                getViewDelegate().setWalletData(messageResponseBody.getResult());
                            }
                        } else {
                            toast(messageResponseBody.getResultMessage());
                        }
                        // The "兑换中" progress is hidden on both success branches and in onError.
                        hiddDelayProcess();
                    }

                    @Override
                    public void onError(ApiException e) {
                        toast(e.getMessage());
                        hiddDelayProcess();
                    }
                });
            }
        });
    }

    /**
     * @param type 获取钱包流水账单明细 0：用户提成余额 1：联合币余额
     */
    public void getAssetDetailList(int type) {
        RequestParams params = new RequestParams();
        if (type == 0) {
            // Tab 0 maps to COMMISSION and tab 1 to UNIONCOIN; any other type sends no assetType
            // at all.
            params.addParams("assetType", MSG_TYPE_COMMISSION);
        } else if (type == 1) {
            params.addParams("assetType", MSG_TYPE_UNIONCOIN);
        }
        params.addParams("pageIndex", pageIndex);
        // Pages are a fixed 20 records.
        params.addParams("pageSize", 20);
        getRequest().getAssetDetailList(MyWalletActivity.this, params, new ResponseCallback<PageInfo<AssetDetailListBean>>() {
            @Override
            public void onStart(Request<PageInfo<AssetDetailListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<AssetDetailListBean> bean) {
                if (bean != null) {
                    // Date flags are set on every page before the list reaches the view, whichever
                    // branch follows.
                    mangerData(bean.getList());
                    // A null or empty first page shows the empty state and turns off load-more.
                    if (pageIndex == 1 && bean.getList() == null) {
                        //没有数据
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().getmRefresh().setEnableLoadMore(false);
                    } else if (pageIndex == 1 && bean.getList().size() == 0) {
                        //没有数据
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().getmRefresh().setEnableLoadMore(false);
                    } else if (pageIndex == 1) {
                        //设置数据
                        getViewDelegate().setListData(bean.getList());
                        // On the first page, no-more-data is set only when pageNum is greater than
                        // pages. For example, pageNum 1 of 1 gives resetNoMoreData.
                        if (bean.getPageNum() > bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().getmRefresh().setEnableLoadMore(true);
                    } else {
                        // Later pages are added to the end of the list. Load-more stops once
                        // pageNum reaches pages: page 3 of 3 gives finishLoadMoreWithNoMoreData,
                        // and page 2 of 3 gives finishLoadMore.
                        getViewDelegate().updateListData(bean.getList());
                        if (bean.getPageNum() >= bean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().getmRefresh().finishLoadMore();
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().getmRefresh().finishRefresh();
                        getViewDelegate().getmRefresh().setEnableLoadMore(true);
                    }
                } else {
                    // A null body ends the refresh or the load-more, whichever was running, as
                    // failed.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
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
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                    // The page number goes back so the next load-more asks for the same page
                    // again. For example, page 3 fails, pageIndex drops to 2, and the next
                    // load-more asks for 3.
                    pageIndex--;
                }
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress shown in onStart.
                hiddProcess();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page of the current tab; onError moves it back if that page fails.
        pageIndex++;
        getAssetDetailList(selectType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts the current tab again from page 1.
        pageIndex = 1;
        getAssetDetailList(selectType);
    }

    /**
     * 处理数据 显示日期
     */
    private void mangerData(List<AssetDetailListBean> list) {
        // Sets isShowDate on the first record and on each record whose createDate differs from the
        // one before it. For example, dates A, A, B, B, C flag records 0, 2 and 4. Flags are only
        // ever set, never cleared. Each page starts its own run, so the first record of a later
        // page is always flagged.
        if (list != null && list.size() > 0) {
            String createDate = list.get(0).getCreateDate();
            list.get(0).isShowDate = true;
            for (AssetDetailListBean bean : list) {
                if (!bean.getCreateDate().equals(createDate)) {
                    bean.isShowDate = true;
                    createDate = bean.getCreateDate();
                }
            }
        }
    }

}
