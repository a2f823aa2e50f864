/*
 * Shows a lesson search page: a keyword from the launching intent filters a paged lesson list, and
 * tag lists of search history and recommended terms sit alongside it. initBasics loads the first
 * list page and the tags, and pull-refresh, load-more and the search editor all go back through
 * getLightLessonDtoList. listBinder holds the page index shared by those paths;
 * getLightLessonDtoList treats index 1 as the first page and steps the index back when a later
 * page fails. Tapping play on a row fetches that lesson's video URL and hands it to the row's
 * player, and the lifecycle methods pause, resume and release the GSY video players.
 */
package com.fennotor.ui.activity.courselist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.adapter.courselist.CourseListItemAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.courselist.LightLessonListDtosBean;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.main.SearchHistoryDetailsBean;
import com.fennotor.ui.view.CourseListSearchDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 功能描述：搜索页
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CourseListSearchDelegate.class
)
public class CourseListSearchActivity extends BaseActivity<CourseListSearchDelegate> implements View.OnClickListener, OnRefreshLoadMoreListener {

    // Search keyword; set from the intent, then replaced by whatever the search editor reports,
    // and only sent to the server when non-empty.
    private String searchText;
    private String title;
    // Set only in initBasics, so every page request keeps the topic filter the page was opened
    // with.
    private String topicType;
    // Holds the page index that getLightLessonDtoList sends and that the refresh, load-more and
    // error paths move.
    private ListBinder listBinder = new ListBinder();

