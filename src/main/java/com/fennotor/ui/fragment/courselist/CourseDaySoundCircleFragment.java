/*
 * Shows a paged list of sound circle records for one lesson and one date, and plays a record when
 * it is tapped. Paging is load-more only: initBasic asks for the first page, each load-more moves
 * the page index in listBinder forward before asking again, and the response callback decides from
 * that index whether to show the empty view, replace the list or append to it. Tapping an item
 * passes the bean to the view delegate's playRecord. The delegate's play listener hands back an
 * id, which is used to fetch an audio resource that goes back to playRecordBackUrl. Event bus
 * messages stop playback or reload from the first page, and onStop also stops playback.
 */
package com.fennotor.ui.fragment.courselist;

import android.os.Bundle;

import com.fennotor.adapter.courselist.CourseDaySoundCircleAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.courselist.LightLessonVideoUrlBean;
import com.fennotor.bean.courselist.SoundCircleBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.CourseDaySoundCircleDelegate;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = CourseDaySoundCircleDelegate.class
)

public class CourseDaySoundCircleFragment extends LazyloadFragment<CourseDaySoundCircleDelegate>
implements OnLoadMoreListener {
    // Holds the page index shared by onLoadMore, the request parameters, the response branches and
    // the error rollback; index 1 counts as the first page.
    private ListBinder listBinder=new ListBinder();
    // Both tab fields are set only by newInstance and are not put in the arguments, so a fragment
    // rebuilt by the system has them null and the title update is skipped.
    private CommonTabLayout tabMain;//底部菜单
    private CommonTabLayout tabTop;//顶部菜单

    // Keeps the two tab layouts so the sound circle titles (tab index 1) can show the server's
    // total count. The lesson and the date go into the arguments, which a recreated fragment
    // keeps.
    public static CourseDaySoundCircleFragment newInstance(CommonTabLayout tabMain, CommonTabLayout tabTop, long lightLessonId,String choiceDateString) {
        CourseDaySoundCircleFragment fragment = new CourseDaySoundCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("lightLessonId", lightLessonId);
        bundle.putString("choiceDateString", choiceDateString);
        fragment.setArguments(bundle);
        fragment.tabMain=tabMain;
        fragment.tabTop=tabTop;
        return fragment;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Only load-more is enabled; the first page comes from initBasic or a reload message,
        // never from pull-to-refresh.
        getViewDelegate().getSmartRefreshLayout().setOnLoadMoreListener(this);
        getViewDelegate().getSmartRefreshLayout().setEnableRefresh(false);
        getViewDelegate().getPacketListAdapter().setListener(new CourseDaySoundCircleAdapter.OnClickItemListener() {
            @Override
            public void onclik(SoundCircleBean info) {
                getViewDelegate().playRecord(info);
            }
        });

        // The id given by the delegate is sent as lightLessonListId, and a non-null answer is
        // passed back to the delegate to play.
        getViewDelegate().setPlayListener(new CourseDaySoundCircleDelegate.onPlayListener() {
            @Override
            public void play(long id) {
                getLightLessonAudioResourceAction(id);

            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();

        getLightLessonRecord();

    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is raised before the request so that the request asks for the next page;
        // onError lowers it again if that page fails.
        listBinder.addIndex();
        getLightLessonRecord();
    }

    public void getLightLessonRecord() {
        RequestParams params = new RequestParams();
        // For example, after two load-more calls starting from page 1 the index is 3, so the third
        // page of RelyConfig.PAGESIZE items is asked for.
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        params.addParams("lightLessonId", getArguments().getLong("lightLessonId"));
        params.addParams("listByType", 1);//1. 声音圈
        params.addParams("choiceDateString", getArguments().getString("choiceDateString"));

        getRequest().getLightLessonRecord(this, params, new ResponseCallback<PageInfo<SoundCircleBean>>() {
            @Override
            public void onStart(Request<PageInfo<SoundCircleBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }
            @Override
            public void onSuccess(PageInfo<SoundCircleBean> response) {
                if (response != null) {
                    if (tabMain != null && tabTop != null) {
                        // Index 1 of both tab bars gets the server's total in parentheses, e.g. a
                        // total of 25 shows the label followed by (25); it is refreshed on every
                        // page, not only the first.
                        tabMain.getTitleView(1).setText("声音圈("+response.getTotal()+")");
                        tabTop.getTitleView(1).setText("声音圈("+response.getTotal()+")");
                    }

                    // The null test comes before the size test because the next branch calls
                    // size() on the list; a first page that is null or empty shows the empty
                    // state.
                    if (listBinder.getPageIndex() == 1 && response.getList() == null) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();

                    } else if (listBinder.getPageIndex() == 1 && response.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(response.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // On later pages an empty or null list marks the end of data;
                        // finishLoadMore still runs after either branch.
                        if (response.getList() == null || response.getList().size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(response.getList());
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body ends the current refresh or load-more as failed, and which one
                    // is chosen by whether this was the first page.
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
                // A failed later page is stepped back so that the next load-more asks for it
                // again, e.g. failing on page 3 sets the index to 2 and the next onLoadMore raises
                // it back to 3.
                if (listBinder.getPageIndex() != 1) {
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
                // Runs after success and error alike, so the progress view is hidden and any
                // refresh state is closed whatever the outcome.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }
    private void getLightLessonAudioResourceAction(long id) {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonListId",id);

        getRequest().getLightLessonAudioResourceAction(this, params, new ResponseCallback<LightLessonVideoUrlBean>() {
            @Override
            public void onStart(Request<LightLessonVideoUrlBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }
            @Override
            public void onSuccess(LightLessonVideoUrlBean response) {
                if(response!=null){
                    getViewDelegate().playRecordBackUrl(response);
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
    public void onStop() {
        super.onStop();
        // Playback is stopped whenever the fragment stops, so audio does not keep playing while it
        // is off screen.
        getViewDelegate().stopRecord();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageWrap message) {
        super.onMessageEvent(message);
        // One tag only stops playback; the other reloads the list.
        switch (message.getTag()) {
            case EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_CIRCLE:
                getViewDelegate().stopRecord();
                break;
            case EventConstants.MSG_TYPE_UPDATE_RECORD_CIRCLE_DATA:
                // Requests again from the first page.
                listBinder.resetIndex();
                getLightLessonRecord();
                break;

        }
    }
}
