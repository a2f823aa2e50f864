/*
 * Shows a full-width sheet at the bottom of the screen with two choices and a cancel row, and
 * reports the chosen one through OnViewClickListeners. The dialog is itself the
 * View.OnClickListener for both choice views, so one handler maps the clicked id to an index.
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
 * desc : 基于Dialog封装的底部选择框
 */
public class UpdateImgViewDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Optional; when it is unset, choosing an option does nothing.
     */
    OnViewClickListeners onViewClickListeners;

    public UpdateImgViewDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public UpdateImgViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.update_image_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // The width is the full screen width, and Gravity.BOTTOM anchors the sheet to the bottom
        // edge; the slide animation style is applied next.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.photograph).setOnClickListener(this);
        view.findViewById(R.id.photoAlbum).setOnClickListener(this);

        // Clearing the root background lets only the inflated layout's own background show.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        // photograph reports index 0 and photoAlbum reports index 1. Neither closes the dialog, so
        // the listener decides whether to close it.
        switch (v.getId()) {
            case R.id.photograph: {
                if (onViewClickListeners != null) {
                    onViewClickListeners.onClick(v, 0);
                }
                break;
            }
            case R.id.photoAlbum: {
                if (onViewClickListeners != null) {
                    onViewClickListeners.onClick(v, 1);
                }
                break;
            }
            default:
                break;
        }
    }


    public void setOnViewClickListeners(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }
}
