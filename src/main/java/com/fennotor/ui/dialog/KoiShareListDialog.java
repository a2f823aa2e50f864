/*
 * Shows a bottom action sheet with share and source entries and an optional group entry, each
 * forwarding to one method of the onPosterListener passed at construction. The group entry is
 * visible only when isGroup is true. An action entry closes the sheet after its callback runs, and
 * only when a listener was given. The cancel entry closes it in every case.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;

public class KoiShareListDialog extends BaseDialog {

    /**
     * Callbacks for the three action rows, one method per row.
     */
    public interface onPosterListener {
        void onShare();

        void onSource();

        void onGroup();
    }

    public KoiShareListDialog(Context context, boolean isGroup, onPosterListener listener) {
        this(context, R.style.MyDialog, isGroup, listener);
    }

    /**
     * resId is forwarded to BaseDialog as the dialog style.
     */
    public KoiShareListDialog(Context context, int resId, boolean isGroup, onPosterListener listener) {
        super(context, resId);
        initView(isGroup, listener);
    }

    private void initView(boolean isGroup, onPosterListener listener) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_koi_share, null);
        setContentViews(inflate);

        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);

        TextView tv_share = inflate.findViewById(R.id.tv_share);
        TextView tv_source = inflate.findViewById(R.id.tv_source);
        TextView tv_group = inflate.findViewById(R.id.tv_group);

        // When isGroup is false the row is GONE, so its click listener below cannot be triggered
        // by a tap.
        tv_group.setVisibility(isGroup ? View.VISIBLE : View.GONE);


        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing and the sheet stays open; the other
                // two action rows behave the same way.
                if (listener != null) {
                    listener.onShare();
                    dismiss();
                }
            }
        });

        tv_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSource();
                    dismiss();
                }
            }
        });

        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroup();
                    dismiss();
                }
            }
        });

        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Makes the root transparent, so only the inflated layout's own background is visible.
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }


}
