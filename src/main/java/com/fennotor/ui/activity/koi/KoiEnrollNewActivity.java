/*
 * Runs the order screen for one package of an activity. It opens from a WalletBean passed in the
 * launching intent. initBasics loads the activity's package list and binds the package whose id
 * matches the wallet's pack id. It then requests order-entry data, which sets address, pricing and
 * any preselected coupon, and recomputes the price whenever the coupon changes. Address, identity
 * and coupon choices come back through onActivityResult code pairs or EventBus messages, and each
 * can trigger a fresh order-entry or pricing request. Submission reads koiEnrollInfoBean and
 * walletBean, so it depends on the earlier order-entry request having succeeded.
 */
package com.fennotor.ui.activity.koi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.network.URLRequest;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.EnterOrderCouponBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.order.OrderPayInfoBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.packet.RedPacketListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.activity.order.ActivityOrderInfoActivity;
import com.fennotor.ui.activity.organization.SelectPacketListActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.seting.MyAddressListActivity;
import com.fennotor.ui.view.KoiEnrollNewDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.MathUtils;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 锦鲤报名
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiEnrollNewDelegate.class)
public class KoiEnrollNewActivity extends BaseActivity<KoiEnrollNewDelegate> implements View.OnClickListener {

    // Launches nothing when the activity id is negative; 0 and above pass. The bean travels as the
    // serializable extra "intent_01", which initBasics reads back.
    public static void newInstance(Context context, WalletBean bean) {
        if (bean.getAvtivityId() < 0) {
            return;
        }
        Intent newIntent = new Intent(context, KoiEnrollNewActivity.class);
        newIntent.putExtra("intent_01", bean);
        context.startActivity(newIntent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Each id registered here needs a matching case in onClick's switch, or its taps are
        // silently ignored.
        getViewDelegate().setOnClickListener(this, R.id.rel_address, R.id.rel_id_card_null, R.id.rel_id_card, R.id.rel_question
                , R.id.rel_coupon, R.id.tv_pay, R.id.tv_save, R.id.btn_submit, R.id.lay_select_red_luck_rule, R.id.tv_red_luck_rule);
        // The toolbar back icon goes through isExitActivity, the same path as the hardware back
        // key, so an open question view is handled before the screen finishes.
        getViewDelegate().setLeftImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isExitActivity();
            }
        });
    }

    @Override
    public boolean isMessageSubscribe() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result pairs are 6001/6002 for an address, 3001/3002 for a chosen coupon, 3001/3003 for
        // no coupon, 7001/7002 for identity info, and 8001/8002. areaId is reset first, so an
        // address without a region leaves later order-entry requests without areaId and addressId.
        if (requestCode == 6001 && resultCode == 6002) {//更新地址
            areaId = -1;
            if (data != null) {
                AddressListBean bean = (AddressListBean) data.getSerializableExtra("intent_01");
                if (bean.getRegionId() != null) {
                    // Integer.parseInt throws NumberFormatException if the region id is not plain
                    // decimal text.
                    areaId = Integer.parseInt(bean.getRegionId());
                    addressId = bean.getMyExpressAddressId();
                    // Order data is refetched only after the delegate holds a package. isFirst is
                    // false so the view treats it as a refresh with the new address.
                    if (getViewDelegate().getKoiEnrollSetMealBean() != null) {
                        enterActivityPackageOrder(getViewDelegate().getKoiEnrollSetMealBean().getPackageId(), false);
                    }
                }
            }
        } else if (requestCode == 3001 && resultCode == 3002) {//选择红包
            if (data != null) {
                // The selection is kept so the coupon picker reopens with it and so the pricing
                // response can write payAmount into it.
                selectPacketBean = (SelectPacketBean) data.getSerializableExtra("selectPacketData");
                if (selectPacketBean != null) {
                    enterActivityPackageOrderCoupon(selectPacketBean.getTotalPrices());
                }
            }
        } else if (requestCode == 7001 && resultCode == 7002) {//更新用户信息
            if (data != null) {
                KoiEnrollInfoBean.IdBean userInfoBean = (KoiEnrollInfoBean.IdBean) data.getSerializableExtra("intent_01");
                if (userInfoBean != null) {
                    getViewDelegate().updateUserIdInfo(userInfoBean);
                }
            }
        } else if (requestCode == 3001 && resultCode == 3003) {//不使用红包
            if (data != null) {
                // Requests pricing with coupon money 0.0. If the response reports a zero coupon
                // amount, the pricing handler clears the selection and the view's red-packet
                // state.
                enterActivityPackageOrderCoupon(0.0);
            }
        } else if (requestCode == 8001 && resultCode == 8002) {
            if (data != null) {
                KoiEnrollOrderBean bean = (KoiEnrollOrderBean) data.getSerializableExtra("intent_01");
            }
        }
    }

    // -1 means no region chosen. enterActivityPackageOrder sends areaId and addressId only when
    // this differs from -1.
    private int areaId = -1;
    // Sent only together with areaId, so its value matters only after a region has been set.
    private long addressId = -1;
    private WalletBean walletBean;
    // Set from the coupon picker, or built from the server's preselected coupon. It is nulled when
    // pricing returns a zero coupon amount.
    private SelectPacketBean selectPacketBean;
    // Stays null until enterActivityPackageOrder succeeds. onClick checks it for the question,
    // coupon and rule buttons. enterActivityPackageOrderCoupon and downActivityPackageOrder read
    // it without a check, so they must run after it is set.
    private KoiEnrollInfoBean koiEnrollInfoBean;

    @Override
    protected void initBasics() {
        super.initBasics();
        // Seeds the delegate's order bean with the activity, business and package ids. Without a
        // wallet bean no request is made and the screen stays unfilled.
        walletBean = (WalletBean) getIntent().getSerializableExtra("intent_01");
        if (walletBean != null) {
            getViewDelegate().getOrderBean().activityId = walletBean.getAvtivityId();
            getViewDelegate().getOrderBean().businessId = walletBean.getBusinessId();
            getViewDelegate().getOrderBean().packageId = walletBean.getPackId();
            getActivityFishPackageList();
        }
        setIsShowWaterMark();
    }

    //获取锦鲤套餐列表
    private void getActivityFishPackageList() {
        // Queries the packages for the wallet's activity id.
        RequestParams params = new RequestParams();
        params.addParams("activityId", walletBean.getAvtivityId());
        URLRequest.getUrlRequest().getActivityFishPackageList(this, params, new ResponseCallback<List<KoiEnrollSetMealBean>>() {
            @Override
            public void onStart(Request<List<KoiEnrollSetMealBean>, ? extends Request> request) {
                super.onStart(request);
                // The progress indicator shown here is hidden in both onError and onFinish.
                showProcess();
            }

            @Override
            public void onSuccess(List<KoiEnrollSetMealBean> data) {
                if (data != null) {
                    // Every package whose id equals the wallet's pack id is bound and gets its own
                    // order-entry request. No match leaves the screen unfilled; duplicate matches
                    // trigger one request each.
                    for (KoiEnrollSetMealBean bean : data) {
                        if (walletBean.getPackId() == bean.getPackageId()) {
                            getViewDelegate().updateDate(bean);
                            enterActivityPackageOrder(bean.getPackageId(), true);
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

    //进入下单页面
    private void enterActivityPackageOrder(long packageId, final boolean isFirst) {
        // Builds the order-entry request. cdKey, packNum and isGroupSales always come from the
        // wallet bean.
        RequestParams params = new RequestParams();
        params.addParams("activityId", walletBean.getAvtivityId());
        params.addParams("cdKey", walletBean.getCdKey());
        // A package id of 0 or below is left out of the request.
        if (packageId > 0) {
            params.addParams("packageId", packageId);
        }
        if (areaId != -1) {
            params.addParams("areaId", areaId);
            params.addParams("addressId", addressId);
        }
        params.addParams("packNum", walletBean.getPackNum());
        params.addParams("isGroupSales", walletBean.getIsGroupSales());
        URLRequest.getUrlRequest().enterActivityPackageOrder(this, params, new ResponseCallback<KoiEnrollInfoBean>() {
            @Override
            public void onStart(Request<KoiEnrollInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiEnrollInfoBean data) {
                if (data != null) {
                    // Stored before the coupon handling below, because
                    // enterActivityPackageOrderCoupon reads pay, pack and freight amounts from
                    // this field.
                    koiEnrollInfoBean = data;
                    getViewDelegate().updateContectInfo(data, walletBean, isFirst);
                    // When the server names a preselected coupon amount, a SelectPacketBean is
                    // built that marks that coupon id as selected. Pricing is then recomputed with
                    // that amount. For example, "5" becomes 5.0 for both totalPrices and the
                    // pricing request. Double.valueOf throws NumberFormatException on non-numeric
                    // text.
                    if (!TextUtils.isEmpty(data.getSelectCouponMoney())) {
                        selectPacketBean = new SelectPacketBean();
                        selectPacketBean.setTotalPrices(Double.valueOf(data.getSelectCouponMoney()));
                        RedPacketListBean packetListBean = new RedPacketListBean();
                        packetListBean.setId(data.getSelectCouponId().intValue());
                        packetListBean.setSelect(true);
                        selectPacketBean.setRedPacketListBean(packetListBean);
                        enterActivityPackageOrderCoupon(Double.valueOf(data.getSelectCouponMoney()));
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

    //下单
    final void downActivityPackageOrder(KoiEnrollOrderBean bean) {
        // Assembles the submission from the delegate's order bean plus wallet values. Optional
        // fields are sent only when flags ask for them: the address when getNeedToAddress() is 1,
        // child and parent lists when needPeople is 1, and the id card when getAddressNeedIdCard()
        // is 1.
        RequestParams params = new RequestParams();
        params.addParams("needPeople", bean.needPeople);//是否需要多余人员
        if (koiEnrollInfoBean.getNeedToAddress() == 1) {//是否需要寄件(不需要寄件的时候不需要该地址)
            params.addParams("addressId", bean.addressId);//收件人地址ID
        }
        params.addParams("businessId", bean.businessId);//单位ID
        params.addParams("activityId", bean.activityId);//活动ID
        params.addParams("parentCouponId", bean.parentCouponId);//优惠券ID
        params.addParams("contactName", bean.contactName);//联系人
        params.addParams("contactTel", bean.contactTel);//联系电话
        params.addParams("oldMoney", bean.oldMoney);//未使用优惠券时候的金额
        params.addParams("packageId", bean.packageId);//点击的鱼苗ID
        params.addParams("from", walletBean.getFrom());
        params.addParams("share", walletBean.getShare());
        params.addParams("cdKey", walletBean.getCdKey());
        if (bean.needPeople == 1) {
            params.addParams("childList", bean.childList);//其他同报人信息  childList
            params.addParams("parentList", bean.parentList);
        }
        params.addParams("packListItems", bean.packListItems);
        params.addParams("expertCouponIds", bean.expertCouponIds);
        params.addParams("secKillType", walletBean.getSecKillType());
        params.addParams("customList", bean.customList);
        if (koiEnrollInfoBean.getAddressNeedIdCard() == 1) {//(地址是否需要身份证)
            params.addParams("idCard", bean.idCard);
        }
        params.addParams("packNum", walletBean.getPackNum());
        // -1 marks no shopping trolley id, so the parameter is sent only for other values.
        if (walletBean.getXzbShoppingTrolleyId()!= -1){
            params.addParams("xzbShoppingTrolleyId", walletBean.getXzbShoppingTrolleyId());
        }
        // Read from the order-entry response, not the wallet bean.
        params.addParams("xzbInstantSaleListId", koiEnrollInfoBean.getXzbInstantSaleListId());
        URLRequest.getUrlRequest().downActivityPackageOrder(this, params, new ResponseCallback<OrderPayInfoBean>() {
            @Override
            public void onStart(Request<OrderPayInfoBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(OrderPayInfoBean data) {
                if (data != null) {
                    // Status 1 means no payment is due (see the inline note), so the order details
                    // screen opens. Every non-null response finishes this screen; for other
                    // statuses it simply finishes.
                    if (data.getPatStatus() == 1) {//1免支付
                        ActivityOrderInfoActivity.newInstance(KoiEnrollNewActivity.this, data.getOrderId());
                    }
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddDelayProcess();

                // Code 2002 (sold out) and code 2003 (ended) each show a dialog whose button
                // finishes the screen. Each also posts MSG_TYPE_UPDATE_KOI_DETAILS so subscribers
                // can refresh. Any other code only shows the toast.
                if (e.getCode() == 2002) {
                    DialogManager.showStandardDialog(KoiEnrollNewActivity.this, "套餐已售罄", "您选择的套餐秒杀名额已售罄", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int CurrentTag) {
                            finish();
                        }
                    });
                    MessageWrap messageWrap = new MessageWrap();
                    messageWrap.setTag(EventConstants.MSG_TYPE_UPDATE_KOI_DETAILS);
                    EventBus.getDefault().post(messageWrap);
                } else if (e.getCode() == 2003) {
                    DialogManager.showStandardDialog(KoiEnrollNewActivity.this, "秒杀已结束", "请重新购买", new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int CurrentTag) {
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

    //选择优惠券
    private void enterActivityPackageOrderCoupon(double couponMoney) {
        // Recomputes pricing for a coupon amount. Each amount string from koiEnrollInfoBean goes
        // through MathUtils.getDoubleByStrign. Unlike the other requests it has no onStart or
        // onFinish, so no progress indicator appears.
        RequestParams params = new RequestParams();
        params.addParams("couponMoney", couponMoney);//优惠券金额
        params.addParams("payAmount", MathUtils.getDoubleByStrign(koiEnrollInfoBean.getPayAmount()));//套餐支付金额
        params.addParams("packPrice", MathUtils.getDoubleByStrign(koiEnrollInfoBean.getPackPrice()));//鱼苗金額
        params.addParams("freightPrice", MathUtils.getDoubleByStrign(koiEnrollInfoBean.getFreightPrice()));////运费金额
        params.addParams("activityId", walletBean.getAvtivityId()); //活动ID
        params.addParams("isGroupSales", walletBean.getIsGroupSales());
        URLRequest.getUrlRequest().enterActivityPackageOrderCoupon(this, params, new ResponseCallback<EnterOrderCouponBean>() {
            @Override
            public void onSuccess(EnterOrderCouponBean data) {
                if (data != null && !TextUtils.isEmpty(data.getCouponMoney())) {
                    // A coupon amount that parses to 0.0 takes the clearing path; "0" and "0.00"
                    // both do. Any other amount copies the returned payAmount into the current
                    // selection, if there is one, and updates the view.
                    if (Double.valueOf(data.getCouponMoney()) == 0.00) {
                        getViewDelegate().noUseRedPacket();
                        selectPacketBean = null;
                    } else {
                        if (selectPacketBean != null) {
                            selectPacketBean.payAmount = data.getPayAmount();
                        }
                        // selectPacketBean may be null here, for example after a zero-amount clear
                        // followed by a non-zero response.
                        getViewDelegate().updateSelectRedPacket(selectPacketBean, data);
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
    public void onMessageEvent(MessageWrap event) {
        super.onMessageEvent(event);
        // An edited address affects the screen only when its id equals the address on the order
        // bean. A deletion replaces the shown address with an empty AddressListBean.
        if (event.getTag() == EventConstants.MSG_TYPE_UPDATE_EDIT_ADDRESS) {//收件地址
            AddressListBean bean = (AddressListBean) event.getObject();
            if (bean.getMyExpressAddressId() == getViewDelegate().getOrderBean().addressId) {
                if (bean.isDelete) {
                    getViewDelegate().updateAddressInfo(new AddressListBean());
                } else {
                    getViewDelegate().updateAddressInfo(bean);
                }
            }
        } else if (event.getTag() == EventConstants.MSG_TYPE_UPDATE_EDIT_PERSON_ID) {//实名信息
            // Applies only when the edited record's id card matches the order's idCard. A deleted
            // record clears the shown identity info.
            KoiEnrollInfoBean.IdBean bean = (KoiEnrollInfoBean.IdBean) event.getObject();
            if (bean.getIdCard() == getViewDelegate().getOrderBean().idCard) {
                if (bean.isDelete) {
                    getViewDelegate().updateUserIdInfo(new KoiEnrollInfoBean.IdBean());
                } else {
                    getViewDelegate().updateUserIdInfo(bean);
                }
            }
        } else if (event.getTag() == EventConstants.MSG_TYPE_UPDATE_SELECT_ADDRESS) {//获取地址
            // Follows the same path as the 6001/6002 result. An address without a region id is
            // shown as-is, with no new order-entry request.
            areaId = -1;
            AddressListBean bean = (AddressListBean) event.getObject();
            if (bean.getRegionId() != null) {
                areaId = Integer.parseInt(bean.getRegionId());
                addressId = bean.getMyExpressAddressId();
                if (getViewDelegate().getKoiEnrollSetMealBean() != null) {
                    enterActivityPackageOrder(getViewDelegate().getKoiEnrollSetMealBean().getPackageId(), false);
                }
            } else {
                getViewDelegate().updateAddressInfo(bean);
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // rel_question, rel_coupon and tv_red_luck_rule do nothing until order-entry data has
        // arrived.
        switch (v.getId()) {
            case R.id.rel_address://收件人地址
                MyAddressListActivity.newInstance(KoiEnrollNewActivity.this, 1);
                break;
            case R.id.rel_id_card_null://实名信息
                MyPersonIdListActivity.newInstance(KoiEnrollNewActivity.this);
                break;
            case R.id.rel_id_card://实名信息
                MyPersonIdListActivity.newInstance(KoiEnrollNewActivity.this);
                break;
            case R.id.rel_question:
                if (koiEnrollInfoBean != null) {
                    getViewDelegate().showQuestionView();
                }
                break;
            case R.id.rel_coupon:
                if (koiEnrollInfoBean != null) {
                    // Opens the coupon picker with request code 3001, matching the 3002 and 3003
                    // branches in onActivityResult. The current selection is passed along so it
                    // shows as selected.
                    SelectPacketListActivity.newInstance(KoiEnrollNewActivity.this, walletBean.getAvtivityId(), "PACKAGE", (int) walletBean.getPackId(), -1, MathUtils.getDoubleByStrign(koiEnrollInfoBean.getPayAmount()), 3001, selectPacketBean);
                }
                break;
            case R.id.tv_pay:
                // tv_pay submits as soon as the delegate returns an order bean. A null bean stops
                // the click with no request.
                final KoiEnrollOrderBean orderBean = getViewDelegate().getKoiEnrollOrderInfo();
                if (orderBean == null) return;
                downActivityPackageOrder(orderBean);
                break;
            case R.id.btn_submit:
                // btn_submit builds the same order bean but asks for confirmation to redeem the
                // code before submitting. The dialog is dismissed before the request starts.
                final KoiEnrollOrderBean orderBeans = getViewDelegate().getKoiEnrollOrderInfo();
                if (orderBeans == null) return;
                DialogManager.showAskDialog(KoiEnrollNewActivity.this, "确认兑换", "是否兑换该兑换码", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int CurrentTag) {
                        dialog.dismiss();
                        downActivityPackageOrder(orderBeans);
                    }
                });
                break;
            case R.id.tv_save:
                getViewDelegate().saveQuesiton();
                break;
            case R.id.lay_select_red_luck_rule:
                getViewDelegate().setSelectRedLuckRule();
                break;
            case R.id.tv_red_luck_rule:
                if (koiEnrollInfoBean != null) {
                    WebViewActivity.newInstance(this, koiEnrollInfoBean.getInstantProtocolUrl());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through isExitActivity and reported as not consumed, instead of going
        // through the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isExitActivity();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void isExitActivity() {
        // While the delegate reports its question view as shown, back calls showQuestionView
        // instead of finishing the screen.
        if (getViewDelegate().isShow()) {
            getViewDelegate().showQuestionView();
        } else {
            finish();
        }
    }
}
