/*
 * Runs the login screen: phone and code input, a consent checkbox, and a 60-second resend
 * countdown. initBaseView places the back button under the status bar, binds the views, and dims
 * the login text until the code has 4 characters. setCountDown runs a one-second timer that
 * updates the code button and re-enables it at zero. close stops that timer and unbinds the views,
 * so it belongs at the very end.
 */
package com.fennotor.ui.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fennotor.R;
import com.fennotor.base.view.BaseDelegate;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.RxTimerUtil;

import io.reactivex.disposables.Disposable;

/**
 * 登录
 */
public class LoginDelegate extends BaseDelegate {

    /**
     * Milliseconds left in the countdown; reset to 60000 on each setCountDown.
     */
    private long surplusmill;
    /**
     * Length of one countdown tick, also the amount subtracted from surplusmill per tick.
     */
    private final long smill = 1000;
    private Unbinder unbinder;
    /**
     * The running timer, kept so both the timer itself and close can stop it.
     */
    private Disposable disposable;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNUm;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.cb_consent_agreement)
    CheckBox mCbConsentAgreement;

    @Override
    public void initBaseView() {
        statusBarLightMode();
        RelativeLayout.LayoutParams relat = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left margin 5dp; top margin is the status-bar height plus 10dp, so the back button sits
        // just below the status bar.
        relat.setMargins(DisplayUtil.dip2px(getActivity(), (float) 5.0), AppUtils.getStatusHeight(getActivity())
                + DisplayUtil.dip2px(getActivity(), (float) 10.0), 0, 0);
        get(R.id.whiteBeak).setLayoutParams(relat);
        // Binding must come before the listener below, which uses mEtVerificationCode.
        unbinder=ButterKnife.bind(this,getRootView());
        mEtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str=s.toString();
                // An empty code or one with fewer than 4 characters shows the dim colour; 4 or
                // more shows white.
                if (TextUtils.isEmpty(str) || str.length() < 4) {
                    ((TextView) get(R.id.tv_login)).setTextColor(getRes().getColor(R.color.color_b1e5f0));
                }else{
                    ((TextView) get(R.id.tv_login)).setTextColor(getRes().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Toolbar getToolbar() {
        return super.getToolbar();
    }


    public String getPhone() {
        return mEtPhoneNUm.getText().toString();
    }

    public void setVerificationCodeClickable(boolean clickable) {
        get(R.id.tv_get_verification_code).setClickable(clickable);
        get(R.id.tv_get_verification_code).setEnabled(clickable);

    }

    /**
     * Shows "60s" right away, then each tick subtracts 1000 and shows "59s", "58s" and so on. On
     * the 60th tick the count reaches 0, the button is re-enabled with the reacquire text, and the
     * timer is disposed.
     */
    public void setCountDown() {
        surplusmill = 60000;
        setText(R.id.tv_get_verification_code, surplusmill / 1000 + "s");
        disposable = RxTimerUtil.intervals(smill, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                surplusmill -= smill;
                if (surplusmill <= 0) {
                    setVerificationCodeClickable(true);
                    setText(R.id.tv_get_verification_code, getRes().getString(R.string.login_reacquire));
                    disposable.dispose();
                } else {
                    setText(R.id.tv_get_verification_code, surplusmill / 1000 + "s");
                }
            }

        });
    }



    public boolean isCheckBox() {
        return mCbConsentAgreement.isChecked();
    }

    public String getVerificationCode() {
        return mEtVerificationCode.getText().toString();
    }

    /**
     * Stops any running countdown, then clears the bound views. After this the getters throw, and
     * a second call throws from unbind.
     */
    public void close(){
        if (disposable!=null)
            disposable.dispose();
        unbinder.unbind();
    }
}
