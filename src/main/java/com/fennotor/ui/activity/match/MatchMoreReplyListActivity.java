/*
 * Shows paged comments for one match and lets the user like a comment or open the commenter's
 * profile. The match id comes from the launching intent. pageIndex is shared by refresh, which
 * resets it to 1, and load-more, which raises it. allDiscussList hands both the page number and
 * the result to the delegate for display. A like updates the comment bean and redraws only its row
 * through the holder the adapter passed in.
 */
package com.fennotor.ui.activity.match;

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
import com.fennotor.bean.match.MatchDiscussinfoBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.impl.MatchDiscussListListener;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.ui.view.MatchMoreReplyListDelagate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 赛事评论列表
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = MatchMoreReplyListDelagate.class)
public class MatchMoreReplyListActivity extends BaseActivity<MatchMoreReplyListDelagate> implements OnRefreshLoadMoreListener {

    private long matchId;
    private int pageIndex = 1;

    // Negative ids return without opening the screen, while 0 is still allowed through.
    public static void newInstance(Context context, long matchId) {
        if (matchId < 0) {
            return;
        }
        Intent intent = new Intent(context, MatchMoreReplyListActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes adapter taps: a like goes to addMatchScoreLike with the tapped row's holder, and
        // a head tap opens the commenter's profile by uid.
        getViewDelegate().getMoreListAdapter().setSubscribeListener(new MatchDiscussListListener() {
            @Override
            public void onClickLike(MatchDiscussinfoBean bean, BaseViewHolder holder) {
                addMatchScoreLike(bean, holder);
            }

            @Override
            public void onClickHead(MatchDiscussinfoBean bean) {
                CommunityPersonalCenterActivity.newInstance(MatchMoreReplyListActivity.this, bean.getUid());
            }
        });
    }

    @Override
    protected void initBasics() {
        // Falls back to 0 when the extra is missing.
        matchId = getIntent().getLongExtra("matchId", 0);

        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);

        showProcess();
        allDiscussList();
    }

    public void allDiscussList() {
        getRequest().allDiscussList(this, matchId, pageIndex, new ResponseCallback<PageInfo<MatchDiscussinfoBean>>() {
            @Override
            public void onSuccess(PageInfo<MatchDiscussinfoBean> pageInfo) {
                // The delegate receives the requested page number together with the result, not
                // only the list.
                getViewDelegate().setViewData(pageIndex, pageInfo);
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, and the new value is what allDiscussList sends.
        pageIndex++;
        allDiscussList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        allDiscussList();
    }

    private void addMatchScoreLike(MatchDiscussinfoBean discussDtoBean, BaseViewHolder holder) {
        RequestParams params = new RequestParams();
        // The comment's id is sent as scoreId. The server returns 1 when the comment is now liked,
        // and any other value when it is not.
        params.addParams("scoreId", discussDtoBean.getId());
        getRequest().addMatchScoreLike(this, params, new ResponseCallback<Integer>() {

            @Override
            public void onSuccess(Integer isLike) {
                toast(isLike == 1 ? getRes().getString(R.string.like_succ) : getRes().getString(R.string.like_cancel));
                discussDtoBean.setIsLike(isLike);
                // The count is adjusted locally instead of reloaded, so 5 likes become 6 on a like
                // and 4 on an unlike.
                discussDtoBean.setLikeNum(isLike == 1 ? discussDtoBean.getLikeNum() + 1 : discussDtoBean.getLikeNum() - 1);
                getViewDelegate().getMoreListAdapter().updateClickNum(holder, discussDtoBean);
            }

            @Override
            public void onError(ApiException e) {
                // Only errors whose code is RESPONSE_ERROR are shown to the user, and any other
                // failure is silent.
                if (e.getCode() == RelyConfig.RESPONSE_ERROR) {
                    toast(e.getMessage());
                }
            }
        });
    }
    
    // Sends the commenter's uid with the given focus type. On success it flips isFollow on the
    // bean between 0 and 1 and redraws every row.
    private void userFocus(MatchDiscussinfoBean discussinfoBean, String type) {
        RequestParams params = new RequestParams();
        params.addParams("focusedUserId", discussinfoBean.getUid());
        params.addParams("foucsType", type);

        getRequest().userFocus(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                // The progress indicator shows when the request starts and is hidden in onFinish.
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(Integer follow) {
                toast(follow == 1 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                discussinfoBean.setIsFollow(discussinfoBean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().getMoreListAdapter().notifyDataSetChanged();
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
}
