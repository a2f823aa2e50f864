/*
 * Fills a verification order detail screen from one bean. It sets the package row, the names, and
 * a status header with color, icon and text. It shows the activation apply records, folding them
 * to two behind an expand toggle, then fills product, payment and contact fields. Bottom action
 * buttons change with orderType and total activation status. Each action goes through
 * DialogManager confirmation dialogs before reaching the onClickListener given to setListener.
 * initView must run before setData, because setData uses detailsStatusAdapter, which initView
 * creates.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.order.VerficationOrderDetailsStatusAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.VerficationOrderDetailsBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class VerficationOrderDetailsDelegate extends TitleDelegate {

    /**
     * Filled in by VerficationOrderDetailsDelegate_ViewBinding, which looks the view up by this
     * id.
     */
    @BindView(R.id.rv_status)
    RecyclerView rv_status;

    private VerficationOrderDetailsStatusAdapter detailsStatusAdapter;

    /**
     * Kept as a field, not a local, so the anonymous toggle handler in setData can flip it between
     * clicks. True means the full record list is showing.
     */
    private boolean isStatusMore;//判断是否核销信息点击了查看更多

    /**
     * Receives user decisions. onClickLeft gets status 4 and the refusal text from the refuse
     * dialog. onClickRight gets status 2 from the activation prompt for order types 2 to 4, and
     * status 3 from the green bottom button for type 1.
     */
    public interface onClickListener{
        void onClickLeft(VerficationOrderDetailsBean item, int status,String content);
        void onClickRight(VerficationOrderDetailsBean item, int status);
    }

    /**
     * Stays null until setListener is called. Every action path checks it and does nothing while
     * it is null.
     */
    private onClickListener listener;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verfication_order_details;
    }

    @Override
    public void initView() {
        setWhiteToolBar("核销订单");
        rv_status.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailsStatusAdapter = new VerficationOrderDetailsStatusAdapter();
        rv_status.setAdapter(detailsStatusAdapter);
        // With nested scrolling off, the record list scrolls along with its enclosing layout
        // instead of on its own.
        rv_status.setNestedScrollingEnabled(false);
        rv_status.setFocusable(false);
    }


    /**
     * bean must be non-null. orderType 1 and 2 to 4 take different branches in the first switch.
     * Any other value skips that switch and the bottom buttons, but the rest of the screen is
     * still filled.
     */
    public void setData(VerficationOrderDetailsBean bean,int orderType) {

        // The package row and its divider appear only when a package name is present.
        if (!TextUtils.isEmpty(bean.getPackName())){
            setGone(R.id.rel_set_meal,true);
            setGone(R.id.view_line,true);
            setText(R.id.tv_set_meal_name,bean.getPackName());
        }else{
            setGone(R.id.rel_set_meal,false);
            setGone(R.id.view_line,false);
        }

        setText(R.id.tv_project_name, bean.getProjectName());
        setText(R.id.tv_business_name, bean.getBusinessName());

        switch (orderType){
            case 1:
                // For type 1 with status 1 there is nothing to list yet. The info text replaces
                // the record layout.
                if (bean.getTotalActivationStatus() == 1){
                    setGone(R.id.tv_apply_not,true);
                    setText(R.id.tv_apply_not,"用户暂未提交激活申请");
                    setGone(R.id.lay_status,false);
                }else{
                    setGone(R.id.tv_apply_not,false);
                    // The second argument is true only when at least one apply record exists, so
                    // an empty or null list keeps the record layout out of view.
                    setGone(R.id.lay_status, !(bean.getActivationApplyDtos() == null || bean.getActivationApplyDtos().size() <= 0));
                }
                setGone(R.id.tv_activate_apply_not,false);
                break;
            case 2:
            case 3:
            case 4:
                // For types 2 to 4 with status 1, tv_activate_apply_not becomes the entry point.
                // Tapping it opens the activation confirmation with status 2.
                if (bean.getTotalActivationStatus() == 1){
                    setGone(R.id.lay_status,false);

                    setGone(R.id.tv_activate_apply_not,true);
                    setGone(R.id.tv_apply_not,true);
                    setText(R.id.tv_apply_not,"点击向商户发送激活申请");
                    get(R.id.tv_activate_apply_not).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activateOrderDialog(bean,2);
                        }
                    });
                }else{
                    setGone(R.id.tv_activate_apply_not,false);
                    setGone(R.id.tv_apply_not,false);
                    setGone(R.id.lay_status, !(bean.getActivationApplyDtos() == null || bean.getActivationApplyDtos().size() <= 0));
                }
                break;
        }

        // Only statuses 2 to 6 recolor tv_status. Status 1 and any other value keep the color
        // tv_status already has.
        switch (bean.getTotalActivationStatus()){
            case 2: // 333333
                ((TextView)get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_333333));
                break;
            case 3: // #49C9DD
                ((TextView)get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_49C9DD));
                break;
            case 4: // #FB6155
                ((TextView)get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_FB6155));
                break;
            case 5: // #61A2FF
                ((TextView)get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_61A2FF));
                break;
            case 6: // #FB766C
                ((TextView)get(R.id.tv_status)).setTextColor(getRes().getColor(R.color.color_FB766C));
                break;
            default:
        }

        setText(R.id.tv_status, bean.getTotalActivationTitle());
        setText(R.id.tv_status_tip, bean.getTotalActivationSecondTitle());
        LoaderManager.getLoader().loadNet((ImageView) get(R.id.iv_status), bean.getTotalActivationIcon());//状态label
        // With more than two records, the first two show and a toggle swaps between all and two.
        // For example, 5 records show 2, one tap shows 5, and the next tap shows 2 again. One or
        // two records show in full with no toggle.
        if (bean.getActivationApplyDtos() != null && bean.getActivationApplyDtos().size() > 0) {
            List list = new ArrayList<>();
            if (bean.getActivationApplyDtos().size() > 2) {
                list.add(bean.getActivationApplyDtos().get(0));
                list.add(bean.getActivationApplyDtos().get(1));
                setGone(R.id.lay_status_more,true);
                setText(R.id.tv_status_more,"查看更多");
                get(R.id.iv_status_more).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_details_more));
                get(R.id.lay_status_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler captures this same list and refills it on every tap.
                        // Clearing first stops records from piling up across toggles.
                        list.clear();
                        if (isStatusMore){//已展开则收起，只显示前两条
                            setText(R.id.tv_status_more,"查看更多");
                            get(R.id.iv_status_more).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_details_more));
                            isStatusMore = false;
                            list.add(bean.getActivationApplyDtos().get(0));
                            list.add(bean.getActivationApplyDtos().get(1));
                        }else{
                            setText(R.id.tv_status_more,"收起");
                            get(R.id.iv_status_more).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_details_more_close));
                            isStatusMore = true;
                            list.addAll(bean.getActivationApplyDtos());
                        }
                        detailsStatusAdapter.replaceData(list);
                    }
                });
            }else{
                // Two or fewer records need no toggle, so the whole list goes in and the more-row
                // is hidden.
                list.addAll(bean.getActivationApplyDtos());
                setGone(R.id.lay_status_more,false);
            }
            detailsStatusAdapter.replaceData(list);
        }
        LoaderManager.getLoader().RoundedCornersTransformation(bean.getTotalUrl(), (ImageView) get(R.id.iv_product), DisplayUtil.dip2px(10));
        setText(R.id.tv_product_title, bean.getTotalName());
        setText(R.id.tv_order_no, bean.getOrderNo());
        setText(R.id.tv_pay_status, bean.getTotalOrderStatusName());
        setText(R.id.tv_pay_time, bean.getPaySuccessTimeString());
        setText(R.id.tv_name, bean.getConcat());
        setText(R.id.tv_tel, bean.getConcatTel());


        if (orderType == 1){//底部操作按钮只在类型1时显示
            switch (bean.getTotalActivationStatus()){
                // Status 1 shows only the right button, in green. It opens the activation
                // confirmation with status 3.
                case 1:
                    setGone(R.id.lay_bottom,true);
                    setVisiable(R.id.tv_left,false);
                    setVisiable(R.id.tv_right,true);
                    get(R.id.tv_right).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_details_green));
                    ((TextView)(get(R.id.tv_right))).setTextColor(getRes().getColor(R.color.color_FFFFFF));
                    get(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activateOrderDialog(bean,3);
                        }
                    });
                    break;
                // Status 2 offers refuse on the left and activate on the right.
                case 2:
                    setGone(R.id.lay_bottom,true);
                    setVisiable(R.id.tv_left,true);
                    setVisiable(R.id.tv_right,true);
                    get(R.id.tv_left).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_gray_line));
                    ((TextView)get(R.id.tv_left)).setTextColor(getRes().getColor(R.color.color_999999));
                    get(R.id.tv_right).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_green));
                    ((TextView)get(R.id.tv_right)).setTextColor(getRes().getColor(R.color.color_FFFFFF));
                    get(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refusal takes two dialogs. A confirmation comes first, then a dialog
                            // that collects the reason text, which is passed to onClickLeft with
                            // status 4.
                            if (listener != null){
                                DialogManager.showStandardDialog(getActivity(),"确认拒绝激活订单","拒绝理由将提交平台审核，审核通过将自动退款/关闭订单，审核失败将由商户再次处理",
                                        "确认", new DialogInter.OnClickListeners() {
                                            @Override
                                            public void onClick(Dialog dialog, int witch) {
                                                // The first dialog is closed before the reason
                                                // dialog opens, so the two never stack.
                                                dialog.dismiss();
                                                DialogManager.showRefuseActivateOrderDialog(getActivity(), new DialogInter.OnClickListeners2() {
                                                    @Override
                                                    public void onClick(Dialog dialog, String content) {
                                                        listener.onClickLeft(bean,4,content);
                                                        dialog.dismiss();
                                                    }
                                                });
                                            }
                                        });
                            }
                        }
                    });
                    get(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activateOrderDialog(bean,3);
                        }
                    });
                    break;
                // Statuses 3 and 5 hide the bottom bar entirely.
                case 3:
                    setGone(R.id.lay_bottom,false);
                    break;
                // Both buttons show greyed out. This branch clears their click handlers.
                case 4:
                    setGone(R.id.lay_bottom,true);
                    setVisiable(R.id.tv_left,true);
                    setVisiable(R.id.tv_right,true);
                    get(R.id.tv_left).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_gray));
                    ((TextView)get(R.id.tv_left)).setTextColor(getRes().getColor(R.color.color_CCCCCC));
                    get(R.id.tv_right).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_gray));
                    ((TextView)get(R.id.tv_right)).setTextColor(getRes().getColor(R.color.color_CCCCCC));
                    get(R.id.tv_left).setOnClickListener(null);
                    get(R.id.tv_right).setOnClickListener(null);
                    break;
                case 5:
                    setGone(R.id.lay_bottom,false);
                    break;
                // Status 6 is set up like status 1, with the right button only, but it uses the
                // other green background drawable.
                case 6:
                    setGone(R.id.lay_bottom,true);
                    setVisiable(R.id.tv_left,false);
                    setVisiable(R.id.tv_right,true);
                    get(R.id.tv_right).setBackground(getRes().getDrawable(R.mipmap.iv_verfication_order_green));
                    ((TextView)(get(R.id.tv_right))).setTextColor(getRes().getColor(R.color.color_FFFFFF));
                    get(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activateOrderDialog(bean,3);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 激活订单提示框
     * @param item
     * @param status
     */
    private void activateOrderDialog(VerficationOrderDetailsBean item,int status){
        // With no listener set, no dialog appears. On confirm, item and status go to onClickRight
        // unchanged, and then the dialog closes.
        if (listener != null){
            DialogManager.showStandardDialog(getActivity(),"确认激活订单","","确认",
                    new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int witch) {
                            listener.onClickRight(item,status);
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Must be set before the user taps any action, or taps are ignored.
     */
    public void setListener(VerficationOrderDetailsDelegate.onClickListener listener) {
        this.listener = listener;
    }
}
