/*
 * Bottom action sheet with report, block, delete and cancel entries. Cancel dismisses the sheet.
 * The other three are routed through one onClick that turns them into indices 0, 1 and 2 for the
 * OnViewClickListeners callback. Those three do not dismiss the sheet themselves. Callers can hide
 * rows with the two visibility setters once the content view is in place.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.AppUtils;

public class NotRuleDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional receiver of the action index; while it is null, the three action entries do
     * nothing.
     */
    OnViewClickListeners onViewClickListeners;

    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners){
        this.onViewClickListeners = onViewClickListeners;
    }

    public NotRuleDialog(Context context){
        this(context,R.style.MyDialog);
    }

    public NotRuleDialog(Context context, int themeResId) {
        // Unlike the other constructor, this one passes the theme through to BaseDialog, and then
        // builds the view.
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_not_rule, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()),0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.report).setOnClickListener(this);
        view.findViewById(R.id.black).setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);
        // The root view is made transparent, so only the inflated dialog_not_rule layout is
        // visible.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    /**
     * GONE removes the delete row from the layout, not just its drawing. This relies on the
     * content set in initView.
     */
    public void setDeleteVisibility(boolean visible) {
        findViewById(R.id.lt_delete).setVisibility(visible ? View.VISIBLE : View.GONE );
    }


    /**
     * One flag drives the block row, the report entry and the delete divider together: true shows
     * all three and false removes all three.
     */
    public void setGoneView(boolean visible){
        findViewById(R.id.lt_black).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.report).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.line_delete).setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Mapping: report is 0, black is 1, delete is 2. Any other view id falls to default and is
        // ignored.
        switch (view.getId()){
            case R.id.report:
                if (onViewClickListeners!=null) {
                    onViewClickListeners.onClick(view, 0);
                }
                break;
            case R.id.black:
                if (onViewClickListeners!=null) {
                    onViewClickListeners.onClick(view, 1);
                }
                break;
            case R.id.delete:
                if (onViewClickListeners!=null){
                    onViewClickListeners.onClick(view,2);
                }
                break;
            default:
                break;
        }
    }
}
