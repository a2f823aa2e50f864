/*
 * Shows a paged pool of lucky draws alongside the user's own draws, and lets the user follow or
 * unfollow the creator shown in either list. initBasics requests page 1. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it, and both call the same request method. That method's
 * success handler reads pageIndex to decide whether to replace or append the pool list and which
 * finish call to make on the refresh layout. Follow clicks from either adapter go into userFocus
 * with only one of its two beans set; on success it flips that bean's isFollow flag in place and
 * redraws the matching adapter.
 */
package com.fennotor.ui.activity.luck;

import android.content.Context;
import android.content.Intent;

import com.fennotor.R;
import com.fennotor.adapter.luck.DrawPoolAdapter;
import com.fennotor.adapter.luck.DrawPoolSelfAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.luck.LuckDetailsBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.DrawPoolDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(viewDelegate = DrawPoolDelegate.class, dataBinder = {})
public class DrawPoolActivity extends BaseActivity<DrawPoolDelegate> implements OnRefreshLoadMoreListener {

    // One-based page number, shared by the paging callbacks and the response handler; the handler
    // reads it when the response arrives, so it must be set before each request is sent.
    private int pageIndex = 1;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DrawPoolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        // The self adapter supplies the creator bean of one of the user's own draws; passing null
        // as the second argument makes userFocus take its first branch.
        getViewDelegate().getDrawPoolSelfAdapter().setListener(new DrawPoolSelfAdapter.onClickListener() {
            @Override
            public void onFollowClick(LuckDetailsBean.SelfLuckDrawListDtosBean.LuckyDrawCrateUserDtoBeanX dtoBeanX) {
                userFocus(dtoBeanX,null);
            }
        });

        // The pool adapter's bean goes in the second slot with null first, so userFocus skips the
        // dtoBeanX branch.
        getViewDelegate().getDrawPoolAdapter().setListener(new DrawPoolAdapter.onClickListener() {
            @Override
            public void onFollowClick(LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawCrateUserDtoBean dtoBean) {
                userFocus(null,dtoBean);
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getSelfLuckyDrawList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so it asks for the next page, e.g. after page 1 is shown,
        // load-more requests page 2.
        pageIndex++;
        getSelfLuckyDrawList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getSelfLuckyDrawList();
    }

    // Sends pageIndex and RelyConfig.PAGESIZE; one response carries both the user's own draws and
    // a page of the pool list.
    private void getSelfLuckyDrawList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        getRequest().getSelfLuckyDrawList(
                this,
                params,
                new ResponseCallback<LuckDetailsBean>() {

                    @Override
                    public void onStart(Request<LuckDetailsBean, ? extends Request> request) {
                        super.onStart(request);
                        showProcess();
                    }

                    @Override
                    public void onSuccess(LuckDetailsBean mBean) {
                        if (null != mBean) {
                            // The self section is replaced on every non-null response, including
                            // load-more pages, not only on page 1.
                            getViewDelegate().setSelfData(mBean);
                            if (mBean.getLuckDrawListPoolDtoPageInfo() != null) {
                                // An empty first page, whether the list is null or has size zero,
                                // shows the empty view; the null check comes first so size() is
                                // never called on a null list.
                                if (pageIndex == 1 && mBean.getLuckDrawListPoolDtoPageInfo().getList() == null) {
                                    getViewDelegate().statusEmptyContentView();
                                    getViewDelegate().getmRefresh().finishRefresh();
                                } else if (pageIndex == 1 && mBean.getLuckDrawListPoolDtoPageInfo().getList().size() == 0) {
                                    getViewDelegate().statusEmptyContentView();
                                    getViewDelegate().getmRefresh().finishRefresh();
                                } else {
                                    if (pageIndex == 1) {
                                        getViewDelegate().replaceLimitTimeData(mBean.getLuckDrawListPoolDtoPageInfo().getList());
                                        // The page is the last one when pageNum reaches pages,
                                        // e.g. pageNum 3 of 3 shows the no-more-data footer, while
                                        // pageNum 1 of 3 calls resetNoMoreData so a footer left
                                        // from an earlier refresh no longer blocks load-more.
                                        if (mBean.getLuckDrawListPoolDtoPageInfo().getPageNum() >= mBean.getLuckDrawListPoolDtoPageInfo().getPages()) {
                                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                        } else {
                                            getViewDelegate().getmRefresh().resetNoMoreData();
                                        }
                                        getViewDelegate().getmRefresh().finishRefresh();
                                    } else {
                                        // Pages after the first are appended to the pool list and
                                        // close the load-more animation instead of the refresh
                                        // one.
                                        getViewDelegate().addLimitTimeData(mBean.getLuckDrawListPoolDtoPageInfo().getList());
                                        if (mBean.getLuckDrawListPoolDtoPageInfo().getPageNum() >= mBean.getLuckDrawListPoolDtoPageInfo().getPages()) {
                                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                                        } else {
                                            getViewDelegate().getmRefresh().resetNoMoreData();
                                        }
                                        getViewDelegate().getmRefresh().finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // A null body finishes whichever animation is running with false,
                            // marking that refresh or load as failed.
                            if (pageIndex == 1) {
                                getViewDelegate().getmRefresh().finishRefresh(false);
                            } else {
                                getViewDelegate().getmRefresh().finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException mE) {
                        toast(mE.getMessage());
                        hiddProcess();
                        // Which animation to stop depends on pageIndex: 1 means a refresh is
                        // running, anything higher means a load-more.
                        if (pageIndex == 1) {
                            getViewDelegate().getmRefresh().finishRefresh(false);
                        } else {
                            getViewDelegate().getmRefresh().finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hiddProcess();
                    }
                });
    }

    // dtoBeanX is checked first, so when both beans are non-null its user is the one followed;
    // when both are null the request goes out with no user parameters.
    private void userFocus(LuckDetailsBean.SelfLuckDrawListDtosBean.LuckyDrawCrateUserDtoBeanX dtoBeanX,
                           LuckDetailsBean.LuckDrawListPoolDtoPageInfoBean.ListBean.LuckyDrawCrateUserDtoBean dtoBean) {
        RequestParams params = new RequestParams();
        if (dtoBeanX != null){
            params.addParams("focusedUserId", dtoBeanX.getUserId());
            params.addParams("foucsType", dtoBeanX.getUserType());
        }else {
            if (dtoBean != null){
                params.addParams("focusedUserId", dtoBean.getUserId());
                params.addParams("foucsType", dtoBean.getUserType());
            }
        }
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess( String mBean) {
                if (dtoBeanX != null){
                    // The toast is chosen before the flag flips, so it describes the action just
                    // done: isFollow 0 gives the follow-success text and sets 1, any other value
                    // gives the cancel text and sets 0.
                    toast(dtoBeanX.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                    dtoBeanX.setIsFollow(dtoBeanX.getIsFollow() == 0 ? 1 : 0);
                    // The bean was changed in place, so redrawing the whole adapter is what makes
                    // the new follow state visible.
                    getViewDelegate().getDrawPoolSelfAdapter().notifyDataSetChanged();
                }else {
                    if (dtoBean != null){
                        toast(dtoBean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                        dtoBean.setIsFollow(dtoBean.getIsFollow() == 0 ? 1 : 0);
                        getViewDelegate().getDrawPoolAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException mE) {
                // On error isFollow is left as it was, so the button keeps its old state.
                toast(mE.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }
}
