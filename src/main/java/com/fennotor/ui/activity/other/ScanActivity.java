/*
 * Runs the QR-scan screen. Camera permission is checked on every onStart, and scanning starts only
 * once it is held; denial closes the screen. Scanning itself is delegated to ScanDataBinder, which
 * gets the lifecycle calls and also decodes images picked from the gallery. getScanResult sends
 * scanned text to the server and acts on the returned scene. It may open a detail screen, show an
 * in-page success panel, or ask for confirmation before an activation request. Activation results
 * appear in a hint dialog whose confirm button starts the delegate again, so another code can be
 * scanned.
 */
package com.fennotor.ui.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennotor.R;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.CustomCallback;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.other.ScanResultBean;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.mine.ExchangeCodeActivity;
import com.fennotor.ui.dataBinders.ScanDataBinder;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

import java.lang.reflect.Type;

/**
 * 扫码界面
 */
@ViewBinderRouter(
        dataBinder = {},
        viewDelegate = ScanDataBinder.class
)
public class ScanActivity extends BaseActivity<ScanDataBinder> {

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on each start, so permission revoked while the app is in the background is
        // requested again on return.
        if (getPermissUtils().hasPermission(this, Manifest.permission.CAMERA)) {
            getViewDelegate().onStart();
        } else {
            getPermissUtils().requestCamera(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    getViewDelegate().onStart();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // Scanning cannot run without the camera, so the user is told and the screen
                    // closes.
                    ToastUtils.showToast(ScanActivity.this, "缺少必要权限，无法运行该页面");
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the delegate before the base class runs its own teardown.
        getViewDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean statusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request code 1001. A cancelled pick or null data
        // does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                ViseLog.e(data.getData());
                // The picker returns a content URI, which is resolved to a file path before the
                // delegate decodes the image.
                String path = getRealPathFromUri(data.getData());
                getViewDelegate().decodeQRCode(path);
            }
        }
    }

    /**
     * 参数为相册里的图片的uri
     */
    public String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            // Throws IllegalArgumentException if the query result lacks the DATA column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void getScanResult(String data) {
        // The double-brace initializer builds an anonymous RequestParams subclass holding the
        // scanned text under the key "data".
        getRequest().getScanResult(this, new RequestParams() {{
            addParams("data", data);
        }}, new CustomCallback<MessageResponseBody<ScanResultBean>>() {

            @Override
            public void onSuccess(MessageResponseBody<ScanResultBean> result) {
                // Each branch compares this scene string exactly. Most branches close the screen,
                // either alone or after opening another one.
                final String scene = result.getResult().getScene();
                if ("AdmissionTicket".equals(scene)) {//准考证
                    toast("准考证下载");
                    finish();
                } else if ("AppDownload".equals(scene)) {//下载app
                    toast("App下载");
                    finish();
                } else if ("BusinessHome".equals(scene)) {//商家主页
                    final long businessId = result.getResult().getBusinessId();
                    finish();
                } else if ("UserBindingBusiness".equals(scene)) {//用户绑定到商家
                    // Keeps the screen open and shows the in-page success panel instead of
                    // navigating.
                    showFinishView("绑定成功");
                } else if ("MatchDetail".equals(scene)) {//比赛详情
                    // For match details, the match id is read from the businessId field of the
                    // response.
                    final long matchId = result.getResult().getBusinessId();
                    MatchInfoActivity.newInstance(ScanActivity.this, matchId);
                    finish();
                } else if ("ActivityDetail".equals(scene)) {//活动详情
                    final long matchId = result.getResult().getBusinessId();
                    ActivityDetailActivity.newInstance(ScanActivity.this, matchId);
                    finish();
                } else if ("CourseActivate".equals(scene)) {//课程激活
                    showFinishView("课程激活成功");
                } else if ("DrawLottery".equals(scene)) {//抽奖
                    // Lottery codes open the URL carried in the response in a web view.
                    WebViewActivity.newInstance(ScanActivity.this, result.getResult().getUrl());
                    finish();
                } else if ("RedeemedCoupon".equals(scene)) {//优惠劵
                    ExchangeCodeActivity.newInstance(ScanActivity.this);
                    finish();
                } else if ("JinLiMealActivation".equals(scene)) {//激活金丽套餐
                    final long orderId = result.getResult().getBusinessId();
                    // The activation request is sent only after the user confirms; until then the
                    // screen stays open.
                    DialogManager.showAskDialog(ScanActivity.this, getRes().getString(R.string.confirm), getRes().getString(R.string.activate_package), getRes().getString(R.string.activate), new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialogs, int witch) {
                            dialogs.dismiss();
                            // orderId here is the businessId value from the response.
                            activationImageCode(orderId);
                        }
                    });
                } else if ("BusinessCoursesActivation".equals(scene)) {//商家课程激活
                    final long businessId = result.getResult().getBusinessId();
                    DialogManager.showAskDialog(ScanActivity.this, getRes().getString(R.string.confirm), getRes().getString(R.string.activate_package), getRes().getString(R.string.activate), new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialogs, int witch) {
                            dialogs.dismiss();
                            activationCoursesImgageCode(businessId);
                        }
                    });
                } else {
                    // Any scene not listed closes the screen without a message.
                    finish();
                }

            }

            @Override
            public void onError(ApiException e) {
                // A failed lookup shows the error message and closes the screen.
                e.printStackTrace();
                toast(e.getMessage());
                finish();

            }

            @Override
            public Type getType() {

                // Gson's TypeToken keeps the full generic type, which Java erases at runtime, so
                // the response body parses into ScanResultBean.
                return new TypeToken<MessageResponseBody<ScanResultBean>>() {
                }.getType();
            }
        });
    }

    /**
     * @discription 商家课程激活
     **/
    public void activationCoursesImgageCode(long businessId) {
        RequestParams params = new RequestParams();
        params.addParams("orderId", businessId);
        getRequest().activationCoursesImgageCode(ScanActivity.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();

            }

            @Override
            public void onSuccess(MessageResponseBody<String> result) {
                if (result != null && !TextUtils.isEmpty(result.getResultMessage())) {
                    PopDialog(result.getResultMessage());
                } else {
                    PopDialog("激活失败，请重试！");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                // An error closes the whole screen, not just the progress indicator.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the progress indicator is always hidden.
                hiddProcess();
            }
        });
    }

    /**
     * @discription 激活金丽套餐
     **/
    public void activationImageCode(long businessId) {
        getRequest().activationImageCode(ScanActivity.this, businessId, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();

            }

            @Override
            public void onSuccess(MessageResponseBody<String> result) {
                if (result != null && !TextUtils.isEmpty(result.getResultMessage())) {
                    PopDialog(result.getResultMessage());
                } else {
                    PopDialog("激活失败，请重试！");
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }

    // Dismissing the dialog calls the delegate's onStart again, the same call made once camera
    // permission is held, so the scan view restarts.
    public void PopDialog(String message) {
        DialogManager.sendHintDialog(this, "提示", message, "确认", new DialogInter.OnClickListeners() {
            @Override
            public void onClick(Dialog dialogs, int witch) {
                dialogs.dismiss();
                getViewDelegate().onStart();
            }
        });
    }


    private void showFinishView(String title) {
        // Shows the success panel over the scan view; its back button and title are set up below.
        findViewById(R.id.finish_ly).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView alertTitle = findViewById(R.id.alert_title);
        alertTitle.setText(title);
    }
}
