/*
 * Edits the signed-in user's profile (avatar, nickname and signature) and links to adding or
 * editing baby info. Initial values come from MainApplication.getUserInfo in initBasics. Each
 * onResume refetches the user, saves it as JSON under "UserInfo" in preferences and refreshes only
 * the baby section, so changes made on the baby screen show on return. A new avatar is picked
 * after a permission check and returned through onActivityResult with request code 578. It is then
 * uploaded to OSS, and the returned key is held in headPortraitUrl until the title-bar save sends
 * it with the nickname and signature.
 */
package com.fennotor.ui.activity.seting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.login.LoginInfo;
import com.fennotor.bean.login.UserInfo;
import com.fennotor.impl.OnViewClickListeners;
import com.fennotor.ui.activity.baby.AddBabyInfoActivity;
import com.fennotor.ui.dialog.CameraDialog;
import com.fennotor.ui.view.ActivityPersonalInformationDeleate;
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

@ViewBinderRouter(dataBinder = {}, viewDelegate = ActivityPersonalInformationDeleate.class)
public class PersonalInformationActivity extends BaseActivity<ActivityPersonalInformationDeleate> implements View.OnClickListener {

    private int fromPage;
    // Latest known user: first taken from MainApplication, then replaced by each getUser_2
    // response. The baby row reads its baby data from here.
    private UserInfo userInfo;
    // Avatar value sent on save. It starts as the current avatar, or "" when no user is loaded, so
    // saving without picking a picture sends the existing avatar back.
    private String headPortraitUrl = "";


    /**
     * 打开个人资料页
     *
     * @param context
     * @param ident   来源标识
     */
    public static void newInstanceIndex(Context context, int ident) {

        Intent intent = new Intent(context, PersonalInformationActivity.class);
        intent.putExtra("intent_01", ident);
        context.startActivity(intent);
    }


    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this,
                R.id.tv_change_avatar,
                R.id.iv_head_portrait,
                R.id.rel_add_baby,
                R.id.rel_baby);
        getViewDelegate().setRightTitleListener(view -> {
            // A nickname is required; an empty one shows a hint and sends no request.
            if (TextUtils.isEmpty(getViewDelegate().getNickname())) {
                toast(getRes().getString(R.string.please_fill_nickname));
                return;
            }
            updatePersonalData();
        });
    }

    @Override
    protected void initBasics() {

        Intent intent = getIntent();
        fromPage = intent.getIntExtra("intent_01", 0);
        userInfo = MainApplication.getUserInfo();
        if (userInfo != null) {
            // The full view is filled only once here. Later refreshes call updateBabyInfo only, so
            // the fetch on resume does not overwrite a nickname or signature being typed.
            getViewDelegate().updateUserInfo(userInfo);
            headPortraitUrl = userInfo.getAvatar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取个人信息并刷新宝宝信息
        getUser_2();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change_avatar:
                headPortraitDialog();
                break;
            case R.id.iv_head_portrait:
                headPortraitDialog();
                break;
            case R.id.rel_add_baby:
                // A null argument opens the baby screen for a new entry. The rel_baby branch
                // passes the current baby data and does nothing while no user is loaded.
                AddBabyInfoActivity.newInstance(this, null);
                break;
            case R.id.rel_baby:
                if (userInfo != null) {
                    AddBabyInfoActivity.newInstance(this, userInfo.getBabyDto());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 578 is the request code given to both picker calls in headPortraitDialog. Only the
            // first selected item's compressed path is uploaded; a cancel or an empty selection
            // leaves the avatar unchanged.
            case 578:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null && localMedia.size() > 0) {
                        OssService(localMedia.get(0).getCompressPath());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出框 头像
     */
    public void headPortraitDialog() {

        // The camera/album dialog opens only after the file and camera permissions are granted; a
        // denial shows a toast and nothing else.
        PermissUtils.getPermissUtils().requestFileCamera(PersonalInformationActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                CameraDialog cameraDialog = new CameraDialog(PersonalInformationActivity.this);
                cameraDialog.setOnViewClickListeners(new OnViewClickListeners() {
                    @Override
                    public void onClick(View v, int state) {
                        // The dialog is dismissed before the picker starts. State 0 opens the
                        // camera and 1 the album; any other state only closes the dialog.
                        cameraDialog.dismiss();
                        switch (state) {
                            case 0:
                                //拍照
                                ImageUtils.pictureRoundSinglePhotograph(PersonalInformationActivity.this, 578);
                                break;
                            case 1:
                                //相册
                                ImageUtils.pictureRoundSinglePhoto(PersonalInformationActivity.this, 578);
                                break;
                        }
                    }
                });
                cameraDialog.show();
            }

            @Override
            public void permissionDenied(String[] permission) {

                ToastUtils.showToast(PersonalInformationActivity.this, "缺少必要权限，无法运行该功能");

            }
        });


    }

    /**
     * OSS上传返回url
     *
     * @param filePath 文件路径
     */
    public void OssService(String filePath) {

        showProcess("正在上传...");
        // Uploads under the "app/" prefix. On failure the progress indicator is hidden and
        // headPortraitUrl keeps its previous value.
        OssService.uploadOSSFile(PersonalInformationActivity.this, "app/", filePath, new OssService.OSSUpFileCallback() {
            @Override
            public void onFailure(List<String> clientUrl, String errorInfo) {

                hiddProcess();
            }

            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onSuccessCallback(List<String> objectKeyList) {

                hiddProcess();
                // The first returned object key becomes both the shown avatar and the value sent
                // later. The server profile changes only when the user saves.
                headPortraitUrl = objectKeyList.get(0);
                getViewDelegate().setAvater(headPortraitUrl);
            }
        });
    }


    /**
     * 修改个人资料
     */
    public void updatePersonalData() {

        // Sends the held avatar value with the current nickname and signature. On success it shows
        // a toast and closes the screen, and on error it shows the server message.
        getRequest().updatePersonalData(PersonalInformationActivity.this, headPortraitUrl, getViewDelegate().getNickname(), getViewDelegate().getSignature(), new ResponseCallback<Integer>() {
            @Override
            public void onStart(Request<Integer, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(Integer integer) {

                hiddProcess();
                toast(getRes().getString(R.string.update_success));
                finish();
            }

            @Override
            public void onError(ApiException e) {

                toast(e.getMessage());
                hiddProcess();

            }
        });
    }


    /**
     * 获取个人信息
     */
    public void getUser_2() {
        getRequest().getUser(PersonalInformationActivity.this, new ResponseCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo userInfoBean) {

                if (userInfoBean != null) {
                    //保存用户信息SP
                    SPUtils.put(PersonalInformationActivity.this, "UserInfo", GsonUtil.toJson(userInfoBean.getUser()));
                    userInfo = userInfoBean.getUser();
                    if (userInfo != null) {
                        getViewDelegate().updateBabyInfo(userInfo);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under this activity's tag once the activity is destroyed.
        getRequest().cancelTag(this);
    }
}
