/*
 * Shows the koi module's home list of discounted offers, paged and filtered by an offer type
 * chosen from tabs. It is opened plainly, with a countdown flag or with a starting offer type, and
 * initBasics reads these extras before firing the category, list and notice/share requests, which
 * all depend on preferentialType. Pull-to-refresh, load-more and tab selection all go through
 * listBinder's page index and getActivityFishPageInfo. In countdown mode a one-minute timer runs
 * and, when it reaches zero, reports the browse to the server and posts an EventBus message.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.koi.KoiListBean;
import com.fennotor.bean.koi.KoiTypeBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.view.MainKoiDelegate;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.other.CustomMarqueeView;
import com.fennotor.view.widget.other.CustomShareLogoView;
import com.fennotor.view.widget.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 锦鲤模块首页
 */
@ViewBinderRouter(dataBinder = {},viewDelegate = MainKoiDelegate.class)
public class MainKoiActivity extends BaseActivity<MainKoiDelegate> implements OnRefreshLoadMoreListener , View.OnClickListener {

    // Holds the paging state (page index and size) shared by refresh, load-more, tab selection and
    // the list request's callbacks.
    private ListBinder listBinder = new ListBinder();
    // True only when opened through the countdown entry; it then forces preferentialType to 5 and
    // starts the timer.
    private boolean isCountTime;
    // Remaining countdown time, in the same unit as smill, lowered by smill on each timer tick.
    private long surplusmill; // 倒计时时长
    // Step subtracted per tick and the value passed to RxTimerUtil.intervals.
    private final long smill = 1000;
    // Countdown subscription; it is disposed when the countdown ends and again in onPause and
    // onDestroy.
    private Disposable disposable;
    // Offer type used as a filter; -1 means no filter, and the request then omits the
    // preferentialType parameter.
    private int preferentialType = -1; // 优惠活动类型

    public static void newInstance(Context mContext){
        mContext.startActivity(new Intent(mContext , MainKoiActivity.class));
    }

    /**
     * 倒计时进入
     */
    public static void newInstance(Context mContext , boolean isCountTime){
        // Extra "intent_01" is read in initBasics with a default of false.
        Intent intent = new Intent(mContext, MainKoiActivity.class);
        intent.putExtra("intent_01" , isCountTime);
        mContext.startActivity(intent);
    }

