/*
 * Builds the order-list screen: a list of orders, two sort toggles (money and time), and two
 * drop-down filter popups (order type and month) shown under the filter bar. initView must run
 * before anything else, since it creates the list adapter, fills the type and date option lists
 * and builds both popups that openTypePopWindowData and openDatePopWindowData later show. Each
 * sort toggle flips its flag, swaps the arrow icon, sets an order code of 1 or 2 and then tells
 * the registered onScreenListener which toggle changed. Opening a popup and dismissing it both go
 * through setScreenArrowVisiable, which flips one shared expanded flag and, on collapse, writes
 * the selected bean's name into the matching header label.
 */
package com.fennotor.ui.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.daren.CommonScreenTypeAdapter;
import com.fennotor.adapter.darennew.DarenOrderListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.darennew.DarenOrderListBean;
import com.fennotor.utils.other.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DarenOrderListDelegate extends TitleDelegate {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.edit_search)
    EditText edit_search;

    /**
     * Starts false, which matches moneyOrderByType starting at 2, so the first tap switches to
     * ascending.
     */
    private boolean isScreenMoney;//金额排序（true:升序,false：降序）
    private boolean isScreenTime;//时间排序(true:升序,false：降序)
    private DarenOrderListAdapter orderListAdapter;
    private onScreenListener listener;
    /**
     * Read by callers through getMoneyOrderByType and kept in step with isScreenMoney by
     * setScreenArrowMoney.
     */
    private int moneyOrderByType = 2;//金额排序类型（1：升序，2：降序）
    private int timeOrderByType = 2;//时间排序类型（1:升序，2：降序）

    private CommonScreenTypeAdapter typeAdapter;
    /**
     * The chosen type option, read by updateScreenText when the type popup collapses; it changes
     * only through setAccountTypeBean.
     */
    private CommonScreenBean typeBean;
    /**
     * Filled by setAllOrderTypeData, which appends, so calling it a second time adds both entries
     * again.
     */
    private List<CommonScreenBean> typeList = new ArrayList<>();
    private PopupWindow popupWindowType;

    /**
     * The chosen month option; a null darenOrderListTypeId marks the "all dates" entry.
     */
    private CommonScreenBean dateBean;
    private CommonScreenTypeAdapter dateAdapter;
    private List<CommonScreenBean> dateList = new ArrayList<>();
    private PopupWindow popupWindowDate;

    /**
     * One flag for both popups: opening sets it true and dismissing sets it back to false.
     */
    private boolean isScreenStatus;//筛选状态(true:展开,false：收缩)
    /**
     * Chooses which header label setScreenArrowVisiable and updateScreenText change, so it must be
     * set before either runs.
     */
    private int popupType;//弹框状态(0：类型 ,1： 时间)

    @Override
    public void initView() {
        setWhiteToolBar("全部订单");
        setText(R.id.empty_text, "暂无数据");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter = new DarenOrderListAdapter();
        mRecyclerView.setAdapter(orderListAdapter);
        // Keeps the list from taking focus.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        //订单类型筛选
        setAllOrderTypeData();
        openTypePopWindow();

        setAllDateData();
        openDatePopWindow();
    }

    public void setOrderCountnum(int orderCountNum) {
        // For example, 12 shows as "总计:12单".
        setText(R.id.tv_order_count, "总计:" + orderCountNum + "单");
    }

    /**
     * 设置筛选箭头（金额）
     */
    public void setScreenArrowMoney() {
        // Alternates on each call: from the starting false it goes to true with code 1 and the up
        // arrow, and the next call goes back to false with code 2 and the down arrow.
        if (isScreenMoney) {
            isScreenMoney = false;
            moneyOrderByType = 2;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_fliter);
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so the
            // bounds are set to its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_order_money.setCompoundDrawables(null, null, drawable, null);
        } else {
            isScreenMoney = true;
            moneyOrderByType = 1;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_fliter_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_order_money.setCompoundDrawables(null, null, drawable, null);
        }

        // The listener is optional, and the callback carries only 0 for the money toggle; the new
        // order code has to be read through getMoneyOrderByType.
        if (listener != null) {
            listener.onScreenClick(0);
        }
    }

    /**
     * 设置筛选箭头（时间）
     */
    public void setScreenArrowTime() {
        if (isScreenTime) {
            isScreenTime = false;
            timeOrderByType = 2;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_fliter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_time.setCompoundDrawables(null, null, drawable, null);
        } else {
            isScreenTime = true;
            timeOrderByType = 1;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_fliter_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_time.setCompoundDrawables(null, null, drawable, null);
        }

        if (listener != null) {
            // 1 marks the time toggle; the new code is read through getTimeOrderByType.
            listener.onScreenClick(1);
        }
    }

    /**
     * 打开选择弹框类型
     */
    private void openTypePopWindow() {
        // Inflated with no parent because the view becomes the content of a PopupWindow; the date
        // popup inflates the same layout.
        View popupView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_window_account_details_type, null, false);
        // Full width and wrapped height; passing true makes the window focusable, so it takes key
        // input and the back key closes it.
        popupWindowType = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = (RecyclerView) popupView.findViewById(R.id.rv_type);
        View v = popupView.findViewById(R.id.view_outer);

        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new CommonScreenTypeAdapter();
        typeAdapter.type = 0;
        rv_type.setAdapter(typeAdapter);

        //监听弹窗状态
        popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框被关闭，处理关闭事件
                setScreenArrowVisiable();
            }
        });

        // A tap on the outer area dismisses the popup, which in turn fires the dismiss listener
        // above.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType.dismiss();
            }
        });
    }

    /**
     * 打开选择弹框时间
     */
    private void openDatePopWindow() {
        // Built the same way as the type popup but with its own window and adapter, so the two
        // keep their lists apart.
        View popupView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_popup_window_account_details_type, null, false);
        popupWindowDate = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = (RecyclerView) popupView.findViewById(R.id.rv_type);
        View v = popupView.findViewById(R.id.view_outer);

        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateAdapter = new CommonScreenTypeAdapter();
        dateAdapter.type = 0;
        rv_type.setAdapter(dateAdapter);

        //监听弹窗状态
        popupWindowDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹出框被关闭，处理关闭事件
                setScreenArrowVisiable();
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowDate.dismiss();
            }
        });
    }

    /**
     * 全部订单数据
     */
    public void setAllOrderTypeData() {
        //订单类型
        CommonScreenBean bean;
        // The first entry starts selected and becomes typeBean; both type ids are non-null, so
        // updateScreenText always gives tv_type the highlight color for them.
        bean = new CommonScreenBean();
        bean.darenOrderListTypeName = "自购减免";
        bean.darenOrderListTypeId = "1";
        bean.darenOrderListTypeIsSelect = true;
        typeList.add(bean);

        CommonScreenBean bean2 = new CommonScreenBean();
        bean2.darenOrderListTypeName = "分销订单";
        bean2.darenOrderListTypeId = "2";
        typeList.add(bean2);

        setAccountTypeBean(bean);
    }

    public void setAccountTypeBean(CommonScreenBean typeBean) {
        this.typeBean = typeBean;
    }

    public CommonScreenBean getTypeBean() {
        return typeBean;
    }

    public CommonScreenTypeAdapter getTypeAdapter() {
        return typeAdapter;
    }

    /**
     * popupType is set before setScreenArrowVisiable runs so the arrow change lands on tv_type,
     * and the adapter gets typeList again on each opening.
     */
    public void openTypePopWindowData() {
        popupType = 0;
        popupWindowType.showAsDropDown(get(R.id.lay_screen));
        setScreenArrowVisiable();
        typeAdapter.replaceData(typeList);
    }

    public PopupWindow getPopupWindowType() {
        return popupWindowType;
    }

    /**
     * 全部订单日期数据
     */
    public void setAllDateData() {
        //订单时间
        CommonScreenBean bean;
        // Its null id is what updateScreenText checks to show the name unchanged and in the
        // neutral color.
        bean = new CommonScreenBean();
        bean.darenOrderListTypeName = "全部日期";
        bean.darenOrderListTypeId = null;
        bean.darenOrderListTypeIsSelect = true;
        dateList.add(bean);

        //获取前六个年月
        DateUtils.getPreviousYearMonth(dateList,6);

        // Like the type list, the first entry starts as the selection.
        setDateBean(bean);
    }

    public CommonScreenTypeAdapter getDateAdapter() {
        return dateAdapter;
    }

    public CommonScreenBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(CommonScreenBean dateBean) {
        this.dateBean = dateBean;
    }

    /**
     * Same order as openTypePopWindowData: set popupType, show, flip the arrow, then load
     * dateList.
     */
    public void openDatePopWindowData() {
        popupType = 1;
        popupWindowDate.showAsDropDown(get(R.id.lay_screen));
        setScreenArrowVisiable();
        dateAdapter.replaceData(dateList);
    }

    public PopupWindow getPopupWindowDate() {
        return popupWindowDate;
    }

    /**
     * 设置筛选箭头
     */
    private void setScreenArrowVisiable() {
        // Example: opening the type popup moves the flag from false to true, so tv_type gets the
        // up arrow and the highlight color; dismissing moves it back, sets the down arrow and
        // calls updateScreenText.
        if (isScreenStatus) {
            isScreenStatus = false;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (popupType == 0) {//类型
                tv_type.setCompoundDrawables(null, null, drawable, null);
            } else if (popupType == 1) {//时间
                tv_date.setCompoundDrawables(null, null, drawable, null);
            }
            //选择后更新条目名称
            updateScreenText();
        } else {
            isScreenStatus = true;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_daren_order_list_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (popupType == 0) {//类型
                tv_type.setCompoundDrawables(null, null, drawable, null);
                // While expanded, the label is always highlighted; on collapse updateScreenText
                // sets the color again from the selected bean.
                tv_type.setTextColor(getRes().getResources().getColor(R.color.color_F4824F));
            } else if (popupType == 1) {//时间
                tv_date.setCompoundDrawables(null, null, drawable, null);
                tv_date.setTextColor(getRes().getResources().getColor(R.color.color_F4824F));
            }
        }
    }

    /**
     * 选择后更新条目名称
     */
    public void updateScreenText() {
        // The null checks leave the label unchanged when no bean has been set.
        if (popupType == 0) {//类型
            if (typeBean != null) {
                tv_type.setText(typeBean.darenOrderListTypeName);
                tv_type.setTextColor(typeBean.darenOrderListTypeId == null ? getRes().getResources().getColor(R.color.color_333333) : getRes().getResources().getColor(R.color.color_F4824F));
            }
        } else if (popupType == 1) {//时间
            if (dateBean != null) {
                // Month entries have a non-null id, so a name in the form YYYY年MM月 is shown as
                // YYYY.MM; the "all dates" entry keeps its full name.
                tv_date.setText(dateBean.darenOrderListTypeId == null ? dateBean.darenOrderListTypeName : dateBean.darenOrderListTypeName.replace("年", ".").replace("月", ""));
                tv_date.setTextColor(dateBean.darenOrderListTypeId == null ? getRes().getResources().getColor(R.color.color_333333) : getRes().getResources().getColor(R.color.color_F4824F));
            }
        }
    }

    public void replaceData(List<DarenOrderListBean> mDatas) {
        // When rows are already on screen, their views are removed and the adapter is notified
        // before the new list is set.
        if(mRecyclerView.getChildCount() > 0) {
            mRecyclerView.removeAllViews();
            orderListAdapter.notifyDataSetChanged();
        }
        orderListAdapter.replaceData(mDatas);
    }

    public void addData(List<DarenOrderListBean> mDatas) {
        orderListAdapter.addData(mDatas);
    }

    /**
     * The list and the empty layout get opposite flags, so the two always change together in
     * opposite directions.
     */
    public void statusEmptyContentView(boolean hasData) {
        setGone(R.id.recyclerView, hasData);
        setGone(R.id.lt_empty, !hasData);
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 获取排序类型
     */
    public int getMoneyOrderByType() {
        // Returns 1 for ascending or 2 for descending, matching the current arrow on
        // tv_order_money.
        return moneyOrderByType;
    }

    public int getTimeOrderByType() {
        return timeOrderByType;
    }

    public EditText getEdit_search() {
        return edit_search;
    }

    /**
     * type is 0 after the money toggle and 1 after the time toggle.
     */
    public interface onScreenListener {
        public void onScreenClick(int type);
    }

    public void setListener(onScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_order_list;
    }
}
