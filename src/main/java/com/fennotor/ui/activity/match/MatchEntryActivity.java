/*
 * Runs the match sign-up form: it takes the GameSignDetailBean passed in the intent, loads the
 * sign-up info for that match, and hands it to MatchEntryDelagate, which renders the form and
 * builds the order. From the form the user picks a group, picks items in a reusable label dialog,
 * chooses members, chooses a red packet and adds pictures to custom fields, and then submits the
 * order. Each picker screen reports back through onActivityResult, and its request and result
 * codes decide which branch updates the delegate. matchCustomListBean and index are set on an
 * add-picture tap and read later when the picker result arrives. gameSignDetail is set in
 * initBasics, and every handler depends on it.
 */
package com.fennotor.ui.activity.match;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.fennotor.R;
import com.fennotor.adapter.match.MatchExamAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.bean.game.GameMatchOrder;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.activity.family.MemberListActivity;
import com.fennotor.ui.activity.organization.SelectPacketListActivity;
import com.fennotor.ui.dialog.CompetitionItemDialog;
import com.fennotor.ui.view.MatchEntryDelagate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:赛事报名页
 */
@ViewBinderRouter(viewDelegate = MatchEntryDelagate.class, dataBinder = {})
public class MatchEntryActivity extends BaseActivity<MatchEntryDelagate> implements View.OnClickListener, MatchExamAdapter.clickAddPicListener {

    // Read from the launching intent in initBasics. Its match id, match type, sign-up limit and
    // team size bounds feed the requests, the item dialog and the member picker.
    private GameSignDetailBean gameSignDetail;
    // Created on the first group tap, then reused, so its two listeners are attached only once.
    private CompetitionItemDialog competitionItemDialog;
    // Items ticked during the current dialog session. The label listener caps it at
    // getSignupMaxNumber, and it reaches the delegate only when confirm is tapped.
    private List<GameSignApplyBean.GroupBean.ItemListBean> projectList = new ArrayList<>();
    // The custom field whose add-picture tile was tapped last. upImgDialog reads its min, max and
    // current selection, and the picker result is stored into it and uploaded.
    private GameSignApplyBean.MatchCustomListBean matchCustomListBean;
    // Position passed with the tap and handed to updateUpImgData when the picker result returns.
    private int index;
    // The packet chosen on the packet list screen. It is passed back when that screen is reopened
    // and cleared by a 3003 result.
    private SelectPacketBean selectPacketBean;

