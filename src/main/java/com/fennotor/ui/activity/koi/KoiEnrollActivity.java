/*
 * Runs the screen where a user enrolls in or redeems an activity package with a code. It reads a
 * wallet entry from the launch intent, loads the activity's package list, keeps the package whose
 * id matches the wallet's, and then fetches the order page info for that package. Member, address
 * and coupon pickers return through onActivityResult, which either refetches the order info or
 * asks the server for the coupon-adjusted price. The view delegate holds the user's selections and
 * builds the order bean that the submit request sends. When an order is placed the screen
 * finishes. Sold-out and ended errors show a dialog and post a refresh event.
 */
package com.fennotor.ui.activity.koi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.bean.koi.EnterOrderCouponBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.family.MemberListActivity;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.organization.SelectPacketListActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.seting.MyAddressListActivity;
import com.fennotor.ui.dialog.KoiEnrollPlanSelectBusinessDialog;
import com.fennotor.ui.dialog.KoiEnrollPlanSelectKoiProjectDialog;
import com.fennotor.ui.view.KoiEnrollDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.aop.aspect.SingleClickAspect;
import com.fennotor.utils.manager.DialogManager;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 鲤鱼竞标报名
 */
@ViewBinderRouter(viewDelegate = KoiEnrollDelegate.class, dataBinder = {})
public class KoiEnrollActivity extends BaseActivity<KoiEnrollDelegate> implements View.OnClickListener {

    // Launch data read in initBasics. Its activity id, package id, cdKey, from, share and
    // secKillType values go into the requests below. It stays null if the intent lacks the extra,
    // and then nothing is loaded.
    private WalletBean walletBean;
    // The coupon chosen most recently. It is passed back to the coupon picker, gets the discounted
    // payAmount once the server answers, and is cleared when the server reports zero coupon money.
    private SelectPacketBean selectPacketBean;

    //提交报名的信息
    private int areaId = -1;//选择的地址
    // Replaced on each successful enterActivityPackageOrder response and null until the first one
    // arrives. The member, project, coupon and agreement actions do nothing while it is null.
    private KoiEnrollInfoBean koiEnrollInfoBean;//报名页面的信息
    // Set together with areaId from the address picker, and sent only when areaId is not -1.
    private long addressId = -1;

    // Returns without starting the screen when the wallet's activity id is negative. walletBean
    // itself must not be null, because it is dereferenced right away.
    public static void newInstance(Context context, WalletBean walletBean) {
        if (walletBean.getAvtivityId() < 0) {
            return;
        }
        // initBasics reads the wallet back under the same "intent_01" key.
        Intent newIntent = new Intent(context, KoiEnrollActivity.class);
        newIntent.putExtra("intent_01", walletBean);
        context.startActivity(newIntent);
    }

