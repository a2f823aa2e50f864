/*
 * Shows a bottom-anchored, sliding sheet listing the given phone numbers in a RecyclerView through
 * KoiDetailsCallAdapter, with a cancel button that dismisses it. The numbers are passed once at
 * construction and loaded with replaceData. What a tap on a number does is left to the adapter.
 * The two-argument constructor applies R.style.MyDialog as the theme.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.koi.KoiDetailsCallAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;

import java.util.List;

public class CallListDialog extends BaseDialog {
    private KoiDetailsCallAdapter callAdapter;

    public CallListDialog(Context context,List<String> tels) {
        this(context,R.style.MyDialog,tels);
    }

    public CallListDialog(Context context, int themeResId, List<String> tels) {
        super(context, themeResId);
        initView(tels);
    }

    private void initView(List<String> tels) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_list, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The root view is made transparent so only the inflated layout's own background shows.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_tel);
        callAdapter = new KoiDetailsCallAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(callAdapter);
        // replaceData swaps the adapter's contents for tels as given at construction; the list is
        // not refreshed later by this class.
        callAdapter.replaceData(tels);
    }
}