    // A null detail starts nothing. Otherwise the detail travels under the "data" key, which
    // initBasics reads back.
    public static void newInstance(Context context, GameSignDetailBean gameSignDetail) {
        if(null != gameSignDetail){
            Intent intent = new Intent(context, MatchEntryActivity.class);
            intent.putExtra("data", gameSignDetail);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initBaseWindow() {
        // Panning moves the window to keep the focused field visible, rather than resizing the
        // layout around the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void bindEvenListener() {

        // Group picker, member picker, pay and red packet rows all go to onClick.
        getViewDelegate().setOnClickListener(this, R.id.rt_item, R.id.btn_select_member, R.id.tv_pay,R.id.rel_select_red_packet);
        getViewDelegate().getMatchGroupAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no groups in the loaded sign-up info, no dialog is built and the user gets
                // a message instead.
                if (getViewDelegate().getGroupBeanList() != null && getViewDelegate().getGroupBeanList().size() > 0) {
                    // The dialog and its listeners are built once and reused. Each open resets the
                    // labels, so projectList is emptied with them.
                    if (competitionItemDialog == null) {
                        competitionItemDialog = new CompetitionItemDialog(MatchEntryActivity.this, getViewDelegate().getProjectType(gameSignDetail.getMatchType(), gameSignDetail.getSignupMaxNumber()));
                        competitionItemDialog.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                if (isSelect) {
                                    // With a limit of 3 and three items already ticked, a fourth
                                    // tap finds size 3 >= 3. It unselects that label again, toasts
                                    // the limit and leaves projectList unchanged.
                                    if (projectList.size() >= gameSignDetail.getSignupMaxNumber()) {
                                        label.setSelected(false);
                                        toast("最多可报名" + gameSignDetail.getSignupMaxNumber() + "项目");
                                        return;
                                    }
                                    projectList.add((GameSignApplyBean.GroupBean.ItemListBean) data);
                                } else {
                                    // Removal matches on the bean's equality, so the same data
                                    // object passed on select is the one removed.
                                    projectList.remove(data);
                                }
                            }
                        });
                        competitionItemDialog.setConfirmOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only confirm pushes the ticked items to the delegate. Closing
                                // the dialog another way sends nothing.
                                getViewDelegate().setSelectLabelDatas(projectList);
                                competitionItemDialog.dismiss();
                            }
                        });
                    }
                    projectList.clear();
                    // Labels are rebuilt from the delegate's current group list on every open, and
                    // each label shows the item name.
                    competitionItemDialog.setLabels(getViewDelegate().getGroupBeanList(), new LabelsView.LabelTextProvider<GameSignApplyBean.GroupBean.ItemListBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, GameSignApplyBean.GroupBean.ItemListBean data) {
                            return data.getItemName();
                        }
                    });
                    competitionItemDialog.show();
                } else {
                    toast(getRes().getString(R.string.match_project_null));
                }
            }
        });
        getViewDelegate().getExamAdapter().setAddPicListener(this);
    }

    @Override
    protected void initBasics() {
        gameSignDetail = (GameSignDetailBean) getIntent().getSerializableExtra("data");
        // The first load sends only the match id and type. A successful reply fills the whole form
        // through setSetData.
        enterMatchOrder(gameSignDetail.getMatchId());
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_item:
                // The picker lists the delegate's tranches. The first-column index options1 is the
                // group the delegate stores.
                if(getViewDelegate().getSelectTranches().size()>0){
                    DialogManager.showOptionsPickerView(this, "选择组别", getViewDelegate().getSelectTranches(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3,View v) {
                            getViewDelegate().setSelectTranche(options1);
                        }
                    }).show();
                }else{
                    toast(getRes().getString(R.string.match_tranches_null));
                }
                break;
            case R.id.btn_select_member:
                MemberParamsBean memberParamsBean = new MemberParamsBean();
                memberParamsBean.fromPage = 5002;
                // The picker settings depend on the order type. Type 0 lists children only with
                // selectType 1. Any other type lists members and children with selectType 2,
                // bounded by getTypeMin and getTypeMax.
                if (getViewDelegate().getSubmitOrder().type == 0) {
                    memberParamsBean.needParent = 0;
                    memberParamsBean.needMember = 0;
                    memberParamsBean.needChild = 1;
                    memberParamsBean.selectType = 1;
                } else {
                    memberParamsBean.needParent = 0;
                    memberParamsBean.needMember = 1;
                    memberParamsBean.needChild = 1;
                    memberParamsBean.minCount = gameSignDetail.getTypeMin();
                    memberParamsBean.maxCount = gameSignDetail.getTypeMax();
                    memberParamsBean.selectType = 2;
                }
                // Passes the members already in the list so the picker sees the current selection.
                MemberListActivity.newInstance(this, memberParamsBean, (ArrayList) getViewDelegate().getMemberAdapter().getData());
                break;
            case R.id.tv_pay:
                GameMatchOrder gameMatchOrder = getViewDelegate().getGameMatchOrder();
                // If the delegate returns a null order, submission stops here and this method
                // shows no message.
                if(null == gameMatchOrder) return;
                DialogManager.showAskDialog(this, getRes().getString(R.string.game__registration), "确认报名？", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int type) {
                        // A tap that isFastClick reports as fast leaves the dialog open and sends
                        // nothing, so quick repeated confirms send one order.
                        if (!AppUtils.isFastClick()) {
                            dialog.dismiss();
                            downMatchOrder(gameMatchOrder);
                        }

                    }
                });
                break;
            case R.id.rel_select_red_packet:

                if(selectPacketBean == null){
                    // With no packet chosen yet, the list opens with null. The branch below passes
                    // the current packet instead. Both send the order type, member count and
                    // oldMoney, and the result comes back under 3001.
                    SelectPacketListActivity.newInstance(MatchEntryActivity.this, gameSignDetail.getMatchId(), "MATCH", getViewDelegate().getSubmitOrder().type, getViewDelegate().getMemberAdapter().getData().size(), getViewDelegate().getSubmitOrder().oldMoney, 3001, null);
                }else{
                    SelectPacketListActivity.newInstance(MatchEntryActivity.this, gameSignDetail.getMatchId(), "MATCH", getViewDelegate().getSubmitOrder().type, getViewDelegate().getMemberAdapter().getData().size(), getViewDelegate().getSubmitOrder().oldMoney, 3001, selectPacketBean);
                }
                break;
        }

    }

    @Override
    public void onAddPicClick(GameSignApplyBean.MatchCustomListBean matchCustomListBean, int position) {
        // Both values are stored before the picker opens, because the picker result in
        // onActivityResult carries neither the entry nor the position.
        this.matchCustomListBean = matchCustomListBean;
        this.index = position;
        upImgDialog();
    }

    @Override
    public void onDeleteClick(int position) {
        // The delegate gets the entry stored by the most recent add-picture tap, together with the
        // deleted position.
        getViewDelegate().updateUpImgUrlDataByDelete(matchCustomListBean,position);
    }

    //获取报名信息
    private void enterMatchOrder(final long matchId) {
        // Initial load of the sign-up info. A failure shows the message and then closes the
        // screen.
        RequestParams prames = new RequestParams();
        prames.addParams("matchId", matchId);
        prames.addParams("matchType", gameSignDetail.getMatchType());
        getRequest().enterMatchOrder(this, prames, new ResponseCallback<GameSignApplyBean>() {
            @Override
            public void onSuccess(GameSignApplyBean gameSignApply) {
                // A null body leaves the form unfilled and the screen open.
                if (gameSignApply != null) {
                    getViewDelegate().setSetData(gameSignApply, gameSignDetail);
                }

            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // finish runs 500 ms later through RxTimerUtil rather than at once, after the
                // toast has been issued.
                RxTimerUtil.timers(500L, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long time) {
                        finish();
                    }
                });
            }
        });
    }

    // Reload after the member list changes. It adds the member count as numbers and the order
    // type, and only the red packet view is refreshed from the reply.
    private void enterMatchOrder(final long matchId, int number, int type) {
        RequestParams prames = new RequestParams();
        prames.addParams("matchId", matchId);
        prames.addParams("numbers", number);
        prames.addParams("matchType", type);
        getRequest().enterMatchOrder(this, prames, new ResponseCallback<GameSignApplyBean>() {
            @Override
            public void onSuccess(GameSignApplyBean gameSignApply) {
                getViewDelegate().initRedPacketView(gameSignApply);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // A failure here closes the screen as well, exactly like the initial load.
                RxTimerUtil.timers(500L, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long time) {
                        finish();
                    }
                });
            }
        });
    }

    //支付接口
    final void downMatchOrder(GameMatchOrder GameMatchOrder) {
        // Builds the order request from the delegate's GameMatchOrder plus the user id that
        // MainApplication reports.
        RequestParams prames = new RequestParams();
        prames.addParams("orderUid", MainApplication.getUserId_2());
        prames.addParams("businessId", GameMatchOrder.businessId);
        prames.addParams("matchId", GameMatchOrder.matchId);
        // The order's couponId is sent under the key parentCouponId.
        prames.addParams("parentCouponId", GameMatchOrder.couponId);
        prames.addParams("itemList", GameMatchOrder.itemList);
        prames.addParams("groupId", GameMatchOrder.groupId);
        prames.addParams("groupName", GameMatchOrder.groupName);
        prames.addParams("contactName", GameMatchOrder.contactName);
        prames.addParams("contactTel", GameMatchOrder.contactTel);
        prames.addParams("oldMoney", GameMatchOrder.oldMoney);
        prames.addParams("type", GameMatchOrder.type);
        // teamName and parentList are sent only when type is 1. For every other type they are left
        // out, while childList is sent for all types.
        if (GameMatchOrder.type == 1) {
            prames.addParams("teamName", GameMatchOrder.teamName);
            prames.addParams("parentList", GameMatchOrder.parentList);
        }
        prames.addParams("childList", GameMatchOrder.childList);
        prames.addParams("matchCustomList", GameMatchOrder.matchCustomList);
        prames.addParams("expertCouponIds",GameMatchOrder.expertCouponIds);
        getRequest().downMatchOrder(this, prames, new ResponseCallback<OrderPayInfoBean>() {
            @Override
            public void onStart(Request<OrderPayInfoBean, ? extends Request> request) {
                super.onStart(request);
                // onStart shows the progress indicator and onFinish hides it, so the indicator
                // covers the request.
                showProcess();
            }

            @Override
            public void onSuccess(OrderPayInfoBean orderPayInfo) {
                if (orderPayInfo != null) {
                    // A pat status of 1 opens the order detail for the returned order id. Any
                    // non-null reply then closes this screen. A null reply leaves it open.
                    if (orderPayInfo.getPatStatus() == 1) {
                        //已经报名后跳转报名详情
                        MatchOrderInfoActivity.newInstance(MatchEntryActivity.this, orderPayInfo.getOrderId());
                    }
                    finish();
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

    public void upImgDialog(){
        // The picker opens only after file and camera permissions are granted. onAddPicClick must
        // already have set matchCustomListBean, because its bounds and selection are read here.
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // 579 is the request code that onActivityResult matches. The entry's min and max
                // bound the selection, and its current list is passed as the starting selection.
                ImageUtils.pictureMultiplePhotoSingle(MatchEntryActivity.this, 579,matchCustomListBean.getMin(),matchCustomListBean.getMax(), matchCustomListBean.getSelectList());
            }

            @Override
            public void permissionDenied(String[] permissions) {
                toast("缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Members come back under "intent_01" and replace the delegate's list. The reload then
        // uses the new count, so three chosen members send numbers=3.
        if(requestCode == 4001 && resultCode == 4002){
            if(data != null){
                ArrayList memberBeans = (ArrayList) data.getSerializableExtra("intent_01");
                getViewDelegate().updateMemberList(memberBeans);
                enterMatchOrder(gameSignDetail.getMatchId(), memberBeans.size(), getViewDelegate().getSubmitOrder().type);
            }
        }else if (requestCode == 3001 && resultCode == 3002) {
            if (data != null) {
                SelectPacketBean selectPacketBean = (SelectPacketBean) data.getSerializableExtra("selectPacketData");
                this.selectPacketBean = selectPacketBean;
                if(selectPacketBean != null){
                    getViewDelegate().updateSelectRedPacket(selectPacketBean);
                }
            }
        }else if (requestCode == 3001 && resultCode == 3003){
            // A 3003 result with data clears the red packet both in the view and in the field that
            // the next packet-list launch reads.
            if (data != null) {
                getViewDelegate().noUseRedPacket();
                selectPacketBean = null;
            }
        }else if(requestCode == 579 && resultCode == RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            getViewDelegate().updateUpImgData(matchCustomListBean,selectList,index);
            if(null != matchCustomListBean && matchCustomListBean.getSelectList().size()>0){
                List<String> datas = new ArrayList<>();
                for(LocalMedia localMedia : matchCustomListBean.getSelectList()){
                    datas.add(localMedia.getCompressPath());
                }
                upImgOss(datas);
            }
        }
    }

    public void upImgOss(List<String> datas){
        // Files go under the "app/" prefix. Progress is not reported to the user; a failure is shown.
        final GameSignApplyBean.MatchCustomListBean entry = matchCustomListBean;
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", datas, new OssService.OSSUpFileCallback() {
            @Override
            public void onProgressCallback(double progress) {}
            @Override
            public void onSuccessCallback(List<String> successFile) {
                // The URLs go to the entry whose images were uploaded, even if another entry's add
                // tile was tapped meanwhile.
                if(null != entry){
                    getViewDelegate().updateUpImgUrlData(entry,successFile);
                }
            }
            @Override
            public void onFailure(List<String> failFile,String errorMsg) {
                // On failure only the message is shown, and no URLs are written to the entry.
                toast(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this activity are cancelled before teardown, since their callbacks
        // touch the delegate and call finish.
        getRequest().cancelTag(this);
        super.onDestroy();
    }

}
