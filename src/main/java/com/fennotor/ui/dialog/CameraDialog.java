/*
 * Shows a bottom-anchored, sliding sheet offering "photograph", "photo album" and "cancel". Cancel
 * dismisses the dialog. The other two report to OnViewClickListeners with code 0 for photograph
 * and 1 for album and leave the dialog open, so the caller decides when to dismiss. The listener
 * is set through setOnViewClickListeners. Without one, those two buttons do nothing.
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

/**
 * 自定义dialog
 */

public class CameraDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Stays null until setOnViewClickListeners is called; onClick checks for null before each
     * call.
     */
    OnViewClickListeners onViewClickListeners;

    public CameraDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CameraDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_camrea, null);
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
        // Both buttons share this class's onClick, which tells them apart by view id.
        view.findViewById(R.id.photograph).setOnClickListener(this);
        view.findViewById(R.id.photoAlbum).setOnClickListener(this);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }


    @Override
    public void onClick(View v) {
        // The second argument tells the caller the choice: 0 for photograph, 1 for album; any
        // other view id is ignored.
        switch (v.getId()) {
            case R.id.photograph:
                if (this.onViewClickListeners != null) {
                    this.onViewClickListeners.onClick(v, 0);
                }
                break;
            case R.id.photoAlbum:
                if (this.onViewClickListeners != null) {
                    this.onViewClickListeners.onClick(v, 1);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置按钮监听
     */
    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }
}
