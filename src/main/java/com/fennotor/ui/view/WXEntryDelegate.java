/*
 * Drives the phone verification screen shown after WeChat login. It reads the entered phone number
 * and code as strings and toggles whether the get-code button can be clicked. It also runs a
 * 60-second countdown on that button through RxTimerUtil. The Disposable is kept so the countdown
 * can stop itself at zero, and it is exposed through getDisposable so the owner can dispose it
 * too.
 */
package com.fennotor.ui.view;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.utils.other.RxTimerUtil;

import io.reactivex.disposables.Disposable;

/**
 * 微信号登录进入验证手机号
 */
public class WXEntryDelegate extends TitleDelegate {

    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNUm;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;

    private long surplusmill;// 剩余的毫秒数
    private final long smill = 1000;// 每次减去的毫秒数
    private Disposable disposable;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_entry_login;
    }

    @Override
    public void initView() {
        setWhiteToolBar(getRes().getString(R.string.login_wx_binding_phone));
    }


    public String getPhone() {
        return mEtPhoneNUm.getText().toString();
    }

    public String getVerificationCode() {
        return mEtVerificationCode.getText().toString();
    }

    public void setVerificationCodeClickable(boolean isAble) {
        get(R.id.tv_get_verification_code).setClickable(isAble);
    }

    /**
     * 设置倒计时
     */
    public void setCountDown() {
        // Trace: 60000 ms shows "60s". Each tick subtracts 1000, giving 59s, 58s and so on down to
        // 1s. The tick that reaches 0 re-enables the button and shows the reacquire text.
        surplusmill = 60000;
        setText(R.id.tv_get_verification_code, (int) (surplusmill / 1000) + "s");
        // 每1秒发送一次
        disposable = RxTimerUtil.intervals(1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // 每次减去一秒
                surplusmill -= smill;
                if (surplusmill <= 0) {
                    setVerificationCodeClickable(true);
                    setText(R.id.tv_get_verification_code, getRes().getString(R.string.login_reacquire));
                    // Disposing here ends the interval, so surplusmill stops dropping below zero
                    // and the text is not overwritten.
                    disposable.dispose();
                } else {
                    setText(R.id.tv_get_verification_code, (int) (surplusmill / 1000) + "s");
                }
            }
        });
    }

    public Disposable getDisposable() {
        return disposable;
    }
}
