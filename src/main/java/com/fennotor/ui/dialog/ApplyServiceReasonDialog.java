/*
 * Shows a full-width centred list of reasons for the user to pick one. The constructor's type
 * picks the string-array resource for the rows: 0, 1 or 2; any other value leaves the list empty.
 * A tap reports the row text and its index to the listener, marks that row selected in the
 * adapter, and dismisses the dialog. The listener must be set before the user taps, because with
 * no listener a tap does nothing.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennotor.R;
import com.fennotor.adapter.order.ApplyServiceReasonAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 原因选择弹出框
 */
public class ApplyServiceReasonDialog extends BaseDialog {

    private ApplyServiceReasonAdapter reasonAdapter;
    /**
     * Replaced in initData by a fixed-size Arrays.asList view of the chosen array; the click
     * handler reads row text from it, so it must stay the same list that was given to the adapter.
     */
    private List<String> list = new ArrayList<>();

    private onButtonClickListener listener;


    public ApplyServiceReasonDialog(Context context, int type, int style) {
        super(context);
        initData(type);
    }


    public ApplyServiceReasonDialog(Context context,int type) {
        this(context,type, R.style.MyDialog);
    }

    private void initData(int type) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_apply_service_tip_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        reasonAdapter = new ApplyServiceReasonAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_reason);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reasonAdapter);

        switch (type){
            case 0:
                list = Arrays.asList(getContext().getResources().getStringArray(R.array.apply_service_reson));
                break;
            case 1:
                list = Arrays.asList(getContext().getResources().getStringArray(R.array.source_relation));
                break;
            case 2:
                list = Arrays.asList(getContext().getResources().getStringArray(R.array.source_type));
                // Type 2 starts with row index 5 preselected in the adapter.
                reasonAdapter.selectIndex = 5;
                break;
        }

        reasonAdapter.addData(list);

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With a null listener the tap is ignored entirely: no selection change and no
                // dismiss. Example: with type 0, tapping the second row calls onClick with that
                // row's text and position 1.
                if (listener != null) {
                    listener.onClick(list.get(position), position);
                    reasonAdapter.selectIndex = position;
                    reasonAdapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });


    }

    public onButtonClickListener getListener() {
        return listener;
    }

    public void setListener(onButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 回调函数  点击之后
     */
    public interface onButtonClickListener {
        /**
         * 选择回调
         */
        void onClick(String text, int position);
    }
}
