/*
 * Lists the courses of one business and opens a course's detail on tap. initBasics reads the
 * title, business id and course type from the intent, sets the title and requests the list. The
 * list is fetched once and passed whole to the delegate.
 */
package com.fennotor.ui.activity.train;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.train.TrainCourseInfoBean;
import com.fennotor.ui.view.TrainCourseListDelegate;
import com.lzy.okgo.request.base.Request;

import java.util.List;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = TrainCourseListDelegate.class
)
public class TrainCourseListActivity extends BaseActivity<TrainCourseListDelegate> {

    // Intent keys the caller must use. Missing ids and types fall back to -1.
    public static final String COURSELIST_TITLE = "TrainCourseListActivity.COURSELIST_TITLE";
    public static final String BUSINESSID = "TrainCourseListActivity.BUSINESSID";
    public static final String COURSETYPE = "TrainCourseListActivity.COURSETYPE";

    private long businessId;
    private int type;


    @Override
    protected void initBasics() {
        super.initBasics();
        String title = getIntent().getStringExtra(COURSELIST_TITLE);
        getViewDelegate().setTitle(title);
        businessId = getIntent().getLongExtra(BUSINESSID, -1);
        type = getIntent().getIntExtra(COURSETYPE, -1);
        // The list is requested right after the extras are read, so businessId and type are set
        // before the call.
        getBusinessCourseList();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().getmCourseListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the bean at the tapped position from the adapter's own data. A null entry
                // opens nothing.
                TrainCourseInfoBean infoBean = (TrainCourseInfoBean) adapter.getData().get(position);
                if (infoBean != null) {
                    TrainCourseDetailActivity.newInstance(TrainCourseListActivity.this, infoBean.getId());
                }
            }
        });
    }

    /***********************************
     * 网络部分
     ************************************/

    /**
     * 根据门店id获取课程列表
     */
    private void getBusinessCourseList() {
        RequestParams params = new RequestParams();
        params.addParams("businessId", businessId);
        params.addParams("type", type);

        getRequest().getBusinessCourseList(this, params, new ResponseCallback<List<TrainCourseInfoBean>>() {
            @Override
            public void onStart(Request<List<TrainCourseInfoBean>, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<TrainCourseInfoBean> trainCourseInfoBeans) {
                // A null response keeps whatever the list showed before. Otherwise replaceData
                // swaps in the whole list.
                if (trainCourseInfoBeans != null) {
                    getViewDelegate().replaceData(trainCourseInfoBeans);
                }

            }

            @Override
            public void onError(ApiException e) {
                // Errors only show a toast. The spinner is hidden in onFinish, which runs on both
                // paths.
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
