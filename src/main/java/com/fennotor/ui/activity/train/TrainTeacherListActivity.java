/*
 * Fetches the teacher list for one organisation and passes the result to the view delegate. The
 * organisation id comes from the BUSINESSID launch extra. A progress indicator shows during the
 * request, and an error shows as a toast.
 */
package com.fennotor.ui.activity.train;

import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.train.TeacherListBean;
import com.fennotor.ui.view.TrainTeacherListDelagate;
import com.lzy.okgo.request.base.Request;

import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = TrainTeacherListDelagate.class)
public class TrainTeacherListActivity extends BaseActivity<TrainTeacherListDelagate> {

    public static final String BUSINESSID = "TrainTeacherListActivity.BUSINESSID";

    private long businessId;

    @Override
    protected void initBasics() {
        super.initBasics();
        // Defaults to -1 when the extra is missing, and that value is sent to the server as is.
        businessId = getIntent().getLongExtra(BUSINESSID,-1);

        getBusinessTeacherList();



    }



    /**
     * 获取机构下老师列表
     */
    private void getBusinessTeacherList() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("businessId",businessId);
        getRequest().getBusinessTeacherList(this,requestParams,new ResponseCallback<List<TeacherListBean>>() {
            @Override
            public void onStart(Request request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(List<TeacherListBean>data) {
                // A non-null result replaces the whole list, while null leaves the current list on
                // screen.
                if (data != null){
                    getViewDelegate().replaceData(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Progress is hidden in onFinish, so it closes after both success and error.
                hiddProcess();
                super.onFinish();
            }
        });
    }


}
