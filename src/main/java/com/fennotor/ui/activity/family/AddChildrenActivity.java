/*
 * Lets the user create, edit or delete a child record and reports the outcome to the calling
 * screen. newInstance passes an id and a mode as extras, and initBasics reads them back,
 * configures the view delegate and, in edit mode, loads the record to fill the form. The tv_add
 * button sends the delegate's parameters to either the add or the edit request depending on the
 * mode, and the right title button deletes by id. Every request shows a progress indicator when it
 * starts and hides it on finish or error; a successful change sets result 3002 and closes the
 * screen.
 */
package com.fennotor.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.ChildrenBean;
import com.fennotor.ui.view.AddChildrenDelagate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = AddChildrenDelagate.class)
public class AddChildrenActivity extends BaseActivity<AddChildrenDelagate> implements View.OnClickListener {
    // Id passed in by the caller, or -1 if the extra is absent; sent as "id" by both the detail
    // and delete requests.
    private long childId;
    // Only 0 takes the add path in onClick, so any other value, including the -1 default, takes
    // the edit path, while only 1 triggers the detail load.
    private int type;
    //管理类型(0-新增，1-修改)

    public static void newInstance(Activity activity, long childId, int type) {
        // The extra keys must match those read in initBasics; request code 3001 lets the caller
        // match the returned result.
        Intent intent = new Intent(activity, AddChildrenActivity.class);
        intent.putExtra("intent_01", childId);
        intent.putExtra("intent_02", type);
        activity.startActivityForResult(intent, 3001);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_add);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes whatever childId was passed in, whatever the current mode.
                delChild();
            }
        });
    }

    /**
     * 做一些初始化操作
     */
    @Override
    protected void initBasics() {
        type = getIntent().getIntExtra("intent_02", -1);
        childId = getIntent().getLongExtra("intent_01", -1);
        // The delegate gets the mode before the asynchronous detail request starts, so the form is
        // set up before setChildDetail can fill it.
        getViewDelegate().updateView(type);
        if (type == 1) {
            getChildrenDetail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                if (type == 0) {
                    addChildren();
                } else {
                    editChildren();
                }

                break;

            default:
                break;
        }
    }

    /**
     * 获取孩子详情
     */
    private void getChildrenDetail() {
        RequestParams params = new RequestParams();
        params.addParams("id", childId);
        getRequest().getChildrenDetail(this, params, new ResponseCallback<ChildrenBean>() {
            @Override
            public void onStart(Request<ChildrenBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ChildrenBean data) {
                // A null body leaves the form empty; progress is still hidden in onFinish.
                if (data != null) {
                    getViewDelegate().setChildDetail(data);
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

    /**
     * 添加孩子
     */
    private void addChildren() {
        // A null from the delegate stops the submit; getRequestParems is then called a second time
        // to supply the request's parameters.
        if (getViewDelegate().getRequestParems() == null) {
            return;
        }

        getRequest().addChildren(this, getViewDelegate().getRequestParems(), new ResponseCallback<ChildrenBean>() {
            @Override
            public void onStart(Request<ChildrenBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ChildrenBean data) {
                // Only a non-null response reports success and closes the screen; a null body
                // leaves it open with no message.
                if (data != null) {
                    toast("添加成功");
                    setResult(3002);
                    finish();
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

    /**
     * 更改孩子
     */
    private void editChildren() {
        // Same guard as addChildren: no request is sent while the delegate returns null.
        if (getViewDelegate().getRequestParems() == null) {
            return;
        }
        getRequest().editChildren(this, getViewDelegate().getRequestParems(), new ResponseCallback<ChildrenBean>() {
            @Override
            public void onStart(Request<ChildrenBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ChildrenBean data) {
                if (data != null) {
                    // As with adding, a null response keeps the screen open and sets no result.
                    setResult(3002);
                    toast("修改成功");
                    finish();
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

    /**
     * 删除
     */
    public void delChild() {
        RequestParams params = new RequestParams();
        params.addParams("id", childId);
        getRequest().delChild(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {
                // Success does not depend on the returned Integer; any successful response closes
                // the screen with result 3002.
                toast("删除成功");
                setResult(3002);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                hiddProcess();
            }
        });
    }

}
