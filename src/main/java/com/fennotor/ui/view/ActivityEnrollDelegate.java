/*
 * Drives an activity enrollment form in which the user picks a ticket type, then a session, then
 * members and an optional coupon, and turns those choices into request parameters. setDate must be
 * called after initView and before the other methods, because it stores the detail and activity
 * beans that every later step reads. Picking a ticket resets the session, member list, coupon row
 * and price. setEnrollSeason then sets the price from the session, and the coupon methods adjust
 * that price. State is shared through enrollMoneyBean, enrollSeason and submitEnrollBean, and
 * getSubmitOrderParams validates all of it, returning null with a toast at the first problem.
 */
package com.fennotor.ui.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fennotor.R;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.activity.ActivityEnrollDetailsBean;
import com.fennotor.bean.activity.ActivityEnrollMoneyBean;
import com.fennotor.bean.activity.ActivityEnrollSeasonBean;
import com.fennotor.bean.activity.ActivityListDetailBean;
import com.fennotor.bean.activity.SubmitActivityEnrollBean;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.ui.activity.activity.SelectActivitySceneActivity;
import com.fennotor.utils.other.ArithUtil;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.utils.other.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityEnrollDelegate extends TitleDelegate {
    @BindView(R.id.ed_info_name)
    EditText ed_info_name;
    @BindView(R.id.ed_info_tel)
    EditText ed_info_tel;

    @BindView(R.id.rel_select_money)
    RelativeLayout rel_select_money;
    @BindView(R.id.rel_select_season)
    RelativeLayout rel_select_season;

    @BindView(R.id.recycle_member)
    RecyclerView recycle_member;

    private ActivityEnrollDetailsBean enrollDetailsBean;//活动可选条件
    private ActivityListDetailBean activityListDetailBean;//活动基本信息
    private ActivityEnrollMoneyBean enrollMoneyBean;//活动票种
    /**
     * Null until a session is chosen, and reset to null whenever the ticket type changes.
     * initRedPacketView, updateSelectRedPacket and noUseRedPacket read its price, so they throw
     * NullPointerException if called before a session is set.
     */
    private ActivityEnrollSeasonBean enrollSeason;//活动场次

    /**
     * Accumulates the price, coupon ids, contact details and member lists across calls;
     * getSubmitOrderParams reads oldMoney and the coupon fields from it.
     */
    private SubmitActivityEnrollBean submitEnrollBean = new SubmitActivityEnrollBean();

    /**
     * Holds the sessions of the currently chosen ticket type; it is refilled on each ticket choice
     * and handed to the session picker screen.
     */
    private ArrayList<ActivityEnrollSeasonBean> seasonBeans = new ArrayList<>();//场次集合
    private MemberAdapter memberAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_enroll;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.activity_enroll_title));
        recycle_member.setLayoutManager(new LinearLayoutManager(getActivity()));
        memberAdapter = new MemberAdapter(false);
        recycle_member.setAdapter(memberAdapter);
    }

    /**
     * Both beans must be non-null. The contact fields are filled only when the details carry
     * values, so any existing text is kept otherwise. The price starts at 0 until a session is
     * chosen.
     */
    public void setDate(ActivityEnrollDetailsBean enrollDetailsBean, ActivityListDetailBean activityListDetailBean)
    {
        this.enrollDetailsBean = enrollDetailsBean;
        this.activityListDetailBean = activityListDetailBean;
        setText(R.id.tv_activity_name,this.activityListDetailBean.getActivityName());
        setText( R.id.tv_activity_address,this.activityListDetailBean.getAddress());

        if(this.enrollDetailsBean.getContactName()!=null)
            ed_info_name.setText(this.enrollDetailsBean.getContactName());
        if(this.enrollDetailsBean.getContactTel()!=null)
            ed_info_tel.setText(this.enrollDetailsBean.getContactTel());

        //成员标题可见
        setGone(R.id.lay_member_title,true);
        setText( R.id.member_title,getRes().getString(R.string.activity_enroll_member));

        updateBottomPrice(0);
    }


    public void updateMemberList(ArrayList<MemberBean> selectMember)
    {
        memberAdapter.replaceData(selectMember);
    }

    /**
     * 选择票种
     */
    public void selectMoney() {
        // A null ticket list and an empty one are treated alike: a toast is shown instead of the
        // picker.
        if (enrollDetailsBean.getActivityMoneyList() == null || enrollDetailsBean.getActivityMoneyList().size() <= 0) {
            toast(getRes().getString(R.string.activity_enroll_ticket_null));
        }
        else
            showPickerViewByMoney(enrollDetailsBean.getActivityMoneyList());
    }
    /**
     * 票种选择器
     */
    private void showPickerViewByMoney(List<ActivityEnrollMoneyBean> moneyBeans) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                enrollMoneyBean = moneyBeans.get(options1);
                updateViewBySelectMoney(options1);
            }
        }).setTitleText(getRes().getString(R.string.activity_enroll_select_money))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickerView.setPicker(enrollDetailsBean.getActivityMoneyList());
        // Preselects the first ticket type when the picker opens.
        pickerView.setSelectOptions(0);
        pickerView.show();
    }
    /**
     * position comes from the picker and indexes the same ticket list, so the sessions copied here
     * belong to enrollMoneyBean.
     */
    private void updateViewBySelectMoney(int position) {
        seasonBeans.clear();
        seasonBeans.addAll(enrollDetailsBean.getActivityMoneyList().get(position).getActivitySeasonList());
        setText( R.id.tv_select_money,enrollMoneyBean.getTitle());

        //场次置空
        setText( R.id.tv_select_season,getRes().getString(R.string.activity_enroll_select));
        // The previous session belonged to the old ticket type, so it is dropped;
        // getSubmitOrderParams refuses to submit until a new session is set.
        enrollSeason = null;
        //可容纳多少人
        setGone( R.id.member_limit_num,true);
        // A ticket with parentCount 2 and childCount 1 shows "(2成人 1孩子)".
        setText( R.id.member_limit_num,"("+enrollMoneyBean.getParentCount()+"成人 "+enrollMoneyBean.getChildCount()+"孩子)");
        //成员选择置空
        memberAdapter.getData().clear();
        memberAdapter.notifyDataSetChanged();

        // With false the coupon row is turned off, matching initRedPacketView, which passes true
        // only when coupons exist. The price returns to 0 until a session supplies one.
        setGone( R.id.rel_select_red_packet,false);
        updateBottomPrice(0);


    }


    /**
     * 选择场次
     */
    public void selectSeason() {
        // The session list exists only after a ticket is chosen, so the user must pick a ticket
        // first.
        if (enrollMoneyBean == null) {
            toast(getRes().getString(R.string.activity_enroll_select_ticket_type));
        } else {
            Intent intent = new Intent(getActivity(), SelectActivitySceneActivity.class);
            intent.putExtra("intent_01", seasonBeans);
            intent.putExtra("intent_02", activityListDetailBean.getBusinessUnion());
            // The picker screen is started from the host activity with a request code, so the
            // chosen session comes back through that activity's result and not through this
            // method.
            getActivity().startActivityForResult(intent, SelectActivitySceneActivity.REQUEST_SELECT_SCENE_CODE);
        }
    }

    /**
     * 选择红包 初始化
     */
    public void initRedPacketView(ActivityEnrollDetailsBean enrollDetailsBean) {
        // Replaces the stored details with the coupon-bearing ones. The coupon row shows only when
        // at least one coupon exists, and the price resets to the full session price.
        this.enrollDetailsBean = enrollDetailsBean;
        setGone( R.id.rel_select_red_packet,enrollDetailsBean.getCouponCount()>0);
        updateBottomPrice(enrollSeason.getPrice());
        setText( R.id.tv_select_red,this.enrollDetailsBean.getCouponCount() + "张可用");
    }

    /**
     * 选择红包 回调赋值
     */
    public void updateSelectRedPacket(SelectPacketBean packetBean) {
        // Passes the session price and the packet total through ArithUtil.sub. If the result is
        // negative, updateBottomPrice shows ¥0.00 and stores 0.
        updateBottomPrice(ArithUtil.sub(enrollSeason.getPrice(), packetBean.getTotalPrices()));
        if (packetBean.getTotalPrices() > 0) {
            // The label is capped at the session price. For example, a price of 50 with a packet
            // total of 80 shows "-¥50.0", because the total is at least the price.
            setText( R.id.tv_select_red,packetBean.getTotalPrices() >= enrollSeason.getPrice()
                    ? "-¥" + enrollSeason.getPrice() : "-¥" + packetBean.getTotalPrices());
        }
        // Only the red-packet list bean's id is stored, cast to int; expertCouponIds is left as it
        // was.
        if (packetBean.getRedPacketListBean() != null)
            submitEnrollBean.parentCouponId = (int) packetBean.getRedPacketListBean().getId();
    }

    /**
     * 红包不使用 回调
     */
    public void noUseRedPacket() {
        // Restores the full session price and the coupon count label, and clears both coupon ids
        // so nothing is sent for them.
        updateBottomPrice(enrollSeason.getPrice());
        setText( R.id.tv_select_red,enrollDetailsBean.getCouponCount() + "张可用");
        submitEnrollBean.parentCouponId = 0;
        submitEnrollBean.expertCouponIds = null;

    }

    /**
     * 更新底部价格，负数按 0 处理
     */
    private void updateBottomPrice(double price) {
        // The display test uses <=0, so zero also shows ¥0.00. Other values are concatenated as a
        // double, so 35.5 shows ¥35.5 with no padding to two decimals. oldMoney is the amount that
        // getSubmitOrderParams sends.
        setText( R.id.tv_price,price<=0?"¥0.00":"¥" + price);
        submitEnrollBean.oldMoney = price < 0 ? 0 : price;
    }

    /**
     * 选择场次 回调赋值
     */
    public void setEnrollSeason(ActivityEnrollSeasonBean seasonBean) {
        this.enrollSeason = seasonBean;
        // The start and end times are joined with no separator between them.
        setText( R.id.tv_select_season,enrollSeason.getSeasonDate() + "  " + enrollSeason.getTimeStart() + enrollSeason.getTimeEnd());

        updateBottomPrice(enrollSeason.getPrice());
        // Coupons chosen against an earlier session are cleared because the price has just been
        // replaced.
        submitEnrollBean.parentCouponId = 0;
        submitEnrollBean.expertCouponIds = null;


    }

    /**
     * Rebuilds the adult and child lists from the adapter's current members on every call. Types 0
     * and 1 count as adults, type 2 as children, and any other type is skipped. A member without
     * an ID card is rejected only when the matching need flag equals 1. The first rejection shows
     * a toast and returns false, leaving the lists partly filled.
     */
    private boolean setOrderMemberList() {

        submitEnrollBean.parentList = new ArrayList<>();
        submitEnrollBean.childList = new ArrayList<>();
        for (MemberBean memberBean : memberAdapter.getData()) {
            if (memberBean.getType() == 0 || memberBean.getType() == 1) {//类型 0、1 归入成人
                if (!TextUtils.isEmpty(memberBean.getIdCard()) || enrollDetailsBean.getNeedIdCardParent() != 1) {//不是必填 或者有填写身份证
                    submitEnrollBean.parentList.add(memberBean);
                } else {
                    toast(getRes().getString(R.string.member_card_parent_null));
                    return false;
                }
            } else if (memberBean.getType() == 2) {//类型 2 归入孩子
                if (!TextUtils.isEmpty(memberBean.getIdCard()) || enrollDetailsBean.getNeedIdCardChild() != 1) {
                    submitEnrollBean.childList.add(memberBean);
                } else {
                    toast(getRes().getString(R.string.member_card_child_null));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 最后提交是否通过验证。
     * @return 提交参数，验证不通过时为 null
     */
    public RequestParams getSubmitOrderParams() {
        // Checks run in a fixed order and stop at the first failure, with a toast and a null
        // return. The user id, business id 0 and activity id are added before any check runs.
        RequestParams requestParams = new RequestParams();
        requestParams.addParams("orderUid", MainApplication.getUserInfo().getId());
        requestParams.addParams("businessId", 0);
        requestParams.addParams("activityId", activityListDetailBean.getActivityId());
        if (enrollMoneyBean == null) {
            toast("请选择票种");
            return null;
        }
        requestParams.addParams("activityMoneyId", enrollMoneyBean.getId());

        if (enrollSeason == null) {
            toast("请选择活动场次");
            return null;
        }
        requestParams.addParams("seasonId", enrollSeason.getId());

        // The name must be non-empty, at most 6 characters and accepted by ValidateUtil.isChiness.
        // The text is copied into submitEnrollBean even when a later check fails.
        submitEnrollBean.contactName = ed_info_name.getText().toString();
        if (TextUtils.isEmpty(submitEnrollBean.contactName)) {
            toast("请填写联系人姓名");
            return null;
        } else {
            if (submitEnrollBean.contactName.length() > 6) {
                toast(getRes().getString(R.string.info_name_length_six));
                return null;
            } else {
                if (!ValidateUtil.isChiness(submitEnrollBean.contactName)) {
                    toast(getRes().getString(R.string.info_name_error));
                    return null;
                }
            }
        }
        requestParams.addParams("contactName", submitEnrollBean.contactName);

        submitEnrollBean.contactTel = ed_info_tel.getText().toString();
        if (TextUtils.isEmpty(submitEnrollBean.contactTel)) {
            toast("请填写联系人电话");
            return null;
        } else {
            if (!ValidateUtil.isMobileNO(submitEnrollBean.contactTel)) {
                toast(getRes().getString(R.string.info_phone_error));
                return null;
            }
        }
        requestParams.addParams("contactTel", submitEnrollBean.contactTel);
        // oldMoney is the last value set by updateBottomPrice, so it reflects the session price
        // after any coupon.
        requestParams.addParams("oldMoney", submitEnrollBean.oldMoney);

        if (!setOrderMemberList()) {//提交前的预处理
            return null;//如果没准备好表单数据，则提交失败
        }

        // The counts must match exactly, not merely stay within the limit. For a ticket of 2
        // adults and 1 child, choosing 2 adults and no child passes here but fails the child check
        // below; both messages state the full requirement.
        if (enrollMoneyBean.getParentCount() != submitEnrollBean.parentList.size())
        {
            ToastUtils.showToast(getActivity(),"需要"+enrollMoneyBean.getParentCount()+"个成人"+enrollMoneyBean.getChildCount()+"个孩子");
            return null;
        }
        requestParams.addParams("parentList", submitEnrollBean.parentList);

        if (enrollMoneyBean.getChildCount() != submitEnrollBean.childList.size())
        {
            ToastUtils.showToast(getActivity(),"需要"+enrollMoneyBean.getParentCount()+"个成人"+enrollMoneyBean.getChildCount()+"个孩子");
            return null;
        }
        requestParams.addParams("childList", submitEnrollBean.childList);

        // When no coupon is in use, these are 0 and null.
        requestParams.addParams("parentCouponId", submitEnrollBean.parentCouponId);
        requestParams.addParams("expertCouponIds", submitEnrollBean.expertCouponIds);
        return requestParams;
    }



    /**
     * Null until a session is chosen, and again after a ticket change resets it.
     */
    public ActivityEnrollSeasonBean getEnrollSeason() {
        return enrollSeason;
    }

    public ActivityEnrollMoneyBean getEnrollMoneyBean() {
        return enrollMoneyBean;
    }

    /**
     * This is the adapter that setOrderMemberList reads, so changes made through it decide which
     * members are submitted.
     */
    public MemberAdapter getMemberAdapter() {
        return memberAdapter;
    }
}
