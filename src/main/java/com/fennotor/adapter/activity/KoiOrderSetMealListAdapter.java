/*
 * Binds each pack of an order to one row of layout_order_set_meal_item, and picks what the row
 * shows from getPackListType(): 1 is an activation code, 2 a coupon, 3 an appointment, 4 an SMS
 * confirmation, 5 a courier parcel, and 6 and 7 are further pack kinds. convert first sets the
 * visibility shared by all types, then the switch fills in the branch for the type. Several
 * branches hand the state button to updateAppointmentItem. Copy buttons pass codes to
 * FileUtils.copyCode, state buttons open detail activities, and rel_more clicks go to the listener
 * set through setClicklistener.
 */
package com.fennotor.adapter.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennotor.R;
import com.fennotor.base.loader.ILoader;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.bean.koi.KoiOrderSetMealDetailsBean;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.ui.activity.koi.KoiOrderSetMealPlanActivity;
import com.fennotor.ui.activity.koi.MyExpressProgressActivity;
import com.fennotor.ui.activity.order.VerficationOrderDetailsActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUtils;

/**
 * description：订单套餐列表
 */
public class KoiOrderSetMealListAdapter extends BaseQuickAdapter<KoiOrderSetMealDetailsBean.OrderPackListDtosBean, BaseViewHolder> {

