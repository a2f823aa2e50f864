/*
 * Lists family members fetched from the server, lets the user pick some, and returns the picks to
 * the caller. newInstance passes a MemberParamsBean with filter flags, counts and source page,
 * plus the members already picked, under "intent_01" and "intent_02". initBasics reads them and
 * loads the list; pull-to-refresh and a successful add or edit reload it with the same flags. The
 * title's right button and the adapter's edit callback open EditMemberActivity or
 * AddParentActivity by member type. Submit checks the picked counts against a rule chosen by
 * fromPage, then returns the delegate's checked list with MSG_SELECT_MEMBER_RESULT_CODE.
 */
package com.fennotor.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.ui.view.MemberListDelegate;
import com.fennotor.utils.other.ToastUtils;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = MemberListDelegate.class)
public class MemberListActivity extends BaseActivity<MemberListDelegate> implements OnRefreshLoadMoreListener, View.OnClickListener {
    // EditMemberActivity is started with 3001 and sets 3002 on success; onActivityResult reloads
    // only on that pair.
    public static final int MSG_TYPE_MEMBER_REQUEST_CODE = 3001;
    public static final int MSG_TYPE_MEMBER_RESULT_CODE = 3002;

    // Codes for this screen's own result: the caller starts it with 4001 and gets back 4002 with
    // the checked list under "intent_01".
    public static final int MSG_SELECT_MEMBER_REQUEST_CODE = 4001;
    public static final int MSG_SELECT_MEMBER_RESULT_CODE = 4002;

    // Comes from the caller and is dereferenced in initBasics, refresh, submit and reload, so
    // newInstance must be given a non-null bean.
    private MemberParamsBean memberParamsBean;
    // Members already picked are passed to the delegate with each load, along with the fetched
    // list; the field is null if the caller passed none.
    private ArrayList<MemberBean> memberBeans;

