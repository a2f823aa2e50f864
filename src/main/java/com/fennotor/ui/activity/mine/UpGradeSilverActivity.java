/*
 * Loads the silver upgrade details once on start and hands them to the delegate. The delegate
 * keeps the bean, and the download button later reads the QR code URL from it. Both the back
 * button and the finish button just close the screen.
 */
package com.fennotor.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.darennew.UpGradeSilverBean;
import com.fennotor.ui.view.UpGradeSilverDelegate;
import com.fennotor.utils.other.DownloadSaveImg;

/**
 * 升级为白银达人
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = UpGradeSilverDelegate.class)
public class UpGradeSilverActivity extends BaseActivity<UpGradeSilverDelegate> implements View.OnClickListener {

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, UpGradeSilverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // One listener handles all three views, and onClick tells them apart by id.
        getViewDelegate().setOnClickListener(this,R.id.ll_left_btn,R.id.iv_qcode_down,R.id.tv_finish);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        getSilverUpgradeInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left_btn:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
            case R.id.iv_qcode_down:
                //下载保存二维码
                DownloadSaveImg.getInstance().donwloadImgToLocal(this,getViewDelegate().getUpGradeSilverBean().getQrCodeUrl());
                break;
        }

    }

    /**
     * 获取白银达人升级信息
     */
    private void getSilverUpgradeInfo() {
        // The request is sent with no parameters.
        RequestParams params = new RequestParams();
        getRequest().getSilverUpgradeInfo(UpGradeSilverActivity.this, params, new ResponseCallback<UpGradeSilverBean>() {

            @Override
            public void onSuccess(UpGradeSilverBean bean) {
                // A null bean leaves the view as it was.
                if (bean == null) {
                    return;
                }
                getViewDelegate().setData(bean);
            }

            @Override
            public void onError(ApiException e) {
                // Failures only show a toast, and the screen stays open.
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
