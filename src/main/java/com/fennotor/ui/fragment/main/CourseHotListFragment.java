/*
 * Shows a list of hot courses in a lazily loaded fragment, using the view delegate named in the
 * @ViewBinderRouter annotation. initBasic sends the first request, and each pull on the delegate's
 * refresh layout resets the list binder's index and sends the same request again. The request's
 * callback shows the loading dialog when it starts, then either replaces the delegate's list data
 * or switches it to the empty state. It then closes the refresh indicator and hides the dialog on
 * error and on finish.
 */
package com.fennotor.ui.fragment.main;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.LazyloadFragment;
import com.fennotor.bean.binder.ListBinder;
import com.fennotor.bean.main.CourseCalendarBean;
import com.fennotor.ui.view.CourseHotListDelegate;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @功能介绍: 热门课程
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CourseHotListDelegate.class)
public class CourseHotListFragment extends LazyloadFragment<CourseHotListDelegate> implements OnRefreshListener {

    // Only reset on refresh; the request below builds empty RequestParams and reads nothing from
    // it.
    private ListBinder listBinder = new ListBinder();

    public static CourseHotListFragment newInstance() {
        return new CourseHotListFragment();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Registering here is what makes a pull-to-refresh call onRefresh below.
        getViewDelegate().getSmartRefreshLayout().setOnRefreshListener(this);
    }

    @Override
    protected void initBasic() {
        super.initBasic();
        // Runs the first query once the base class has done its own setup.
        queryHotLessonList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listBinder.resetIndex();
        queryHotLessonList();
    }

    /**
     * 获取热门课程列表
     */
    private void queryHotLessonList() {
        RequestParams requestParams = new RequestParams();

        getRequest().queryHotLessonList(this, requestParams, new ResponseCallback<List<CourseCalendarBean>>() {
            @Override
            public void onStart(Request<List<CourseCalendarBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<CourseCalendarBean> dataBean) {
                // A null or empty list does not replace the adapter data; it only tells the
                // delegate to show its empty state.
                if (null != dataBean && dataBean.size() > 0) {
                    getViewDelegate().statusEmptyContentView(true);
                    getViewDelegate().replaceData(dataBean);
                } else {
                    getViewDelegate().statusEmptyContentView(false);
                }

                // Reached in both branches, so a pull-to-refresh stops spinning whether or not
                // data came back.
                getViewDelegate().getSmartRefreshLayout().finishRefresh();
            }

            @Override
            public void onError(ApiException e) {
                // The dialog is hidden here as well as in onFinish, so it also closes on the error
                // path.
                hiddProcess();
                getViewDelegate().getSmartRefreshLayout().finishRefresh(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
