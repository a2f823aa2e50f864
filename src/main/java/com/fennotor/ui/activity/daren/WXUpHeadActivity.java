/*
 * Lets the user pick or photograph a WeChat QR code image, uploads it to OSS, saves the resulting
 * URL on the server, then refreshes the stored user record and closes. WXHeadUrl is the shared
 * state: initBasics seeds it from the launch extra or the current user, a successful upload
 * replaces it, and the submit button sends whatever it holds. The image path is fixed: the
 * permission check, then CameraDialog, then the picker with request code 578, then
 * onActivityResult, then OssService. After submit, updateWeChatQrCode calls getUser_2 only on
 * success, and getUser_2 finishes the activity only when user data comes back.
 */
package com.fennotor.ui.activity.daren;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.view.WXUpHeadDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.GsonUtil;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * The annotation and the generic type both name WXUpHeadDelegate, the object getViewDelegate()
 * returns for click binding and image display.
 */
@ViewBinderRouter(dataBinder = {},
                    viewDelegate = WXUpHeadDelegate.class)
public class WXUpHeadActivity  extends BaseActivity<WXUpHeadDelegate> implements View.OnClickListener {


    // Launches without an extra, so initBasics falls back to the logged-in user's stored QR code.
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, WXUpHeadActivity.class);
        context.startActivity(intent);
    }
    // The "intent_01" extra takes priority over the user's stored QR code whenever it is
    // non-empty.
    public static void getInstance(Context context, String WXHead) {
        Intent intent = new Intent(context, WXUpHeadActivity.class);
        intent.putExtra("intent_01", WXHead);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // All four views share this activity's onClick, which tells them apart by view id.
        getViewDelegate().setOnClickListener(this, R.id.iv_wx_default, R.id.iv_wx_head, R.id.tv_wx_up_tip, R.id.tv_wx_submit);
    }

    // Starts empty, but initBasics can set it to null when neither the extra nor the user info
    // supplies a value.
    private String WXHeadUrl = "";
    @Override
    protected void initBasics() {
        super.initBasics();
        WXHeadUrl = getIntent().getStringExtra("intent_01");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so either one falls back
        // to the user info.
        if (TextUtils.isEmpty(WXHeadUrl)) {
            if (MainApplication.getUserInfo() != null) {
                WXHeadUrl = MainApplication.getUserInfo().getWeChatQrCode();
            }
        }
        // The delegate gets the seeded value, which may be null or empty if there is no extra and
        // no user info.
        getViewDelegate().setData(WXHeadUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wx_default:
            // Both image views open the same permission and chooser flow.
            case R.id.iv_wx_head:
                headPortraitDialog();
                break;
            case R.id.tv_wx_up_tip:
                WXUpHeadTipActivity.getInstance(WXUpHeadActivity.this);
                break;
            case R.id.tv_wx_submit:
                // This blocks submitting null or "". A value seeded in initBasics counts, so the
                // existing QR code can be resubmitted without a new upload.
                if (!TextUtils.isEmpty(WXHeadUrl)) {
                    updateWeChatQrCode();
                }else {
                    toast("请选择微信二维码图片");
                }
                break;
        }

    }


    /**
     * 图片选择的回调接收
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 578 is the request code that headPortraitDialog passes to both ImageUtils picker
            // calls, so results from either source land here.
            case 578:
                if (resultCode == RESULT_OK) {
                    // Only the first selected item is uploaded, and its compressed path is used
                    // rather than the original.
                    List<LocalMedia> localMeduas = PictureSelector.obtainMultipleResult(data);
                    if (localMeduas != null && localMeduas.size() > 0) {
                        OssService(localMeduas.get(0).getCompressPath());
                    }
                }
                break;
        }
    }



    /**
     * 获取图片的权限，这里采用了Grantor框架
     */
    public void headPortraitDialog() {
        // The chooser dialog is built only inside the granted callback, so it never appears
        // without the file and camera permissions.
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                CameraDialog cameraDialog = new CameraDialog(WXUpHeadActivity.this);
                cameraDialog.setOnViewClickListeners(new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int pos) {
                        // The dialog is dismissed before the picker starts, so it does not stay
                        // behind the picker screen.
                        cameraDialog.dismiss();
                        switch (pos) {
                            case 0:
                                //拍照
                                ImageUtils.pictureMultiplePhotograph(WXUpHeadActivity.this, 578);
                                break;
                            case 1:
                                //相册
                                ImageUtils.pictureMultiplePhoto(WXUpHeadActivity.this, 578, 0, 0, 1);
                                break;
                        }
                    }
                });
                cameraDialog.show();
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtils.showToast(WXUpHeadActivity.this, "缺少必要权限，无法运行该功能");
            }
        });
    }


    /**
     * 上传到OSS服务器
     * @param file 文件
     */
    public void OssService(String file) {
        // The progress indicator is hidden on both success and failure below; the progress
        // callback does nothing.
        showProcess("正在上传...");
        // The file is uploaded under the "app/" prefix. Only the first returned URL is used.
        OssService.uploadOSSFile(this, "app/", file, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> list) {
                hiddProcess();
                // An empty result list leaves WXHeadUrl and the displayed image unchanged.
                if (list.size() > 0) {
                    WXHeadUrl = list.get(0);
                    getViewDelegate().setWXHead(WXHeadUrl);
                }
            }

            @Override
            public void onFailure(List<String> list, String error) {
                // On failure WXHeadUrl keeps its previous value, so a later submit sends the older
                // URL.
                hiddProcess();
            }

            @Override
            public void onProgressCallback(double progress) {

            }
        });
    }


    /**
     * 修改微信二维码
     */
    public void updateWeChatQrCode() {
        RequestParams params = new RequestParams();
        // Sends the current WXHeadUrl, whether it came from an upload or from the seed in
        // initBasics.
        params.addParams("weChatQrCode", WXHeadUrl);

        getRequest().updateWeChatQrCode(this, params, new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer data) {
                hiddProcess();
                toast(getRes().getString(R.string.update_success));
                // Re-fetches the user so the locally stored copy carries the new QR code before
                // the screen closes.
                getUser_2();
            }


            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
                hiddProcess();
            }


        });
    }


    /**
     * 获取用户信息
     *
     */
    public void getUser_2() {
        getRequest().getUser(this, new ResponseCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                if (data != null) {
                    // Overwrites the "UserInfo" preference with the fresh user as JSON. The
                    // activity finishes only when data is non-null, so a null response leaves the
                    // screen open.
                    SPUtils.put(WXUpHeadActivity.this, "UserInfo", GsonUtil.toJson(data.getUser()));
                    finish();
                }
            }

            // On error the screen stays open with no message, even though the QR code update
            // itself succeeded.
            @Override
            public void onError(ApiException e) {
            }

        });
    }
}