    /**
     * 跳转家庭成员列表
     *
     * @param context
     * @param memberParamsBean 参数
     * @param memberBeans      选中的成员
     */
    public static void newInstance(Activity context, MemberParamsBean memberParamsBean,
                                   ArrayList<MemberBean> memberBeans) {
        Intent intent = new Intent(context, MemberListActivity.class);
        intent.putExtra(String.format("intent_%02d", 0x01), memberParamsBean);
        intent.putExtra(String.format("intent_%02d", 0x02), memberBeans);
        context.startActivityForResult(intent, MSG_SELECT_MEMBER_REQUEST_CODE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page timing is split across onResume and onPause, so both must use the same page
        // name.
        MobclickAgent.onPageStart("selectmembers_Dwell_time");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("selectmembers_Dwell_time");
    }

    @Override
    protected void initBasics() {
        super.initBasics();

        memberParamsBean = (MemberParamsBean) getIntent().getSerializableExtra(String.format("intent_%02d", 0x01));
        // Unchecked cast from the Serializable extra.
        memberBeans = (ArrayList<MemberBean>) getIntent().getSerializableExtra(String.format("intent_%02d", 0x02));
        // The three flags go unchanged to the request as needParent, needMember and needChild.
        getFamilyMembers(memberParamsBean.needParent, memberParamsBean.needMember, memberParamsBean.needChild);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more is disabled in bindEvenListener; this only closes the footer if the callback
        // still fires.
        getViewDelegate().getmRefresh().finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getFamilyMembers(memberParamsBean.needParent, memberParamsBean.needMember, memberParamsBean.needChild);
        // finishRefresh runs right after the request is sent, so the header closes before data
        // arrives, and the progress view covers the rest of the load.
        getViewDelegate().getmRefresh().finishRefresh();
    }



    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().setOnClickListener(this, R.id.btn_submit);
        getViewDelegate().getmRefresh().setOnRefreshLoadMoreListener(this);
        getViewDelegate().getmRefresh().setEnableLoadMore(false);

        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 with no member opens the empty add form; fromPage is forwarded unchanged.
                EditMemberActivity.newInstance(MemberListActivity.this, 1,
                        memberParamsBean.fromPage,null);
            }
        });

        getViewDelegate().getAdapter().setEditMemberListener(new MemberAdapter.editMemberListener() {
            @Override
            public void edit(MemberBean memberBean) {
                // Types 0 and 2 open EditMemberActivity in mode 2 with the member; type 1 opens
                // AddParentActivity with the member's id; other types do nothing.
                switch (memberBean.getType()){
                    case 0:
                    case 2:
                        EditMemberActivity.newInstance(MemberListActivity.this, 2,
                                memberParamsBean.fromPage,memberBean);
                        break;
                    case 1:
                        AddParentActivity.newInstance(MemberListActivity.this,memberBean.getId(),1);
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Each fromPage value has its own rule; an unlisted value ignores the click and
            // returns nothing.
            switch (memberParamsBean.fromPage) {
                case 5001:
                    // The counts must match exactly: picked children must equal childNum, and temp
                    // plus parent picks must equal parentNum; with parentNum 2 and childNum 1,
                    // only 2 adults and 1 child pass.
                    if (memberParamsBean.currentSelectChildNum == memberParamsBean.childNum
                            && memberParamsBean.currentSelectTempNum +
                            memberParamsBean.currentSelectParentNum == memberParamsBean.parentNum) {
                        setMemberResult();
                    } else {
                        ToastUtils.showToast(this, "需要" + memberParamsBean.parentNum + "个成人"
                                + memberParamsBean.childNum + "个孩子");
                    }
                    break;
                case 5002:
                    // With selectType 1, at least one member must be checked. With selectType 2,
                    // temp plus child picks must fall within minCount and maxCount, and parents
                    // are not counted; with 1 to 3, a count of 0 or 4 is rejected. Any other
                    // selectType goes straight to setMemberResult.
                    if (memberParamsBean.selectType == 1 &&
                            getViewDelegate().getCheckMemberList().size() == 0) {
                        ToastUtils.showToast(this, getString(R.string.member_select_num_one));
                        return;
                    }else if (memberParamsBean.selectType == 2
                            ){
                        int currentSelectNum = memberParamsBean.currentSelectTempNum +
                                memberParamsBean.currentSelectChildNum;
                        if (currentSelectNum < memberParamsBean.minCount
                                || currentSelectNum > memberParamsBean.maxCount){
                            ToastUtils.showToast(this, "需要" + memberParamsBean.minCount
                                    + "-" + memberParamsBean.maxCount + "人");
                            return;
                        }
                    }
                    setMemberResult();
                    break;
                case 5003:
                    // At least one checked member is required, whatever the counts hold.
                    if (getViewDelegate().getCheckMemberList().size() == 0) {
                        ToastUtils.showToast(this, getString(R.string.member_select_num_one));
                        return;
                    }
                    setMemberResult();
                    break;
                case 5004:
                    // Same exact-count rule as case 5001, with the adult sum taken in the other
                    // order.
                    if (memberParamsBean.currentSelectChildNum == memberParamsBean.childNum
                            && memberParamsBean.currentSelectParentNum +
                            memberParamsBean.currentSelectTempNum == memberParamsBean.parentNum) {
                        setMemberResult();
                    } else {
                        ToastUtils.showToast(this, "需要" + memberParamsBean.parentNum + "个成人"
                                + memberParamsBean.childNum + "个孩子");
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setMemberResult() {
        Intent intent = new Intent();
        // Returns the delegate's checked list, not the count fields, under the same "intent_01"
        // key style used for the extras.
        intent.putExtra(String.format("intent_%02d", 0x01), getViewDelegate().getCheckMemberList());
        setResult(MSG_SELECT_MEMBER_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload only when the edit screen reports a change; a back press returns another result
        // code and leaves the list as it is.
        if (requestCode == MSG_TYPE_MEMBER_REQUEST_CODE
                && resultCode == MSG_TYPE_MEMBER_RESULT_CODE) {
            getFamilyMembers(memberParamsBean.needParent, memberParamsBean.needMember, memberParamsBean.needChild);
        }
    }

    /**
     * 获取家庭成员
     */
    private void getFamilyMembers(int needParent, int needMember, int needChild) {

        RequestParams requestParams = new RequestParams();
        requestParams.addParams("needParent", needParent);
        requestParams.addParams("needMember", needMember);
        requestParams.addParams("needChild", needChild);
        getRequest().getFamilyMembers(this, requestParams, new ResponseCallback<List<MemberBean>>() {
            @Override
            public void onStart(Request<List<MemberBean>, ? extends Request> request) {
                super.onStart(request);

                showProcess();
            }

            @Override
            public void onSuccess(List<MemberBean> memberBeans) {
                // A null body leaves the view untouched; an empty list shows the empty state and
                // skips initData.
                if (memberBeans != null) {
                    if (memberBeans.size() > 0) {
                        // MemberListActivity.this is needed because the parameter shadows the
                        // field; the fetched list, the earlier picks and the params go to the
                        // delegate together.
                        getViewDelegate().initData(memberBeans, MemberListActivity.this.memberBeans, memberParamsBean);
                        getViewDelegate().statusContentView();
                    }else {
                        getViewDelegate().statusEmptyContentView();
                    }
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
}
