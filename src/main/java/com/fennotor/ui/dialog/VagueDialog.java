/*
 * Presents a bottom sheet fragment with a blurred backdrop, a row of option views and a close
 * icon, and reports which option was tapped. The content view is inflated and wired in the
 * constructor, then attached in onCreateDialog, where the sheet's BottomSheetBehavior is captured.
 * onStart and a state callback then keep the sheet fully expanded. A tap on any child of
 * ll_release dismisses the fragment and passes that child's position to an
 * AdapterView.OnItemClickListener.
 */
package com.fennotor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennotor.R;
import com.fennotor.view.widget.other.BlurringView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VagueDialog extends BottomSheetDialogFragment {

    private Context mContext;
    /**
     * Assigned in onCreateDialog; onStart relies on this, because the fragment lifecycle creates
     * the dialog before onStart.
     */
    private BottomSheetBehavior mBehavior;
    private BlurringView mBlurringView;
    private View view;

    private TextView tv_release_dynamic;
    private TextView tv_release_article;
    private TextView tv_release_video;

    private AnimationSet openAnimationSet;
    private AnimationSet closeAnimationSet;

    /**
     * 条目点击事件
     */
    private AdapterView.OnItemClickListener mItemClickListener;

    /**
     * Returns this so the call can be chained after construction. Set the listener before the user
     * taps, because a tap with no listener is ignored.
     */
    public VagueDialog setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public VagueDialog(Context context) {
        mContext = context;
        view = getDialogView(mContext);
        // Because the fragment is not cancelable, back presses and outside taps do not close it;
        // only the close icon or an option tap dismisses it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(view);
        // The behavior belongs to the bottom sheet container that wraps the content, which is why
        // the parent of view is used rather than view itself.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state change, including a drag toward collapsed or hidden, is pushed back
                // to expanded, so the sheet cannot be swiped away.
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Replaces the constructor's context with the one the fragment is attached to.
        mContext = context;
        super.onAttach(context);
    }

    private View getDialogView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_home_publish,null);
        //高斯模糊
        mBlurringView = view.findViewById(R.id.blurring_view);
        View blurredView = view.findViewById(R.id.blurred_view);
        // The view under blurred_view becomes the blur source for the overlay; setBlurringView can
        // swap in a different source later.
        mBlurringView.setBlurredView(blurredView, -1);
        mBlurringView.invalidate();

        tv_release_dynamic = view.findViewById(R.id.tv_release_dynamic);
        tv_release_article = view.findViewById(R.id.tv_release_article);
        tv_release_video = view.findViewById(R.id.tv_release_video);

        final LinearLayout layout = view.findViewById(R.id.ll_release);
        // Each child gets its own listener with a final copy of i. The first child reports 0 and
        // the second reports 1, passed as both the position and the id.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View childAt = layout.getChildAt(i);
            final int index = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mItemClickListener) return;
                    // Dismisses before notifying, so the listener runs after the sheet has been
                    // asked to close; the AdapterView argument is always null.
                    dismiss();
                    mItemClickListener.onItemClick(null, childAt, index, index);
                }
            });
        }

        //关闭按钮
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Works only after construction, because the constructor is what assigns mBlurringView.
     */
    public void setBlurringView(View view) {
        mBlurringView.setBlurredView(view, -1);
    }
}
