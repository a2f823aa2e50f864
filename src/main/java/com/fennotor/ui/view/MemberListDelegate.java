/*
 * Shows a checkable member list and tracks how many members of each type are selected. initData
 * marks members found in a prior selection, counts them into the MemberParamsBean that the adapter
 * also holds, and loads the list. getCheckMemberList later reads back the checked items. initView
 * must run before either, because it creates the adapter.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.family.MemberParamsBean;
import com.fennotor.view.widget.status.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberListDelegate extends TitleDelegate {
    @BindView(R.id.recycle_member)
    RecyclerView recycle_member;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private MemberAdapter adapter;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.select_member));
        setTitleRightText(getRes().getString(R.string.add));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycle_member.setLayoutManager(linearLayoutManager);
        adapter = new MemberAdapter(true);
        recycle_member.setAdapter(adapter);
    }

    /**
     * Counters are reset before counting, so calling this again starts from zero, but check flags
     * are only ever set here and never cleared. Members match on both id and type. For example,
     * members (id 5, type 2) and (id 7, type 1) with selection [(5, 2)] mark member 5 and leave
     * child count 1, parent 0 and temp 0. Each matching pair counts, so a selection listing one
     * member twice adds two.
     */
    public void initData(List<MemberBean> memberBeans, ArrayList<MemberBean> selectMembers, MemberParamsBean bean) {
        adapter.paramsBean = bean;
        bean.currentSelectTempNum = 0;
        bean.currentSelectParentNum = 0;
        bean.currentSelectChildNum = 0;
        for (MemberBean memberBean : memberBeans) {
            for (MemberBean bean1 : selectMembers) {
                if (memberBean.getId() == bean1.getId() && memberBean.getType() == bean1.getType()) {

                    memberBean.setCheckFlag(true);
                    switch (memberBean.getType()) {
                        case 2:
                            bean.currentSelectChildNum++;
                            break;
                        case 1:
                            bean.currentSelectParentNum++;
                            break;
                        case 0:
                            bean.currentSelectTempNum++;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The data is replaced only after the flags are set, so the adapter receives items that
        // are already marked.
        adapter.replaceData(memberBeans);
    }

    /**
     * Builds a new list of the adapter's items whose check flag is set, in adapter order; the list
     * is empty when none are checked.
     */
    public ArrayList<MemberBean> getCheckMemberList() {
        ArrayList<MemberBean> beans = new ArrayList<>();

        for (MemberBean bean : adapter.getData()) {
            if (bean.isCheckFlag())
                beans.add(bean);
        }
        return beans;
    }

    public MemberAdapter getAdapter() {
        return adapter;
    }

    public SmartRefreshLayout getmRefresh() {
        return mRefresh;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_list;
    }

    public void statusContentView() {
        if (loadingLayout.getStatus() != 0) {
            loadingLayout.setStatus(0);
        }
    }

    public void statusEmptyContentView() {
        if (loadingLayout.getStatus() != 1) {
            loadingLayout.setStatus(1);
        }
    }
}
