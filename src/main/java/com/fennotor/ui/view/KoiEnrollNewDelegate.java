/*
 * Fills an order-confirmation screen from a KoiEnrollInfoBean and a WalletBean, and collects the
 * user's choices into one KoiEnrollOrderBean that lives as long as the delegate. updateContectInfo
 * shows or hides each section from the bean's flags: address, ID card, questionnaire, express,
 * coupon, commission, share, bonus and protocol checkbox. It must run before any method that reads
 * koiEnrollInfoBean or walletBean, because both fields start null. Address, ID-card, coupon and
 * questionnaire choices arrive through their own methods, which write straight into orderBean.
 * getKoiEnrollOrderInfo then checks the contact fields, address, required answers and protocol
 * tick, and returns that same orderBean, or null after a toast.
 */
package com.fennotor.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiExamAdapter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.koi.EnterOrderCouponBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.ValidateUtil;

/**
 * Only the two inputs and the question list are injected. Every other view is reached by id
 * through get, setText and setGone, where true is passed for a row that should be visible and
 * false for one that should be hidden.
 */
public class KoiEnrollNewDelegate extends TitleDelegate {
    @BindView(R.id.ed_info_name)
    EditText ed_info_name;
    @BindView(R.id.ed_info_tel)
    EditText ed_info_tel;
    @BindView(R.id.recycle_exam)
    RecyclerView recycle_exam;

    private KoiEnrollInfoBean koiEnrollInfoBean;
    private WalletBean walletBean;
    /**
     * A single instance is created here and filled step by step. getOrderBean and
     * getKoiEnrollOrderInfo both return this same object, so values set by earlier calls stay in
     * it.
     */
    private KoiEnrollOrderBean orderBean = new KoiEnrollOrderBean();
    private KoiExamAdapter koiExamAdapter;

