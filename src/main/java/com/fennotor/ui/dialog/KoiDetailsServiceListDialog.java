/*
 * Bottom sheet that shows three fixed service-guarantee captions through the list adapter and
 * closes when its confirm button is tapped. Nothing is fetched from the network; the dialog is
 * fully built in the constructor.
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
import com.fennotor.adapter.koi.KoiDetailsServiceDialogListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.Arrays;
import java.util.List;

public class KoiDetailsServiceListDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private KoiDetailsServiceDialogListAdapter adapter;

    public KoiDetailsServiceListDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    public KoiDetailsServiceListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initData();
    }

    private void initData(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_koi_details_service_list_dialog, null);
        setContentViews(view);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, 450 dp tall, anchored to the bottom and using the bottom-sheet
        // animation, matching the size of the coupon list sheet.
        setDialogSize(AppUtils.getScreenWidth(getContext()), DisplayUtil.dip2px(450), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new KoiDetailsServiceDialogListAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        // The rows come only from this hard-coded list of three captions, so changing the
        // displayed entries means editing this list.
        List<String> stringList = Arrays.asList("满足条件可退", "先行赔付处理办法", "消费者保障服务");
        adapter.replaceData(stringList);

        // The confirm button only closes the sheet; the list rows trigger no action from this
        // class.
        view.findViewById(R.id.btn_select_ok).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
