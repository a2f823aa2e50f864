/*
 * Shows a paged, filterable list of orders. Each filter change, search, refresh or load-more first
 * adjusts the shared ListBinder page index and then calls getOrderListAll, which builds the
 * request from the delegate's current filters plus the month and type fields. The request callback
 * either replaces the list, appends items or shows an empty view, and steps the page index back
 * when a later page fails. Clicks pass through the SingleClickAspect advice, so only clicks not
 * rejected as too fast reach the switch in onClick_aroundBody0. The static initializer sets
 * ajc$tjp_0 before onClick first builds its join point.
 */
package com.fennotor.ui.activity.darennew;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.PageInfo;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.darennew.DarenOrderListBean;
import com.fennotor.flutter.FlutterManger;
import com.fennotor.ui.activity.order.OrderActivity;
import com.fennotor.ui.view.DarenOrderListDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

@ViewBinderRouter(dataBinder = {}, viewDelegate = DarenOrderListDelegate.class)
public class DarenOrderListActivity extends BaseActivity<DarenOrderListDelegate> implements View.OnClickListener,
        OnRefreshLoadMoreListener {

    // Static description of onClick's execution. It is filled in by ajc$preClinit and shared by
    // every click's join point, and it stays null until the static block runs.
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // Month filter taken from the launching intent. When it is non-empty it overrides the date
    // picked in the delegate, and picking a date sets it back to null.
    private String month;

    static {
        // Runs once when the class loads, so ajc$tjp_0 exists before any onClick call.
        ajc$preClinit();
    }

    // Both overloads only ask the FlutterManger singleton to open its order list page. Neither
    // argument is used, and no DarenOrderListActivity is started here.
    public static void newInstance(Activity activity) {
        FlutterManger.getInstance().openOrderListPage();
    }

    public static void newInstance(Activity activity, String month) {
        FlutterManger.getInstance().openOrderListPage();
    }

    // Holds the page index shared by every request. resetIndex is called before any request that
    // should start from the first page, and addIndex before loading more. The callbacks read the
    // index back to decide between replacing and appending.
    private ListBinder listBinder = new ListBinder();
    // Sort mode sent with each request. With -1 no sort field is sent, 0 sends the delegate's
    // money order and 1 sends its time order. Only the delegate's screen listener changes it.
    private int type = -1;

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The activity itself receives pull-to-refresh and load-more events.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshLoadMoreListener(this);
        getViewDelegate().setOnClickListener(this, R.id.tv_search, R.id.tv_order_money, R.id.tv_time, R.id.lay_type, R.id.lay_date, R.id.tv_all_order);
        getViewDelegate().getEdit_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads from the first page and consumes the
                // event. Other actions return false, so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listBinder.resetIndex();
                    getOrderListAll();
                    return true;
                }
                return false;
            }
        });
        getViewDelegate().setListener(new DarenOrderListDelegate.onScreenListener() {
            @Override
            public void onScreenClick(int isScreen) {
                // The delegate passes the new sort mode, and the list restarts at the first page
                // so that rows in the old order are not mixed with new ones.
                type = isScreen;
                listBinder.resetIndex();
                getOrderListAll();
            }
        });
        getViewDelegate().getTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonScreenBean commonScreenBean2 = getViewDelegate().getTypeAdapter().getData().get(position);
                // Clears every item's selected flag before marking the tapped one, so exactly one
                // type stays selected. The same bean is then stored on the delegate, where
                // getOrderListAll reads its id as buyType.
                for (CommonScreenBean bean : getViewDelegate().getTypeAdapter().getData()) {
                    bean.darenOrderListTypeIsSelect = false;
                }
                commonScreenBean2.darenOrderListTypeIsSelect = true;
                getViewDelegate().getTypeAdapter().notifyDataSetChanged();
                getViewDelegate().setAccountTypeBean(commonScreenBean2);
                getViewDelegate().getPopupWindowType().dismiss();
                listBinder.resetIndex();
                getOrderListAll();
            }
        });
        getViewDelegate().getDateAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing month makes getOrderListAll send the picked date bean's id instead of
                // the month passed in by the intent.
                month = null;
                CommonScreenBean commonScreenBean2 = getViewDelegate().getDateAdapter().getData().get(position);
                for (CommonScreenBean bean : getViewDelegate().getDateAdapter().getData()) {
                    bean.darenOrderListTypeIsSelect = false;
                }
                commonScreenBean2.darenOrderListTypeIsSelect = true;
                getViewDelegate().getDateAdapter().notifyDataSetChanged();
                getViewDelegate().setDateBean(commonScreenBean2);
                getViewDelegate().getPopupWindowDate().dismiss();
                listBinder.resetIndex();
                getOrderListAll();
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // The extra may be absent. That leaves month null, so the delegate's date bean decides the
        // month.
        month = getIntent().getStringExtra("intent_01");
        // Loads the first page as soon as the screen is set up.
        getOrderListAll();
        setIsShowWaterMark();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Wraps this call and the clicked view into a join point and hands it to the
        // SingleClickAspect advice, which decides whether onClick_aroundBody0 runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Moves to the next page before the request. If that page fails, the callbacks step the
        // index back.
        listBinder.addIndex();
        getOrderListAll();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        listBinder.resetIndex();
        getOrderListAll();
    }

    // Click handling after the fast-click check. The sort arrows and popup buttons only change the
    // delegate's state and do not reload. The search button reloads from the first page, and the
    // all-orders button opens OrderActivity with 0.
    private static final void onClick_aroundBody0(DarenOrderListActivity darenOrderListActivity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.lay_date:
                darenOrderListActivity.getViewDelegate().openDatePopWindowData();
                return;
            case R.id.lay_type:
                darenOrderListActivity.getViewDelegate().openTypePopWindowData();
                return;
            case R.id.tv_all_order:
                OrderActivity.newInstance(darenOrderListActivity, 0);
                return;
            case R.id.tv_order_money:
                darenOrderListActivity.getViewDelegate().setScreenArrowMoney();
                return;
            case R.id.tv_search:
                darenOrderListActivity.listBinder.resetIndex();
                darenOrderListActivity.getOrderListAll();
                return;
            case R.id.tv_time:
                darenOrderListActivity.getViewDelegate().setScreenArrowTime();
                return;
            default:
                return;
        }
    }

    // Runs the click body unless the click on the same view came too fast after the last one
    private static final void onClick_aroundBody1$advice(DarenOrderListActivity darenOrderListActivity, View view, JoinPoint thisJoinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Takes the first argument that is a View. With no View argument the body never runs.
        View view2 = null;
        Object[] args = joinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (obj instanceof View) {
                view2 = (View) obj;
                break;
            }
            i++;
        }
        if (view2 != null) {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            // The body runs only when the executed method carries @SingleClick. The annotation's
            // value is passed, together with the view, to isFastDoubleClick.
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                SingleClick singleClick = (SingleClick) method.getAnnotation(SingleClick.class);
                // A click judged too fast is logged and dropped without reaching
                // onClick_aroundBody0.
                if (SingleClickAspect.ajc$inlineAccessMethod$com_fennotor_utils_aop_aspect_SingleClickAspect$com_fennotor_utils_aop_aspect_SingleClickUtil$isFastDoubleClick(view2, singleClick.value())) {
                    ViseLog.d("SingleClickAspect", "快速点击拦截");
                    return;
                }
                onClick_aroundBody0(darenOrderListActivity, view, joinPoint);
                ViseLog.d("aroundJoinPoint  不拦截");
            }
        }
    }

    // Builds the request from the current UI state each time, so every caller only has to set the
    // page index first.
    private void getOrderListAll() {
        RequestParams params = new RequestParams();
        // With type -1, neither sort parameter is sent.
        if (type == 0)
            params.addParams("moneyOrderByType", getViewDelegate().getMoneyOrderByType());
        else if (type == 1)
            params.addParams("timeOrderByType", getViewDelegate().getTimeOrderByType());

        params.addParams("orderName", getViewDelegate().getEdit_search().getText().toString());
        // Expects the delegate to hold a type bean, and a date bean when month is empty. Their ids
        // become buyType and month.
        params.addParams("buyType", getViewDelegate().getTypeBean().darenOrderListTypeId);
        // A non-empty month from the intent takes priority over the date bean. A null or empty
        // string counts as absent.
        if (!TextUtils.isEmpty(month))
            params.addParams("month", month);
        else
            params.addParams("month", getViewDelegate().getDateBean().darenOrderListTypeId);
        params.addParams("pageIndex", listBinder.getPageIndex());
        params.addParams("pageSize", listBinder.getPageSize());
        getRequest().getOrderListAll(this, params, new ResponseCallback<PageInfo<DarenOrderListBean>>() {
            @Override
            public void onStart(Request<PageInfo<DarenOrderListBean>, ? extends Request> request) {
                super.onStart(request);
                // Shows the progress indicator. Both onError and onFinish hide it.
                showProcess();
            }

            @Override
            public void onSuccess(PageInfo<DarenOrderListBean> data) {
                if (data != null) {
                    // The total count is shown only from a first-page response.
                    if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().setOrderCountnum(data.getTotal());
                    }
                    // First page with no items, whether the list is null or empty, shows the empty
                    // state. Because && binds tighter than ||, both halves require page index 1.
                    if (listBinder.getPageIndex() == 1 && data.getList() == null || listBinder.getPageIndex() == 1 && data.getList().size() == 0) {
                        getViewDelegate().statusEmptyContentView(false);
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else if (listBinder.getPageIndex() == 1) {
                        getViewDelegate().statusEmptyContentView(true);
                        getViewDelegate().replaceData(data.getList());
                        getViewDelegate().getSmartRefreshLayout().finishRefresh();
                    } else {
                        // A later page with no items tells the layout there is nothing more to
                        // load. The index is not stepped back in this case.
                        if (data.getList() == null || data.getList().size() == 0)
                            getViewDelegate().getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        else
                            getViewDelegate().addData(data.getList());
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore();
                    }
                } else {
                    // A null page counts as a failure. On the first page the refresh ends as
                    // failed. On later pages the index drops back by one, e.g. from 3 to 2, so the
                    // next load-more asks for page 3 again.
                    if (listBinder.getPageIndex() == 1)
                        getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
                    else {
                        listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                        getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
                // Same rollback as for a null page. A failed first page is not rolled back.
                if (listBinder.getPageIndex() != 1) {
                    listBinder.setPageIndex(listBinder.getPageIndex() - 1);
                    getViewDelegate().getSmartRefreshLayout().finishLoadMore(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends any refresh still running, whatever the outcome, alongside hiding the
                // progress indicator.
                hiddProcess();
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }
        });
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DarenOrderListActivity.java", DarenOrderListActivity.class);
        // Records onClick's public signature: one View parameter named v, returning void.
        // Factory.makeJP in onClick reuses this static part.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fennotor.ui.activity.darennew.DarenOrderListActivity", "android.view.View", "v", "", "void"), 143);
    }
}