    /**
     * 优惠活动进入
     */
    public static void newInstance(Context mContext , int preferentialType){
        // Extra "intent_02" is read in initBasics with a default of -1, meaning no type filter.
        Intent intent = new Intent(new Intent(mContext, MainKoiActivity.class));
        intent.putExtra("intent_02" , preferentialType);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.ll_left_btn,R.id.rt_searchar);
        getViewDelegate().getSlidingTabLayout().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Guards the get(position) below, which would fail if the tab data has not arrived
                // yet.
                if(getViewDelegate().getTabList().size()>0){
                    // Back to the first page so the new type's list replaces the old one, not
                    // appends to it.
                    listBinder.resetIndex();
                    preferentialType = getViewDelegate().getTabList().get(position).getId();
                    // Only the list is reloaded here; the notice and share views keep the type
                    // they were loaded with until the next refresh.
                    getActivityFishPageInfo();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Both extras are read before any request because the category tabs, the list and the
        // notice lookup all use preferentialType.
        isCountTime = getIntent().getBooleanExtra("intent_01" , false);
        preferentialType = getIntent().getIntExtra("intent_02" , -1);
        listBinder.setPageIndex(1);
        listBinder.setPageSize(RelyConfig.PAGESIZE);
        if(isCountTime){
            // The countdown entry overrides any type passed in "intent_02".
            preferentialType = 5;
            startCountTime();
        }
        // The tab data is given preferentialType, which the view delegate receives alongside the
        // tab list.
        getActivityFishCategoryList();
        getActivityFishPageInfo();
        getNoticeDtoList();
        MobclickAgent.onEvent(MainKoiActivity.this,"goods_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; onError lowers it by one again if this request
        // fails.
        listBinder.addIndex();
        getActivityFishPageInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the first page and also re-reads notices and share info for the current
        // type.
        listBinder.resetIndex();
        getActivityFishPageInfo();
        getNoticeDtoList();
    }

    /**
     * 获取普惠列表
     */
    public void getActivityFishPageInfo(){
        RequestParams params = new RequestParams();
        params.addParams("pageIndex" , listBinder.getPageIndex());
        params.addParams("pageSize" , listBinder.getPageSize());
        if(preferentialType!=-1){
            params.addParams("preferentialType" , preferentialType);
        }
        getRequest().getActivityFishPageInfo(this, params, new ResponseCallback<PageInfo<KoiListBean>>() {
            @Override
            public void onStart(Request<PageInfo<KoiListBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<KoiListBean> koiPageInfoBean) {
                if(koiPageInfoBean!=null){
                    // Page 1 with a null or empty list shows the empty view; the null check comes
                    // first, so size() is never called on null.
                    if((listBinder.getPageIndex() == 1 && koiPageInfoBean.getList() == null)||(listBinder.getPageIndex() == 1 && koiPageInfoBean.getList().size()==0)){
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else if(listBinder.getPageIndex() == 1){
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(koiPageInfoBean.getList());
                        // No more pages when the returned page number has reached the page count,
                        // e.g. pageNum 2 with pages 2 disables load-more, while pageNum 1 with
                        // pages 2 re-enables it.
                        if(koiPageInfoBean.getPageNum() >= koiPageInfoBean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        }else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishRefresh();
                    }else{
                        // Pages after the first are appended to the items already shown.
                        getViewDelegate().addData(koiPageInfoBean.getList());
                        if(koiPageInfoBean.getPageNum() >= koiPageInfoBean.getPages()) {
                            getViewDelegate().getmRefresh().finishLoadMoreWithNoMoreData();
                        }else {
                            getViewDelegate().getmRefresh().resetNoMoreData();
                        }
                        getViewDelegate().getmRefresh().finishLoadMore();
                    }
                }else{
                    // A null body counts as a failure of whichever action, refresh or load-more,
                    // started the request.
                    if(listBinder.getPageIndex()==1){
                        getViewDelegate().getmRefresh().finishRefresh(false);
                    }else{
                        getViewDelegate().getmRefresh().finishLoadMore(false);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                if(listBinder.getPageIndex()==1){
                    getViewDelegate().getmRefresh().finishRefresh(false);
                    getViewDelegate().statusEmptyContentView(false);
                }else{
                    // Lowers the page index by one after a failed load-more, e.g. a failed request
                    // for page 3 leaves the index at 2.
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getmRefresh().finishLoadMore(false);
                }
                hiddProcess();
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
     * 获取普惠活动分类
     */
    private void getActivityFishCategoryList(){
        RequestParams params = new RequestParams();
        getRequest().getActivityFishCategoryList(this, params, new ResponseCallback<List<KoiTypeBean>>() {
            @Override
            public void onStart(Request<List<KoiTypeBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiTypeBean> koiTypeBean) {
                if(koiTypeBean!=null){
                    // The current preferentialType is passed with the tab list.
                    getViewDelegate().setTabData(koiTypeBean,preferentialType);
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
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left_btn:
                finish();
                break;
            case R.id.rt_searchar:
                // Opens KoiListTypeActivity with the arguments -1 and "".
                KoiListTypeActivity.newInstance(this,-1,"");
                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountTime(){
        surplusmill = 60000;// 一分钟
        disposable = RxTimerUtil.intervals(smill, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                surplusmill = surplusmill - smill;
                if(surplusmill <= 0){
                    // Disposing before the report stops further ticks, so the report is not sent a
                    // second time.
                    disposable.dispose();
                    expertBrowseShop();
                }
            }
        });
    }

    /**
     * 倒计时结束后上报浏览
     */
    public void expertBrowseShop(){
        final RequestParams params = new RequestParams();
        getRequest().expertBrowseShop(this,params, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String resultBody) {
                if(resultBody!=null){
                    toast(resultBody);
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(30007);
                    EventBus.getDefault().post(messageWrap);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
            
        });
    }

    /**
     * 获取公告和分享信息
     */
    private void getNoticeDtoList(){
        // Both default to -1, which is also what any preferentialType outside 1 to 7, including
        // -1, produces.
        int positionType = -1;
        int shareType = -1;
        switch (preferentialType){
            case 1:
                positionType = 7;
                shareType = 3;
                break;
            case 2:
                positionType = -1;
                shareType = 6;
                break;
            case 3:
                positionType = -1;
                shareType = 13;
                break;
            case 4:
                positionType = -1;
                shareType = 8;
                break;
            // Type 5 is the countdown entry's type, so countdown mode loads position 2 and share
            // type 2.
            case 5:
                positionType = 2;
                shareType = 2;
                break;
            case 6:
                positionType = -1;
                shareType = 7;
                break;
            case 7:
                positionType = 10;
                shareType = 5;
                break;
        }
        // The marquee and share logo views are fetched by id and filled by the delegate using the
        // mapped values.
        getViewDelegate().getNoticeDtoList((CustomMarqueeView)getViewDelegate().get(R.id.marquee_view) , positionType);
        getViewDelegate().getPositionShareInfo((CustomShareLogoView)getViewDelegate().get(R.id.share_logo) , shareType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((CustomMarqueeView)getViewDelegate().get(R.id.marquee_view)).startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing on pause stops the countdown; nothing in this class restarts it when the
        // screen resumes.
        if(disposable!=null){
            disposable.dispose();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CustomMarqueeView)getViewDelegate().get(R.id.marquee_view)).stopFlipping();
    }

    @Override
    protected void onDestroy() {
        // Disposes the timer before the base class tears the screen down, so no tick runs
        // afterwards.
        if(disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
