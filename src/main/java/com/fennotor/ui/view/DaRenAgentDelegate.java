/*
 * Drives a team-member screen with a search box, a refreshable list and five filter tabs, each
 * backed by its own drop-down popup of options. setTopData fills the header counters and title
 * and, when asked, builds the five option lists from the header subjects and preselects the first
 * entry of each. Tapping a tab calls the matching openTypePopWindowData method, which records the
 * tab in typeAgent, shows that popup and loads its options. Choosing an option marks it selected,
 * stores it as the tab's current bean, dismisses the popup and fires the registered screen
 * listener so the host can reload. updateSelectStatus flips isScreenStatus on each call, so it
 * must run once on open and once on dismiss to keep the tab styling in step.
 */
package com.fennotor.ui.view;

import android.annotation.SuppressLint;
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
import com.fennotor.adapter.daren.DaRenFansAgentListAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.daren.CommonScreenBean;
import com.fennotor.bean.daren.DarenAgentHeadInfoBean;
import com.fennotor.bean.daren.DarenAgentHeadSubjectBean;
import com.fennotor.bean.daren.DarenFansBean;
import com.fennotor.utils.other.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The popups and their adapters are built once in initView and reused for every later open, so the
 * openTypePopWindowData methods must not be called before initView has run.
 */
