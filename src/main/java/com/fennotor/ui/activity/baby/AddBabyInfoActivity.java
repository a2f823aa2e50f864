/*
 * Lets the user create or edit a baby profile: the bean passed in through newInstance is handed to
 * the view delegate, which the name, date, sex and avatar handlers update. Tapping the avatar asks
 * for file and camera permission, then opens a dialog that launches a camera or gallery picker
 * with request code 578. The picker result comes back through onActivityResult, which uploads the
 * first image to OSS and gives the returned URL to the delegate. The title-bar button sends the
 * delegate's bean to the server through addOrUpdateBaby, and the screen closes once a response
 * arrives.
 */
package com.fennotor.ui.activity.baby;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.BabyDtoBean;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.dialog.BabySelectSexDialog;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.view.AddBabyInfoDelegate;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;

import java.util.List;

/**
 * 添加、修改宝贝信息
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = AddBabyInfoDelegate.class)
public class AddBabyInfoActivity extends BaseActivity<AddBabyInfoDelegate> implements View.OnClickListener {

    // The bean travels as a serializable extra under "intent_01", the same key initBasics reads
    // back, so both places must change together.
    public static void newInstance(Context context, BabyDtoBean babyDtoBean) {
        Intent intent = new Intent(context, AddBabyInfoActivity.class);
        intent.putExtra("intent_01", babyDtoBean);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Routes taps on the avatar and on the name, date and sex rows to this activity's onClick.
        getViewDelegate().setOnClickListener(this, R.id.iv_baby_head, R.id.rel_name, R.id.rel_date, R.id.rel_sex);
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is skipped without any message when the delegate holds no bean.
                if (getViewDelegate().getBabyDtoBean() != null) {
                    addOrUpdateBaby(getViewDelegate().getBabyDtoBean());
                }

            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //接受传递过来的数据
        getViewDelegate().setBabyDtoBean((BabyDtoBean) getIntent().getSerializableExtra("intent_01"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baby_head:
                headPortraitDialog();
                break;
            case R.id.rel_date:
                //弹出时间选择器
                getViewDelegate().openCustomTimePicker();
                break;
            case R.id.rel_sex:
                // The dialog reports the chosen sex as an int, which is passed unchanged to the
                // delegate.
                new BabySelectSexDialog(this, new BabySelectSexDialog.onSelectSexListener() {
                    @Override
                    public void onSelectSex(int babySex) {
                        getViewDelegate().setBabySex(babySex);
                    }
                }).show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 578 matches the request code given to both picker calls in headPortraitDialog. A
        // cancelled pick fails the RESULT_OK check and is ignored.
        if (requestCode == 578 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and its compressed path is the one uploaded. A
            // null or empty list starts no upload.
            if (selectList != null && selectList.size() > 0) OssService(selectList.get(0).getCompressPath());

        }
    }

    /**
     * 选择头像
     */
    public void headPortraitDialog() {
        // The choice dialog is built and shown only after the permissions are granted. A denial
        // shows a toast instead.
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                final CameraDialog cameraDialog = new CameraDialog(AddBabyInfoActivity.this);
                cameraDialog.setOnViewClickListeners(new OnViewClickListeners() {
                    @Override
                    public void onClick(View view, int index) {
                        // The dialog closes before either picker starts. Index 0 opens the camera,
                        // 1 opens the gallery, and any other index only closes the dialog.
                        cameraDialog.dismiss();
                        switch (index) {
                            case 0:
                                //拍照
                                ImageUtils.pictureRoundSinglePhotograph(AddBabyInfoActivity.this, 578);
                                break;
                            case 1:
                                // 选择项
                                ImageUtils.pictureRoundSinglePhoto(AddBabyInfoActivity.this, 578);
                                break;

                        }

                    }
                });
                cameraDialog.show();
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(AddBabyInfoActivity.this, "缺少必要权限，无法运行该功能");
            }
        });
    }

    /**
     * 直接上传到OSS
     */
    public void OssService(String path) {
        showProcess("正在上传...");
        // Files go under the "app/" prefix. The progress dialog shown just above is hidden in both
        // the success and the failure callbacks.
        OssService.uploadOSSFile(AddBabyInfoActivity.this, "app/", path, new OssService.OSSUpFileCallback() {
            @Override
            public void onSuccessCallback(List<String> paths) {
                hiddProcess();
                // Only the first returned URL becomes the head portrait.
                getViewDelegate().setHeadPortraitUrl(paths.get(0));
            }

            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onFailure(List<String> paths, String message) {
                // A failed upload only hides the progress dialog; the current avatar stays as it
                // was.
                hiddProcess();
            }
        });
    }

    /**
     * 创建或修改宝贝信息
     */
    public void addOrUpdateBaby(BabyDtoBean babyDtoBean) {
        RequestParams params = new RequestParams();
        params.addParams("babyAliasName", babyDtoBean.getBabyAliasName());
        // An id of -1 marks a new baby, so babyId is left out and the call creates one. Any other
        // id is sent so that baby is edited.
        if (babyDtoBean.getBabyId() != -1L) {
            params.addParams("babyId", babyDtoBean.getBabyId());//编辑宝贝必传
        }
        params.addParams("babyImage", babyDtoBean.getBabyImage());
        params.addParams("babySex", babyDtoBean.getBabySex());
        params.addParams("birthdayTimeString", babyDtoBean.getBirthdayTimeString());
        getRequest().addOrUpdateBaby(this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> response) {
                // A null response leaves the screen open, and onFinish still hides the progress
                // dialog.
                if (response != null) {
                    hiddProcess();
                    toast(response.getResultMessage());
                    // Closing returns to the previous screen after the server's message is shown.
                    finish();

                }
            }

            @Override
            public void onError(ApiException error) {
                toast(error.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding the dialog again here covers every path, because this runs after success
                // or error alike.
                hiddProcess();
            }
        });


    }

}
