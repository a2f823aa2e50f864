/*
 * Lists the user's own recordings for one lesson and date in pages, fetched with listByType 2, and
 * lets each item be played, shared or deleted. bindEvenListener wires the adapter and delegate
 * callbacks to the request methods; initBasic loads page one, and load more fetches further pages
 * through the shared listBinder index. Playing asks the server for an audio URL and hands it back
 * to the delegate. Sharing builds a poster, shows it in a dialog and marks the record shared when
 * the dialog is clicked; deleting asks for confirmation first. Both updates reload from page one,
 * and playback stops on onStop or on a stop message.
 */
package com.fennotor.ui.fragment.courselist;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fennotor.adapter.courselist.CourseDayMySoundCircleAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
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
import com.fennotor.ui.dialog.ShareRecordDialog;
import com.fennotor.ui.view.CourseDayMySoundCircleDelegate;
import com.fennotor.ui.view.CourseDaySoundCircleDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的声音
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseDayMySoundCircleDelegate.class)
public class CourseDayMySoundCircleFragment extends LazyloadFragment<CourseDayMySoundCircleDelegate> implements OnLoadMoreListener {

    // Page cursor read by getLightLessonRecord, where page 1 counts as the first page: it is
    // advanced before each load more, stepped back when a later page fails, and reset after any
    // record update.
    private ListBinder listBinder = new ListBinder();

    // Each instance keeps its own tab bars. The lesson id and the date go into the arguments,
    // which a recreated fragment keeps.
    private CommonTabLayout tabMain;
    private CommonTabLayout tabTop;