public class DaRenAgentDelegate extends TitleDelegate {
    @BindView(R.id.edit_search)         EditText edit_search;
    @BindView(R.id.smartRefreshLayout)  SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)        RecyclerView mRecyclerView;
    @BindView(R.id.tv_koi_type_01)      TextView tv_koi_type_01;
    @BindView(R.id.tv_koi_type_02)      TextView tv_koi_type_02;
    @BindView(R.id.tv_koi_type_03)      TextView tv_koi_type_03;
    @BindView(R.id.tv_koi_type_04)      TextView tv_koi_type_04;
    @BindView(R.id.tv_koi_type_05)      TextView tv_koi_type_05;

    /**
     * One popup per filter tab, numbered to match tv_koi_type_01 to tv_koi_type_05, typeAdapter01
     * to 05, typeList01 to 05 and typeBean01 to 05.
     */
    private PopupWindow popupWindowType01;
    private PopupWindow popupWindowType02;
    private PopupWindow popupWindowType03;
    private PopupWindow popupWindowType04;
    private PopupWindow popupWindowType05;

    /**
     * True between the open call and the dismiss call of a popup; updateSelectStatus reads it to
     * decide whether to style a tab as open or closed, then inverts it.
     */
    private boolean isScreenStatus;
    private DaRenFansAgentListAdapter agentAdapter;
    /**
     * Each adapter shows the option list of one tab; getTypeAdapter exposes only the first.
     */
    private CommonScreenTypeAdapter typeAdapter01,typeAdapter02,typeAdapter03,
            typeAdapter04,typeAdapter05;
    private List<CommonScreenBean> typeList01 = new ArrayList<>(); //等级
    private List<CommonScreenBean> typeList02 = new ArrayList<>();
    private List<CommonScreenBean> typeList03 = new ArrayList<>(); //加入时间
    private List<CommonScreenBean> typeList04 = new ArrayList<>(); //战队
    private List<CommonScreenBean> typeList05 = new ArrayList<>(); //排序方式
    /**
     * The option last chosen on each tab, or the first option after the lists are built; null
     * until then, which is why the getters fall back to a new empty bean.
     */
    private CommonScreenBean typeBean01,typeBean02,typeBean03,typeBean04,typeBean05;

    /**
     * Which tab, 1 to 5, the open or closing popup belongs to; while it is still 0
     * updateSelectStatus styles no tab but still flips isScreenStatus.
     */
    private int typeAgent;
    /**
     * Notified after an option is picked in any of the five popups; may be null, and
     * screenListener then does nothing.
     */
    private onclickScreenListener onclickScreenListener;
    public interface onclickScreenListener{
        void onclick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daren_agent;
    }

    @Override
    public void initView() {
        setWhiteToolBar("我的团队");

        // The list has nested scrolling turned off below, so it scrolls along with its parent
        // rather than on its own.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        agentAdapter = new DaRenFansAgentListAdapter();
        mRecyclerView.setAdapter(agentAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // All five popups are created here, before any tab is tapped, so the openTypePopWindowData
        // methods can show them directly.
        openTypePopWindow01();
        openTypePopWindow02();
        openTypePopWindow03();
        openTypePopWindow04();
        openTypePopWindow05();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    /**
     * Fills the header counters and hint, and when isRefreshTypeList is true appends the five
     * option lists from the same bean.
     */
    public void setTopData(DarenAgentHeadInfoBean headInfoBean,boolean isRefreshTypeList) {
        setText(R.id.tv_team_agent,headInfoBean.getTeamTotalCount());
        setText(R.id.tv_zs_agent,headInfoBean.getTeamCount());
        setText(R.id.tv_total_fans,headInfoBean.getTeamFansCount());
        // The toolbar total is only rewritten when both counts are non-empty; otherwise the title
        // set in initView stays.
        if(!TextUtils.isEmpty(headInfoBean.getTeamTotalCount()) && !TextUtils.isEmpty(headInfoBean.getTeamFansCount())){
            try {
                // The sum uses getTeamTotalCount and getTeamFansCount, not getTeamCount; for "12"
                // and "30" the title becomes 我的团队(42人).
                int team_zs_agent = Integer.valueOf(headInfoBean.getTeamTotalCount());
                int team_total_fans = Integer.valueOf(headInfoBean.getTeamFansCount());
                int totalNum = team_zs_agent+team_total_fans;
                setWhiteToolBar("我的团队("+totalNum+"人)");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        setText(R.id.tv_agent_hint,headInfoBean.getHint());

        // The option-list setters append to their lists without clearing them, so passing true
        // more than once adds the options again.
        if(isRefreshTypeList){
            setTypeListLevel(headInfoBean.getLevelSubjects());
            setTypeListType(headInfoBean.getTypeSubjects());
            setTypeListJoinTime(headInfoBean.getJoinTimeSubjects());
            setTypeListRegiment(headInfoBean.getRegimentSubjects());
            setTypeListSort(headInfoBean.getSortSubjects());
        }
    }

    /**
     * The whole label is built from a fixed prefix and strBous, and AppUtils.fillColor is given
     * strBous as the part to colour, using color_FB3C4C.
     */
    public void setTeamShareBous(String strBous) {
        String content = "团队分享金业绩: "+strBous;
        setText(R.id.tv_team_share_profit,AppUtils.fillColor(getActivity(),content,strBous, R.color.color_FB3C4C));
    }

    /**
     * Builds the first tab's popup: full width, content height and focusable, with its own
     * adapter. The other four builders repeat this wiring for their own fields.
     */
    private void openTypePopWindow01() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.layout_popup_window_account_details_type,null,false);
        popupWindowType01 =  new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = layoutView.findViewById(R.id.rv_type);
        View view_outer = layoutView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter01 = new CommonScreenTypeAdapter();
        // All five adapters get the same type value of 4.
        typeAdapter01.type = 4;
        rv_type.setAdapter(typeAdapter01);
        typeAdapter01.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every option's selected flag first, so exactly one option in this list is
                // marked after the tap.
                for(CommonScreenBean c : typeAdapter01.getData()){
                    c.darenFansTypeIsSelect=false;
                }
                // The tapped item becomes the tab's current bean; updateSelectStatus reads its id
                // and name when the popup closes.
                typeBean01 = typeAdapter01.getData().get(position);
                typeBean01.darenFansTypeIsSelect = true;
                typeAdapter01.notifyDataSetChanged();

                // Dismissing fires the dismiss listener, which runs updateSelectStatus and
                // restyles the tab before the screen listener runs below.
                popupWindowType01.dismiss();
                screenListener();
            }
        });
        // Every way the popup closes, whether by a pick, an outside tap or the system, runs
        // updateSelectStatus, balancing the call made when the popup opened.
        popupWindowType01.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        // view_outer is the area of the popup layout outside the option list; tapping it closes
        // the popup without changing the selection.
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType01.dismiss();
            }
        });
    }
    /**
     * Same wiring as the first popup, bound to popupWindowType02, typeAdapter02 and typeBean02.
     */
    private void openTypePopWindow02() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.layout_popup_window_account_details_type,null,false);
        popupWindowType02 =  new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = layoutView.findViewById(R.id.rv_type);
        View view_outer = layoutView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter02 = new CommonScreenTypeAdapter();
        typeAdapter02.type = 4;
        rv_type.setAdapter(typeAdapter02);
        typeAdapter02.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(CommonScreenBean c : typeAdapter02.getData()){
                    c.darenFansTypeIsSelect=false;
                }
                typeBean02 = typeAdapter02.getData().get(position);
                typeBean02.darenFansTypeIsSelect = true;
                typeAdapter02.notifyDataSetChanged();

                popupWindowType02.dismiss();
                screenListener();
            }
        });
        popupWindowType02.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType02.dismiss();
            }
        });
    }
    /**
     * Same wiring as the first popup, bound to popupWindowType03, typeAdapter03 and typeBean03.
     */
    private void openTypePopWindow03() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.layout_popup_window_account_details_type,null,false);
        popupWindowType03 =  new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = layoutView.findViewById(R.id.rv_type);
        View view_outer = layoutView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter03 = new CommonScreenTypeAdapter();
        typeAdapter03.type = 4;
        rv_type.setAdapter(typeAdapter03);
        typeAdapter03.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(CommonScreenBean c : typeAdapter03.getData()){
                    c.darenFansTypeIsSelect=false;
                }
                typeBean03 = typeAdapter03.getData().get(position);
                typeBean03.darenFansTypeIsSelect = true;
                typeAdapter03.notifyDataSetChanged();

                popupWindowType03.dismiss();
                screenListener();
            }
        });
        popupWindowType03.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType03.dismiss();
            }
        });
    }
    /**
     * Same wiring as the first popup, bound to popupWindowType04, typeAdapter04 and typeBean04.
     */
    private void openTypePopWindow04() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.layout_popup_window_account_details_type,null,false);
        popupWindowType04 =  new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = layoutView.findViewById(R.id.rv_type);
        View view_outer = layoutView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter04 = new CommonScreenTypeAdapter();
        typeAdapter04.type = 4;
        rv_type.setAdapter(typeAdapter04);
        typeAdapter04.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(CommonScreenBean c : typeAdapter04.getData()){
                    c.darenFansTypeIsSelect=false;
                }
                typeBean04 = typeAdapter04.getData().get(position);
                typeBean04.darenFansTypeIsSelect = true;
                typeAdapter04.notifyDataSetChanged();

                popupWindowType04.dismiss();
                screenListener();
            }
        });
        popupWindowType04.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType04.dismiss();
            }
        });
    }
    /**
     * Same wiring as the first popup, bound to popupWindowType05, typeAdapter05 and typeBean05.
     */
    private void openTypePopWindow05() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutView = inflater.inflate(R.layout.layout_popup_window_account_details_type,null,false);
        popupWindowType05 =  new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rv_type = layoutView.findViewById(R.id.rv_type);
        View view_outer = layoutView.findViewById(R.id.view_outer);
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter05 = new CommonScreenTypeAdapter();
        typeAdapter05.type = 4;
        rv_type.setAdapter(typeAdapter05);
        typeAdapter05.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for(CommonScreenBean c : typeAdapter05.getData()){
                    c.darenFansTypeIsSelect=false;
                }
                typeBean05 = typeAdapter05.getData().get(position);
                typeBean05.darenFansTypeIsSelect = true;
                typeAdapter05.notifyDataSetChanged();

                popupWindowType05.dismiss();
                screenListener();
            }
        });
        popupWindowType05.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateSelectStatus();
            }
        });
        view_outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType05.dismiss();
            }
        });
    }

    /**
     * typeAgent is set before updateSelectStatus runs, so the open styling lands on tab 1; the
     * other four open methods follow the same order.
     */
    public void openTypePopWindowData01() {
        typeAgent = 1;
        // The popup drops down below the view with id lay_tab, the tab row.
        popupWindowType01.showAsDropDown(get(R.id.lay_tab));
        // With isScreenStatus false this call takes the open branch: up arrow and highlight colour
        // on the tab.
        updateSelectStatus();
        // Options are loaded after the popup is shown, and again on each open, so the popup lists
        // whatever typeList01 holds now.
        typeAdapter01.replaceData(typeList01);
    }
    public void openTypePopWindowData02() {
        typeAgent = 2;
        popupWindowType02.showAsDropDown(get(R.id.lay_tab));
        updateSelectStatus();
        typeAdapter02.replaceData(typeList02);
    }
    public void openTypePopWindowData03() {
        typeAgent = 3;
        popupWindowType03.showAsDropDown(get(R.id.lay_tab));
        updateSelectStatus();
        typeAdapter03.replaceData(typeList03);
    }
    public void openTypePopWindowData04() {
        typeAgent = 4;
        popupWindowType04.showAsDropDown(get(R.id.lay_tab));
        updateSelectStatus();
        typeAdapter04.replaceData(typeList04);
    }
    public void openTypePopWindowData05() {
        typeAgent = 5;
        popupWindowType05.showAsDropDown(get(R.id.lay_tab));
        updateSelectStatus();
        typeAdapter05.replaceData(typeList05);
    }

    /**
     * Toggles the tab named by typeAgent between open and closed styling. Example: typeAgent is 3
     * and isScreenStatus is false, so tv_koi_type_03 gets the up arrow and color_fb3c4c and the
     * flag turns true; the next call gives it the gray down arrow and its label.
     */
    @SuppressLint("ResourceAsColor")
    public void updateSelectStatus() {
        if(!isScreenStatus){
            isScreenStatus = true;

            // setBounds uses the drawable's minimum size because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws a drawable only at bounds already set.
            Drawable drawable_down_s = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_up);
            drawable_down_s.setBounds(0,0,drawable_down_s.getMinimumWidth(),drawable_down_s.getMinimumHeight());
            if(typeAgent == 1){
                tv_koi_type_01.setCompoundDrawables(null,null,drawable_down_s,null);
                tv_koi_type_01.setTextColor(getRes().getColor(R.color.color_fb3c4c));
            }else if(typeAgent == 2){
                tv_koi_type_02.setCompoundDrawables(null,null,drawable_down_s,null);
                tv_koi_type_02.setTextColor(getRes().getColor(R.color.color_fb3c4c));
            }else if(typeAgent == 3){
                tv_koi_type_03.setCompoundDrawables(null,null,drawable_down_s,null);
                tv_koi_type_03.setTextColor(getRes().getColor(R.color.color_fb3c4c));
            }else if(typeAgent == 4){
                tv_koi_type_04.setCompoundDrawables(null,null,drawable_down_s,null);
                tv_koi_type_04.setTextColor(getRes().getColor(R.color.color_fb3c4c));
            }else if(typeAgent == 5){
                tv_koi_type_05.setCompoundDrawables(null,null,drawable_down_s,null);
                tv_koi_type_05.setTextColor(getRes().getColor(R.color.color_fb3c4c));
            }
        }else{
            // Closing branch: the tab text comes from the stored bean, falling back to the tab's
            // default label when the bean's id is null.
            isScreenStatus = false;

            Drawable drawable_down = getRes().getResources().getDrawable(R.mipmap.iv_koi_type_arrow_down_gray);
            drawable_down.setBounds(0,0,drawable_down.getMinimumWidth(),drawable_down.getMinimumHeight());
            if(typeAgent == 1){
                // With no stored bean the tab is left untouched, so it keeps the up arrow and
                // highlight from the open branch.
                if(typeBean01!=null){
                    tv_koi_type_01.setText(typeBean01.darenFansTypeId!=null?typeBean01.darenFansTypeName:"全部等级");
                    tv_koi_type_01.setCompoundDrawables(null,null,drawable_down,null);
                    // A null id shows the default label in color_333333; any other id shows the
                    // option name in color_fb3c4c, marking the tab as filtered.
                    tv_koi_type_01.setTextColor(typeBean01.darenFansTypeId==null?getRes().getColor(R.color.color_333333):
                            getRes().getColor(R.color.color_fb3c4c));
                }
            }else if(typeAgent == 2){
                if(typeBean02!=null){
                    tv_koi_type_02.setText(typeBean02.darenFansTypeId!=null?typeBean02.darenFansTypeName:"全部业绩");
                    tv_koi_type_02.setCompoundDrawables(null,null,drawable_down,null);
                    tv_koi_type_02.setTextColor(typeBean02.darenFansTypeId==null?getRes().getColor(R.color.color_333333):
                            getRes().getColor(R.color.color_fb3c4c));
                }
            }else if(typeAgent == 3){
                if(typeBean03!=null){
                    tv_koi_type_03.setText(typeBean03.darenFansTypeId!=null?typeBean03.darenFansTypeName:"加入时间");
                    tv_koi_type_03.setCompoundDrawables(null,null,drawable_down,null);
                    tv_koi_type_03.setTextColor(typeBean03.darenFansTypeId==null?getRes().getColor(R.color.color_333333):
                            getRes().getColor(R.color.color_fb3c4c));
                }
            }else if(typeAgent == 4){
                if(typeBean04!=null){
                    tv_koi_type_04.setText(typeBean04.darenFansTypeId!=null?typeBean04.darenFansTypeName:"招募方式");
                    tv_koi_type_04.setCompoundDrawables(null,null,drawable_down,null);
                    tv_koi_type_04.setTextColor(typeBean04.darenFansTypeId==null?getRes().getColor(R.color.color_333333):
                            getRes().getColor(R.color.color_fb3c4c));
                }
            }else if(typeAgent == 5){
                if(typeBean05!=null){
                    tv_koi_type_05.setText(typeBean05.darenFansTypeId!=null?typeBean05.darenFansTypeName:"排序方式");
                    tv_koi_type_05.setCompoundDrawables(null,null,drawable_down,null);
                    tv_koi_type_05.setTextColor(typeBean05.darenFansTypeId==null?getRes().getColor(R.color.color_333333):
                            getRes().getColor(R.color.color_fb3c4c));
                }
            }
        }
    }

    /**
     * Appends a further page of members to the list adapter, as after a load-more.
     */
    public void addData(List<DarenFansBean> data) {
        agentAdapter.addData(data);
    }
    /**
     * Replaces the whole member list, as after a refresh or a new filter.
     */
    public void replaceData(List<DarenFansBean> data) {
        agentAdapter.replaceData(data);
    }

    /**
     * isOk is passed straight for the list and negated for the empty views, so the list and the
     * empty state switch in opposite directions. A non-empty txt only picks the branch: the text
     * shown is always the fixed string below.
     */
    public void statusEmptyContentView(boolean isOk, String txt) {
        setGone(R.id.recyclerView,isOk);
        if(!TextUtils.isEmpty(txt)){
            setText(R.id.empty_text,"暂无数据");
            setGone(R.id.lt_empty,!isOk);
            setGone(R.id.iv_tip_null,false);
        }else{
            // With no txt, only iv_tip_null follows isOk and lt_empty is passed false.
            setGone(R.id.iv_tip_null,!isOk);
            setGone(R.id.lt_empty,false);
        }
    }

    /**
     * Converts each header subject into a screen option, copying title to name and option code to
     * id. The first option is preselected both in the list and as typeBean01, so a filter value
     * exists before the user opens the popup.
     */
    public void setTypeListLevel(List<DarenAgentHeadSubjectBean> list) {
        for(DarenAgentHeadSubjectBean bean : list){
            CommonScreenBean c = new CommonScreenBean();
            c.darenFansTypeName = bean.getOptionTitle();
            c.darenFansTypeId = bean.getOptionCode();
            typeList01.add(c);
        }
        // An empty subject list leaves typeBean01 as it was, possibly null.
        if(typeList01.size()>0){
            typeList01.get(0).darenFansTypeIsSelect=true;
            setTypeBean01(typeList01.get(0));
        }
    }
    /**
     * Never returns null: with nothing chosen yet the caller gets a new CommonScreenBean.
     */
    public CommonScreenBean getTypeBean01() {
        return typeBean01==null?new CommonScreenBean():typeBean01;
    }
    public void setTypeBean01(CommonScreenBean typeBean01) {
        this.typeBean01 = typeBean01;
    }

    /**
     * Same conversion as setTypeListLevel, into typeList02, preselecting typeBean02.
     */
    public void setTypeListType(List<DarenAgentHeadSubjectBean> list) {
        for(DarenAgentHeadSubjectBean bean : list){
            CommonScreenBean c = new CommonScreenBean();
            c.darenFansTypeName = bean.getOptionTitle();
            c.darenFansTypeId = bean.getOptionCode();
            typeList02.add(c);
        }
        if(typeList02.size()>0){
            typeList02.get(0).darenFansTypeIsSelect=true;
            setTypeBean02(typeList02.get(0));
        }
    }
    public CommonScreenBean getTypeBean02() {
        return typeBean02==null?new CommonScreenBean():typeBean02;
    }
    public void setTypeBean02(CommonScreenBean typeBean02) {
        this.typeBean02 = typeBean02;
    }

    /**
     * Same conversion as setTypeListLevel, into typeList03, preselecting typeBean03.
     */
    public void setTypeListJoinTime(List<DarenAgentHeadSubjectBean> list) {
        for(DarenAgentHeadSubjectBean bean : list){
            CommonScreenBean c = new CommonScreenBean();
            c.darenFansTypeName = bean.getOptionTitle();
            c.darenFansTypeId = bean.getOptionCode();
            typeList03.add(c);
        }
        if(typeList03.size()>0){
            typeList03.get(0).darenFansTypeIsSelect=true;
            setTypeBean03(typeList03.get(0));
        }
    }
    public CommonScreenBean getTypeBean03() {
        return typeBean03==null?new CommonScreenBean():typeBean03;
    }
    public void setTypeBean03(CommonScreenBean typeBean03) {
        this.typeBean03 = typeBean03;
    }

    /**
     * Same conversion as setTypeListLevel, into typeList04, preselecting typeBean04.
     */
    public void setTypeListRegiment(List<DarenAgentHeadSubjectBean> list) {
        for(DarenAgentHeadSubjectBean bean : list){
            CommonScreenBean c = new CommonScreenBean();
            c.darenFansTypeName = bean.getOptionTitle();
            c.darenFansTypeId = bean.getOptionCode();
            typeList04.add(c);
        }
        if(typeList04.size()>0){
            typeList04.get(0).darenFansTypeIsSelect=true;
            setTypeBean04(typeList04.get(0));
        }
    }
    public CommonScreenBean getTypeBean04() {
        return typeBean04==null?new CommonScreenBean():typeBean04;
    }
    public void setTypeBean04(CommonScreenBean typeBean04) {
        this.typeBean04 = typeBean04;
    }

    /**
     * Same conversion as setTypeListLevel, into typeList05, preselecting typeBean05.
     */
    public void setTypeListSort(List<DarenAgentHeadSubjectBean> list) {
        for(DarenAgentHeadSubjectBean bean : list){
            CommonScreenBean c = new CommonScreenBean();
            c.darenFansTypeName = bean.getOptionTitle();
            c.darenFansTypeId = bean.getOptionCode();
            typeList05.add(c);
        }
        if(typeList05.size()>0){
            typeList05.get(0).darenFansTypeIsSelect=true;
            setTypeBean05(typeList05.get(0));
        }
    }
    public CommonScreenBean getTypeBean05() {
        return typeBean05==null?new CommonScreenBean():typeBean05;
    }
    public void setTypeBean05(CommonScreenBean typeBean05) {
        this.typeBean05 = typeBean05;
    }

    /**
     * Returns only the first tab's adapter.
     */
    public CommonScreenTypeAdapter getTypeAdapter() {
        return typeAdapter01;
    }
    public void setOnclickScreenListener(onclickScreenListener l) {
        this.onclickScreenListener = l;
    }
    /**
     * Called from each popup's item click after the dismiss, so the tab label is already updated
     * when the listener reads the selections.
     */
    private void screenListener() {
        if(onclickScreenListener!=null){
            onclickScreenListener.onclick();
        }
    }
    /**
     * Exposed so the host can drive refresh and load-more on this layout.
     */
    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }
    public DaRenFansAgentListAdapter getAgentAdapter() {
        return agentAdapter;
    }
    public EditText getEdit_search() {
        return edit_search;
    }
}
