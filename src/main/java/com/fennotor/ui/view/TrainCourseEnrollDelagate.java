/*
 * Drives the course enrollment form: course name, contact fields, a vertical member list, a
 * horizontal shop coupon list and a payable price that changes with red packet selection. initView
 * must run first, since it creates both adapters. setCourseInfo must come next, because
 * initRedPacket, updateSelectRedPacket and noUseRedPacket all read courseOrderBean.
 * submitOrderBean is shared state: course info, price and coupon methods each write parts of it.
 * getSubmitOrderBean validates the form and then hands back that same instance.
 */
package com.fennotor.ui.view;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.adapter.train.ShopCouponAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.order.EnterPlaceCourseOrderBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.bean.train.ShopCouponBean;
import com.fennotor.bean.train.SubmitCourseOrderBean;
import com.fennotor.bean.train.TrainCourseDetailBean;
import com.fennotor.utils.other.ArithUtil;
import com.fennotor.utils.other.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainCourseEnrollDelagate extends TitleDelegate {

	@BindView(R.id.ed_info_name)
	EditText mEtContactName;
	@BindView(R.id.ed_info_tel)
	EditText mEtContactPhone;
	@BindView(R.id.recycle_member)
	RecyclerView recycle_member;
	private MemberAdapter memberAdapter;
	@BindView(R.id.recycle_shop_coupon)
	RecyclerView recycle_shop_coupon;
	private ShopCouponAdapter shopCouponAdapter;

	/**
	 * A single instance is kept for the screen's life and filled in step by step, so fields set
	 * earlier (course, coupon ids) survive until getSubmitOrderBean returns it.
	 */
	private SubmitCourseOrderBean submitOrderBean = new SubmitCourseOrderBean();
	/**
	 * Null until setCourseInfo runs; every red packet method dereferences it.
	 */
	private EnterPlaceCourseOrderBean courseOrderBean;
	/**
	 * Stays -1 until updateShopCouponData gets a non-empty list or setGiftId is called.
	 */
	private long giftId = -1;

	@Override
	public Toolbar getToolbar() {
		return toolbar();
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_train_course_enroll;
	}



	@Override
	public void initView() {
		setWhiteToolBar(getRes().getString(R.string.train_course_enroll_title));
		//成员列表
		recycle_member.setLayoutManager(new LinearLayoutManager(getActivity()));
		memberAdapter = new MemberAdapter(false);
		recycle_member.setAdapter(memberAdapter);
		//商家优惠券列表
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		// Horizontal orientation makes the shop coupons scroll sideways, while members stay in a
		// vertical list.
		manager.setOrientation(RecyclerView.HORIZONTAL);
		recycle_shop_coupon.setLayoutManager(manager);
		shopCouponAdapter = new ShopCouponAdapter();
		recycle_shop_coupon.setAdapter(shopCouponAdapter);
	}


	/**
	 * from chooses which view is passed to setGone with true: 0 and 2 pick the bottom bar, 1 picks
	 * the course exchange row, and any other value touches neither.
	 */
	public void setCourseInfo(EnterPlaceCourseOrderBean courseOrderBean, TrainCourseDetailBean courseDetailBean,int from){
		this.courseOrderBean = courseOrderBean;
		setText(R.id.tv_course_name,courseOrderBean.getCoursesName());
		if (!TextUtils.isEmpty(this.courseOrderBean.getContactName())){
			mEtContactName.setText(this.courseOrderBean.getContactName());
		}
		if (!TextUtils.isEmpty(this.courseOrderBean.getContactTel())){
			mEtContactPhone.setText(this.courseOrderBean.getContactTel());
		}

		setText(R.id.btn_select_member,getRes().getString(R.string.select_member_child));
		submitOrderBean.courseName = this.courseOrderBean.getCoursesName();
		// This raw pay amount string is only temporary; initRedPacket below overwrites oldMoney
		// through updateBottomPrice.
		submitOrderBean.oldMoney = this.courseOrderBean.getPayAmount();
		//商家信息
		if(courseDetailBean.getBusinessCoursesDetailsBusinessDto()!=null){
			submitOrderBean.businessId = courseDetailBean.getBusinessCoursesDetailsBusinessDto().getId();
		}
		//课程ID
		submitOrderBean.courseId = courseDetailBean.getId();
		// Double.valueOf throws NumberFormatException if the pay amount is not numeric, before the
		// from switch runs.
		initRedPacket(Double.valueOf(this.courseOrderBean.getPayAmount()));

		switch (from){
			case  0:
			case  2:
				setGone(R.id.ll_bottom_bar,true);
				break;
			case  1:
				setGone(R.id.rel_course_exchange,true);
				break;
		}
	}
	public void updateMemberList(ArrayList<MemberBean> members){
		memberAdapter.replaceData(members);
	}

	/**
	 * 红包
	 */
	private void initRedPacket(double amount){
		// The red packet row's visibility flag is true only when at least one coupon is counted.
		setGone(R.id.rel_select_red_packet,courseOrderBean.getCouponCount()>0);
		updateBottomPrice(amount);
		setText(R.id.tv_select_red,courseOrderBean.getCouponCount()+"\u5f20\u53ef\u7528");
		// A non-empty discount turns on both the original price and the discount views, and
		// strikes through the original market price.
		if (!TextUtils.isEmpty(courseOrderBean.getDiscount())){
			setGone(R.id.tv_orgin_price,true);
			setGone(R.id.tv_discount,true);
			setText(R.id.tv_orgin_price,"\u00a5"+courseOrderBean.getMarketPrice());
			((TextView)(get(R.id.tv_orgin_price))).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
			setText(R.id.tv_discount,courseOrderBean.getDiscount());
		}
	}

	public void updateSelectRedPacket(SelectPacketBean packetBean){
		// Payable price is pay amount minus the selected total. For example, "100" minus 30 gives
		// 70.0, while 120 gives -20.0, which updateBottomPrice clamps.
		updateBottomPrice(ArithUtil.sub(Double.valueOf(courseOrderBean.getPayAmount()),packetBean.getTotalPrices()));
		// The label shows the smaller of the two values: a total of 120 against a pay amount of
		// "100" shows the pay amount. With a total of 0 the label is left unchanged.
		if(packetBean.getTotalPrices()>0)setText(R.id.tv_select_red,packetBean.getTotalPrices()>=Double.valueOf(courseOrderBean.getPayAmount())?"-\u00a5"+courseOrderBean.getPayAmount():"-\u00a5"+packetBean.getTotalPrices());
		// The red packet id is narrowed to int; when there is no list bean, parentCouponId keeps
		// its previous value.
		if(packetBean.getRedPacketListBean()!=null)submitOrderBean.parentCouponId = (int)packetBean.getRedPacketListBean().getId();
	}

	//未使用红包
	public void noUseRedPacket() {
		// Restores the full pay amount and the coupon count label, then clears both coupon id
		// fields so none are submitted.
		updateBottomPrice(Double.valueOf(courseOrderBean.getPayAmount()));
		setText(R.id.tv_select_red,courseOrderBean.getCouponCount()+"\u5f20\u53ef\u7528");
		submitOrderBean.parentCouponId = 0;
		submitOrderBean.expertCouponIds = null;
	}

	private void updateBottomPrice(double price){
		// Any price at or below zero shows a fixed zero text; otherwise the raw double is
		// appended, e.g. 70.0.
		setText(R.id.tv_price,price<=0?"\u00a50.00":"\u00a5"+price);
		// Only negative prices become "0"; an exact 0 is stored as "0.0".
		submitOrderBean.oldMoney = price<0?"0":String.valueOf(price);
	}


	public MemberAdapter getMemberAdapter() {
		return memberAdapter;
	}

	public ShopCouponAdapter getShopCouponAdapter() {
		return shopCouponAdapter;
	}

	public RecyclerView getRecycle_shop_coupon() {
		return recycle_shop_coupon;
	}

	public void updateShopCouponData(List<ShopCouponBean> shopCouponBeans){
		// An empty list leaves giftId and the layout's visibility flag untouched, but the adapter
		// is still cleared. Only the first coupon's giftId is taken.
		if (shopCouponBeans.size()>0){
			this.giftId = shopCouponBeans.get(0).getGiftId();
			setGone(R.id.layout_shop_coupon,true);
		}
		shopCouponAdapter.replaceData(shopCouponBeans);
	}

	public long getGiftId() {
		return giftId;
	}

	public void setGiftId(long giftId) {
		this.giftId = giftId;
	}

	public SubmitCourseOrderBean getSubmitOrderBean(){
		// Both fields are trimmed before checking, so input made only of spaces counts as empty.
		String name = mEtContactName.getText().toString().trim();
		String phone = mEtContactPhone.getText().toString().trim();
		// Checks run in order and stop at the first failure. Each failure shows a toast and
		// returns null, leaving the bean's contact fields unchanged.
		if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)){
			toast(getRes().getString(R.string.please_input_contact_info));
			return null;
		}else if(name.length() > 6){
			toast(getRes().getString(R.string.info_name_length_six));
			return null;
		}else if(!ValidateUtil.isChiness(name)){
			toast(getRes().getString(R.string.info_name_error));
			return null;
		}else if(!ValidateUtil.isMobileNO(phone)){
			toast(getRes().getString(R.string.info_phone_error));
			return null;
		}else if (memberAdapter.getData().size()==0){
			toast(getRes().getString(R.string.train_course_enroll_children_empty));
			return null;
		}

		// Contact data is written only after every check passes.
		submitOrderBean.contactName = name;
		submitOrderBean.contactTel = phone;
		return submitOrderBean;
	}
}
