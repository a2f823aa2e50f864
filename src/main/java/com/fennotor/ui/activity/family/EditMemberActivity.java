/*
 * Shows a form for adding or editing one family member, sends it to the server, and closes with a
 * result code the caller can reload on. newInstance packs the mode, source page and optional
 * member into extras keyed "intent_01" to "intent_03" and starts this screen for a result with
 * MemberListActivity's request code. initBasics reads the extras back under the same keys and
 * hands them to the delegate. The submit button picks one of four requests from the form's member
 * type and the mode. The title's right button deletes the loaded member, choosing the request by
 * the type saved at start. Every request shows progress on start, hides it on error or finish, and
 * on success sets MSG_TYPE_MEMBER_RESULT_CODE and finishes.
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
import com.fennotor.bean.family.MemberBean;
import com.fennotor.ui.view.EditMemberDelegate;
import com.lzy.okgo.request.base.Request;

@ViewBinderRouter(dataBinder = {}, viewDelegate = EditMemberDelegate.class)
public class EditMemberActivity extends BaseActivity<EditMemberDelegate> implements View.OnClickListener {


    // Mode from the caller: 1 adds and 2 edits; a missing extra gives 0, which matches no submit
    // branch.
    private int type;
    // Type of the member passed in, read once at start; it stays 0 when no member was passed, so
    // the delete button then takes the temp-member path.
    private int memberType;
    // Source page is only forwarded to the delegate; this class never branches on it.
    private int fromPage;
    // Member given by the caller, null on the add path; the delete calls read the member from the
    // delegate, not from this field.
    private MemberBean memberBean;

    /**
     * 添加 or 编辑家庭成员
     *
     * @param activity
     * @param type     1 add ; 2 edit
     * @param fromPage 页面来源
     * @param memberBean
     */
    public static void newInstance(Activity activity, int type, int fromPage , MemberBean memberBean) {
        Intent intent = new Intent(activity, EditMemberActivity.class);
        // Keys are "intent_" plus a two-digit number, so 0x01 gives "intent_01"; initBasics must
        // read the same three keys.
        intent.putExtra(String.format("intent_%02d", 0x01), type);
        intent.putExtra(String.format("intent_%02d", 0x02), fromPage);
        // The member travels as a Serializable extra, so MemberBean must implement Serializable.
        intent.putExtra(String.format("intent_%02d", 0x03), memberBean);
        // Started for a result with 3001, so the caller reloads only if its onActivityResult
        // checks that code together with the 3002 this screen sets on success.
        activity.startActivityForResult(intent, MemberListActivity.MSG_TYPE_MEMBER_REQUEST_CODE);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // A missing extra falls back to 0 for both ints.
        type = getIntent().getIntExtra(String.format("intent_%02d", 0x01), 0);
        fromPage = getIntent().getIntExtra(String.format("intent_%02d", 0x02), 0);
        // getSerializableExtra returns null when no member was passed, as on the add path from
        // MemberListActivity, and the cast then yields null.
        memberBean =  (MemberBean) getIntent().getSerializableExtra(String.format("intent_%02d", 0x03));
        if(memberBean!=null){
            memberType = memberBean.getType();
        }
        // Runs after the fields are set, so the delegate fills the form with the same mode and
        // member this class uses.
        getViewDelegate().initData(type, fromPage, memberBean);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Submit clicks come back to onClick below.
        getViewDelegate().setOnClickListener(this,R.id.btn_submit);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete chooses by the type of the member passed in, not by what the form now
                // holds; any other type, such as 1, does nothing.
                if (memberType==0){
                    delTempMember();
                }else if (memberType==2){
                    delChild();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Nothing is sent when the delegate returns no member to submit.
            if (getViewDelegate().getSubmitMemberBean() == null) return;

            // Four cases from form type and mode: type 0 with mode 1 adds a temp member, 0 with 2
            // edits it, 2 with 1 adds a child, and 2 with 2 edits a child; any other pair, such as
            // type 1, sends nothing.
            if (getViewDelegate().getSubmitMemberBean().getType() == 0 && type == 1) {
                addTempMember();
                //已添加成员，编辑
            } else if (getViewDelegate().getSubmitMemberBean().getType() == 0 && type == 2) {
                editTempMember();
            } else if (getViewDelegate().getSubmitMemberBean().getType() == 2 && type == 1) {
                addChildren();
            } else if (getViewDelegate().getSubmitMemberBean().getType() == 2 && type == 2) {
                editChildren();
            }
        }
    }

    /**
     * 添加成员
     */
    private void addTempMember() {
        // The local shadows the field of the same name, so this call works only on the submitted
        // form data.
        final MemberBean memberBean = getViewDelegate().getSubmitMemberBean();

        RequestParams requestParams = new RequestParams();
        // The add call sends no id, unlike editTempMember, which adds tempMemberId to the same
        // four fields.
        requestParams.addParams("name", memberBean.getName());
        requestParams.addParams("sex", memberBean.getSex());
        requestParams.addParams("idCard", memberBean.getIdCard());
        requestParams.addParams("age", memberBean.getAge());
        getRequest().addTempMember(this, requestParams, new ResponseCallback<MemberBean>() {
            @Override
            public void onStart(Request<MemberBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                // Only a non-null returned member closes the screen; a null body leaves the form
                // open.
                if (memberBean != null) {
                    // This is the code MemberListActivity and MyFamilyListActivity check in
                    // onActivityResult before they reload.
                    setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The error message is shown and the form stays open, so the user can submit
                // again.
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
     * 编辑成员
     */
    private void editTempMember() {
        final MemberBean memberBean = getViewDelegate().getSubmitMemberBean();

        RequestParams requestParams = new RequestParams();
        // The id goes under tempMemberId so the server updates that record instead of creating a
        // new one.
        requestParams.addParams("tempMemberId", memberBean.getId());
        requestParams.addParams("name", memberBean.getName());
        requestParams.addParams("sex", memberBean.getSex());
        requestParams.addParams("idCard", memberBean.getIdCard());
        requestParams.addParams("age", memberBean.getAge());
        getRequest().editTempMember(this, requestParams, new ResponseCallback<MemberBean>() {
            @Override
            public void onStart(Request<MemberBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                // As in addTempMember, a null body leaves the form open.
                if (memberBean != null) {
                    setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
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
     * 删除成员
     */
    private void delTempMember() {
        // Reads the member from the delegate rather than from the form to submit, so the delete
        // targets the member that was loaded; the whole profile is sent along with its id.
        MemberBean memberBean = getViewDelegate().getMemberBean();

        RequestParams requestParams = new RequestParams();
        requestParams.addParams("tempMemberId", memberBean.getId());
        requestParams.addParams("name", memberBean.getName());
        requestParams.addParams("sex", memberBean.getSex());
        requestParams.addParams("idCard", memberBean.getIdCard());
        requestParams.addParams("age", memberBean.getAge());
        getRequest().delTempMember(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                // Any success body, even null, closes the screen with the reload code, unlike the
                // add and edit calls.
                setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
                finish();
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
        MemberBean memberBean = getViewDelegate().getSubmitMemberBean();

        RequestParams requestParams = new RequestParams();
        // The child add sends the form's type, which is 2 on this path, and no age.
        requestParams.addParams("name", memberBean.getName());
        requestParams.addParams("sex", memberBean.getSex());
        requestParams.addParams("idCard", memberBean.getIdCard());
        requestParams.addParams("type", memberBean.getType());
        getRequest().addChildren(this, requestParams, new ResponseCallback<MemberBean>() {
            @Override
            public void onStart(Request<MemberBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                if (memberBean != null) {
                    setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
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
     * 编辑孩子
     */
    private void editChildren() {
        MemberBean memberBean = getViewDelegate().getSubmitMemberBean();

        RequestParams requestParams = new RequestParams();
        // The child edit keys the record by childrenId and sends neither age nor type.
        requestParams.addParams("childrenId", memberBean.getId());
        requestParams.addParams("name", memberBean.getName());
        requestParams.addParams("sex", memberBean.getSex());
        requestParams.addParams("idCard", memberBean.getIdCard());
        getRequest().editChildren(this, requestParams, new ResponseCallback<MemberBean>() {
            @Override
            public void onStart(Request<MemberBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MemberBean memberBean) {
                if (memberBean != null) {
                    setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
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
     * 删除孩子
     */
    private void delChild() {
        final MemberBean memberBean = getViewDelegate().getMemberBean();

        RequestParams requestParams = new RequestParams();
        // The child delete sends only the id, under the plain key "id".
        requestParams.addParams("id", memberBean.getId());

        getRequest().delChild(this, requestParams, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                // As with delTempMember, success closes the screen whatever the body holds.
                setResult(MemberListActivity.MSG_TYPE_MEMBER_RESULT_CODE);
                finish();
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
}
