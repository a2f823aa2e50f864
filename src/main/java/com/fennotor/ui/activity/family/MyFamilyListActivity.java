/*
 * Shows the user's parents and children in two lists loaded from the server, and opens the add or
 * edit screen for each. initBasics only starts the load, and bindEvenListener wires both adapters:
 * edit passes the item's id with mode 1, and add passes -1L with mode 0. onActivityResult reloads
 * both lists when a screen returns MSG_TYPE_MEMBER_RESULT_CODE for MSG_TYPE_MEMBER_REQUEST_CODE.
 */
package com.fennotor.ui.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennotor.adapter.my.MemberChildAdapter;
import com.fennotor.adapter.my.MemberParentAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.FamilyListBean;
import com.fennotor.ui.view.MyFamilyListDelagate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MyFamilyListDelagate.class)
public class MyFamilyListActivity extends BaseActivity<MyFamilyListDelagate> {

    // Same values as MemberListActivity's codes, 3001 and 3002, which EditMemberActivity uses.
    public static final int MSG_TYPE_MEMBER_REQUEST_CODE = 3001;
    public static final int MSG_TYPE_MEMBER_RESULT_CODE = 3002;

    // Uses startActivity, not a request code, so this screen returns no result to its caller, and
    // any Context can open it.
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyFamilyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initBasics() {

        // super.initBasics is not called here; the method only starts the load.
        getFamilyList();
    }

    @Override
    protected void bindEvenListener() {
        getViewDelegate().getParentAdapter().setEditMemberListener(new MemberParentAdapter.editMemberListener() {
            @Override
            public void edit(FamilyListBean.ParentsBean parentsBean) {
                // An existing parent opens AddParentActivity in mode 1 with its parent id.
                AddParentActivity.newInstance(MyFamilyListActivity.this, parentsBean.getParentId(), 1);
            }

            @Override
            public void add() {
                // A new parent is opened with id -1L and mode 0.
                AddParentActivity.newInstance(MyFamilyListActivity.this, -1L, 0);
            }
        });

        getViewDelegate().getChildAapter().setEditMemberListener(new MemberChildAdapter.editMemberListener() {

            @Override
            public void edit(FamilyListBean.ChildrenBean childrenBean) {
                // Children follow the same pattern as parents: mode 1 with childrenId for edit,
                // and -1L with mode 0 for add.
                AddChildrenActivity.newInstance(MyFamilyListActivity.this, childrenBean.getChildrenId(), 1);
            }

            @Override
            public void add() {
                AddChildrenActivity.newInstance(MyFamilyListActivity.this, -1L, 0);
            }
        });
    }

    /**
     * 获取家人列表
     */
    private void getFamilyList() {
        getRequest().getFamilyList(this, new RequestParams(), new ResponseCallback<FamilyListBean>() {
            @Override
            public void onStart(Request<FamilyListBean, ? extends Request> request) {
                showProcess();
                super.onStart(request);
            }

            @Override
            public void onSuccess(FamilyListBean familyListBean) {
                if (familyListBean != null) {

                    // Null and empty lists both reach the delegate as null, so it gets a single
                    // value for the no-data case.
                    if (familyListBean.getParents() != null && familyListBean.getParents().size() > 0) {
                        getViewDelegate().setParents(familyListBean.getParents());
                    } else {
                        getViewDelegate().setParents(null);
                    }
                    if (familyListBean.getChildren() != null && familyListBean.getChildren().size() > 0) {
                        getViewDelegate().setChilds(familyListBean.getChildren());
                    } else {
                        getViewDelegate().setChilds(null);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // hiddDelayProcess is used here, where the other screens call hiddProcess.
                hiddDelayProcess();
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                hiddDelayProcess();
                super.onFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MSG_TYPE_MEMBER_REQUEST_CODE
                && resultCode == MSG_TYPE_MEMBER_RESULT_CODE) {
            // A reload fetches both lists again, with no request parameters.
            getFamilyList();
        }
    }

}