    // The tab bars are stored on the instance, not in the bundle, and both must have a title view
    // at index 2, which onSuccess rewrites with the total count.
    public static CourseDayMySoundCircleFragment newInstance(CommonTabLayout tab, CommonTabLayout top, long id, String sting) {

        CourseDayMySoundCircleFragment fragment = new CourseDayMySoundCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("lightLessonId", id);//课程id
        bundle.putString("choiceDateString", sting);
        fragment.setArguments(bundle);

        fragment.tabMain = tab;
        fragment.tabTop = top;

        return fragment;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().getSmartRefreshLayout().setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the list grows only through load more, and it is reloaded from
        // page 1 only after an update.
        getViewDelegate().getSmartRefreshLayout().setEnableRefresh(false);

        getViewDelegate().getPacketListAdapter().setListener(new CourseDayMySoundCircleAdapter.OnClickItemListener() {
            @Override
            public void onclik(SoundCircleBean soundCircleBean) {
                getViewDelegate().playRecord(soundCircleBean);
            }

            @Override
            public void onUp(SoundCircleBean soundCircleBean) {
                generateLightLessonSharePoster(soundCircleBean);
            }

            @Override
            public void onDelete(SoundCircleBean soundCircleBean) {

                // Deletion runs only from the dialog's confirm callback, which sends update type 2
                // with the item's record id.
                DialogManager.showDeleteRecordTipDialog(getActivity(), "是否要删除声音名称？", new DialogInter.OnClickListeners1() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        updateLessonRecord(soundCircleBean.getDailyLessonRecordId(), 2);
                    }
                });
            }
        });


        // The delegate asks for a URL by list id when playback needs one;
        // getLightLessonAudioResourceAction fetches it and returns it through playRecordBackUrl.
        getViewDelegate().setPlayListener(new CourseDaySoundCircleDelegate.onPlayListener() {
            @Override
            public void play(long lightLessonListId) {
                getLightLessonAudioResourceAction(lightLessonListId);
            }
        });
    }

    @Override
    protected void initBasic() {
        super.initBasic();

        getLightLessonRecord();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index moves forward before the request, and onError steps it back if that page
        // fails: if page 2 fails, the cursor returns to 1 and the next load more asks for page 2
        // again.
        listBinder.addIndex();
        getLightLessonRecord();
    }

    //我的声音列表
    public void getLightLessonRecord() {
        RequestParams params = new RequestParams();
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", RelyConfig.PAGESIZE);
        // Lesson id and date come from the arguments set in newInstance.
        params.addParams("lightLessonId", getArguments().getLong("lightLessonId"));
        params.addParams("listByType", 2);  // 2为我的声音
        params.addParams("choiceDateString", getArguments().getString("choiceDateString"));
        getRequest().getLightLessonRecord(this, params, new ResponseCallback<PageInfo<SoundCircleBean>>() {
            @Override
            public void onStart(Request<PageInfo<SoundCircleBean>, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<SoundCircleBean> data) {

                if (data != null) {
                    if (tabMain != null && tabTop != null) {
                        // The title shows the server's total, not the page size: with a total of
                        // 5, both bars read 我的声音(5). The update is skipped when either bar is
                        // null.
                        tabMain.getTitleView(2).setText("我的声音(" + data.getTotal() + ")");
                        tabTop.getTitleView(2).setText("我的声音(" + data.getTotal() + ")");
                    }

                    // Short-circuiting keeps size() from running on a null list: a null list on
                    // page 1 matches the first clause, and on later pages neither clause reaches
                    // size().
                    if ((listBinder.getPageIndex() == 1 && data.getList() == null) || (listBinder.getPageIndex() == 1 && data.getList().size() == 0)) {
                        // The empty state is signalled with false here and with true when page 1
                        // has items.
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();

                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();

                    } else {
                        // An empty later page ends paging with no-more-data; a non-empty one is
                        // appended, and finishLoadMore runs in both cases.
                        if (data.getList() == null || data.getList().size() == 0) {
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            getViewDelegate().addData(data.getList());
                        }
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null body closes the matching refresh or load more with a failure flag and
                    // leaves the index unchanged.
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
                // Only later pages roll back; a page 1 failure keeps index 1 and relies on
                // onFinish to close the refresh.
                if (listBinder.getPageIndex() > 1) {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                hiddProcess();
                // This runs after every outcome, so the refresh header is closed even when the
                // request was a load more.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    //获取录音播放地址
    private void getLightLessonAudioResourceAction(long lightLessonListId) {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonListId", lightLessonListId);
        getRequest().getLightLessonAudioResourceAction(this, params, new ResponseCallback<LightLessonVideoUrlBean>() {
            @Override
            public void onStart(Request<LightLessonVideoUrlBean, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(LightLessonVideoUrlBean data) {

                // A null body leaves playback untouched; only the spinner is hidden, in onFinish.
                if (data != null) {
                    getViewDelegate().playRecordBackUrl(data);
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

    //生成声音分享图
    private void generateLightLessonSharePoster(SoundCircleBean soundCircleBean) {
        RequestParams params = new RequestParams();
        // Lesson id and date come from the tapped item rather than from this fragment's arguments.
        params.addParams("lightLessonId", soundCircleBean.getLessonId());
        params.addParams("choiceDateString", soundCircleBean.getDailyDateString());

        getRequest().generateLightLessonSharePoster(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {

                if (data != null) {
                    // The poster string from the response goes straight to the dialog; clicking it
                    // marks this record as shared with update type 1.
                    ShareRecordDialog dialog = new ShareRecordDialog(getActivity(), data.getResult());
                    dialog.show();

                    dialog.setListener(new ShareRecordDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            updateLessonRecord(soundCircleBean.getDailyLessonRecordId(), 1);
                        }
                    });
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


    // Callers pass the item's daily lesson record id as lightLessonListId.
    private void updateLessonRecord(long lightLessonListId, int updateLessonType) {
        RequestParams params = new RequestParams();
        params.addParams("lightLessonListId", lightLessonListId);
        params.addParams("updateLessonType", updateLessonType);  // updateLessonType          int：   2为删除单条记录，1为更新分享记录

        getRequest().updateLessonRecord(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> data) {

                if (data != null) {
                    toast(data.getResultMessage());

                    // The list is fetched again from the first page after each update.
                    listBinder.resetIndex();
                    getLightLessonRecord();

                    // Only a share update posts MSG_TYPE_UPDATE_RECORD_CIRCLE_DATA on the default
                    // EventBus for other subscribers; a delete just reloads this list.
                    if (updateLessonType == 1) {
                        MessageWrap messageWrap = new MessageWrap();
                        messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_RECORD_CIRCLE_DATA);
                        EventBus.getDefault().post(messageWrap);
                    }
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

        // Playback is halted whenever the fragment stops being visible, so audio does not keep
        // running in the background.
        getViewDelegate().stopRecord();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);

        // Besides the base handling, only MSG_TYPE_UPDATE_STOP_RECORD_MY is acted on here, and it
        // stops the current recording.
        if (messageWrap.getTag() == EventConstants.MSG_TYPE_UPDATE_STOP_RECORD_MY) {
            getViewDelegate().stopRecord();
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Always true, so this fragment declares itself a message subscriber, which the stop
        // handling in onMessageEvent depends on.
        return true;
    }
}
