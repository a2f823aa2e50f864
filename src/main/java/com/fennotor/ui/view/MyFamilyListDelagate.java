/*
 * Shows a family's parents and children in two vertical lists. initView creates both adapters
 * without attaching them. setParents and setChilds each append an add-entry row marked with
 * addFlag, load the adapter and only then attach it. Callers reach the adapters through the
 * getters.
 */
package com.fennotor.ui.view;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.my.MemberChildAdapter;
import com.fennotor.adapter.my.MemberParentAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.FamilyListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyFamilyListDelagate extends TitleDelegate {
    @BindView(R.id.recycle_parent)
    RecyclerView recycle_parent;
    @BindView(R.id.recycle_child)
    RecyclerView recycle_child;
    /**
     * Both adapters are null until initView runs.
     */
    private MemberParentAdapter parentAdapter;
    private MemberChildAdapter childAapter;


    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.my_family));

        recycle_parent.setLayoutManager(new LinearLayoutManager(getActivity()));
        parentAdapter = new MemberParentAdapter();

        recycle_child.setLayoutManager(new LinearLayoutManager(getActivity()));
        childAapter = new MemberChildAdapter();

    }

    /**
     * Adds an "add parent" row with addFlag true after the entries. A non-null list is changed in
     * place, so the caller's list gains that row. With null, the adapter shows only that row.
     */
    public void setParents(List<FamilyListBean.ParentsBean> data) {
        // Detaching and later reattaching the adapter makes the list drop its current item views
        // and bind again from the new data.
        recycle_parent.setAdapter(null);
        FamilyListBean.ParentsBean parentsBean = new FamilyListBean.ParentsBean();
        parentsBean.setName(getRes().getString(R.string.member_add_parent));
        parentsBean.addFlag = true;
        if (data == null) {
            // The singleton list cannot be modified, so it is copied into an ArrayList to give the
            // adapter a modifiable list.
            parentAdapter.replaceData(new ArrayList<>(Collections.singletonList(parentsBean)));
        } else {
            data.add(parentsBean);
            parentAdapter.replaceData(data);
        }
        recycle_parent.setAdapter(parentAdapter);
    }

    /**
     * Follows the same steps as setParents, for children: the add-child row is appended in place
     * to a non-null list, or becomes the only row when data is null.
     */
    public void setChilds(List<FamilyListBean.ChildrenBean> data) {
        recycle_child.setAdapter(null);
        FamilyListBean.ChildrenBean childrenBean = new FamilyListBean.ChildrenBean();
        childrenBean.setName(getRes().getString(R.string.member_add_new_child));
        childrenBean.addFlag = true;
        if (data == null) {
            childAapter.replaceData(new ArrayList<>(Collections.singletonList(childrenBean)));
        } else {
            data.add(childrenBean);
            childAapter.replaceData(data);
        }

        recycle_child.setAdapter(childAapter);
    }

    public MemberParentAdapter getParentAdapter() {
        return parentAdapter;
    }

    public MemberChildAdapter getChildAapter() {
        return childAapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfamily_list;
    }
}