    public KoiOrderSetMealListAdapter() {
        // Every pack type uses the same layout and differs only in which views are shown, so each
        // bind sets visibility instead of relying on the layout defaults of a recycled row.
        super(R.layout.layout_order_set_meal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KoiOrderSetMealDetailsBean.OrderPackListDtosBean item) {

        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the coupon block
        // shows only for type 2, while rel_pic and lay_bg hide for it.
        helper.setGone(R.id.lay_coupon, item.getPackListType() == 2);
        helper.setGone(R.id.rel_pic, item.getPackListType() != 2);
        helper.setGone(R.id.lay_bg, item.getPackListType() != 2);
        helper.setText(R.id.tv_title_new, item.getPackName());
        helper.setText(R.id.tv_title_sub_new, item.getIntroductionBrand());
        // The rel_more entry shows for every type except 7.
        helper.setGone(R.id.rel_more, item.getPackListType() != 7);
        helper.setGone(R.id.rel_pic, item.getPackListType() == 1);
        helper.setGone(R.id.lay_qcode, item.getPackListType() == 1);
        switch (item.getPackListType()) {
            //激活码
            case 1:

                // Loads the pack image with 4dp rounded corners and uses ic_load_img_bg both as
                // the placeholder and on error.
                LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                        ((ImageView) helper.getView(R.id.iv_pic)),
                        new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(4.0F));
                helper.setText(R.id.tv_title, item.getPackName());
                LoaderManager.getLoader().loadNet(((ImageView) helper.getView(R.id.iv_qcode)), item.getImgCode());


                // With isShowButton 1 the code goes into the title line and updateAppointmentItem
                // decides the state button; otherwise the state button is always shown and opens
                // verification details.
                if (item.getIsShowButton() == 1) {
                    helper.setText(R.id.tv_title_content_new, "核销激活码：" + item.getActivationCode());
                    updateAppointmentItem(helper, item);
                } else {
                    helper.setGone(R.id.rel_state, true);
                    // A nonzero activationState labels the button 激活详情 and zero labels it 激活申请;
                    // both labels open the same details page.
                    helper.setText(R.id.tv_state, item.getActivationState() != 0 ? "激活详情" : "激活申请");
                    helper.setText(R.id.tv_content, "核销激活码 " + item.getActivationCode());
                    helper.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean is built at click time from the item captured at bind, so
                            // it carries this pack's order, appointment and business ids.
                            VerficationListBean bean = new VerficationListBean();
                            bean.setOrderId(item.getOrderId());
                            bean.setProjectId(item.getPackAppointmentId());
                            bean.setBusinessId(item.getBusinessId());
                            bean.fromPageType = 3;
                            VerficationOrderDetailsActivity.newInstance(mContext, bean);
                        }
                    });

                }
                // Only type 1 shows tv_copy; types 3 to 7 set it GONE.
                helper.setGone(R.id.tv_copy, true);


                helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils.copyCode(item.getActivationCode(), mContext);
                    }
                });
                break;
            //优惠券
            case 2:

                helper.setText(R.id.tv_coupon, AppUtils.fillColor(mContext, "券码 " + item.getCouponCode(), item.getCouponCode(), R.color.color_FB3C4C));
                helper.setText(R.id.tv_title_coupon, item.getPackName());
                // When both image sizes are nonzero, the banner scaler gets the width, height, URL
                // and 60; a zero in either, such as width 0, falls to a plain rounded-corner load.
                if (item.getUrlHeight() != 0 && item.getUrlWidth() != 0) {
                    ImageUtils.scaleImageByBanner(item.getUrlWidth(), item.getUrlHeight(), ((ImageView) helper.getView(R.id.iv_coupon)), item.getUrl(), 60);
                } else {
                    LoaderManager.getLoader().RoundedCornersTransformation(item.getUrl(),
                            ((ImageView) helper.getView(R.id.iv_coupon)),
                            new ILoader.Options(R.mipmap.ic_load_img_bg, R.mipmap.ic_load_img_bg), DisplayUtil.dip2px(4.0F));
                }
                // The copy button shows only when there is a coupon code.
                helper.setGone(R.id.tv_copy_coupon, !TextUtils.isEmpty(item.getCouponCode()));
                helper.getView(R.id.tv_copy_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUtils.copyCode(item.getCouponCode(), mContext);
                    }
                });
                break;
            //预约
            case 3:
                // Appointment packs show their use time in the title line and let
                // updateAppointmentItem decide whether the booking button appears.
                helper.setGone(R.id.tv_copy, false);
                helper.setText(R.id.tv_title_content_new, item.getUseInfoDateTime());
                updateAppointmentItem(helper, item);
                break;
            //短信确认
            case 4:
                helper.setGone(R.id.tv_copy, false);
                helper.setText(R.id.tv_title_content_new, mContext.getResources().getString(R.string.koi_set_meal_message_tip));
                updateAppointmentItem(helper, item);
                break;
            //快递包
            case 5:
                helper.setGone(R.id.tv_copy, false);
                // The status text follows courierStatus: 2 gives 已发货, 5 takes the text from
                // getElsewhere(), and any other value gives 待发货, so 3 shows 待发货.
                String stat;
                if (item.getCourierStatus() == 2) {
                    stat = "已发货";
                } else if (item.getCourierStatus() == 5) {
                    stat = item.getElsewhere();
                } else {
                    stat = "待发货";
                }
                helper.setText(R.id.tv_title_content_new, stat);

                // Only shipped parcels (status 2) show 查看物流, which opens express progress for the
                // packAppointmentId; every other status hides rel_state.
                if (item.getCourierStatus() == 2) {
                    helper.setGone(R.id.rel_state, true);
                    helper.setText(R.id.tv_state, "查看物流");
                    helper.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyExpressProgressActivity.newInstance(mContext, item.getPackAppointmentId());
                        }
                    });
                } else {
                    helper.setGone(R.id.rel_state, false);
                }
                break;
            case 6:
                helper.setGone(R.id.tv_copy, false);
                // courierStatus 1 reads 待安排 and any other value reads 已安排.
                helper.setText(R.id.tv_title_content_new, item.getCourierStatus() == 1 ? "待安排" : "已安排");
                updateAppointmentItem(helper, item);
                break;
            case 7:
                // This splits the same way as type 1: isShowButton 1 defers the button to
                // updateAppointmentItem, and otherwise 激活申请 or 激活详情 opens verification details.
                // Both branches show the same contact notice.
                if (item.getIsShowButton() == 1) {
                    helper.setGone(R.id.tv_copy, false);
                    helper.setText(R.id.tv_title_content_new, "具体上课方式将由第三方通过电话或者短信在第一时间联系您，请耐心等待");
                    updateAppointmentItem(helper, item);
                } else {
                    helper.setGone(R.id.tv_copy, false);
                    helper.setGone(R.id.rel_state, true);
                    helper.setText(R.id.tv_state, item.getActivationState() != 0 ? "激活详情" : "激活申请");
                    helper.setText(R.id.tv_title_content_new, "具体上课方式将由第三方通过电话或者短信在第一时间联系您，请耐心等待");
                    helper.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VerficationListBean bean = new VerficationListBean();
                            bean.setOrderId(item.getOrderId());
                            bean.setProjectId(item.getPackAppointmentId());
                            bean.setBusinessId(item.getBusinessId());
                            bean.fromPageType = 3;
                            VerficationOrderDetailsActivity.newInstance(mContext, bean);
                        }
                    });
                }


                break;
        }
        // The listener is bound for every type, even 7 where rel_more is GONE. A click is dropped
        // while no listener is set.
        helper.getView(R.id.rel_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.onClick(item);
                }
            }
        });
    }

    //预约类型为1或3且可预约时显示预约场次入口
    private void updateAppointmentItem(BaseViewHolder helper, KoiOrderSetMealDetailsBean.OrderPackListDtosBean item) {
        // Each failing case sets rel_state to GONE explicitly, which clears a button a recycled
        // row may still show from another pack.
        if (item.getAppointmentType() == 1 || item.getAppointmentType() == 3) {

            if (item.getIsAppointment() == 1) {
                helper.setGone(R.id.rel_state, true);
                helper.setText(R.id.tv_state, "预约场次");
                // The click goes on layout_plan and on tv_state, and opens the session plan for
                // this pack.
                View.OnClickListener planListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KoiOrderSetMealPlanActivity.newInstance(mContext, item);
                    }
                };
                helper.getView(R.id.layout_plan).setOnClickListener(planListener);
                helper.getView(R.id.tv_state).setOnClickListener(planListener);
            } else {
                helper.setGone(R.id.rel_state, false);
            }

        } else {
            helper.setGone(R.id.rel_state, false);
        }
    }


    /**
     * One listener serves all rows. It is read at click time, so replacing it also affects rows
     * that are already bound.
     */
    private onClicklistener clicklistener;

    public interface onClicklistener {

        /**
         * Receives the pack bound to the clicked row, not its position.
         */
        void onClick(KoiOrderSetMealDetailsBean.OrderPackListDtosBean mData);
    }

    public void setClicklistener(onClicklistener clicklistener) {
        this.clicklistener = clicklistener;
    }

}