    /**
     * Starts false, so the first showQuestionView call opens the question list.
     */
    private boolean isShow;//是否显示问答界面
    private KoiEnrollSetMealBean koiEnrollSetMealBean;
    /**
     * Reset to true on every setAddressOrFare call. It becomes false when the address region is in
     * the bean's area id list, and it then drives the pay button's state.
     */
    private boolean isSelectAddress = true;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_enroll_new;
    }

    /**
     * The adapter is created here, so initView must run before updateContectInfo, saveQuesiton or
     * any exam-list method uses koiExamAdapter. Nested scrolling is off so the list scrolls with
     * its parent.
     */
    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.koi_enroll_title));
        koiExamAdapter = new KoiExamAdapter();
        recycle_exam.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_exam.setAdapter(koiExamAdapter);
        recycle_exam.setNestedScrollingEnabled(false);
        recycle_exam.setFocusable(false);
    }

    /**
     * Only stores the bean for getKoiEnrollSetMealBean; nothing on screen changes.
     */
    public void updateDate(KoiEnrollSetMealBean koiEnrollSetMealBean) {
        this.koiEnrollSetMealBean = koiEnrollSetMealBean;
    }

    /**
     * Passing isPacket false skips reloading the questionnaire and resetting the coupon price.
     * noUseRedPacket relies on this so that typed answers survive.
     */
    public void updateContectInfo(KoiEnrollInfoBean koiEnrollInfoBean, WalletBean walletBean, boolean isPacket) {
        this.koiEnrollInfoBean = koiEnrollInfoBean;
        this.walletBean = walletBean;
        // The total price label is shown only when getPayAmountHidden() is 0.
        setGone(R.id.tv_price, koiEnrollInfoBean.getPayAmountHidden() == 0);


        if (this.koiEnrollInfoBean.getNeedToAddress() == 1) {
            updateAddressInfo(this.koiEnrollInfoBean.getAddress());
            setGone(R.id.rel_address, true);
        } else {
            setGone(R.id.rel_address, false);
        }


        // updateAddressInfo above has already put the receiver's name and phone into these inputs.
        // These lines overwrite them, so on this path the bean's contact name and phone win.
        ed_info_name.setText(this.koiEnrollInfoBean.getContactName());
        ed_info_tel.setText(this.koiEnrollInfoBean.getContactTel());
        if (this.koiEnrollInfoBean.getAddressNeedIdCard() == 1) {//判断是否是身份证审核，1是有
            // Only the first ID card in the list is shown and used. An empty or null list shows
            // the empty-card row instead.
            if (this.koiEnrollInfoBean.getXzbUserIdentityCardsDtos() != null && this.koiEnrollInfoBean.getXzbUserIdentityCardsDtos().size() > 0) {
                setGone(R.id.rel_id_card, true);
                setGone(R.id.rel_id_card_null, false);
                updateUserIdInfo(this.koiEnrollInfoBean.getXzbUserIdentityCardsDtos().get(0));
            } else {
                setGone(R.id.rel_id_card, false);
                setGone(R.id.rel_id_card_null, true);
            }
        } else {
            setGone(R.id.rel_id_card_null, false);
            setGone(R.id.rel_id_card, false);
        }


        // The adapter data is replaced only on the full (isPacket) path. Otherwise the answers
        // already held by its items are kept.
        if (isPacket) {
            setGone(R.id.rel_question, this.koiEnrollInfoBean.getCustomList() != null && this.koiEnrollInfoBean.getCustomList().size() > 0);
            koiExamAdapter.replaceData(this.koiEnrollInfoBean.getCustomList());
        }

        get(R.id.iv_express_logo).setBackgroundResource(this.koiEnrollInfoBean.getActivitySourceType() == 1 ?
                R.mipmap.iv_koi_enroll_express_new : R.mipmap.iv_koi_enroll_express_new_other);
        // The express row is hidden only when both name and period are empty. Each text inside it
        // is then shown or hidden on its own.
        if (TextUtils.isEmpty(this.koiEnrollInfoBean.getExpressName()) && TextUtils.isEmpty(this.koiEnrollInfoBean.getExpressPeriod())) {
            setGone(R.id.rel_express, false);
        } else {
            setGone(R.id.rel_express, true);
        }
        setGone(R.id.tv_express_name, !TextUtils.isEmpty(this.koiEnrollInfoBean.getExpressName()));
        setText(R.id.tv_express_name, this.koiEnrollInfoBean.getExpressName());

        setGone(R.id.tv_express_time, !TextUtils.isEmpty(this.koiEnrollInfoBean.getExpressPeriod()));
        setText(R.id.tv_express_time, this.koiEnrollInfoBean.getExpressPeriod());

        // Loads the package image with 8 dp rounded corners.
        LoaderManager.getLoader().RoundedCornersTransformation(this.koiEnrollInfoBean.getPackageUrl(), ((ImageView) get(R.id.iv_pic)), dipTopx(8));
        setText(R.id.tv_koi_title, this.koiEnrollInfoBean.getPackageName());
        setText(R.id.tv_koi_info, this.koiEnrollInfoBean.getIntroduction());
        setText(R.id.tv_koi_count, "X" + this.koiEnrollInfoBean.getPackNum());
        setText(R.id.tv_koi_price, "¥" + this.koiEnrollInfoBean.getPackPrice());

        if (isPacket) {
            initRedPacket(this.koiEnrollInfoBean.getPayAmount());
        }

        setText(R.id.tv_koi_commission_title, this.koiEnrollInfoBean.getCommissionName());
        // The commission row needs a non-empty numeric amount above 0. For example, "0.00" parses
        // to 0 and hides the row.
        setGone(R.id.rel_commission_info, !TextUtils.isEmpty(this.koiEnrollInfoBean.getPartnerReductionMoney()) && Double.valueOf(this.koiEnrollInfoBean.getPartnerReductionMoney()) > 0);
        setText(R.id.tv_koi_commission, "¥" + this.koiEnrollInfoBean.getPartnerReductionMoney());

        setAddressOrFare(this.koiEnrollInfoBean);

        // This condition and the one below must stay identical: one sets the row's visibility, the
        // other fills its text.
        setGone(R.id.rel_order_share, this.koiEnrollInfoBean.getIsJoinSalesActivity() == 1
                && this.koiEnrollInfoBean.getShowOrderCouponMoney() != null
                && Double.valueOf(this.koiEnrollInfoBean.getShowOrderCouponMoney()) > 0);

        if (this.koiEnrollInfoBean.getIsJoinSalesActivity() == 1
                && this.koiEnrollInfoBean.getShowOrderCouponMoney() != null
                && Double.valueOf(this.koiEnrollInfoBean.getShowOrderCouponMoney()) > 0) {
            setText(R.id.tv_order_share_prive, "¥" + this.koiEnrollInfoBean.getShowOrderCouponMoney());
        }
        // A level of "1" always hides the bonus row, whatever the bonus flags say.
        if (!TextUtils.isEmpty(this.koiEnrollInfoBean.getLevel()) &&
                this.koiEnrollInfoBean.getLevel().equals("1")) {
            setGone(R.id.rel_order_bonus, false);
        } else {
            setGone(R.id.rel_order_bonus, this.koiEnrollInfoBean.getIsShowBonus() == 1
                    && this.koiEnrollInfoBean.getBonusMoney() != null && Double.valueOf(this.koiEnrollInfoBean.getBonusMoney()) > 0);
            if (this.koiEnrollInfoBean.getIsShowBonus() == 1
                    && this.koiEnrollInfoBean.getBonusMoney() != null && Double.valueOf(this.koiEnrollInfoBean.getBonusMoney()) > 0) {
                setText(R.id.tv_order_bonus_prive, "¥" + this.koiEnrollInfoBean.getBonusMoney());
            }
        }

        // This reads the current visibility of the share and bonus rows, so it must come after
        // both are set. The wrapper is shown if either row is visible.
        setGone(R.id.lay_expert_prive, get(R.id.rel_order_share).getVisibility() == View.VISIBLE || get(R.id.rel_order_bonus).getVisibility() == View.VISIBLE);
        // When getFromPage() is 1, the title changes and the exchange block is shown. Otherwise
        // the bottom bar is shown.
        if (this.walletBean.getFromPage() == 1) {
            setWhiteToolBar(getRes().getString(R.string.koi_enroll_select_set_meal_exchange));
            setGone(R.id.rel_koi_exchange, true);
        } else {
            setGone(R.id.ll_bottom_bar, true);
        }


        // The protocol row appears only when a protocol URL exists. The check image shows unticked
        // when getIsInstantProtocol() is 0 and ticked otherwise.
        if (!TextUtils.isEmpty(this.koiEnrollInfoBean.getInstantProtocolUrl())) {
            setGone(R.id.lay_red_luck_rule, true);
            setText(R.id.tv_red_luck_rule, AppUtils.fillColor(getActivity(), "我已阅读并同意《手气拼购买须知》", "《手气拼购买须知》", R.color.color_333333));
            get(R.id.iv_select_red_luck_rule).setBackgroundResource(this.koiEnrollInfoBean.getIsInstantProtocol() == 0 ?
                    R.mipmap.iv_platinum_team_leader_rule : R.mipmap.iv_platinum_team_leader_finish_red);

            setGone(R.id.tv_red_luck_rule_tip, !TextUtils.isEmpty(this.koiEnrollInfoBean.getLuckSpellInstruction()));
            setText(R.id.tv_red_luck_rule_tip, this.koiEnrollInfoBean.getLuckSpellInstruction());

        } else {
            setGone(R.id.lay_red_luck_rule, false);
        }
    }

    /**
     * An id of 0 is treated as "no card" and shows the empty-card row. The id-card value is still
     * copied into orderBean in both cases.
     */
    public void updateUserIdInfo(KoiEnrollInfoBean.IdBean idBean) {
        if (idBean.getId() == 0) {
            setGone(R.id.rel_id_card, false);
            setGone(R.id.rel_id_card_null, true);
        } else {
            setGone(R.id.rel_id_card, true);
            setGone(R.id.rel_id_card_null, false);
            setText(R.id.tv_person_name, idBean.getUserName());
            setText(R.id.tv_person_id, idBean.getIdCard());
        }
        orderBean.idCard = idBean.getIdCard();
    }


    /**
     * Flips between the order form and the question list, changing the title to match. The flag
     * and the view visibility change together here.
     */
    public void showQuestionView() {
        if (isShow) {
            isShow = false;
            setGone(R.id.rel_item, true);
            setGone(R.id.rel_question_list, false);
            setWhiteToolBar("提交订单");
        } else {
            isShow = true;
            setGone(R.id.rel_item, false);
            setGone(R.id.rel_question_list, true);
            setWhiteToolBar("问答题");
        }
    }


    /**
     * The question view closes only when every required question has an answer. The answers are
     * still copied into orderBean and the status text refreshed either way, so partial answers are
     * kept.
     */
    public void saveQuesiton() {
        if (getSubmitExamList()) {
            showQuestionView();
        }
        setSubmitExamList();
        updateQuestionInfo();
    }

    /**
     * Shows the completed label as soon as any one question has an answer, not only when all do.
     */
    public void updateQuestionInfo() {
        boolean flag = false;
        for (MatchSubmitCustomListBean matchSubmitCustomListBean : orderBean.customList) {
            if (matchSubmitCustomListBean.getCustomAnswerList() != null && matchSubmitCustomListBean.getCustomAnswerList().size() > 0) {
                flag = true;
                break;
            }
        }
        setText(R.id.tv_question_status, flag ? "已完成" : "去填写");
    }

    /**
     * An address id of 0 shows the add-address prompt. That 0 is still stored in
     * orderBean.addressId, so getKoiEnrollOrderInfo rejects the order when an address is required.
     * The receiver's name and phone also replace the contact inputs.
     */
    public void updateAddressInfo(AddressListBean addressListBean) {
        if (addressListBean.getMyExpressAddressId() == 0) {
            setGone(R.id.tv_add_address, true);
            setGone(R.id.tv_address_name, false);
            setGone(R.id.tv_address_tel, false);
            setGone(R.id.tv_address_details, false);
        } else {
            setGone(R.id.tv_add_address, false);
            setGone(R.id.tv_address_name, true);
            setGone(R.id.tv_address_tel, true);
            setGone(R.id.tv_address_details, true);
            setText(R.id.tv_address_name, addressListBean.getReceiveUser());
            setText(R.id.tv_address_tel, addressListBean.getReceiveMobile());
            // The region and the detailed address are joined with no separator.
            setText(R.id.tv_address_details, addressListBean.getReceiveAddress() + addressListBean.getReceiveDetaisAddress());
        }
        orderBean.addressId = addressListBean.getMyExpressAddressId();
        ed_info_name.setText(addressListBean.getReceiveUser());
        ed_info_tel.setText(addressListBean.getReceiveMobile());
    }

    /**
     * For example, area ids {11, 35} with a region id "35" set isSelectAddress to false. That
     * hides the fare row and makes the pay button grey and unclickable. The region id must be an
     * integer string for parseInt to succeed.
     */
    private void setAddressOrFare(KoiEnrollInfoBean koiEnrollInfoBean) {
        //先遍历不可配送的地址id，再判断当前收货地址的id，相等的话就不显示运费
        isSelectAddress = true;
        if (koiEnrollInfoBean.getAddress() != null && koiEnrollInfoBean.getAddress().getRegionId() != null) {
            int[] ids = koiEnrollInfoBean.getAreaIds();
            int RegionId = Integer.parseInt(koiEnrollInfoBean.getAddress().getRegionId());
            if (ids != null) {
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i] == RegionId) {
                        isSelectAddress = false;
                        break;
                    }
                }
            }
        }

        // The fare row needs a deliverable address and a fare above 0. The fare text is set even
        // when the row is hidden.
        setGone(R.id.rel_fare, isSelectAddress && !TextUtils.isEmpty(koiEnrollInfoBean.getFreightPrice()) && Double.valueOf(koiEnrollInfoBean.getFreightPrice()) > 0);
        setText(R.id.tv_fare_new, "+¥" + koiEnrollInfoBean.getFreightPrice());
        updateBottomPayView();

    }

    /**
     * Reflects isSelectAddress: a clickable red pay button, or an unclickable grey button with a
     * different label.
     */
    private void updateBottomPayView() {
        get(R.id.tv_pay).setClickable(isSelectAddress);
        get(R.id.tv_pay).setBackground(isSelectAddress ? getRes().getDrawable(R.drawable.bg_fb3c4c_20) : getRes().getDrawable(R.drawable.bg_cccccc_20));
        ((TextView) get(R.id.tv_pay)).setText(isSelectAddress ? "去支付" : "暂不发货");
    }

    /**
     * Shows the coupon row only when at least one coupon is available. It resets the total and
     * orderBean.oldMoney to the given amount.
     */
    private void initRedPacket(String payAmount) {
        setGone(R.id.rel_coupon, koiEnrollInfoBean.getCouponCount() > 0);
        updateBottomPrice(payAmount);
        setText(R.id.tv_coupon, AppUtils.fillColor(getActivity(), koiEnrollInfoBean.getCouponCount() + "张可用", "张可用", R.color.color_333333));
    }


    /**
     * Commission and bonus come from the coupon result, but the share row still comes from
     * koiEnrollInfoBean. The commission text gets a minus sign here, unlike the plain "¥" used in
     * updateContectInfo.
     */
    public void updateSelectRedPacket(SelectPacketBean selectPacketBean, EnterOrderCouponBean enterOrderCouponBean) {
        updateBottomPrice(selectPacketBean.payAmount);
        if (selectPacketBean.getTotalPrices() > 0) {
            // With a total of 0, the coupon label keeps its previous text.
            setText(R.id.tv_coupon, "已按照最大优惠扣减     -¥ " + selectPacketBean.getTotalPrices());
        }
        if (selectPacketBean.getRedPacketListBean() != null) {
            // The packet id is narrowed to int before it is stored.
            orderBean.parentCouponId = (int) selectPacketBean.getRedPacketListBean().getId();
        }
        setGone(R.id.rel_commission_info, !TextUtils.isEmpty(enterOrderCouponBean.getPartnerReductionMoney()) && Double.valueOf(enterOrderCouponBean.getPartnerReductionMoney()) > 0);
        setText(R.id.tv_koi_commission, "-¥" + enterOrderCouponBean.getPartnerReductionMoney());
        setGone(R.id.rel_order_share, koiEnrollInfoBean.getIsJoinSalesActivity() == 1
                && koiEnrollInfoBean.getShowOrderCouponMoney() != null
                && Double.valueOf(koiEnrollInfoBean.getShowOrderCouponMoney()) > 0);

        if (koiEnrollInfoBean.getIsJoinSalesActivity() == 1
                && koiEnrollInfoBean.getShowOrderCouponMoney() != null
                && Double.valueOf(koiEnrollInfoBean.getShowOrderCouponMoney()) > 0) {
            setText(R.id.tv_order_share_prive, "¥" + koiEnrollInfoBean.getShowOrderCouponMoney());
        }
        if (!TextUtils.isEmpty(koiEnrollInfoBean.getLevel()) &&
                koiEnrollInfoBean.getLevel().equals("1")) {
            setGone(R.id.rel_order_bonus, false);
        } else {
            setGone(R.id.rel_order_bonus, enterOrderCouponBean.getIsShowBonus() == 1
                    && enterOrderCouponBean.getBonusMoney() != null && Double.valueOf(enterOrderCouponBean.getBonusMoney()) > 0);
            if (enterOrderCouponBean.getIsShowBonus() == 1
                    && enterOrderCouponBean.getBonusMoney() != null && Double.valueOf(enterOrderCouponBean.getBonusMoney()) > 0) {
                setText(R.id.tv_order_bonus_prive, "¥" + enterOrderCouponBean.getBonusMoney());
            }
        }
        setGone(R.id.lay_expert_prive, get(R.id.rel_order_share).getVisibility() == View.VISIBLE ||
                get(R.id.rel_order_bonus).getVisibility() == View.VISIBLE);
    }

    /**
     * Rebuilds the screen with isPacket false so the questionnaire is left alone. It then restores
     * the original price and coupon label itself and clears both coupon ids in orderBean.
     */
    public void noUseRedPacket() {
        updateContectInfo(koiEnrollInfoBean, walletBean, false);
        updateBottomPrice(koiEnrollInfoBean.getPayAmount());
        setText(R.id.tv_coupon, AppUtils.fillColor(getActivity(), koiEnrollInfoBean.getCouponCount() + "张可用", "张可用", R.color.color_333333));
        orderBean.parentCouponId = 0;
        orderBean.expertCouponIds = null;
    }

    /**
     * oldMoney holds the same string that is shown as the total.
     */
    private void updateBottomPrice(String payAmount) {
        setText(R.id.tv_price, "合计 ¥" + payAmount);
        orderBean.oldMoney = payAmount;
    }

    /**
     * The list is cleared first so that repeated saves replace the answers instead of appending
     * duplicates. The current adapter items are the only source.
     */
    public void setSubmitExamList() {
        orderBean.customList.clear();
        for (GameSignApplyBean.MatchCustomListBean item :
                koiExamAdapter.getData()) {
            orderBean.customList.add(item.getSubmitMatchExamBean());
        }
    }

    /**
     * Only items with checkType 1 are required. The check stops at the first one with no answers
     * and toasts its title. An empty adapter returns true.
     */
    public boolean getSubmitExamList() {
        boolean isSubmit = true;
        for (GameSignApplyBean.MatchCustomListBean item :
                koiExamAdapter.getData()) {
            if (item.getCheckType() == 1) {
                if ((item.getSubmitMatchExamBean().getCustomAnswerList() == null || item.getSubmitMatchExamBean().getCustomAnswerList().size() == 0)) {
                    isSubmit = false;
                    toast("问答题  " + item.getCustomTitle() + "  未作答");
                    break;
                }
            }
        }
        return isSubmit;
    }


    /**
     * Toggles the flag on koiEnrollInfoBean itself, which getKoiEnrollOrderInfo reads for its
     * protocol check, and swaps the check image to match.
     */
    public void setSelectRedLuckRule() {
        if (koiEnrollInfoBean.getIsInstantProtocol() == 1) {
            koiEnrollInfoBean.setIsInstantProtocol(0);
            get(R.id.iv_select_red_luck_rule).setBackgroundResource(R.mipmap.iv_platinum_team_leader_rule);
        } else {
            koiEnrollInfoBean.setIsInstantProtocol(1);
            get(R.id.iv_select_red_luck_rule).setBackgroundResource(R.mipmap.iv_platinum_team_leader_finish_red);

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast and null. Fields set
     * before that failure, such as contactName, stay written in orderBean.
     */
    public KoiEnrollOrderBean getKoiEnrollOrderInfo() {
        String t = ed_info_name.getText().toString();
        if (ValidateUtil.containSpace(t)) {
            toast("输入的内容中不能包含空格");
            return null;
        }
        if (TextUtils.isEmpty(t)) {
            toast("请填写联系人姓名");
            return null;
        }
        orderBean.contactName = t;

        t = ed_info_tel.getText().toString();
        if (ValidateUtil.containSpace(t)) {
            toast("输入的内容中不能包含空格");
            return null;
        }
        if (TextUtils.isEmpty(t)) {
            toast("请填写联系人电话");
            return null;
        }
        if (!ValidateUtil.isMobileNO(t)) {
            toast(getRes().getString(R.string.info_phone_error));
            return null;
        }
        orderBean.contactTel = t;
        // The address is required only when getNeedToAddress() is 1.
        if (orderBean.addressId == 0 && koiEnrollInfoBean.getNeedToAddress() == 1) {
            toast("请选择地址");
            return null;
        }
        if (!getSubmitExamList()) {
            return null;
        }

        if (!TextUtils.isEmpty(koiEnrollInfoBean.getInstantProtocolUrl()) && koiEnrollInfoBean.getIsInstantProtocol() == 0) {
            toast("请勾选《手气拼购买须知》");
            return null;
        }

        return orderBean;
    }


    public boolean isShow() {
        return isShow;
    }

    /**
     * Changes only the flag, not the views, so the next showQuestionView call toggles starting
     * from this value.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public KoiEnrollOrderBean getOrderBean() {
        return orderBean;
    }

    public KoiEnrollSetMealBean getKoiEnrollSetMealBean() {
        return koiEnrollSetMealBean;
    }
}
