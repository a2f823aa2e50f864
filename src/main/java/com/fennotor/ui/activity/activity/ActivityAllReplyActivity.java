/*
 * Shows one activity's discussion replies as a paged list, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Callers open it through newInstance with the activity id. initBasics reads
 * that id, registers this class as the refresh listener and fetches page 1. The shared pageIndex
 * field drives every fetch: onRefresh resets it to 1, onLoadMore increments it, and the fetch
 * callback steps it back when a later page fails. Row callbacks from the adapter send like taps to
 * a like/unlike request and avatar taps to the poster's personal center.
 */
package com.fennotor.ui.activity.activity;

import android.content.Context;
import android.content.Intent;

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
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.ActivityDiscussListListener;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.view.ActivityAllReplyDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = ActivityAllReplyDelegate.class
)
public class ActivityAllReplyActivity extends BaseActivity<ActivityAllReplyDelegate> implements OnRefreshLoadMoreListener {


    // Page to request next, starting at 1. It is changed before each request is sent, so a failed
    // later page must be undone in the callback.
    private int     pageIndex=1;
    // Activity whose discussions are listed. It is read once from the launching intent and sent
    // with every page request.
    private long activityId;


    // The extra key "intent_01" must match the key read in initBasics, or the id falls back to 0.
    public static void newInstance(Context context, long activityId) {
        Intent intent = new Intent(context, ActivityAllReplyActivity.class);
        intent.putExtra("intent_01", activityId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The adapter passes back the tapped item and its view holder, so a like result can redraw
        // just that row instead of the whole list.
        getViewDelegate().getmReplyListAdapter().setSubscribeListener(new ActivityDiscussListListener() {
            @Override
            public void onClickLike(ActivityDiscussInfoBean discussDtoBean, BaseViewHolder viewHolder) {
                addActivityScoreLike(discussDtoBean,viewHolder);
            }

            @Override
            public void onClickHead(ActivityDiscussInfoBean discussDtoBean) {
                CommunityPersonalCenterActivity.newInstance(ActivityAllReplyActivity.this,discussDtoBean.getUid());
            }

        });
    }
    @Override
    protected void initBasics() {
        super.initBasics();
        // The progress indicator shown here is hidden in the fetch callback's onFinish, which runs
        // after success or error.
        showProcess();
        // When the extra is missing, 0 is used and sent to the server as the activity id.
        activityId=getIntent().getLongExtra("intent_01",0);
        // The listener is registered before the first fetch, so refresh and load-more gestures
        // reach onRefresh and onLoadMore.
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getActivityAllDiscussList();
    }



    /**
     * 点赞或取消赞
     * @param discussDtoBean
     */
    private void addActivityScoreLike(ActivityDiscussInfoBean discussDtoBean, BaseViewHolder viewHolder) {

        RequestParams params = new RequestParams();
        params.addParams("scoreId",discussDtoBean.getId());
        getRequest().addActivityScoreLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer s) {
                // The server returns the new like state, 1 for liked and 0 for not liked, so one
                // request both likes and unlikes.
                toast(s==1?getRes().getString(R.string.like_succ):getRes().getString(R.string.like_cancel));
                //isLike  0 未赞  1 已赞
                discussDtoBean.setIsLike(s);
                // The count is adjusted locally rather than reloaded. For example, 5 likes with a
                // result of 1 becomes 6, and a result of 0 becomes 4.
                discussDtoBean.setLikeNum(s==1?discussDtoBean.getLikeNum()+1:discussDtoBean.getLikeNum()-1);
                getViewDelegate().getmReplyListAdapter().updateClickNum(viewHolder,discussDtoBean);

            }
            @Override
            public void onError(ApiException e) {
                // Only errors carrying RelyConfig.RESPONSE_ERROR show a toast. Other error codes
                // fail without a message.
                if(e.getCode()==RelyConfig.RESPONSE_ERROR){
                    toast(e.getMessage());
                }
            }
        });


    }


    /**
     * 用户关注
     * @param dtoBean
     */
    private void userFocus(final ActivityDiscussInfoBean dtoBean, String type) {

        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", dtoBean.getUid());
        params.addParams("foucsType", type);
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s) {
                toast(dtoBean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                dtoBean.setIsFollow(dtoBean.getIsFollow()==0?1:0);
                getViewDelegate().getmReplyListAdapter().notifyDataSetChanged();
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
     * 获取全部讨论
     */
    private void getActivityAllDiscussList(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize",RelyConfig.PAGESIZE);
        params.addParams("activityId",activityId);
        URLRequest.getUrlRequest().getActivityAllDiscussList(this, params, new ResponseCallback<PageInfo<ActivityDiscussInfoBean>>() {
            @Override
            public void onSuccess(PageInfo<ActivityDiscussInfoBean> discussInfoBeanPageInfo) {
                if (discussInfoBeanPageInfo != null) {
                    // The empty view is shown only when the first page reports a total of 0. An
                    // empty later page falls through to the append branch.
                    if (discussInfoBeanPageInfo.getTotal()==0&&pageIndex==1) {
                        getViewDelegate().statusEmptyContentView();
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {
                        // Replace versus append is decided by the page number the server returns,
                        // not by the local pageIndex.
                        if (discussInfoBeanPageInfo.getPageNum() == 1) {
                            getViewDelegate().replaceData(discussInfoBeanPageInfo.getList());
                            // When the returned page number is above the page count, the footer is
                            // marked as having no more data. Otherwise resetNoMoreData clears any
                            // earlier no-more state, so load-more works again after a refresh.
                            if (discussInfoBeanPageInfo.getPageNum() > discussInfoBeanPageInfo.getPages()) {
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().finishRefresh();
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                        } else {
                            getViewDelegate().addData(discussInfoBeanPageInfo.getList());
                            if (discussInfoBeanPageInfo.getPageNum()> discussInfoBeanPageInfo.getPages()) {
                                getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                            } else {
                                getViewDelegate().getmRefresh().finishLoadMore();
                                getViewDelegate().getmRefresh().resetNoMoreData();
                            }
                        }
                    }
                } else {
                    // A null payload is handled like a failed request. The refresh or load-more
                    // animation ends with failure, and a later page is rolled back.
                    if (pageIndex == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // This undoes the increment from onLoadMore, so the next load-more asks
                        // for the same page again. For example, a failed page 3 puts pageIndex
                        // back to 2, and the retry requests 3.
                        pageIndex--;
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // A failed first page leaves pageIndex at 1. Only load-more failures step the
                // index back.
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    pageIndex--;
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



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request. A failure in the callback lowers it again.
        pageIndex++;
        getActivityAllDiscussList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback replace the list instead of appending to it.
        pageIndex = 1;
        getActivityAllDiscussList();
    }

}
