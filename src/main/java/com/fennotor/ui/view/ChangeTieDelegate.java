/*
 * Shows a two-step verification screen: step one masks the user's stored contact number and takes
 * a code for it, and step two takes a new number and a code for that number. Each code field has a
 * TextWatcher that turns its step's action label white once four or more characters are entered.
 * setCountDown runs a 60-second countdown on the step's "get code" label through RxTimerUtil and
 * re-enables the label when it reaches zero. setCountPageNum switches between the two step layouts
 * with fade animations. The owning screen reads the entered values through the getters.
 */
package com.fennotor.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.view.widget.edittext.ClearEditText;

import io.reactivex.disposables.Disposable;

public class ChangeTieDelegate extends TitleDelegate {

    @BindView(R.id.auth_code)
    ClearEditText authCode;
    @BindView(R.id.etid_new_phone)
    ClearEditText etidNewPhone;
    @BindView(R.id.etid_new_auth_code)
    ClearEditText etidNewAuthCode;

    /**
     * Which step is shown: 1 (TOP_VIEW) or any other value for step two. Only setCountPageNum
     * changes it, and getCountPageNum reports it.
     */
    private int countPageNum = 1;
    /**
     * Tick length in ms. It is also the amount taken off the remaining time on each tick, so
     * ticks and the displayed seconds stay in step.
     */
    private final long smill = 1000;
    /**
     * setCountDown sets this to 60000. Each tick counts down its own copy, so this field keeps the
     * starting value, not the live remaining time.
     */
    private long surplusmill;
    private String phone;  //手机号
    /**
     * setCountPageNum compares against TOP_VIEW only, so BOTTOM_VIEW and any other value show step
     * two.
     */
    public static final int TOP_VIEW = 1;
    public static final int BOTTOM_VIEW = 2;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.verify_phone));

        // Kept for getPhone. When it is null or empty, the masked hint below is skipped and the
        // phoneName text stays as the layout sets it.
        phone = MainApplication.getUserInfo().getContact();
        if (!TextUtils.isEmpty(phone)) {
            // Hides the middle four digits of a 3+4+4 digit run, so "13812345678" becomes
            // "138****5678". A number with no such run is shown unchanged.
            setText(R.id.phoneName, getRes().getString(R.string.verify_sending_phone_hint) + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Only the label's text color changes here. Whether the label can be clicked is
                // not touched.
                if (!TextUtils.isEmpty(text) && text.length() >= 4) {
                    ((TextView) get(R.id.tv_next_step)).setTextColor(getRes().getColor(R.color.white));
                } else {
                    ((TextView) get(R.id.tv_next_step)).setTextColor(getRes().getColor(R.color.color_b1e5f0));
                }
            }

        });


        etidNewAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Step two also needs a non-empty new number. This check runs only when the code
                // field changes, so editing the number alone does not recolor the label.
                if (!TextUtils.isEmpty(text) && text.length() >= 4 && !TextUtils.isEmpty(getNewPhone())) {
                    ((TextView) get(R.id.tv_confirm_update)).setTextColor(getRes().getColor(R.color.white));
                } else {
                    ((TextView) get(R.id.tv_confirm_update)).setTextColor(getRes().getColor(R.color.color_b1e5f0));
                }
            }

        });
    }

    /**
     * 设置获取验证码是否可以点击
     *
     * @param clickable
     */
    public void setVerificationCodeClickable(boolean clickable, boolean isNew) {
        // isNew picks the step-two label. Otherwise the step-one label is used.
        if (isNew) {
            get(R.id.tv_new_verification_code).setClickable(clickable);
        } else {
            get(R.id.tv_get_verification_code).setClickable(clickable);
        }
    }

    /**
     * 设置倒计时
     */
    public void setCountDown(boolean isNew) {
        // Shows "60s" at once, before the first tick arrives. This method re-enables the label at
        // the end but does not disable it at the start.
        surplusmill = 60 * 1000;//剩余的毫秒数
        if (isNew) {
            setText(R.id.tv_new_verification_code, (int) (surplusmill / 1000) + "s");
        } else {
            setText(R.id.tv_get_verification_code, (int) (surplusmill / 1000) + "s");
        }
        // Each countdown keeps its own remaining time and timer handle, so a step-one timer and a
        // step-two timer can run side by side without stopping each other.
        final long[] remaining = {surplusmill};
        final Disposable[] own = new Disposable[1];
        // Ticks every smill ms. After the first tick 59000 ms remain and "59s" is shown. On the
        // 60th tick 0 remain, so the else branch is skipped and the end branch runs.
        own[0] = RxTimerUtil.intervals(smill, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                //剩余的毫秒数
                remaining[0] -= smill;

                // Uses <= rather than == so the end branch still runs if the remaining time ever
                // drops below zero.
                if (remaining[0] <= 0) {
                    setVerificationCodeClickable(true, isNew);
                    if (isNew) {
                        setText(R.id.tv_new_verification_code, getRes().getString(R.string.login_reacquire));
                    } else {
                        setText(R.id.tv_get_verification_code, getRes().getString(R.string.login_reacquire));
                    }
                    // Stops further ticks. Without this, the remaining time would go negative and
                    // the label would be rewritten every second.
                    own[0].dispose();
                } else {
                    if (isNew) {
                        setText(R.id.tv_new_verification_code, (int) (remaining[0] / 1000) + "s");
                    } else {
                        setText(R.id.tv_get_verification_code, (int) (remaining[0] / 1000) + "s");
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_tie;
    }

    /**
     * 1 显示第一步  2显示第二步
     */
    public void setCountPageNum(int countPageNum) {
        // Stored before the animations start, so getCountPageNum reflects the requested step at
        // once.
        this.countPageNum = countPageNum;
        View lt_first_step = get(R.id.lt_first_step);
        View lt_new_phone = get(R.id.lt_new_phone);
        // A click listener makes the step-one layout consume taps, so they do not reach views
        // underneath it while it is shown.
        lt_first_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both branches fade the target in over 300 ms and make it visible at once. They fade the
        // other layout out over 200 ms and set it GONE only when that fade ends.
        if (countPageNum == TOP_VIEW) {
            visibleAnimate(lt_first_step, 300);
            // The fade-in also restores alpha to 1. A layout hidden by goneAnimate is left at
            // alpha 0 and would stay transparent without it.
            lt_first_step.setVisibility(View.VISIBLE);
            goneAnimate(lt_new_phone, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    lt_new_phone.setVisibility(View.GONE);
                }
            });
        } else {
            visibleAnimate(lt_new_phone, 300);
            lt_new_phone.setVisibility(View.VISIBLE);
            goneAnimate(lt_first_step, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    lt_first_step.setVisibility(View.GONE);
                }
            });
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getAuthCode() {
        // Returns the raw field text, not trimmed. An empty field gives "".
        return authCode.getText().toString();
    }

    public String getNewPhone() {
        return etidNewPhone.getText().toString();
    }

    public String getNewAuthCode() {
        return etidNewAuthCode.getText().toString();
    }

    public int getCountPageNum() {
        return countPageNum;
    }

    /**
     * Fade the given view in.
     */
    public static void visibleAnimate(View v, long duration) {
        // Clearing the listener matters because a ViewPropertyAnimator keeps its listener between
        // animations. Without it, a GONE-on-end listener left by goneAnimate would hide the view
        // again when this fade-in ends.
        v.animate().alpha(1.0f).setDuration(duration).setListener(null);
    }

    /**
     * Fade the given view out.
     */
    public static void goneAnimate(final View v, long duration, Animator.AnimatorListener listener) {
        // The listener is how callers act when the fade ends. setCountPageNum uses it to set the
        // view GONE.
        v.animate().alpha(0f).setDuration(duration).setListener(listener);
    }
}
