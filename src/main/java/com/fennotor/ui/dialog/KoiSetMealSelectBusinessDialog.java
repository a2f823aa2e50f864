/*
 * Shows a bottom sheet listing businesses for a set meal, with one row highlighted as selected.
 * The adapter keeps the highlight in its selectIndex field. Construction sets that field from the
 * caller's index. Each row tap moves it, redraws the list and reports the tapped business and its
 * position to the listener, without closing the sheet.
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
import com.fennotor.adapter.activity.MapBusinessListAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.koi.KoiMapBean;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

import java.util.List;

public class KoiSetMealSelectBusinessDialog extends BaseDialog {

    private MapBusinessListAdapter mapBusinessListAdapter;
    private RecyclerView recycle_map_business;
    private onItemClickListener listener;

    public onItemClickListener getListener() {
        return listener;
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public KoiSetMealSelectBusinessDialog(Context context, List<KoiMapBean.ActivityPackageBusinessListDtosBean> mapList, int selceIndex) {
        this(context, R.style.MyDialog, mapList, selceIndex);
    }

    public KoiSetMealSelectBusinessDialog(Context context, int style, List<KoiMapBean.ActivityPackageBusinessListDtosBean> mapList, int selceIndex) {
        super(context);
        initData(mapList, selceIndex);
    }

    /**
     * selceIndex is applied after the data is loaded and before notifyDataSetChanged, so the
     * redraw shows the right row highlighted.
     */
    private void initData(List<KoiMapBean.ActivityPackageBusinessListDtosBean> mapList, int selceIndex) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_set_meal_select_business_dialog, null);
        setContentViews(inflate);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, 355dp high, docked at the bottom.
        setDialogSize(AppUtils.getScreenWidth(getContext()), DisplayUtil.dip2px(355), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));


        recycle_map_business = inflate.findViewById(R.id.recycle_map_business);
        recycle_map_business.setLayoutManager(new LinearLayoutManager(getContext()));
        mapBusinessListAdapter = new MapBusinessListAdapter(2);
        recycle_map_business.setAdapter(mapBusinessListAdapter);
        mapBusinessListAdapter.replaceData(mapList);
        mapBusinessListAdapter.selectIndex = selceIndex;
        mapBusinessListAdapter.notifyDataSetChanged();

        // This arrow closes the sheet; tapping a row leaves it open.
        inflate.findViewById(R.id.iv_up_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mapBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // listener is called without a null check, so setListener must run before a row
                // can be tapped. position indexes mapList, the same list that was given to the
                // adapter.
                mapBusinessListAdapter.selectIndex = position;
                mapBusinessListAdapter.notifyDataSetChanged();
                listener.onClick(mapList.get(position), position);
            }
        });
    }

    /**
     * Receives the tapped business and its index in the list passed to the constructor.
     */
    public interface onItemClickListener {
        void onClick(KoiMapBean.ActivityPackageBusinessListDtosBean data, int position);
    }
}
