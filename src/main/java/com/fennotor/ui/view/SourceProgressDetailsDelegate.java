/*
 * Shows the detail page of one goods source. It has five header fields, order counts and money
 * totals as text, a row that opens the product details, and two linked lists. The top list holds
 * column labels and the horizontal body list holds the package entries. initView creates both
 * adapters and must run first. setData then fills every view from one SourceInfoBean, and the
 * lists only when the bean has a package list.
 */
package com.fennotor.ui.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.source.SourceProgressDetailsBodyAdapter;
import com.fennotor.adapter.source.SourceProgressDetailsTopAdapter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.source.SourceInfoBean;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.view.widget.edittext.SourceEditTextCustom;

import java.util.Arrays;
import java.util.List;

public class SourceProgressDetailsDelegate extends TitleDelegate {
    @BindView(R.id.edtName)
    SourceEditTextCustom edtName;
    @BindView(R.id.edtSourceNo)
    SourceEditTextCustom edtSourceNo;
    @BindView(R.id.edtTime)
    SourceEditTextCustom edtTime;
    @BindView(R.id.edtSourceName)
    SourceEditTextCustom edtSourceName;
    @BindView(R.id.edtType)
    SourceEditTextCustom edtType;

    @BindView(R.id.rv_source_top)
    RecyclerView rv_source_top;
    @BindView(R.id.rv_source_body)
    RecyclerView rv_source_body;

    private SourceProgressDetailsTopAdapter topAdapter;
    private SourceProgressDetailsBodyAdapter bodyAdapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar("货源进度");

        // The top list stacks its labels vertically, while the body list further down scrolls its
        // package entries horizontally beside them.
        rv_source_top.setLayoutManager(new LinearLayoutManager(getActivity()));
        topAdapter = new SourceProgressDetailsTopAdapter();
        rv_source_top.setAdapter(topAdapter);
        // Focus and nested scrolling are turned off for both lists, so they neither take focus
        // when the page opens nor scroll on their own inside the page.
        rv_source_top.setFocusable(false);
        rv_source_top.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_source_body.setLayoutManager(linearLayoutManager);
        bodyAdapter = new SourceProgressDetailsBodyAdapter();
        rv_source_body.setAdapter(bodyAdapter);
        rv_source_body.setFocusable(false);
        rv_source_body.setNestedScrollingEnabled(false);
    }

    public void setData(final SourceInfoBean sourceInfoBean) {
        edtName.setSev_value(sourceInfoBean.getSellerName());
        edtSourceNo.setSev_value(sourceInfoBean.getGoodsSourceNo());
        edtTime.setSev_value(sourceInfoBean.getCreateTimeString());
        edtSourceName.setSev_value(sourceInfoBean.getGoodsSourceName());
        edtType.setSev_value(sourceInfoBean.getCommisionMethodName());
        // Passes true to setGone only when the bean has a non-zero total id, so visibility depends
        // on whether a product is linked.
        setGone(R.id.tv_product_details, sourceInfoBean.getTotalId() != 0);
        get(R.id.rel_product_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceInfoBean.getTotalType() == 1) {
                    KoiDetailsNewActivity.newInstance(getActivity(), sourceInfoBean.getTotalId());
                }
            }
        });
        setText(R.id.tv_allOrderCount, sourceInfoBean.getAllOrderCount());
        setText(R.id.tv_endOrderCount, sourceInfoBean.getEndOrderCount());
        setText(R.id.tv_quitOrderCount, sourceInfoBean.getQuitOrderCount());
        setText(R.id.tv_expertAllMoney, sourceInfoBean.getExpertAllMoney());
        setText(R.id.tv_expertAccountMoney, sourceInfoBean.getExpertAccountMoney());
        setText(R.id.tv_expertFrozenMoney, sourceInfoBean.getExpertFrozenMoney());

        // Labels and body rows are only filled together. With a null package list both adapters
        // stay as they were.
        if (sourceInfoBean.getPackageList() != null) {
            // Arrays.asList gives a fixed-size list backed by the array: set works, but add or
            // remove would throw.
            List<String> tempList = Arrays.asList(getRes().getResources().getStringArray(R.array.source_progress_details_type));
            int size = tempList.size();
            // Only the last two labels are rewritten, with the partner and leader ratios. For a
            // five-entry array with ratios 10 and 5, index 3 becomes "介绍人提成10%" and index 4
            // becomes "上级提成5%". With a one-entry array only the leader label is written.
            for (int i = 0; i < size; i++) {
                if (i == size - 2)
                    tempList.set(i, "介绍人提成" + sourceInfoBean.getGoodsSourcePartnerRatio() + "%");
                if (i == size - 1)
                    tempList.set(i, "上级提成" + sourceInfoBean.getGoodsSourceLeaderRatio() + "%");
            }
            // The isMySelf flag is set on each adapter before its data is added, so rows are bound
            // with the current value.
            topAdapter.isMySelf = sourceInfoBean.getIsMySelf();
            topAdapter.addData(tempList);

            bodyAdapter.isMySelf = sourceInfoBean.getIsMySelf();
            bodyAdapter.addData(sourceInfoBean.getPackageList());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_progress_details;
    }
}
