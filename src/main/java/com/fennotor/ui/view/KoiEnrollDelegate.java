/*
 * Drives an enrollment form screen: it binds the form's views, fills them from enrollment info,
 * package and wallet data pushed in through public update methods, and gathers the user's choices
 * into one shared KoiEnrollOrderBean. updateDate must run before updateContectInfo, since that
 * method and updatePlanCount read the stored package bean; updateContectInfo must run before the
 * radio listener fires or any pricing method is called, because those read koiEnrollInfoBean.
 * Package items flow into allList, updatePlanCount matches them back against the package to build
 * allListPlan, and allListPlan is what the set-meal adapter shows and what getKoiEnrollOrderInfo
 * checks and submits. getKoiEnrollOrderInfo validates in a fixed order, toasting and returning
 * null at the first failure.
 */
package com.fennotor.ui.view;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiEnrollSetMealAdapter;
import com.fennotor.adapter.koi.KoiEnrollSetMealNewAdapter;
import com.fennotor.adapter.koi.KoiExamAdapter;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.koi.KoiEnrollInfoBean;
import com.fennotor.bean.koi.KoiEnrollMessageBean;
import com.fennotor.bean.koi.KoiEnrollOrderBean;
import com.fennotor.bean.koi.KoiEnrollSetMealBean;
import com.fennotor.bean.koi.KoiSubmitProjectBean;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.bean.other.WalletBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.SharePreUtil;
import com.fennotor.utils.other.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class KoiEnrollDelegate extends TitleDelegate {
    @BindView(R.id.ed_info_name)
    EditText ed_info_name;
    @BindView(R.id.ed_info_tel)
    EditText ed_info_tel;
    @BindView(R.id.ed_info_id_card)
    EditText ed_info_id_card;

    @BindView(R.id.recycle_member)
    RecyclerView recycle_member;
    @BindView(R.id.recycle_project)
    RecyclerView recycle_project;
    @BindView(R.id.recycle_exam)
    RecyclerView recycle_exam;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    @BindView(R.id.lay_rule)
    LinearLayout lay_rule;
    @BindView(R.id.recycle_set_meal)
    RecyclerView recycle_set_meal;
    private KoiExamAdapter koiExamAdapter;
    private MemberAdapter memberAdapter;

    private KoiEnrollSetMealAdapter enrollSelectSetMealAdapter;
    private KoiEnrollSetMealNewAdapter enrollSetMealAdapter; //选班级提交展示

    /**
     * The single order object for the screen. It is handed out by getOrderBean and returned by
     * getKoiEnrollOrderInfo, and every step writes into it directly, so fields set before a failed
     * validation stay set.
     */
    private KoiEnrollOrderBean orderBean = new KoiEnrollOrderBean();
    private KoiEnrollInfoBean koiEnrollInfoBean;
    private KoiEnrollSetMealBean koiEnrollSetMealBean;

    /**
     * Filled only in updateSetMealData when packageType is 2, from items whose optionalType is 1;
     * entries are appended and the list is never cleared here.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> selectList = new ArrayList<>(); //必选项目
    /**
     * Filled alongside selectList from items whose optionalType is 2, and appended to allList both
     * there and in updateProjectList.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> unSelectList = new ArrayList<>(); //可选项目
    /**
     * Source list for updatePlanCount: it counts items needing a booking here and builds
     * allListPlan from the packListIds found here.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> allList = new ArrayList<>(); //选班级数据
    private List<KoiSubmitProjectBean> submitProject = new ArrayList<>();
    /**
     * Package entries whose packListId appears in allList, in package order; booking results are
     * copied onto these entries and they become the submitted packListItems.
     */
    private List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> allListPlan = new ArrayList<>(); //选班级数据

    /**
     * False once the saved address falls in a blocked region; the pay button's clickability,
     * colour and label follow it.
     */
    private boolean isSelectAddress = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_koi_enroll;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.koi_enroll_title));

        recycle_member.setLayoutManager(new LinearLayoutManager(getActivity()));
        memberAdapter = new MemberAdapter(false);
        recycle_member.setAdapter(memberAdapter);

        recycle_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        enrollSelectSetMealAdapter = new KoiEnrollSetMealAdapter();
        enrollSelectSetMealAdapter.type = 1; //固定课
        recycle_project.setAdapter(enrollSelectSetMealAdapter);
        recycle_project.setNestedScrollingEnabled(false);
        recycle_project.setFocusable(false);

        //班级套餐
        recycle_set_meal.setLayoutManager(new LinearLayoutManager(getActivity()));
        enrollSetMealAdapter = new KoiEnrollSetMealNewAdapter();
        recycle_set_meal.setAdapter(enrollSetMealAdapter);
        recycle_set_meal.setNestedScrollingEnabled(false);
        recycle_set_meal.setFocusable(false);

        //校内笔试
        koiExamAdapter = new KoiExamAdapter();
        recycle_exam.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_exam.setAdapter(koiExamAdapter);

        // Switching between needing and not needing participants drops every chosen member from
        // both the order and the adapter, so a stale list from the other mode is never submitted.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                KoiEnrollDelegate.this.radioGroup.check(id);
                switch (id) {
                    case R.id.radio_join: //需要
                        setGone(R.id.lay_member_list, true);
                        orderBean.needPeople = 1;
                        break;
                    case R.id.radio_join_null: //不需要
                        setGone(R.id.lay_member_list, false);
                        orderBean.needPeople = 0;
                        break;
                }
                //清除参加人列表
                orderBean.childList.clear();
                orderBean.parentList.clear();
                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();
                // Rebuilt because setMessageList shows only one message when needPeople is 0 and
                // all of them otherwise.
                setMessageList(koiEnrollInfoBean);
            }
        });

    }

    /**
     * Stores the package bean that updateContectInfo and updatePlanCount later dereference, so it
     * has to be called before updateContectInfo.
     */
    public void updateDate(KoiEnrollSetMealBean bean) {
        this.koiEnrollSetMealBean = bean;
        setText(R.id.tv_info_set_meal, bean.getPackageName());
    }

    /**
     * The empty tip and the list are toggled in opposite directions from the same count, so
     * exactly one of them is visible.
     */
    public void updateMemberList(ArrayList<MemberBean> memberLists) {
        memberAdapter.replaceData(memberLists);
        setGone(R.id.member_null_tip, memberAdapter.getData().size() == 0);
        setGone(R.id.recycle_member, memberAdapter.getData().size() > 0);
    }

    /**
     * Takes the user's chosen courses: the adapter shows them, the isPlan flag on each passed bean
     * is cleared, and allList becomes the chosen items followed by unSelectList before the plan
     * list and its count are rebuilt.
     */
    public void updateProjectList(ArrayList<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> list) {
        enrollSelectSetMealAdapter.replaceData(list);
        setGone(R.id.project_null_tip, enrollSelectSetMealAdapter.getData().size() == 0);
        setGone(R.id.recycle_project, enrollSelectSetMealAdapter.getData().size() > 0);
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : list) {
            bean.isPlan = false;
        }
        allList.clear();
        allList.addAll(list);
        allList.addAll(unSelectList);
        updatePlanCount();
    }

    /**
     * Copies a booking result onto the first allListPlan entry with the same packListId and marks
     * it booked, which is the flag getKoiEnrollOrderInfo requires for items needing an
     * appointment; if no entry matches, nothing changes.
     */
    public void updateProjectPlanData(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean) {
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean planBean : allListPlan) {
            if (bean.getPackListId() == planBean.getPackListId()) {
                planBean.setBusinessId(bean.getBusinessId());
                planBean.setSessionId(bean.getSessionId());
                planBean.planLocation = bean.planLocation;
                planBean.planTime = bean.planTime;
                planBean.isPlan = true;
                planBean.planBussinessName = bean.planBussinessName;
                enrollSetMealAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * An address id of 0 means no saved address, so only the add prompt shows. The id is stored on
     * the order in both cases, which lets getKoiEnrollOrderInfo reject an id of 0 when an address
     * is required.
     */
    public void updateAddressInfo(AddressListBean bean) {
        if (bean.getMyExpressAddressId() == 0) {
            setGone(R.id.tv_add_address, true);
            setGone(R.id.tv_address_name, false);
            setGone(R.id.tv_address_tel, false);
            setGone(R.id.tv_address_details, false);
        } else {
            setGone(R.id.tv_add_address, false);
            setGone(R.id.tv_address_name, true);
            setGone(R.id.tv_address_tel, true);
            setGone(R.id.tv_address_details, true);
            setText(R.id.tv_address_name, bean.getReceiveUser());
            setText(R.id.tv_address_tel, bean.getReceiveMobile());
            setText(R.id.tv_address_details, bean.getReceiveAddress() + bean.getReceiveDetaisAddress());
        }
        orderBean.addressId = bean.getMyExpressAddressId();
    }

    /**
     * For packageType 2, items are split by optionalType (1 goes to selectList, 2 to unSelectList,
     * any other value is dropped) and only the optional ones seed allList; other package types put
     * every item in allList. A null item list leaves allList empty and skips the count update.
     */
    private void updateSetMealData(KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean setMealBean) {
        allList.clear();
        if (setMealBean.getActivityFishPackageBusinessListDtos() != null) {
            if (koiEnrollInfoBean.getPackageType() == 2) { //可选
                for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : setMealBean.getActivityFishPackageBusinessListDtos()) {
                    if (bean.getOptionalType() == 1) { //必选
                        selectList.add(bean);
                    } else if (bean.getOptionalType() == 2) { //可选
                        unSelectList.add(bean);
                    }
                }
                allList.addAll(unSelectList);
            } else {
                allList.addAll(setMealBean.getActivityFishPackageBusinessListDtos());
            }
            updatePlanCount();
        }

    }

    /**
     * Counts allList items with appointmentType 1 or 3 and shows the count; for packageType 1 only
     * the count line shows, otherwise the maximum selectable number is prepended. For example, a
     * maximum of 3 and two such items give "最多可选 3 门   2 个项目需要预约", with each number string passed
     * to fillColor along with a colour.
     */
    private void updatePlanCount() {
        allListPlan.clear();
        int num = 0;
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : allList) {
            if (bean.getAppointmentType() == 1 || bean.getAppointmentType() == 3) {
                num++;
            }
        }
        SpannableStringBuilder spannableStringBuilder1 = AppUtils.fillColor(getActivity().getApplicationContext(), "最多可选 " + koiEnrollInfoBean.getMaxSelectCount() + " 门" + "   ", String.valueOf(koiEnrollInfoBean.getMaxSelectCount()), R.color.color_FB6155);
        SpannableStringBuilder spannableStringBuilder2 = AppUtils.fillColor(getActivity().getApplicationContext(), num + " 个项目需要预约", String.valueOf(num), R.color.color_FB6155);
        setText(R.id.tv_plan_num, koiEnrollInfoBean.getPackageType() == 1 ? spannableStringBuilder2 : spannableStringBuilder1.append(spannableStringBuilder2));

        // The outer loop walks the package's own items, so allListPlan keeps package order and
        // holds the package's bean objects rather than those in allList; a package item is added
        // once per allList entry that shares its packListId.
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean1 : koiEnrollSetMealBean.getActivityFishPackageDetailsDto().getActivityFishPackageBusinessListDtos()) { //从套餐开始循环
            for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean2 : allList) {  //从已选数据取得
                if (bean1.getPackListId() == bean2.getPackListId()) {
                    allListPlan.add(bean1);
                }
            }
        }

        enrollSetMealAdapter.replaceData(allListPlan);
    }

    /**
     * Main fill step, run once the package bean is stored. needPeople starts from the server value
     * and the radio group can override it later. This step then sets contact fields and
     * visibility, address, packages, title mode, price and coupons, the exam list and freight.
     */
    public void updateContectInfo(KoiEnrollInfoBean bean, WalletBean walletBean) {
        this.koiEnrollInfoBean = bean;
        orderBean.needPeople = koiEnrollInfoBean.getNeedPeople();

        ed_info_name.setText(koiEnrollInfoBean.getContactName());
        ed_info_tel.setText(koiEnrollInfoBean.getContactTel());

        setGone(R.id.rel_id_card, koiEnrollInfoBean.getAddressNeedIdCard() == 1);

        // The rule dialog opens only while the stored "KoiEnrollActivity" flag is still true,
        // which is its default, and an agreement title exists; the flag is then cleared, so the
        // dialog opens at most once until that preference is reset.
        if (SharePreUtil.getBoolean(getActivity(), "KoiEnrollActivity", true) && !TextUtils.isEmpty(koiEnrollInfoBean.getAgreementWebPageTitle())) {
            DialogManager.showKoiEnrollRuleTipDialog(getActivity(), koiEnrollInfoBean.getAgreementWebPageUrl());
            SharePreUtil.putBoolean(getActivity(), "KoiEnrollActivity", false);
        }
        if (!TextUtils.isEmpty(koiEnrollInfoBean.getAgreementWebPageTitle())) { //服务协议
            setGone(R.id.lay_koi_enroll_rule, true);
            ((TextView) get(R.id.tv_koi_enroll_agreemnet)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) get(R.id.tv_koi_enroll_agreemnet)).getPaint().setAntiAlias(true);
        } else {
            setGone(R.id.lay_koi_enroll_rule, false);
        }

        setGone(R.id.rel_address, koiEnrollInfoBean.getNeedToAddress() == 1);
        updateAddressInfo(koiEnrollInfoBean.getAddress());
        setGone(R.id.layout_select_member, koiEnrollInfoBean.getNeedPeople() == 1);

        setText(R.id.member_limit_num, "可选" + koiEnrollInfoBean.getParentNum() + "成人" + koiEnrollInfoBean.getChildNum() + "孩子");

        setGone(R.id.btn_select_project_new, koiEnrollInfoBean.getPackageType() == 2);

        // Skipped when the package has no details, leaving allList and allListPlan as they were.
        if (koiEnrollSetMealBean.getActivityFishPackageDetailsDto() != null) {
            updateSetMealData(koiEnrollSetMealBean.getActivityFishPackageDetailsDto());
        }

        //兑换
        if (walletBean.getFromPage() == 1) {
            setWhiteToolBar(getRes().getString(R.string.koi_enroll_select_set_meal_exchange));
            setText(R.id.tv_title_type, "套餐名称");
            setGone(R.id.rel_koi_exchange, true);

        } else {
            setGone(R.id.lay_koi_enroll, true);
        }

        //套餐支付
        initRedPacket(this.koiEnrollInfoBean.getPayAmount());

        koiExamAdapter.replaceData(this.koiEnrollInfoBean.getCustomList());
        // The exam section shows only when the custom list has entries; the list must not be null,
        // since size() is called on it.
        setGone(R.id.lay_match_exam, this.koiEnrollInfoBean.getCustomList().size() != 0 ? true : false);

        //是否显示邮费
        setAddressOrFare(koiEnrollInfoBean);
    }

    /**
     * Rebuilds the message rows from scratch each time. Each row is a single ellipsized line with
     * a coloured bullet. When needPeople is 0 the loop stops after the first row. A null info list
     * leaves the existing rows untouched.
     */
    private void setMessageList(KoiEnrollInfoBean bean) {
        if (bean.getInfoList() != null) {
            lay_rule.removeAllViews();

            for (KoiEnrollMessageBean bean1 : bean.getInfoList()) {
                LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 7), DisplayUtil.dip2px(getActivity(), 15), DisplayUtil.dip2px(getActivity(), 7));
                TextView tv = new TextView(getActivity());
                tv.setLayoutParams(params);

                tv.setTextSize((float) 14);
                tv.setText(AppUtils.fillColor(getActivity(), "• " + bean1.getMessage(), "• ", R.color.color_3DBED9));
                tv.setTextColor(getRes().getColor(R.color.color_666666));
                tv.setLines(1);

                tv.setEllipsize(TextUtils.TruncateAt.END);
                lay_rule.addView(tv);

                if (orderBean.needPeople == 0) { //如果不需要添加进来，1条即可
                    break;
                }
            }
        }

    }

    /**
     * Decides whether the order can ship. If the saved address has a region id found in
     * getAreaIds, shipping is blocked; for example, areaIds {110000, 120000} with region "120000"
     * sets isSelectAddress to false. With no address or no region id, shipping stays allowed.
     */
    private void setAddressOrFare(KoiEnrollInfoBean bean) {
        //默认的有地址，没有就设置false
        isSelectAddress = true;

        if (bean.getAddress() != null && bean.getAddress().getRegionId() != null) { //设置了地址
            int[] areaIdLists = bean.getAreaIds(); //不可选的地址
            // parseInt throws NumberFormatException if the region id is not a plain integer
            // string.
            int cityId = Integer.parseInt(bean.getAddress().getRegionId());
            if (areaIdLists != null) {
                for (int i = 0; i < areaIdLists.length; i++) {
                    if (areaIdLists[i] == cityId) { //选择了不可选的地址
                        isSelectAddress = false;
                        break;
                    }
                }
            }

        }
        // The freight row needs both an allowed address and a non-empty price, but the price text
        // is written either way.
        setGone(R.id.rel_fare_koi, isSelectAddress && !TextUtils.isEmpty(bean.getFreightPrice()));
        setText(R.id.tv_fare, "+¥" + bean.getFreightPrice());

        setGone(R.id.view_line_koi, isSelectAddress && bean.getCouponCount() > 0);
        updateBottomPayView();

    }

    /**
     * A blocked address makes the pay button unclickable, grey and labelled "暂不发货"; otherwise it
     * is clickable with the normal background and "去支付".
     */
    private void updateBottomPayView() {
        get(R.id.tv_pay).setClickable(isSelectAddress);
        get(R.id.tv_pay).setBackground(isSelectAddress ? getRes().getDrawable(R.mipmap.iv_enroll_btn_bg) : getRes().getDrawable(R.drawable.bg_cccccc_25));
        ((TextView) get(R.id.tv_pay)).setText(isSelectAddress ? "去支付" : "暂不发货");

    }

    /**
     * Shows the full pay amount at first, with the coupon row only when coupons exist, and strikes
     * through the market price as the original price.
     */
    private void initRedPacket(String amount) {
        setGone(R.id.rel_select_red_packet, koiEnrollInfoBean.getCouponCount() > 0);
        updateBottomPrice(amount);
        setText(R.id.tv_select_red, koiEnrollInfoBean.getCouponCount() + "张可用");

        setGone(R.id.tv_orgin_price, true);
        setText(R.id.tv_orgin_price, "¥" + koiEnrollInfoBean.getMarketPrice());
        ((TextView) get(R.id.tv_orgin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * The shown discount is capped at the pay amount: with a pay amount of 50 and coupons
     * totalling 80, the label reads "-¥50". The parent coupon id is set only when a packet bean is
     * present, and a previous id stays otherwise.
     */
    public void updateSelectRedPacket(SelectPacketBean packetBean) {
        updateBottomPrice(packetBean.payAmount);
        //更新红包显示文字
        if (packetBean.getTotalPrices() > 0) {
            setText(R.id.tv_select_red, packetBean.getTotalPrices() >= Double.valueOf(koiEnrollInfoBean.getPayAmount()) ? "-¥" + koiEnrollInfoBean.getPayAmount() : "-¥" + packetBean.getTotalPrices());
        }
        if (packetBean.getRedPacketListBean() != null) {
            orderBean.parentCouponId = (int) packetBean.getRedPacketListBean().getId();
        }
    }

    /**
     * Restores the undiscounted price and coupon label and clears both coupon fields on the order,
     * so no coupon is submitted.
     */
    public void noUseRedPacket() { //不使用红包了
        updateBottomPrice(koiEnrollInfoBean.getPayAmount());
        setText(R.id.tv_select_red, koiEnrollInfoBean.getCouponCount() + "张可用");
        orderBean.parentCouponId = 0;
        orderBean.expertCouponIds = null;
    }

    //更新底部价格
    private void updateBottomPrice(String price) {
        // oldMoney always mirrors the price last shown at the bottom, whether discounted or not.
        setText(R.id.tv_price, "¥" + price);
        orderBean.oldMoney = String.valueOf(price);
    }

    /**
     * Builds a new customList on each call, one answer bean per exam item in adapter order; call
     * it only after getSubmitExamList has passed.
     */
    public void setSubmitExamList() {
        orderBean.customList = new ArrayList<>();
        for (GameSignApplyBean.MatchCustomListBean customListBean : koiExamAdapter.getData()) {
            orderBean.customList.add(customListBean.getSubmitMatchExamBean());
        }
    }

    /**
     * Flips the agreement flag and its checkbox icon. Both buttons' backgrounds then follow only
     * this flag, not isSelectAddress.
     */
    public void updateSelectRule() {
        if (orderBean.isAgreement) {
            orderBean.isAgreement = false;
            ((ImageView) get(R.id.iv_koi_enroll_agreement)).setImageResource(R.mipmap.iv_make_money_select_un);
        } else {
            orderBean.isAgreement = true;
            ((ImageView) get(R.id.iv_koi_enroll_agreement)).setImageResource(R.mipmap.iv_make_money_select);
        }
        get(R.id.tv_pay).setBackground(orderBean.isAgreement ? getRes().getDrawable(R.mipmap.iv_enroll_btn_bg) : getRes().getDrawable(R.drawable.bg_cccccc_25));
        get(R.id.btn_submit).setBackground(orderBean.isAgreement ? getRes().getDrawable(R.mipmap.iv_koi_details_set_meal_dialog_btn_bg) : getRes().getDrawable(R.drawable.bg_cccccc_25));

    }

    /**
     * Only items with checkType 1 are required; a null or empty answer list on any of them toasts
     * that item's title and returns false at the first miss.
     */
    public boolean getSubmitExamList() {
        for (GameSignApplyBean.MatchCustomListBean customListBean : koiExamAdapter.getData()) {
            if (customListBean.getCheckType() == 1) {
                if ((customListBean.getSubmitMatchExamBean().getCustomAnswerList() != null && customListBean.getSubmitMatchExamBean().getCustomAnswerList().size() == 0) || customListBean.getSubmitMatchExamBean().getCustomAnswerList() == null) {
                    toast(customListBean.getCustomTitle() + "  " + "未作答");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Rebuilds both participant lists from the adapter. Types 0 and 1 count as adults and must
     * carry an id card, otherwise it toasts and returns false; type 2 counts as a child; other
     * types are left out.
     */
    private boolean setOrderMemberList() {
        orderBean.parentList.clear();
        orderBean.childList.clear();
        for (MemberBean bean : memberAdapter.getData()) {
            if (bean.getType() == 0 || bean.getType() == 1) {  //0是自己 ，1是亲友
                if (!TextUtils.isEmpty(bean.getIdCard())) {
                    orderBean.parentList.add(bean);
                } else {
                    toast(getRes().getString(R.string.member_card_parent_null));
                    return false;
                }

            } else if (bean.getType() == 2) {
                orderBean.childList.add(bean);
            }
        }
        return true;
    }


    /**
     * Checks run in this order: name, phone, id card if required, package, adults' id cards,
     * participant count, address, course selection, bookings, required exam answers, agreement.
     * Each failure toasts and returns null, and the returned object on success is the shared
     * orderBean itself.
     */
    public KoiEnrollOrderBean getKoiEnrollOrderInfo() {
        String contactName = ed_info_name.getText().toString();
        if (ValidateUtil.containSpace(contactName)) {
            toast("输入的内容中不能包含空格");
            return null;
        } else if (TextUtils.isEmpty(contactName)) {
            toast("请填写联系人姓名");
            return null;
        } else {
            orderBean.contactName = contactName;
        }

        String contactTel = ed_info_tel.getText().toString();
        if (ValidateUtil.containSpace(contactTel)) {
            toast("输入的内容中不能包含空格");
            return null;
        } else if (TextUtils.isEmpty(contactTel)) {
            toast("请填写联系人电话");
            return null;
        } else if (!ValidateUtil.isMobileNO(contactTel)) {
            toast(getRes().getString(R.string.info_phone_error));
            return null;
        } else {
            orderBean.contactTel = contactTel;
        }

        // The id card is checked only when the info requires it, which matches when its row was
        // made visible.
        if (koiEnrollInfoBean.getAddressNeedIdCard() == 1) {
            String idCard = ed_info_id_card.getText().toString();

            if (ValidateUtil.containSpace(idCard)) {
                toast("输入的内容中不能包含空格");
                return null;
            } else if (TextUtils.isEmpty(idCard)) {
                toast("请填写身份证号");
                return null;
            } else {
                orderBean.idCard = idCard;
            }
        }

        // packageId is not assigned anywhere in this class, so a positive value has to be written
        // onto the shared orderBean from outside before submitting.
        if (orderBean.packageId <= 0) {
            toast(getRes().getString(R.string.koi_enroll_select_set_meal_tip));
            return null;
        }

        // Runs before the count check, so chosen members are copied into the order lists even when
        // a later check fails.
        if (!setOrderMemberList()) { //验证成人身份证号
            return null;
        }
        // An empty member list passes when needPeople is 0, so participants are required only in
        // that mode.
        if (orderBean.needPeople == 1 && memberAdapter.getData().size() == 0) {
            toast(getRes().getString(R.string.member_select_null));
            return null;
        }

        if (orderBean.addressId == 0 && koiEnrollInfoBean.getNeedToAddress() == 1) {
            toast("请选择地址");
            return null;
        }

        // Only packageType 2 requires the user to have chosen at least one course.
        if (enrollSelectSetMealAdapter.getData().size() == 0 && koiEnrollInfoBean.getPackageType() == 2) {
            toast("请至少选择一门课哦");
            return null;
        }

        //提交项目列表
        orderBean.packListItems.clear();
        // Every plan entry is submitted with its packListId as the item id. Entries needing a
        // booking must be booked; setting isSubmit and refreshing the adapter before the toast
        // lets it react to the failed attempt. Entries that need no booking have business and
        // session ids nulled.
        for (KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean bean : allListPlan) {
            bean.setPackListItemId(bean.getPackListId());
            if (bean.getAppointmentType() == 1 || bean.getAppointmentType() == 3) { //需要预约
                if (!bean.isPlan) { //未预约
                    enrollSetMealAdapter.isSubmit = true;
                    enrollSetMealAdapter.notifyDataSetChanged();
                    toast(bean.getPackListName() + "  " + "未预约");
                    return null;
                } else {
                    bean.setBusinessId(bean.getBusinessId());
                    bean.setSessionId(bean.getSessionId());
                }
            } else {
                bean.setBusinessId(null);
                bean.setSessionId(null);
            }
            orderBean.packListItems.add(bean);
        }

        // The exam check must pass before setSubmitExamList, so answers are copied only after
        // every required question has one.
        if (!getSubmitExamList()) { //验证：如果有必答题目未回答
            return null;
        }
        setSubmitExamList(); //验证完成设置考试列表

        // The agreement is required only when an agreement title exists, the same condition under
        // which its row is shown.
        if (!TextUtils.isEmpty(koiEnrollInfoBean.getAgreementWebPageTitle()) && !orderBean.isAgreement) { //没勾选用户协议
            toast("请勾选示例应用用户协议");
            return null;
        }


        return orderBean;
    }


    /**
     * Returns the live order object, not a copy; callers writing to it change what
     * getKoiEnrollOrderInfo later checks and returns.
     */
    public KoiEnrollOrderBean getOrderBean() {
        return orderBean;
    }

    public MemberAdapter getMemberAdapter() {
        return memberAdapter;
    }

    /**
     * Live list that keeps growing across updateSetMealData calls.
     */
    public List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> getSelectList() {
        return selectList;
    }

    public KoiEnrollSetMealAdapter getEnrollSelectSetMealAdapter() {
        return enrollSelectSetMealAdapter;
    }

    public KoiEnrollSetMealNewAdapter getEnrollSetMealAdapter() {
        return enrollSetMealAdapter;
    }

    /**
     * Live list; changing it affects the next updatePlanCount.
     */
    public List<KoiEnrollSetMealBean.ActivityFishPackageDetailsDtoBean.ActivityFishPackageBusinessListDtosBean> getAllList() {
        return allList;
    }

    public KoiEnrollSetMealBean getKoiEnrollSetMealBean() {
        return koiEnrollSetMealBean;
    }
}
