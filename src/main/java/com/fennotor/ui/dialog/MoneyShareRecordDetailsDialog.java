/*
 * Bottom sheet that lists the sub-records of one money-share record. The list is handed once, at
 * construction, to a MakeMoneyRecordDetailsAdapter inside a vertical RecyclerView. Nothing in this
 * class updates the list after that.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.my.MakeMoneyRecordDetailsAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.my.MoneyRecordDetailsBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.List;

public class MoneyShareRecordDetailsDialog extends BaseDialog {

    /**
     * Holds the list view and its adapter. Both are set in initData.
     */
    private RecyclerView rv_share_record_details;
    private MakeMoneyRecordDetailsAdapter recordDetailsAdapter;

    public MoneyShareRecordDetailsDialog(@NonNull Context context, List<MoneyRecordDetailsBean.TotalListBean.SubListBean> listBeans) {
        this(context,R.style.MyDialog,listBeans);
    }

    public MoneyShareRecordDetailsDialog(@NonNull Context context, int themeResId, List<MoneyRecordDetailsBean.TotalListBean.SubListBean> listBeans) {
        super(context);
        initData(listBeans);
    }

    private void initData(List<MoneyRecordDetailsBean.TotalListBean.SubListBean> listBeans) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_money_record_details_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The height is the screen height minus 74dp, which leaves a strip of that size uncovered
        // above the sheet. For example, if 74dp converts to 222px on a 2000px-tall screen, the
        // sheet is 1778px tall.
        setDialogSize(AppUtils.getScreenWidth(getContext()),AppUtils.getScreenHeight(getContext())-DisplayUtil.dip2px(74), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);

        rv_share_record_details = view.findViewById(R.id.rv_share_record_details);
        rv_share_record_details.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before replaceData. The passed list then becomes the adapter's
        // whole content.
        recordDetailsAdapter = new MakeMoneyRecordDetailsAdapter();
        rv_share_record_details.setAdapter(recordDetailsAdapter);
        recordDetailsAdapter.replaceData(listBeans);
    }
}
