/*
 * Runs a combined search screen: on start it loads hot-search labels and the search history, and
 * each refresh, whether pulled or triggered after the editor listener stores a new keyword,
 * requests page 1 of combined results and hands them to the view delegate. The "more" buttons
 * forward the shared searchText field to dedicated list screens. Like, favourite and follow
 * actions on the community list call the server, then change the bean's own counters and flags and
 * redraw the adapter. The shared GSY video player is paused when its playing item scrolls out of
 * view, and it is paused, resumed and released with the activity lifecycle.
 */
package com.fennotor.dlcode.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.community.CommunityListAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.community.CommunityListBean;
import com.fennotor.bean.community.SearchCommuityUserBean;
import com.fennotor.bean.search.MainSearchResultBean;
import com.fennotor.dlcode.bean.HomeSearchInfoBean;
import com.fennotor.dlcode.view.SearchListDelegateDl;
import com.fennotor.ui.activity.activity.ActivityListActivity;
import com.fennotor.ui.activity.community.CommunitySearchActivity;
import com.fennotor.ui.activity.community.CommunitySearchUserListActivity;
import com.fennotor.ui.activity.koi.KoiListTypeActivity;
import com.fennotor.ui.activity.main.CourseCouponListActivity;
import com.fennotor.ui.activity.match.MatchListActivity;
import com.fennotor.ui.activity.mine.CommunityPersonalCenterActivity;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.RxTimerUtil;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = SearchListDelegateDl.class)
public class SearchListActivityDl extends BaseActivity<SearchListDelegateDl> implements View.OnClickListener, OnRefreshListener {

    // Current keyword, read by the search request and every "more" navigation; it starts from the
    // "serchName" extra and is replaced by the editor listener, and it may be null.
    private String searchText;

    public static void newInstance() {
        // Passes a null keyword, so initBasics skips setSerchName and the first search is sent
        // without a searchText parameter.
        newInstance(null);
    }

