/*
 * Runs a verification-order list screen with a search box, a refreshable list and a single popup
 * of status filters shared by two categories (type 0 and type 1). initView must run first, because
 * it builds both filter lists, the list adapter and the popup that later calls use. The owning
 * screen feeds rows in through addData and replaceData. It also receives search text and the
 * tapped category and position through onSearchEditorListener. The chosen position for each
 * category is kept and restored when the popup reopens, and the count bean from updateRedCount
 * feeds the header badge and the popup badges.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.order.VerficationOrderListAdapter;
import com.fennotor.adapter.order.VerficationOrderTypeAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.order.VerficationListBean;
import com.fennotor.bean.order.VerficationOrderRedNumBean;
import com.fennotor.bean.order.VerficationStatusTypeBean;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.view.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VerficationOrderDelegate extends TitleDelegate {
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private VerficationOrderListAdapter verfivationOrderListAdapter;
    private PopupWindow popupStatus;
    private VerficationOrderTypeAdapter orderTypeAdapter;
    /**
     * Filter entries built from string arrays, where each bean's id equals its array index.
     */
    private List<VerficationStatusTypeBean> orderList;
    private List<VerficationStatusTypeBean> mangerList;
    private onSearchEditorListener listener;
    /**
     * Flipped by each updateSelectImag call; true means the arrow was last set to point up.
     */
    private boolean isOpenPop;
    private RecyclerView rv_type;
    /**
     * The last chosen position for each category, written back into the popup adapter's
     * selectIndex when that category is shown again; both start at 0.
     */
    private int selectOrder;
    private int selectManger;
    private int type;//0是订单 1是管理
    /**
     * Stays null until updateRedCount runs, so setStatusDada skips the popup badges before then.
     */
    private VerficationOrderRedNumBean redNumBean;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verfication_order;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.verficaton_order_title));
        setText(R.id.empty_text, "暂无数据");
        initEditText();
        // Both lists are built here so that setStatusDada can swap them into the one shared popup
        // adapter.
        orderList = getTypeData(getRes().getResources().getStringArray(R.array.verfication_order_status));
        mangerList = getTypeData(getRes().getResources().getStringArray(R.array.verfication_manger_status));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        verfivationOrderListAdapter = new VerficationOrderListAdapter();
        mRecyclerView.setAdapter(verfivationOrderListAdapter);
        // Creates the popup once; setStatusDada relies on popupStatus and orderTypeAdapter already
        // existing.
        showPopOrderStatus();
    }


    private void initEditText() {
        // Returning true consumes only the search action, and other actions keep their default
        // handling. Empty text shows a toast and leaves the keyboard up, while non-empty text goes
        // to the listener and then hides the keyboard.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean b = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                b = true;
                String s = editSearch.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    if (listener != null) {
                        listener.onClick(s);
                    }
                    KeyBordKit.hideSoftKeyboard(editSearch);
                } else
                    toast("请输入搜索关键词");
            }
            return b;

        });
    }

    /**
     * For example, {"A","B"} gives beans with ids 0 and 1; updatePopRedNum matches entries by
     * these ids.
     */
    private List<VerficationStatusTypeBean> getTypeData(String[] type) {
        List<VerficationStatusTypeBean> list = new ArrayList<>();
        for (int i = 0; i < type.length; i++) {
            VerficationStatusTypeBean bean = new VerficationStatusTypeBean();
            bean.setTypeStr(type[i]);
            bean.setId(i);
            list.add(bean);
        }
        return list;
    }

    /**
     * The badge shows the sum padded with spaces, so an audit count of 3 and a loading count of 2
     * show " 5 ", and a sum of 0 hides it. The bean is kept for the popup badges.
     */
    public void updateRedCount(VerficationOrderRedNumBean redNumBean) {
        this.redNumBean = redNumBean;
        int count = this.redNumBean.getAuditActivationCount() + this.redNumBean.getLoadingActivationCount();
        setVisiable(R.id.tv_manger_status_tip, count > 0);
        setText(R.id.tv_manger_status_tip, " " + count + " ");
    }

    public void addData(List<VerficationListBean> bean) {
        verfivationOrderListAdapter.addData(bean);
    }

    public List<VerficationListBean> getListData() {
        return verfivationOrderListAdapter.getData();
    }

    public void replaceData(List<VerficationListBean> bean) {
        // Empties the adapter's own list before handing the new items to replaceData.
        verfivationOrderListAdapter.getData().clear();
        verfivationOrderListAdapter.replaceData(bean);
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public VerficationOrderListAdapter getAdapter() {
        return verfivationOrderListAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Passes opposite flags for the list and the empty layout, so the two switch together.
     */
    public void statusEmptyContentView(boolean load) {
        setGone(R.id.recyclerView, load);
        setGone(R.id.lt_empty, !load);
    }

    public PopupWindow getPopupWindow() {
        return popupStatus;
    }

    public void setListener(onSearchEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the owning screen: the text from an IME search, and the category type with the
     * tapped position from the popup.
     */
    public interface onSearchEditorListener {
        void onClick(String search);

        void onClickType(int type, int pos);
    }

    /**
     * 初始化弹框
     */
    private void showPopOrderStatus() {
        View view = ((LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_popup_window_verfication_type, null, false);
        // A focusable popup, full width with wrapped height; this one instance serves both
        // categories.
        popupStatus = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rv_type = view.findViewById(R.id.rv_type);
        // Four filter entries per row.
        rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        orderTypeAdapter = new VerficationOrderTypeAdapter();
        rv_type.setAdapter(orderTypeAdapter);
        popupStatus.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the type field from the latest setStatusDada call, so the arrow of the
                // category that was shown is the one flipped.
                updateSelectImag(type);
            }
        });

    }

    /**
     * 显示弹框
     *
     * @param type 0是订单 1是管理
     */
    public void setStatusDada(int type) {
        // Stores type for the dismiss listener. A value other than 0 or 1 leaves the adapter's
        // previous list and selection in place.
        this.type = type;
        if (type == 0) {
            orderTypeAdapter.replaceData(orderList);
            orderTypeAdapter.selectIndex = selectOrder;
        } else if (type == 1) {
            orderTypeAdapter.replaceData(mangerList);
            orderTypeAdapter.selectIndex = selectManger;
        }
        orderTypeAdapter.notifyDataSetChanged();
        // Anchors the popup below the lay_status view.
        popupStatus.showAsDropDown(get(R.id.lay_status));
        // Badges are applied only once updateRedCount has supplied a count bean.
        if (type == 1 && redNumBean != null) updatePopRedNum(redNumBean);
        // Set again on every call, so the handler captures this call's type, and position indexes
        // the list just loaded.
        orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onClickType(type, position);
                }
                VerficationStatusTypeBean bean = orderTypeAdapter.getData().get(position);
                // The header takes the chosen entry's label in the highlight color.
                updateSelectTitle(type, bean.getTypeStr(), true);
                orderTypeAdapter.selectIndex = position;
                orderTypeAdapter.notifyDataSetChanged();
                if (listener != null) {
                    if (type == 0) {
                        selectOrder = position;
                    } else {
                        selectManger = position;
                    }
                    popupStatus.dismiss();
                }
            }
        });
    }

    /**
     * Only entries with id 2 (the third array entry) and id 6 (the seventh) get counts: 2 takes
     * the loading count and 6 the audit count. It changes whichever list the adapter holds at that
     * moment.
     */
    public void updatePopRedNum(VerficationOrderRedNumBean bean) {
        for (VerficationStatusTypeBean item : orderTypeAdapter.getData()) {
            if (item.getId() == 2) {
                item.setRedNum(bean.getLoadingActivationCount());
            } else if (item.getId() == 6) {
                item.setRedNum(bean.getAuditActivationCount());
            }
        }
        orderTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a trailing space to the title; isSelect picks color_3DBED9 or color_666666 for the
     * header text of the given type.
     */
    private void updateSelectTitle(int type, String title, boolean isSelect) {
        if (type == 0) {
            setText(R.id.tv_order_status, title + " ");
            TextView textView = (TextView) get(R.id.tv_order_status);
            Res res = getRes();
            textView.setTextColor(isSelect ? res.getColor(R.color.color_3DBED9) : res.getColor(R.color.color_666666));
        } else {
            setText(R.id.tv_manger_status, title + " ");
            TextView textView = (TextView) get(R.id.tv_manger_status);
            Res res = getRes();
            textView.setTextColor(isSelect ? res.getColor(R.color.color_3DBED9) : res.getColor(R.color.color_666666));
        }
    }

    /**
     * Toggles isOpenPop and swaps the right-hand arrow on the header for that type: down when the
     * flag was set, and up in the highlight color when it was clear. setBounds is needed because
     * setCompoundDrawables draws each drawable with the bounds it already has.
     */
    public void updateSelectImag(int type) {
        if (isOpenPop) {
            isOpenPop = false;
            if (type == 0) {
                Drawable right = getRes().getDrawable(R.mipmap.iv_verfication_order_arrow_down);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                ((TextView) get(R.id.tv_order_status)).setCompoundDrawables(null, null, right, null);
            } else {
                Drawable right = getRes().getDrawable(R.mipmap.iv_verfication_order_arrow_down);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                ((TextView) get(R.id.tv_manger_status)).setCompoundDrawables(null, null, right, null);
            }
        } else {
            isOpenPop = true;
            if (type == 0) {
                Drawable right = getRes().getDrawable(R.mipmap.iv_verfication_order_arrow_up);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                ((TextView) get(R.id.tv_order_status)).setCompoundDrawables(null, null, right, null);
                ((TextView) get(R.id.tv_order_status)).setTextColor(getRes().getColor(R.color.color_3DBED9));
            } else {
                Drawable right = getRes().getDrawable(R.mipmap.iv_verfication_order_arrow_up);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                ((TextView) get(R.id.tv_manger_status)).setCompoundDrawables(null, null, right, null);
                ((TextView) get(R.id.tv_manger_status)).setTextColor(getRes().getColor(R.color.color_3DBED9));
            }
        }
    }
}