    // Uses MainApplication's current activity both to build the intent and to start this page, so
    // no caller Context is needed; the extras keys must match those read in initBasics.
    public static void newInstance(String searchName, String title, String topicType) {
        Intent intent = new Intent(MainApplication.getActivity(), CourseListSearchActivity.class);
        intent.putExtra("serchName", searchName);
        intent.putExtra("title", title);
        intent.putExtra("topicType", topicType);
        MainApplication.getActivity().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade animation on entry; finish() applies the same pair on exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void initBasics() {
        searchText = getIntent().getStringExtra("serchName");
        title = getIntent().getStringExtra("title");
        topicType = getIntent().getStringExtra("topicType");
        getViewDelegate().setSerchName(searchText, title);
        // Both requests are started here without waiting for each other, so list and tags load in
        // parallel.
        getLightLessonDtoList();
        lightSearchTextList();   // 搜索的标签(历史数据、热门推荐等)
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.rel_finish, R.id.tv_search, R.id.tv_delete);

        getViewDelegate().setListener(new CourseListSearchDelegate.onSearchEditorListener() {
            @Override
            public void onclick(String name) {
                // The new keyword is stored before autoRefresh, so that onRefresh resets to the
                // first page and queries with it instead of appending to the old results.
                searchText = name;
                getViewDelegate().getmRefresh().autoRefresh();
            }
        });

        getViewDelegate().getKoiListAdapter().setListener(new CourseListItemAdapter.playListener() {
            @Override
            public void onPlay(BaseViewHolder viewHolder, long serchid) {
                // The row's view holder is passed along so the fetched URL can be played in that
                // same row.
                getLightLessonResourceAction(viewHolder, serchid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_finish:
                finish();
                break;
            case R.id.tv_search:   // 点击搜索和 确认
                getViewDelegate().search();
                break;
            case R.id.tv_delete:   // 删除搜索历史对应的视图
                // Asks for confirmation first; the dialog is dismissed before the delete request
                // starts.
                DialogManager.showAskDialog(this, getRes().getString(R.string.delete_serch), new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        deleteHomeHistory();
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        GSYVideoManager.releaseAllVideos();  // 防止其他视频仍在播放
        // A new search or pull-refresh always starts over from the first page.
        listBinder.resetIndex();
        getLightLessonDtoList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request; if that page then fails, the callback moves it
        // back.
        listBinder.addIndex();
        getLightLessonDtoList();
    }

    /**
     * 功能描述：获取搜索的标签(历史数据、热门推荐等)
     */
    public void lightSearchTextList() {
        RequestParams params = new RequestParams();
        getRequest().lightSearchTextList(this, params, new ResponseCallback<SearchHistoryDetailsBean>() {
            @Override
            public void onStart(Request<SearchHistoryDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(SearchHistoryDetailsBean data) {
                // A null body leaves the current tag lists unchanged.
                if (null != data) {
                    getViewDelegate().setLabels(data.getHomeSearchHistoryList());
                    getViewDelegate().setLabelsHot(data.getHomeRecommendSearchDtos());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Hides the progress indicator on failure; onFinish hides it again.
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
     * 功能描述：轻课分页查询
     */
    public void getLightLessonDtoList() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        // Pages are fixed at 20 items.
        params.addParams("pageSize", 20);
        // With an empty keyword the searchText parameter is left out rather than sent blank.
        if (!TextUtils.isEmpty(searchText)) {
            params.addParams("searchText", searchText);
        }
        if (!TextUtils.isEmpty(topicType)) {
            params.addParams("topicType", topicType);
        }
        getRequest().getLightLessonDtoList(this, params, new ResponseCallback<PageInfo<LightLessonListDtosBean>>() {
            @Override
            public void onStart(Request<PageInfo<LightLessonListDtosBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<LightLessonListDtosBean> data) {
                if (null != data) {
                    // The null check comes first in each pair, so size() is never called on a null
                    // list; a first page with no items shows the empty view instead of the list.
                    if ((listBinder.getPageIndex() == 1 && data.getList() == null)
                            || (listBinder.getPageIndex() == 1 && data.getList().size() == 0)) { // 第一页并且没有数据
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {   // 第一页
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        getViewDelegate().getmRefresh().finishRefresh();
                    } else {      //其他的页数
                        // Later page: an empty or null list means the end has been reached, and
                        // the index is not stepped back.
                        if (data.getList() == null || data.getList().size() == 0) {
                            //没有更多数据
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(data.getList());
                        }
                        // Runs after both branches, so the load-more spinner stops whether or not
                        // items were added.
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                } else {
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    } else {
                        // No body on a later page: step the index back so the next load-more asks
                        // for the same page again, e.g. a failed page 3 returns the index to 2 and
                        // the next addIndex requests 3 again.
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // Only later pages are rolled back here; a failed first page is closed by
                // finishRefresh in onFinish.
                if (listBinder.getPageIndex() != 1) {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Runs on every outcome, so the pull-refresh header is closed even when onError
                // did not close it.
                getViewDelegate().getmRefresh().finishRefresh();
            }
        });
    }

    /**
     * 功能描述：轻课删除历史记录
     */
    public void deleteHomeHistory() {
        RequestParams params = new RequestParams();
        params.addParams("homeType", 2);
        getRequest().deleteHomeHistory(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer date) {
                // After a delete the tags are fetched again, so the history list shows the
                // server's current state.
                lightSearchTextList();   // 刷新热门词语和搜索历史词语
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 功能描述：视频点播API
     */
    private void getLightLessonResourceAction(BaseViewHolder viewHolder, long lightLessonListId) {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonListId", lightLessonListId);
        getRequest().getLightLessonResourceAction(this, params, new ResponseCallback<LightLessonVideoUrlBean>() {
            @Override
            public void onStart(Request<LightLessonVideoUrlBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(LightLessonVideoUrlBean bean) {
                if (null != bean) {
                    // A null body leaves the row not playing.
                    getViewDelegate().getKoiListAdapter().playBackUrl(viewHolder, bean.getFileUrl());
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

    @Override
    public void finish() {
        super.finish();
        // The fade pair is set after super.finish() so it applies to the closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player when the page is destroyed, so audio does not continue after
        // leaving.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback both when the page is paused and when it is stopped.
        GSYVideoManager.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the paused player when the page returns to the foreground.
        GSYVideoManager.onResume();
    }
}
