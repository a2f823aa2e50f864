/*
 * Shows a bottom-anchored, sliding sheet where the user picks a baby's sex by tapping an image.
 * Tapping the girl image reports 1 and tapping the boy image reports 0 to onSelectSexListener,
 * then the dialog closes. The listener is passed in the constructor; if it is null, taps do
 * nothing and the dialog stays open.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;

public class BabySelectSexDialog extends BaseDialog {

    private onSelectSexListener listener;

    public BabySelectSexDialog(Context context, onSelectSexListener listener) {
        this(context, R.style.MyDialog, listener);
    }

    public BabySelectSexDialog(Context context, int themeResId, onSelectSexListener listener) {
        super(context);
        this.listener = listener;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.baby_select_sex_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Height is the screen height less DisplayUtil.dip2px(64), anchored to the bottom, so a
        // strip at the top stays uncovered.
        setDialogSize(AppUtils.getScreenWidth(getContext()), (AppUtils.getScreenHeight(getContext()) - DisplayUtil.dip2px(64)), Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);

        view.findViewById(R.id.iv_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // Sex is encoded as 1 for girl here and 0 for boy below; the dialog is
                    // dismissed only after the listener has been called.
                    listener.onSelectSex(1);
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.iv_boy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onSelectSex(0);
                    dismiss();
                }
            }
        });



    }


    /**
     * Receives 0 or 1 as set by the two click handlers in initView.
     */
    public interface onSelectSexListener{
        void onSelectSex(int sex);
    }
}
