/*
 * Shows a bottom comment box with a send button and an optional rating bar. The soft keyboard is
 * raised from an RxTimerUtil callback shortly after setup instead of at once. Send requires
 * non-empty text. It then converts the star rating to an integer and refuses zero while the rating
 * row is visible. The result goes to OnViewClickListeners as the click's second argument. The
 * caller reads the text with getCommentTxt, and may call clear or hide the rating row with
 * setmRatingBarGone. The dialog never dismisses itself on send.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.KeyBordKit;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ToastUtils;

/**
 * 自定义dialog
 */

public class CommonSendDiscussDialog extends BaseDialog implements View.OnClickListener {
    OnViewClickListeners onViewClickListeners;
    EditText clearEditText;
    RatingBar mRatingBar;
    /**
     * The container row of the rating bar; its visibility decides whether a zero rating blocks
     * sending.
     */
    RelativeLayout mRelPatingbar;

    public CommonSendDiscussDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CommonSendDiscussDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_view, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clearEditText = view.findViewById(R.id.clear_edittext);
        mRatingBar =  view.findViewById(R.id.patingbar);
        mRelPatingbar =  view.findViewById(R.id.rel_patingbar);
        view.findViewById(R.id.send_message).setOnClickListener(this);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);



        // Raised from a timer callback set for 100L rather than immediately, so showSoftKeyboard
        // runs after setup has finished.
        RxTimerUtil.timers(100L, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                KeyBordKit.showSoftKeyboard(clearEditText);
            }
        });
        setDialogAnimation(R.style.bottonDialog);

    }


    @Override
    public void onClick(View v) {
        // With no listener set, the send button does nothing, not even the empty-text toast.
        if (onViewClickListeners != null) {
            if (TextUtils.isEmpty(getCommentTxt())) {
                ToastUtils.showToast(getContext(),getContext().getString(R.string.no_evaluation_message));
            } else {
                // The rating is doubled and truncated: 3.5 stars gives 7, 0.5 gives 1, and no
                // stars gives 0.
                int rating = (int) (mRatingBar.getRating() * 2);
                // Zero is accepted only when the rating row has been hidden, for example by
                // setmRatingBarGone; then the listener receives 0.
                if(rating==0&&mRelPatingbar.getVisibility()==View.VISIBLE){
                    ToastUtils.showToast(getContext(),getContext().getString(R.string.no_evaluation_rating_0));
                    return;
                }
                // The text itself is not passed; the listener reads it with getCommentTxt, and the
                // dialog stays open.
                onViewClickListeners.onClick(v, rating);
            }
        }
    }


    /**
     * Resets the text to empty and the rating to zero without dismissing; either view may be null
     * only if initView has not run.
     */
    public void clear() {
        if (clearEditText != null) {
            clearEditText.setText("");
        }
        if(mRatingBar!=null){
            mRatingBar.setRating(0);
        }
    }

    public String getCommentTxt() {
        // Reads the current text on each call; it is never null, so an empty box gives an empty
        // string.
        return clearEditText.getText().toString();
    }

    /**
     * 设置按钮监听
     */
    public void sendOnViewClickListener(OnViewClickListeners onViewClickListeners) {
        this.onViewClickListeners = onViewClickListeners;
    }
    public void setmRatingBarGone() {
        // Hiding the rating row lets onClick send with a rating of 0.
        if(mRelPatingbar!=null){
            mRelPatingbar.setVisibility(View.GONE);
        }
    }
}
