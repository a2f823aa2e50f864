/*
 * Base for the main-screen fragments, giving them a toast helper and one reusable loading dialog.
 * showProcess stores the time the dialog was shown. hiddDelayProcess uses that time to keep the
 * dialog visible for at least timeMillis before dismissing it, while hiddProcess dismisses it at
 * once.
 */
package com.fennotor.ui.fragment.main;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.fennotor.ui.dialog.PopLoadingDialog;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.RxTimerUtil;
import com.fennotor.utils.other.ToastUtils;

public class MainBaseFragment extends Fragment {

    private ToastUtils toastUtils;
    protected PopLoadingDialog loadingDialog;
    /**
     * Time in milliseconds of the last showProcess call, read by hiddDelayProcess.
     */
    private long currentTimeMillis = 0;
    /**
     * Minimum time in milliseconds the dialog stays up when it is closed through hiddDelayProcess.
     */
    private long timeMillis = 2000;

    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showToast(getActivity(), msg);
    }

    protected PermissUtils getPermissUtils() {
        return PermissUtils.getPermissUtils();
    }

    public void showProcess() {
        showProcess(null);
    }

    public void showProcess(String
                                    text) {
        // Created on the first show and reused after that, so every show and hide acts on the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog =
                    new PopLoadingDialog(getContext());
        }
        loadingDialog.setCancelable(true);
        // Null or empty text falls back to the default loading message.
        text = TextUtils.isEmpty(text) ? "正在加载中..." : text;
        loadingDialog.setTvMessage(text);
        currentTimeMillis = System.currentTimeMillis();
        loadingDialog.show();
    }

    /**
     * 显示内容
     *
     * @param text
     */
    public void showProcessText(String text) {
        if (loadingDialog != null) {
            loadingDialog.setTvMessage(text);
        }
    }

    /**
     * 隐藏进度
     */
    public void hiddProcess() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * 延时隐藏
     */
    public void hiddDelayProcess() {
        if (loadingDialog != null) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            // Example: hidden 500 ms after showing, so a timer of 2000 - 500 = 1500 ms dismisses
            // it. At 2500 ms it is dismissed at once.
            if (duration >= timeMillis) loadingDialog.dismiss();
            else {
                RxTimerUtil.timer(timeMillis - duration, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        // Checked again because the timer fires later.
                        if (loadingDialog != null) loadingDialog.dismiss();
                    }
                });
            }
        }
    }


}
