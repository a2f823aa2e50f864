/*
 * Shows a paged list of comments for a business, or for one course of that business, with
 * pull-to-refresh, load-more, liking a comment and opening the commenter's profile. The launch
 * extras read in initBasics pick the mode: businessType 0 uses the business score list and
 * business likes, and any other value uses the course discussion list and course likes. pageIndex
 * is the shared state: onRefresh sets it to 1, onLoadMore raises it, and the single shared
 * callback reads it to choose between replacing and appending rows and which refresh indicator to
 * finish.
 */
package com.fennotor.ui.activity.train;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.other.CommentListBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.CourseDiscussListListener;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.view.TrainCommendListDelagate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 培训课程评论
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainCommendListDelagate.class)
public class TrainCommendListActivity extends BaseActivity<TrainCommendListDelagate> implements
        OnRefreshLoadMoreListener {

    public static final String BUSINESSID = "TrainCommendListActivity.BUSINESSID";
    public static final String BUSINESSCOURSEID = "TrainCommendListActivity.BUSINESSCOURSEID";
    // Read with getIntExtra, so an absent extra gives 0 and selects the business mode.
    public static final String BUSINESSTYPE = "BUSINESSTYPE";
    //页面数据量
    private int pageSize = RelyConfig.PAGESIZE;
    //页面index
    private int pageIndex = 1;
    // Becomes -1 when the launch intent carries no id.
    private long businessId;
    // -1 means no course was given: the list request sends no course filter and course-mode like
    // taps do nothing.
    private long businessCoursesId;
    private long businessType;

    // Puts only the two ids and no BUSINESSTYPE extra, so screens opened here run in business
    // mode.
    public static void newInstance(Context context, long businessId, long businessCoursesId) {
        Intent intent = new Intent(context, TrainCommendListActivity.class);
        intent.putExtra(BUSINESSID, businessId);
        intent.putExtra(BUSINESSCOURSEID, businessCoursesId);
        context.startActivity(intent);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        businessId = getIntent().getLongExtra(BUSINESSID, -1);
        businessCoursesId = getIntent().getLongExtra(BUSINESSCOURSEID, -1);
        businessType = getIntent().getIntExtra(BUSINESSTYPE, 0);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The first page is fetched by onRefresh once this automatic refresh reaches the listener
        // registered on the next line.
        getViewDelegate().getmRefresh().autoRefresh();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmCommendListAdapter().setSubscribeListener(new CourseDiscussListListener() {
            @Override
            public void onClickLike(CommentListBean data, BaseViewHolder helper) {
                // In course mode a like tap needs a known course id; with -1 the tap is ignored.
                if (businessType == 0) {
                    addBusinessScoreLike(data, helper);
                } else {
                    if (businessCoursesId != -1)
                        addCoursesScoreLike(data, helper);
                }
            }

            @Override
            public void onClickHead(CommentListBean data) {
                CommunityPersonalCenterActivity.newInstance(TrainCommendListActivity.this, data.getUid());
            }
        });

    }

    /**
     * 评论列表
     */
    private void getBusinessCourseDisscusList() {
        RequestParams params = new RequestParams();
        // Pages are 1-based; onRefresh and onLoadMore set the value before each call.
        params.addParams("pageIndex", pageIndex);
        params.addParams("pageSize", pageSize);
        params.addParams("businessId", businessId);
        // Business mode sends only paging and businessId; course mode adds businessCoursesId when
        // it is known and calls the course discussion endpoint.
        if (businessType == 0) {
            getRequest().getBusinessScoreList(this, params, callback);
        } else {
            if (businessCoursesId != -1) {
                params.addParams("businessCoursesId", businessCoursesId);
            }
            getRequest().getBusinessCourseDisscusList(this, params, callback);
        }
    }

    // Shared by refresh and load-more, so it reads pageIndex at response time: after a refresh it
    // is 1 and rows are replaced, and after one load-more it is 2 and rows are appended.
    ResponseCallback<PageInfo<CommentListBean>> callback = new ResponseCallback<PageInfo<CommentListBean>>() {

        @Override
        public void onStart(Request request) {
            super.onStart(request);
        }

        @Override
        public void onSuccess(PageInfo<CommentListBean> pageEntity) {
            // A null page is treated as a failed load; pageIndex is not rolled back here, unlike
            // in onError.
            if (pageEntity != null) {
                // A null or empty first page shows the empty view, finishes the refresh and
                // returns. Later empty pages fall through to addData.
                if (pageIndex == 1 && pageEntity.getList() == null) {
                    getViewDelegate().statusEmptyContentView();
                    getViewDelegate().getmRefresh().finishRefresh();
                    return;
                }
                if (pageIndex == 1 && pageEntity.getList().size() == 0) {
                    getViewDelegate().statusEmptyContentView();
                    getViewDelegate().getmRefresh().finishRefresh();
                    return;
                }
                if (pageIndex == 1) {
                    getViewDelegate().replaceData(pageEntity.getList());
                    // Example: pageNum 3 of pages 3 marks the list exhausted, while pageNum 1 of 3
                    // calls resetNoMoreData so load-more works again after an earlier exhausted
                    // list.
                    if (pageEntity.getPageNum() >= pageEntity.getPages()) {
                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                    } else {
                        getViewDelegate().getmRefresh().resetNoMoreData();
                    }
                    getViewDelegate().getmRefresh().finishRefresh();
                } else {    //加载更多
                    // A later page whose list is null or empty skips the empty-view checks above
                    // and is handed to addData as it is.
                    getViewDelegate().addData(pageEntity.getList());
                    if (pageEntity.getPageNum() >= pageEntity.getPages()) {
                        getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                    } else {
                        getViewDelegate().getmRefresh().resetNoMoreData();
                    }
                    getViewDelegate().getmRefresh().finishLoadMore();
                }
            } else {
                if (pageIndex == 1) {
                    getViewDelegate().getmRefresh().finishRefresh(false);
                } else {
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

        }


        @Override
        public void onError(ApiException t) {
            toast(t.getMessage());
            // A failed refresh leaves pageIndex at 1, so the next pull asks for the first page
            // again.
            if (pageIndex == 1) {
                getViewDelegate().getmRefresh().finishRefresh(false);
            } else {
                getViewDelegate().getmRefresh().finishLoadMore(false);
                // Undoes the increment from onLoadMore, so the next load-more retries the same
                // page: pageIndex 2 fails, drops to 1, and the next attempt asks for 2 again.
                pageIndex--;
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();

        }
    };

    /**
     * 关注
     */
    private void userFocus(CommentListBean bean) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", bean.getUid());
        params.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String data) {
                toast(bean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                bean.setIsFollow(bean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().getmCommendListAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(ApiException t) {
                toast(t.getMessage());
            }

            @Override
            public void onFinish() {
                hiddProcess();
                super.onFinish();
            }
        });
    }

    /**
     * 点赞
     */
    private void addBusinessScoreLike(
            final CommentListBean commentListBean, final BaseViewHolder helper) {

        // The business like call takes the comment id directly, while the course like below sends
        // it as a scoreId parameter.
        getRequest().addBusinessScoreLike(this, commentListBean.getId(), new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The server returns the new like state: 1 means liked and any other value means
                // the like was removed.
                if (data == 1) {
                    toast(getRes().getString(R.string.like_succ));
                } else {
                    toast(getRes().getString(R.string.like_cancel));
                }
                commentListBean.setIsLike(data);
                // The count is adjusted locally rather than reloaded: likeNum 4 becomes 5 when
                // data is 1 and 3 otherwise.
                commentListBean.setLikeNum(data == 1 ? commentListBean.getLikeNum() + 1 : commentListBean.getLikeNum() - 1);
                // Redraws only this row through its view holder instead of refreshing the whole
                // adapter.
                getViewDelegate().getmCommendListAdapter().updateClickNum(helper, commentListBean);
            }

            @Override
            public void onError(ApiException t) {
                // Only RESPONSE_ERROR failures show a message; other errors leave the row
                // unchanged without a toast.
                if (t.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(t.getMessage());
                }
            }
        });
    }

    /**
     * 点赞课程评论
     */
    private void addCoursesScoreLike(final CommentListBean commentListBean, final BaseViewHolder helper) {
        RequestParams params = new RequestParams();
        params.addParams("scoreId", commentListBean.getId());
        getRequest().addCoursesScoreLike(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (data == 1) {
                    toast(getRes().getString(R.string.like_succ));
                } else {
                    toast(getRes().getString(R.string.like_cancel));
                }
                // Same local update as the business like: state from the response and the count
                // moved by one.
                commentListBean.setIsLike(data);
                commentListBean.setLikeNum(data == 1 ? commentListBean.getLikeNum() + 1 : commentListBean.getLikeNum() - 1);
                getViewDelegate().getmCommendListAdapter().updateClickNum(helper, commentListBean);
            }


            @Override
            public void onError(ApiException t) {
                // As with business likes, only RESPONSE_ERROR codes are shown to the user.
                if (t.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(t.getMessage());
                }
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request, and the callback's onError lowers it again if
        // the page fails.
        pageIndex++;
        getBusinessCourseDisscusList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback replace the list and finish the refresh indicator
        // instead of appending.
        pageIndex = 1;
        getBusinessCourseDisscusList();
    }
}
