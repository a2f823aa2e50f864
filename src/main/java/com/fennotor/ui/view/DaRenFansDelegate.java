/*
 * Drives the fan-list screen: a refreshable list of fan entries, a header of fan counts, and two
 * drop-down filters. One filter lists join-time options and the other lists lock options.
 * setTopData fills the header and, on a refresh, builds both option lists. Opening a filter with
 * openTypePopWindowData06/07 marks which tab is active and flips the shared open/closed flag.
 * Picking an option stores it as the current choice, closes the popup (which relabels the tab) and
 * fires the screen listener, so the caller can read getTypeBean06/07 and reload the list.
 */
package com.fennotor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.daren.CommonScreenTypeAdapter;
import com.fennotor.adapter.daren.DaRenFansListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.bean.daren.DarenFansHeadInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DaRenFansDelegate extends TitleDelegate {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText edit_search;

    private DaRenFansListAdapter adapter;
    /**
     * Adapter for the join-time popup, filled from typeList06; typeAdapter07 serves the
     * lock-option popup from typeList07.
     */
    private CommonScreenTypeAdapter typeAdapter06;//类型
    private CommonScreenTypeAdapter typeAdapter07;//类型
    private PopupWindow popupWindowType06;
    private PopupWindow popupWindowType07;
    @BindView(R.id.tv_koi_type_06)
    TextView tv_koi_type_06;
    @BindView(R.id.tv_koi_type_07)
    TextView tv_koi_type_07;

    /**
     * One flag shared by both popups: updateSelectStatus flips it on every call, so each open must
     * be matched by exactly one dismiss to keep the tab styling in step.
     */
    private boolean isScreenStatus;// 筛选状态 true 开 false关
    /**
     * Either 6 or 7, set just before a popup opens; it tells updateSelectStatus which tab label to
     * restyle.
     */
    private int typeAgent;// 筛选类型

    /**
     * Option beans built once by setTypeListTime and handed to the adapter each time the popup
     * opens, so their selection flags survive between openings.
     */
    private List<CommonScreenBean> typeList06 = new ArrayList<>();
    private List<CommonScreenBean> typeList07 = new ArrayList<>();

    /**
     * The last picked option, read by updateSelectStatus for the tab label and by callers through
     * getTypeBean06 to build a query.
     */
    private CommonScreenBean typeBean06;//筛选类型06（已选中得类型）
    private CommonScreenBean typeBean07;//筛选类型07（已选中得类型）

    /**
     * Fired after the user picks an option in either popup; the listener reads the new choices
     * from getTypeBean06 and getTypeBean07.
     */
    public interface onclickScreenListener {
        void onclick();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_da_ren_fans;
    }

    @Override
    public void initView() {
        setWhiteToolBar("普通粉丝");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DaRenFansListAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        openTypePopWindow06();
        openTypePopWindow07();
    }

    /**
     * Header counts are refreshed on every call, but the filter option lists are rebuilt only when
     * isRefresh is true, because setTypeListTime and setTypeListType append rather than replace.
     */
    public void setTopData(DarenFansHeadInfoBean darenFansHeadInfoBean, boolean isRefresh) {

        setWhiteToolBar("团队普通粉丝(" + darenFansHeadInfoBean.getTeamFansCount() + "人)");
        setText(R.id.tv_team_fans, darenFansHeadInfoBean.getTeamFansCount());//团队普通粉丝数量
        setText(R.id.tv_zs_fans, darenFansHeadInfoBean.getFansCount());
        setText(R.id.tv_fans_hint, darenFansHeadInfoBean.getHint());//hint
        if (isRefresh) {
            setTypeListTime(darenFansHeadInfoBean.getJoinTimeSubjects());
            setTypeListType(darenFansHeadInfoBean.getLockSubjects());
        }
    }

    //锁粉时间列表
    private void openTypePopWindow06() {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own MATCH_PARENT width and WRAP_CONTENT height
        // set its size rather than any container.
        View popupView = mInflater.inflate(R.layout.layout_popup_window_account_details_type, null, false);
        // 创建PopupWindow实例
        popupWindowType06 = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = popupView.findViewById(R.id.rv_type);
        View view_outer = popupView.findViewById(R.id.view_outer);
        //Screen Type
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter06 = new CommonScreenTypeAdapter();
        typeAdapter06.type = 4;
        rv_type.setAdapter(typeAdapter06);
        typeAdapter06.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so exactly one option shows as selected after the click.
                for (CommonScreenBean darenFansAgentTypeBean : typeAdapter06.getData()) {
                    darenFansAgentTypeBean.darenFansTypeIsSelect = false;
                }
                typeBean06 = typeAdapter06.getData().get(position);
                typeBean06.darenFansTypeIsSelect = true;
                typeAdapter06.notifyDataSetChanged();
                // The choice is stored before dismissing, because dismissing runs
                // updateSelectStatus, which labels the tab from typeBean06.
                popupWindowType06.dismiss();

                // Called last, so the listener sees the updated typeBean06 and the closed tab
                // state.
                screenListener();
            }
        });

        // Every way of closing the popup (item click, outer tap, focus loss) goes through here, so
        // the open/closed flag is flipped back exactly once per close.
        popupWindowType06.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        // view_outer is the area below the option list inside the full-width popup; tapping it
        // closes without changing the choice.
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType06.dismiss();
            }
        });

    }

    //锁粉方式
    private void openTypePopWindow07() {
        // Same setup as the join-time popup, on the same layout, but with its own adapter, window
        // and selected bean, so the two filters never share selections.
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = mInflater.inflate(R.layout.layout_popup_window_account_details_type, null, false);
        // 创建PopupWindow实例
        popupWindowType07 = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = popupView.findViewById(R.id.rv_type);
        View view_outer = popupView.findViewById(R.id.view_outer);
        //Screen Type
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter07 = new CommonScreenTypeAdapter();
        typeAdapter07.type = 4;
        rv_type.setAdapter(typeAdapter07);
        typeAdapter07.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (CommonScreenBean darenFansAgentTypeBean : typeAdapter07.getData()) {
                    darenFansAgentTypeBean.darenFansTypeIsSelect = false;
                }
                typeBean07 = typeAdapter07.getData().get(position);
                typeBean07.darenFansTypeIsSelect = true;
                typeAdapter07.notifyDataSetChanged();
                popupWindowType07.dismiss();
                screenListener();
            }
        });

        popupWindowType07.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });

        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType07.dismiss();
            }
        });

    }

    //锁粉时间列表
    public void openTypePopWindowData06() {
        // Set before the call to updateSelectStatus so the right tab label is styled as open.
        typeAgent = 6;
        popupWindowType06.showAsDropDown(get(R.id.lay_tab_normal));
        // isScreenStatus is false here after a matched close, so this call switches it to true and
        // shows the red up arrow.
        updateSelectStatus();
        // Passing the same list each time keeps the beans and their darenFansTypeIsSelect flags,
        // so the earlier choice is still highlighted.
        typeAdapter06.replaceData(typeList06);
    }

    //锁粉方式
    public void openTypePopWindowData07() {
        typeAgent = 7;
        popupWindowType07.showAsDropDown(get(R.id.lay_tab_normal));
        updateSelectStatus();
        typeAdapter07.replaceData(typeList07);
    }


    /**
     * Toggles between open and closed styling for the tab chosen by typeAgent; each call reverses
     * the previous one.
     */
    public void updateSelectStatus() {
        if (!isScreenStatus) {
            isScreenStatus = true;
            // Open state: the arrow points up and the label turns red, whatever the current choice
            // is.
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (typeAgent) {
                case 6:
                    tv_koi_type_06.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_06.setTextColor(getRes().getColor(R.color.color_fb3c4c));
                    break;
                case 7:
                    tv_koi_type_07.setCompoundDrawables(null, null, drawable, null);
                    tv_koi_type_07.setTextColor(getRes().getColor(R.color.color_fb3c4c));
                    break;
            }
        } else {
            // Closed state: the arrow points down, and the label shows the chosen option.
            isScreenStatus = false;
            Drawable drawable = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_down_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            switch (typeAgent) {
                case 6:
                    // With no choice yet, the label is left as the open branch set it.
                    if (typeBean06 != null) {
                        // An option with a non-null darenFansTypeId shows its name in red; an
                        // option whose id is null shows the default title in dark grey. For
                        // example, choosing an option with id "1" and name "7天" shows "7天" in red.
                        tv_koi_type_06.setText(typeBean06.darenFansTypeId != null ? typeBean06.darenFansTypeName : "锁粉时间");
                        tv_koi_type_06.setCompoundDrawables(null, null, drawable, null);
                        tv_koi_type_06.setTextColor(typeBean06.darenFansTypeId == null ? getRes().getColor(R.color.color_333333) : getRes().getColor(R.color.color_fb3c4c));
                    }
                    break;
                case 7:
                    if (typeBean07 != null) {
                        tv_koi_type_07.setText(typeBean07.darenFansTypeId != null ? typeBean07.darenFansTypeName : "锁粉方式");
                        tv_koi_type_07.setCompoundDrawables(null, null, drawable, null);
                        tv_koi_type_07.setTextColor(typeBean07.darenFansTypeId == null ? getRes().getColor(R.color.color_333333) : getRes().getColor(R.color.color_fb3c4c));
                    }
                    break;
            }
        }
    }

    /**
     * Appends a further page of fans below the current rows.
     */
    public void addData(List<DarenFansBean> list) {
        adapter.addData(list);
    }

    /**
     * Replaces all rows, as on a refresh or when a new filter is applied.
     */
    public void replaceData(List<DarenFansBean> list) {
        adapter.replaceData(list);
    }


    //空页面
    public void statusEmptyContentView(boolean isFlag, String title) {
        // The list and the empty views receive opposite flags. title only selects which empty view
        // is used; the empty text itself is always the fixed placeholder.
        setGone(R.id.recyclerView, isFlag);
        if(!TextUtils.isEmpty(title)){
            setText(R.id.empty_text,"暂无数据");
            setGone(R.id.lt_empty, !isFlag);
            setGone(R.id.iv_tip_null, false);
        }else{
            // With no title, the image-only placeholder is used instead, and the text layout stays
            // hidden.
            setGone(R.id.iv_tip_null, !isFlag);
            setGone(R.id.lt_empty, false);
        }
    }

    /**
     * Turns each server subject into a selectable bean, with the title as its name and the option
     * code as its id. The beans are appended to typeList06.
     */
    public void setTypeListTime(List<DarenAgentHeadSubjectBean> datas) {
        for (DarenAgentHeadSubjectBean bean : datas) {
            CommonScreenBean darenFansAgentTypeBean = new CommonScreenBean();
            darenFansAgentTypeBean.darenFansTypeName = bean.getOptionTitle();
            darenFansAgentTypeBean.darenFansTypeId = bean.getOptionCode();
            typeList06.add(darenFansAgentTypeBean);
        }
        // The first option starts selected and becomes the current choice, so getTypeBean06 has a
        // value before the user opens the popup.
        if (typeList06.size() > 0) {
            typeList06.get(0).darenFansTypeIsSelect = true;
            setTypeBean06(typeList06.get(0));
        }
    }

    public CommonScreenBean getTypeBean06() {
        // Returns an empty bean instead of null when nothing has been chosen, so callers can read
        // its fields without a null check.
        if (typeBean06 == null) {
            return new CommonScreenBean();
        }
        return typeBean06;
    }

    public void setTypeBean06(CommonScreenBean typeBean06) {
        this.typeBean06 = typeBean06;
    }


    /**
     * Same conversion as setTypeListTime, but for the lock options; the first entry becomes the
     * default typeBean07.
     */
    public void setTypeListType(List<DarenAgentHeadSubjectBean> datas) {

        for (DarenAgentHeadSubjectBean bean : datas) {
            CommonScreenBean darenFansAgentTypeBean = new CommonScreenBean();
            darenFansAgentTypeBean.darenFansTypeName = bean.getOptionTitle();
            darenFansAgentTypeBean.darenFansTypeId = bean.getOptionCode();
            typeList07.add(darenFansAgentTypeBean);
        }
        if (typeList07.size() > 0) {
            typeList07.get(0).darenFansTypeIsSelect = true;
            setTypeBean07(typeList07.get(0));
        }
    }

    public CommonScreenBean getTypeBean07() {

        if (typeBean07 == null) {
            return new CommonScreenBean();
        }
        return typeBean07;
    }

    public void setTypeBean07(CommonScreenBean typeBean07) {
        this.typeBean07 = typeBean07;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    public EditText getEdit_search() {
        return edit_search;
    }

    /**
     * Optional; screenListener skips the call when none is set.
     */
    private onclickScreenListener onclickScreenListener;

    public void setOnclickScreenListener(DaRenFansDelegate.onclickScreenListener onclickScreenListener) {
        this.onclickScreenListener = onclickScreenListener;
    }

    /**
     * Shared by both popups' item clicks, so the listener cannot tell which filter changed and
     * should read both getters.
     */
    private void screenListener() {
        if (onclickScreenListener != null) {
            onclickScreenListener.onclick();
        }
    }

}
