/*
 * Shows a bottom dialog with a vertical list of team income type rows, drawn by
 * TeamIncomeSelectAdapter. The constructor inflates the layout and fills the list with eight
 * entries. A click listener can be stored with setOnViewClickListeners.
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
import com.fennotor.adapter.darennew.TeamIncomeSelectAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.AppUtils;

import java.util.Arrays;

public class DarenTypeTeamIncomeSelectDialog extends BaseDialog {
    private TeamIncomeSelectAdapter incomeSelectAdapter;
    private OnViewClickListeners onViewClickListeners;

    public DarenTypeTeamIncomeSelectDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }

    /**
     * The theme id is passed to BaseDialog; the one-argument constructor uses R.style.MyDialog.
     */
    public DarenTypeTeamIncomeSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_daren_type_team_income_select, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, anchored at the bottom, with the transparent root below leaving only
        // the layout's own background visible.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(getContext()));
        incomeSelectAdapter = new TeamIncomeSelectAdapter();
        rvType.setAdapter(incomeSelectAdapter);
        // Eight list entries give eight rows; what each row shows is set by the adapter.
        incomeSelectAdapter.replaceData(Arrays.asList("", "", "", "", "", "", "", ""));
    }


    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }


}