    public static void newInstance(String serchName) {
        // Uses the application's current activity as the context; the extra key "serchName" must
        // match the key read back in initBasics.
        Intent intent = new Intent(MainApplication.getActivity(), SearchListActivityDl.class);
        intent.putExtra("serchName", serchName);
        MainApplication.getActivity().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same fade pair as in finish, so the screen fades both in and out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initBasics() {
        searchText = getIntent().getStringExtra("serchName");
        // A missing extra leaves the delegate's field untouched; setting the name here does not
        // start a search, since results load only on refresh.
        if (null != searchText) {
            getViewDelegate().setSerchName(searchText);
        }
        // Hot labels and history load on entry, independent of any keyword.
        searchTextList();
        // The search animation starts after a 100 ms timer rather than at once.
        RxTimerUtil.timer(100, l -> {
            getViewDelegate().initSearchAnimation();
        });
        // The scroll listener below reads this field on every scroll, so it must be set before the
        // list can scroll; the cast assumes the list uses a LinearLayoutManager and throws
        // otherwise.
        layoutManager = (LinearLayoutManager) getViewDelegate().getRv_community().getLayoutManager();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshListener(this);
        // Load-more is disabled because getHomeTotalSearch only ever requests page 1.
        getViewDelegate().getmRefresh().setEnableLoadMore(false);
        // Registers this activity for every id that onClick switches on.
        getViewDelegate().setOnClickListener(this, R.id.iv_finish, R.id.tv_search, R.id.tv_delete, R.id.lay_koi_more, R.id.lay_course_more, R.id.lay_org_more, R.id.lay_community_more,R.id.lay_activity_more,R.id.lay_match_more);
        getViewDelegate().getCommunitySearchUserListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchCommuityUserBean data = getViewDelegate().getCommunitySearchUserListAdapter().getData().get(position);
                if (null == data) {
                    return;
                }
                // The item at index 4 opens the full user list for the text now in the edit box,
                // not searchText, so the two can differ if the text was edited without searching.
                if (position == 4) {
                    CommunitySearchUserListActivity.newInstance(SearchListActivityDl.this, getViewDelegate().getEditSearch().getText().toString());
                    return;
                }
                if (TextUtils.equals(data.getUserType(), "BUSINESS")) {

                } else if (TextUtils.equals(data.getUserType(), "USER")) {
                    // Users of type USER open their personal center by uid.
                    CommunityPersonalCenterActivity.newInstance(SearchListActivityDl.this, data.getUid());

                }
            }
        });
        getViewDelegate().getRv_community().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is recomputed on each scroll event; for example, first 2 and
                // last 6 give visibleCount 4.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                visibleCount = lastVisibleItem - firstVisibleItem;

                // A negative play position is treated as nothing playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("CommunityListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //播放项滑出可见区域时暂停
                        GSYVideoManager.onPause();
                    }
                }
            }
        });
        // Routes the adapter's three actions to the server calls below; each one edits the passed
        // bean in place.
        getViewDelegate().getCommunityListAdapter().setFunctionListener(new CommunityListAdapter.onFunctionListener() {
            @Override
            public void praise(CommunityListBean bean) {
                userGiveLike(bean);
            }

            @Override
            public void collection(CommunityListBean bean) {
                addSocialFavourite(bean);
            }

            @Override
            public void follow(CommunityListBean bean) {
                userFocus(bean);
            }
        });
        getViewDelegate().setListener(new SearchListDelegateDl.onSearchEditorListener() {
            @Override
            public void onclick(String content) {
                SearchListActivityDl.this.searchText = content;
                // autoRefresh triggers onRefresh, so the search that follows uses the content just
                // stored.
                getViewDelegate().getmRefresh().autoRefresh();
            }
        });
    }

    private LinearLayoutManager layoutManager;
    // Written by the scroll listener on each scroll event.
    public int firstVisibleItem, lastVisibleItem, visibleCount;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.lay_activity_more:
                // Each "more" target receives the current searchText, which may still be null if
                // nothing was searched.
                ActivityListActivity.newInstance(SearchListActivityDl.this, searchText);
                break;
            case R.id.lay_community_more:
                CommunitySearchActivity.newInstance(SearchListActivityDl.this, searchText);
                break;
            case R.id.lay_course_more:
                CourseCouponListActivity.getInstance(SearchListActivityDl.this, searchText);
                break;
            case R.id.lay_koi_more:
                // Passes -1 as the type argument together with the keyword.
                KoiListTypeActivity.newInstance(SearchListActivityDl.this, -1, searchText);
                break;
            case R.id.lay_match_more:
                MatchListActivity.newInstance(SearchListActivityDl.this, searchText);
                break;

            case R.id.tv_delete:
                //删除历史记录
                DialogManager.showAskDialog(SearchListActivityDl.this, getRes().getString(R.string.delete_serch), new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        // The dialog is closed before the request, and history is deleted only if
                        // the user confirms.
                        dialog.dismiss();
                        deleteHomeHistory();
                    }
                });
                break;
            case R.id.tv_search:
                // Searching from the button is left to the delegate.
                getViewDelegate().search();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh repeats the page-1 search from the start.
        getHomeTotalSearch();
    }

    // Sends two independent requests, hot labels and history, each showing the progress indicator
    // on start and hiding it on error and on finish.
    public void searchTextList() {
        RequestParams reqeustParams = new RequestParams();
        // homeId 20 is also sent by the history and delete requests, so all three act on the same
        // history.
        reqeustParams.addParams("homeId", 20);
        reqeustParams.addParams("searchType", 2);
        getRequest().getHomeSearchInfoList(SearchListActivityDl.this, reqeustParams, new ResponseCallback<List<HomeSearchInfoBean>>() {
            @Override
            public void onStart(Request<List<HomeSearchInfoBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<HomeSearchInfoBean> result) {
                // A null result leaves the labels already shown unchanged.
                if (null != result) {
                    getViewDelegate().setLabelsHot(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });

        RequestParams reqeustParams1 = new RequestParams();
        reqeustParams1.addParams("homeId", 20);
        getRequest().getSearchHistroyList(SearchListActivityDl.this, reqeustParams1, new ResponseCallback<List<String>>() {
            @Override
            public void onStart(Request<List<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<String> result) {
                // A null history result keeps the current history labels.
                if (null != result) {
                    getViewDelegate().setLabels(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // 根据关键字搜索
    public void getHomeTotalSearch() {
        // Fixed to the first page of 20 results, which matches the disabled load-more.
        RequestParams reqeustParams = new RequestParams();
        reqeustParams.addParams("pageIndex", 1);
        reqeustParams.addParams("pageSize", 20);
        // A null or empty keyword omits the parameter entirely rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(searchText)) {
            reqeustParams.addParams("searchText", searchText);
        }

        getRequest().getHomeTotalSearch(SearchListActivityDl.this, reqeustParams, new ResponseCallback<MainSearchResultBean>() {
            @Override
            public void onStart(Request<MainSearchResultBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MainSearchResultBean result) {
                if (null != result) {
                    // After new data arrives, the list's fling is stopped and it scrolls back to
                    // the top, so new results start at the top.
                    getViewDelegate().updateData(result);
                    getViewDelegate().getmRefresh().finishRefresh();
                    getViewDelegate().getLt_item_list().fling(0);
                    getViewDelegate().getLt_item_list().smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors only show a toast; the previous results stay in place.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Also finishes the refresh here, so the spinner stops after an error or a null
                // result, which skip the success branch.
                getViewDelegate().getmRefresh().finishRefresh();
            }
        });
    }

    // Toggles the like locally once the server accepts, reading the bean's current flag rather
    // than the response body.
    private void userGiveLike(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("socialPostId", bean.getId());
        getRequest().userGiveLike(this, mRequestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }


            @Override
            public void onSuccess(String response) {
                //点赞成功
                bean.setLikeNum(bean.getIsLike() == 0 ? bean.getLikeNum() + 1 : bean.getLikeNum() - 1);
                // Must stay after the count update above, which reads the old flag: isLike 0 with
                // likeNum 5 gives 6 and flag 1, and isLike 1 with likeNum 6 gives 5 and flag 0.
                bean.setIsLike(bean.getIsLike() == 0 ? 1 : 0);
                getViewDelegate().getCommunityListAdapter().notifyDataSetChanged();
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

    private void addSocialFavourite(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addParams("socialPostId", bean.getId());
        getRequest().addSocialFavourite(this, mRequestParams, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }


            @Override
            public void onSuccess(Integer response) {
                // A response of 1 counts as added, and any other value counts as removed.
                if (response == 1) {
                    //收藏成功
                    bean.setFavouriteNum(bean.getFavouriteNum() + 1);
                    bean.setIsFaourite(1);
                } else {
                    //取消收藏
                    long favouriteNum = bean.getFavouriteNum();
                    // Keeps the count from going below zero: with favouriteNum 0, neither the
                    // count nor the flag changes.
                    if (favouriteNum > 0) {
                        bean.setFavouriteNum(favouriteNum - 1);
                        bean.setIsFaourite(0);
                    }
                }
                // notifyDataSetChanged redraws the whole list, because the changed bean's position
                // is not tracked.
                getViewDelegate().getCommunityListAdapter().notifyDataSetChanged();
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

    private void userFocus(CommunityListBean bean) {
        RequestParams mRequestParams = new RequestParams();
        // Sends the post author's id and user type as the follow target.
        mRequestParams.addParams("focusedUserId", bean.getUserId());
        mRequestParams.addParams("foucsType", bean.getUserType());
        getRequest().userFocus(this, mRequestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(String response) {
                //未关注(0)时提示关注成功，已关注(1)时提示取消关注
                toast(bean.getIsFollow() == 0 ? getString(R.string.follow_success) : getString(R.string.follow_cancel));
                // The toast above reads the old flag, so the flip must come after it: isFollow 0
                // shows the follow-success message and becomes 1.
                bean.setIsFollow(bean.getIsFollow() == 0 ? 1 : 0);
                getViewDelegate().getCommunityListAdapter().notifyDataSetChanged();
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

    //删除历史搜索记录
    public void deleteHomeHistory() {
        RequestParams reqeustParams = new RequestParams();
        reqeustParams.addParams("homeId", 20);
        // No progress indicator is shown for this request; only the error path gives feedback.
        getRequest().getDeleteSearchHistory(SearchListActivityDl.this, reqeustParams, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // On success both label sets are reloaded, so the history view reflects the
                // deletion.
                searchTextList();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Matches the fade applied in onCreate.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all GSY videos when the screen is destroyed, so playback from this list does
        // not outlive it.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 暂停播放的视频
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player when the activity returns to the foreground.
        GSYVideoManager.onResume();
    }
}
