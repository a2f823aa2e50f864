/*
 * A BottomSheetDialog whose window, once created, is set to full width and the full screen height,
 * so the sheet is sized to the screen rather than to its content.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImmersiveBottomSheetDialog extends BottomSheetDialog {

    public ImmersiveBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public ImmersiveBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected ImmersiveBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗口高度设为屏幕高度,取不到时铺满
        int height = getScreenHeight(getContext());
        // If the reported height is 0, MATCH_PARENT is used for the height instead.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);

    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns the height in pixels of the default display, as reported by the WindowManager.
        return manager.getDefaultDisplay().getHeight();
    }
}