    @Override
    protected void initBasics() {
        // The delegate's order bean is seeded here, before any request, so a later submit carries
        // the wallet's activity, business and package ids.
        super.initBasics();
        walletBean = (WalletBean) getIntent().getSerializableExtra("intent_01");
        if (walletBean != null) {
            getViewDelegate().getOrderBean().activityId = walletBean.getAvtivityId();
            getViewDelegate().getOrderBean().businessId = walletBean.getBusinessId();
            getViewDelegate().getOrderBean().packageId = walletBean.getPackId();
            // Starts the loading chain: package list, then matching package, then
            // enterActivityPackageOrder.
            getActivityFishPackageList();
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Every listed view is routed to onClick below.
        getViewDelegate().setOnClickListener(this, R.id.rel_select_set_meal, R.id.tv_pay, R.id.btn_select_member, R.id.btn_select_project_new, R.id.rel_address
                , R.id.btn_submit, R.id.rel_select_red_packet, R.id.lay_select_agreement, R.id.tv_koi_enroll_agreemnet);

        // Tapping a package item is what lets the user choose a store or plan for that item.
        getViewDelegate().getEnrollSetMealAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean
                        bean = (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean) adapter.getData().get(position);

                // Only appointment types 1 and 3 open the plan dialog; other items ignore the tap.
                // The wallet's package id is copied onto the item before the dialog opens so the
                // dialog queries with it.
                if (bean.getAppointmentType() == 1 || bean.getAppointmentType() == 3) {
                    if (bean != null) {
                        bean.packageId = walletBean.getPackId();
                        setBusinessPlan(bean);
                    }
                }
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the member picker with limits on child and parent counts taken from the
            // enrollment info. The current member list is passed along, and the result is handled
            // in onActivityResult as request 4001 with result 4002.
            case R.id.btn_select_member:
                if (koiEnrollInfoBean != null) {
                    MemberParamsBean memberParamsBean = new MemberParamsBean();
                    memberParamsBean.fromPage = 5004;
                    memberParamsBean.needParent = 1;
                    memberParamsBean.needMember = 1;
                    memberParamsBean.needChild = 1;
                    memberParamsBean.childNum = koiEnrollInfoBean.getChildNum();
                    memberParamsBean.parentNum = koiEnrollInfoBean.getParentNum();
                    memberParamsBean.selectType = 2;
                    MemberListActivity.newInstance(this, memberParamsBean, (ArrayList) getViewDelegate().getMemberAdapter().getData());
                }
                break;
            case R.id.btn_select_project_new://选择报名项目
                // Needs a non-empty selectable list and loaded enrollment info. getMaxSelectCount
                // caps how many projects the dialog accepts.
                if (getViewDelegate().getSelectList().size() <= 0 || koiEnrollInfoBean == null) {
                    return;
                }
                KoiEnrollPlanSelectKoiProjectDialog businessDialog = new KoiEnrollPlanSelectKoiProjectDialog(this, getViewDelegate().getSelectList(),
                        getViewDelegate().getEnrollSelectSetMealAdapter().getData(), koiEnrollInfoBean.getMaxSelectCount(), 1);
                businessDialog.show();
                businessDialog.setListener(new KoiEnrollPlanSelectKoiProjectDialog.onItemClickListener() {
                    @Override
                    public void onClick(ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list) {
                        // The dialog hands back the full chosen list, which replaces the
                        // delegate's project list.
                        getViewDelegate().updateProjectList(list);//刷新已经选择的项目列表
                    }
                });
                break;

            case R.id.rel_address://收货地址
                // The chosen address comes back in onActivityResult as request 6001 with result
                // 6002.
                MyAddressListActivity.newInstance(this, 1);
                break;
            case R.id.btn_submit://确认兑换
                // A null order bean from the delegate stops the action. Otherwise the user must
                // confirm in a dialog before the order is placed.
                KoiEnrollOrderBean koiEnrollOrderBean = getViewDelegate().getKoiEnrollOrderInfo();
                if (koiEnrollOrderBean == null) {
                    return;
                }
                DialogManager.showAskDialog(this, "确认兑换", "是否兑换该兑换码", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        downActivityPackageOrder(koiEnrollOrderBean);
                    }
                });
                break;
            case R.id.rel_select_red_packet:
                if (koiEnrollInfoBean != null) {
                    // The coupon picker gets the activity id, the "PACKAGE" type, the package id,
                    // the pay amount parsed from its string form, and the current selection. Its
                    // result arrives as request code 3001.
                    SelectPacketListActivity.newInstance(this, walletBean.getAvtivityId(), "PACKAGE", (int) walletBean.getPackId(), -1
                            , Double.valueOf(koiEnrollInfoBean.getPayAmount()), 3001, selectPacketBean);
                }
                break;
            case R.id.lay_select_agreement://同意条款
                // Only toggles the agreement state held by the delegate.
                getViewDelegate().updateSelectRule();
                break;
            case R.id.tv_koi_enroll_agreemnet://报名协议
                if (koiEnrollInfoBean != null) {
                    WebViewActivity.newInstance(this, koiEnrollInfoBean.getAgreementWebPageUrl());
                }
                break;
            case R.id.tv_pay://支付
                // Unlike btn_submit, this path places the order without a confirmation dialog.
                KoiEnrollOrderBean koiEnrollOrderBean1 = getViewDelegate().getKoiEnrollOrderInfo();
                if (koiEnrollOrderBean1 == null) {
                    return;
                }
                downActivityPackageOrder(koiEnrollOrderBean1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == 4002) {//选择成员返回
            if (data != null) {
                // The member picker returns the selected members as a list under "intent_01".
                ArrayList mList = (ArrayList) data.getSerializableExtra("intent_01");
                getViewDelegate().updateMemberList(mList);
            }
        } else if (requestCode == 6001 && resultCode == 6002) {//选择地址返回
            // areaId is reset first, so a result whose region id is null leaves it at -1, and
            // later order-info requests then omit areaId and addressId. Integer.parseInt throws on
            // a non-numeric region id; for example, "12" becomes 12.
            areaId = -1;
            if (data != null) {
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("intent_01");
                if (bean.getRegionId() != null) {
                    areaId = Integer.parseInt(bean.getRegionId());
                    addressId = bean.getMyExpressAddressId();
                    if (getViewDelegate().getKoiEnrollSetMealBean() != null) {
                        // The order info is refetched with the new area and address, and the
                        // response replaces koiEnrollInfoBean.
                        enterActivityPackageOrder(getViewDelegate().getKoiEnrollSetMealBean().getPackageId());
                    }
                }
            }
        } else if (requestCode == 3001) {//选择优惠券
            // 3002 means a coupon was chosen and 3003 means none is wanted. Any other result code
            // is ignored.
            switch (resultCode) {
                case 3002://选择了优惠券
                    if (data != null) {
                        SelectPacketBean selectPacketBean = (SelectPacketBean) data.getSerializableExtra("selectPacketData");
                        // The selection is stored before the request so that onSuccess can write
                        // the discounted payAmount into it.
                        this.selectPacketBean = selectPacketBean;
                        if (selectPacketBean != null) {
                            enterActivityPackageOrderCoupon(selectPacketBean.getTotalPrices());
                        }
                    }
                    break;
                case 3003://不用优惠券
                    if (data != null) {
                        // Sending zero coupon money makes the server's reply take the zero branch,
                        // which clears the selection and the coupon display.
                        enterActivityPackageOrderCoupon(0);
                    }
                    break;
            }
        }
    }


    private void setBusinessPlan(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.
            ActivityFishPackageBusinessListDtosBean listDtosBean) {
        // The dialog loads appointment stores for this business item. The plan the user picks is
        // pushed into the delegate.
        KoiEnrollPlanSelectBusinessDialog businessDialog = new KoiEnrollPlanSelectBusinessDialog(this, listDtosBean);
        businessDialog.show();
        businessDialog.queryActivityPackageItemAppointmentStore();
        businessDialog.setListener(new KoiEnrollPlanSelectBusinessDialog.onItemClickListener() {
            @Override
            public void onClick(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean) {
                getViewDelegate().updateProjectPlanData(bean);
            }
        });
    }

    // Asks for the activity's package list. The progress indicator is shown on start and hidden on
    // both error and finish.
    private void getActivityFishPackageList() {
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("activityId", walletBean.getAvtivityId());
        URLRequest.getUrlRequest().getActivityFishPackageList(this, requestParams, new ResponseCallback<List<KoiEnrollSetMealBean>>() {
            @Override
            public void onStart(Request<List<KoiEnrollSetMealBean>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiEnrollSetMealBean> bean) {
                if (bean != null) {
                    for (KoiEnrollSetMealBean b : bean) {
                        // Only the package whose id equals the wallet's is shown, and it triggers
                        // the order-info request. If several entries match, each one updates the
                        // delegate and fires a request, and the last response wins.
                        if (walletBean.getPackId() == b.getPackageId()) {
                            getViewDelegate().updateDate(b);
                            enterActivityPackageOrder(b.getPackageId());
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    //获取报名页面的信息
    private void enterActivityPackageOrder(long pacjId) {
        // The activity id and cdKey are always sent. packageId is added only when positive, and
        // area and address only after an address with a region was chosen.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("activityId", walletBean.getAvtivityId());
        requestParams.addParams("cdKey", walletBean.getCdKey());
        if (pacjId > 0) {
            requestParams.addParams("packageId", pacjId);
        }
        if (areaId != -1) {
            requestParams.addParams("areaId", areaId);
            requestParams.addParams("addressId", addressId);
        }
        URLRequest.getUrlRequest().enterActivityPackageOrder(this, requestParams, new ResponseCallback<KoiEnrollInfoBean>() {
            @Override
            public void onStart(Request<KoiEnrollInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiEnrollInfoBean bean) {
                // The stored info later decides whether the submit request sends the address and
                // the ID card number, and supplies the pay amount used for coupons.
                if (bean != null) {
                    koiEnrollInfoBean = bean;
                    getViewDelegate().updateContectInfo(bean, walletBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();

            }
        });
    }

    //提交套餐订单
    final void downActivityPackageOrder(KoiEnrollOrderBean koiEnrollOrderBean) {
        RequestParams requestParams = new RequestParams();
        // When needPeople is 1, the child and parent lists are added further down.
        requestParams.addParams("needPeople", koiEnrollOrderBean.needPeople);//是否需要选择成员
        // The address id is sent only when the loaded info requires an address. The ID card number
        // below follows the same rule, keyed on getAddressNeedIdCard.
        if (koiEnrollInfoBean.getNeedToAddress() == 1) {
            requestParams.addParams("addressId", koiEnrollOrderBean.addressId);
        }
        requestParams.addParams("businessId", koiEnrollOrderBean.businessId);
        requestParams.addParams("activityId", koiEnrollOrderBean.activityId);
        requestParams.addParams("parentCouponId", koiEnrollOrderBean.parentCouponId);
        requestParams.addParams("contactName", koiEnrollOrderBean.contactName);
        requestParams.addParams("contactTel", koiEnrollOrderBean.contactTel);
        requestParams.addParams("oldMoney", koiEnrollOrderBean.oldMoney);
        requestParams.addParams("packageId", koiEnrollOrderBean.packageId);
        requestParams.addParams("from", walletBean.getFrom());
        requestParams.addParams("share", walletBean.getShare());
        requestParams.addParams("cdKey", walletBean.getCdKey());

        if (koiEnrollOrderBean.needPeople == 1) {
            requestParams.addParams("childList", koiEnrollOrderBean.childList);//孩子
            requestParams.addParams("parentList", koiEnrollOrderBean.parentList);//家长
        }
        requestParams.addParams("packListItems", koiEnrollOrderBean.packListItems);//套餐信息
        requestParams.addParams("expertCouponIds", koiEnrollOrderBean.expertCouponIds);//专家优惠券Id列表
        requestParams.addParams("secKillType", walletBean.getSecKillType());//秒杀类型
        requestParams.addParams("customList", koiEnrollOrderBean.customList);//订单附带信息
        if (koiEnrollInfoBean.getAddressNeedIdCard() == 1) {
            requestParams.addParams("idCard", koiEnrollOrderBean.idCard);//身份证号
        }
        URLRequest.getUrlRequest().downActivityPackageOrder(this, requestParams, new ResponseCallback<OrderPayInfoBean>() {
            @Override
            public void onStart(Request<OrderPayInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(OrderPayInfoBean bean) {
                if (bean != null) {
                    // A pay status of 1 opens the order detail screen. The screen finishes for any
                    // non-null response.
                    if (bean.getPatStatus() == 1) {
                        ActivityOrderInfoActivity.newInstance(KoiEnrollActivity.this, bean.getOrderId());
                    }
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();
                // Error 2002 means the package is sold out and 2003 means the sale has ended. Each
                // shows a dialog whose button finishes the screen, and posts
                // MSG_TYPE_UPDATE_KOI_DETAILS so subscribers refresh. Any other code only shows a
                // toast.
                if (e.getCode() == 2002) {//套餐已售罄
                    DialogManager.showStandardDialog(KoiEnrollActivity.this, "套餐已售罄", "您选择的套餐秒杀名额已售罄", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            finish();
                        }
                    });
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                    EventBus.getDefault().post(messageWrap);
                } else if (e.getCode() == 2003) {
                    DialogManager.showStandardDialog(KoiEnrollActivity.this, "秒杀已结束", "请重新购买", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            finish();
                        }
                    });
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                    EventBus.getDefault().post(messageWrap);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddDelayProcess();
            }
        });
    }

    //获取优惠券后的金额
    private void enterActivityPackageOrderCoupon(double couponMoney) {
        // The server computes the discounted price from the coupon money and the current pay
        // amount.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("couponMoney", couponMoney);
        requestParams.addParams("payAmount", koiEnrollInfoBean.getPayAmount());
        URLRequest.getUrlRequest().enterActivityPackageOrderCoupon(this, requestParams, new ResponseCallback<EnterOrderCouponBean>() {
            @Override
            public void onSuccess(EnterOrderCouponBean bean) {
                if (bean != null) {
                    // An empty couponMoney leaves the display unchanged. Double.valueOf("0.00") ==
                    // 0 is true, so any zero form counts as no coupon.
                    if (!TextUtils.isEmpty(bean.getCouponMoney())) {
                        if (Double.valueOf(bean.getCouponMoney()) == 0) {
                            getViewDelegate().noUseRedPacket();
                            selectPacketBean = null;
                        } else {
                            if (selectPacketBean != null) {
                                selectPacketBean.payAmount = bean.getPayAmount();
                            }
                            getViewDelegate().updateSelectRedPacket(selectPacketBean);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessageEvent(MessageWrap messageWrap) {
        super.onMessageEvent(messageWrap);
        // Only address edits that match the order's current address id affect this screen. A
        // deletion clears the shown address with an empty bean, and an edit shows the new values.
        if (messageWrap.getTag() == EventConstants.MSG_TYPE_UPDATE_EDIT_ADDRESS) {
            AddressListBean addressListBean = (AddressListBean) messageWrap.getObject();
            if (addressListBean.getMyExpressAddressId() == getViewDelegate().getOrderBean().addressId) {
                if (addressListBean.isDelete) {//删除地址时
                    getViewDelegate().updateAddressInfo(new AddressListBean());
                } else {
                    getViewDelegate().updateAddressInfo(addressListBean);
                }
            }
        }
    }

    @Override
    public boolean isMessageSubscribe() {
        // Subscribing is what makes onMessageEvent receive the address edit events.
        return true;
    }

}
