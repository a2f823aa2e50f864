/*
 * Manages the share materials of one activity, identified by activityId: pictures, videos and text
 * entries. The user can list, upload or replace, delete, save, copy and download them, share a web
 * link to them, and add or remove the activity from a personal list. initBasics reads the id and
 * title, then loads the list into the delegate. Adapter callbacks first record the touched item in
 * dtoListBean, then run a request. An upload runs permission, then the picker (request code 579),
 * then onActivityResult, upSourceToOss and addOrUpdateMaterial. Each change request that gets a
 * non-null body toasts the server message and reloads the whole list, so the screen state is
 * always re-read from the server.
 */
package com.fennotor.ui.activity.koi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.main.KoiSourceMaterialPicAdapter;
import com.fennotor.adapter.main.KoiSourceMaterialTxtAdapter;
import com.fennotor.adapter.main.KoiSourceMaterialVideoAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.MessageResponseBody;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.koi.KoiSourceMaterialBean;
import com.fennotor.comm.RelyConfig;
import com.fennotor.ui.dialog.ShareDialog;
import com.fennotor.ui.view.KoiSourceMaterialDelegate;
import com.fennotor.utils.oss.OssServiceCourse;
import com.fennotor.utils.other.DownLoadSaveMutipleImg;
import com.fennotor.utils.other.DownLoadUtil;
import com.fennotor.utils.other.DownloadSaveImg;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.ImageUrlUtil;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ShareUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

@ViewBinderRouter(dataBinder = {}, viewDelegate = KoiSourceMaterialDelegate.class)
public class KoiSourceMaterialActivity extends BaseActivity<KoiSourceMaterialDelegate> implements View.OnClickListener {
    // Read from "intent_01", with -1 when absent. It is sent with the list, add/update and
    // addMyActivity requests, and it is built into the share link.
    private long activityId;
    private String title;
    // Passed to the picker as its selection list. onActivityResult declares a local of the same
    // name that shadows this field.
    private List<LocalMedia> localMedia = new ArrayList<>();
    // The item last touched in any adapter. Upload, save and delete all read it; an upload keeps
    // the item that was current when it started and applies its result to that item.
    private KoiSourceMaterialBean.DtoListBean dtoListBean;

    // The keys must match the ones initBasics reads: "intent_01" holds the activity id as a long,
    // and "intent_02" holds the title.
    public static void newInstance(Context context, long activityId, String title) {
        Intent intent = new Intent(context, KoiSourceMaterialActivity.class);
        intent.putExtra("intent_01", activityId);
        intent.putExtra("intent_02", title);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.tv_down_all,R.id.lay_add_goods);
        // Only WeChat and WeChat Moments are handled; any other platform chosen in the dialog does
        // nothing. For activityId 42, the link is BASE_SHARE_HOST +
        // "sharedResourceManage?activityId=42", shared with the title and a fixed thumbnail.
        getViewDelegate().setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog.Builder(KoiSourceMaterialActivity.this, 2)
                        .setShareListener(new ShareDialog.OnShareClickListener() {
                            @Override
                            public void shareListener(SHARE_MEDIA platform) {
                                switch (platform) {
                                    case WEIXIN:
                                        ShareUtil.getInstance(KoiSourceMaterialActivity.this).shareWeb(KoiSourceMaterialActivity.this, SHARE_MEDIA.WEIXIN,
                                                "商品的分享素材", title, RelyConfig.BASE_SHARE_HOST + "sharedResourceManage?activityId=" + activityId,
                                                R.mipmap.iv_koi_source_material_share);
                                        break;
                                    case WEIXIN_CIRCLE:
                                        ShareUtil.getInstance(KoiSourceMaterialActivity.this).shareWeb(KoiSourceMaterialActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                "商品的分享素材", title, RelyConfig.BASE_SHARE_HOST + "sharedResourceManage?activityId=" + activityId,
                                                R.mipmap.iv_koi_source_material_share);
                                        break;
                                }
                            }
                        })
                        .creat().show();
            }
        });



        // Each callback stores the item before acting, because the upload, save and delete paths
        // read dtoListBean instead of taking the item as a parameter.
        getViewDelegate().getPicAdapter().setListener(new KoiSourceMaterialPicAdapter.onItemClickListener() {
            @Override
            public void onUpPic(KoiSourceMaterialBean.DtoListBean item) {
                //上传图片、视频
                dtoListBean = item;
                // Type 0 selects the photo picker in upImgDialog.
                upImgDialog(0);
            }

            @Override
            public void onDelPic(KoiSourceMaterialBean.DtoListBean item) {
                dtoListBean = item;
                deleteMaterial();
            }

            @Override
            public void onOpenPic(KoiSourceMaterialBean.DtoListBean item) {
                // Only non-empty picture URLs are collected, and item.index is used as a position
                // in this filtered list. For example, if entries 0 and 2 have URLs and entry 1 is
                // empty, the list has two URLs and entry 2 must carry index 1.
                ArrayList<String> list = new ArrayList<>();
                list.clear();
                for (KoiSourceMaterialBean.DtoListBean data : getViewDelegate().getPicAdapter().getData()) {
                    if (!TextUtils.isEmpty(data.getListContext())) {
                        list.add(data.getListContext());
                    }
                }
                ImageUrlUtil.openBigPicByIndex(KoiSourceMaterialActivity.this, list, item.index);
            }
        });

        getViewDelegate().getVideoAdapter().setVideoListener(new KoiSourceMaterialVideoAdapter.onItemVideoClickListener() {
            @Override
            public void onUpVideo(KoiSourceMaterialBean.DtoListBean item) {
                dtoListBean = item;
                // Type 1 selects the video picker; the chosen video then goes through the same
                // upload path as a picture.
                upImgDialog(1);
            }

            @Override
            public void onDelVideo(KoiSourceMaterialBean.DtoListBean item) {
                dtoListBean = item;
                deleteMaterial();
            }

            @Override
            public void onDownVideo(KoiSourceMaterialBean.DtoListBean item) {
                // Downloads from the item's stored URL. Start, success and failure each give a
                // toast; progress updates are ignored.
                DownLoadUtil.getInstance().download(KoiSourceMaterialActivity.this, item.getListContext(), new DownLoadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        toast("视频下载成功");
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        toast("视频下载失败");
                    }

                    @Override
                    public void onDownloadStart(String downLoadUrl) {
                        toast("视频开始下载中...");
                    }
                });
            }

            @Override
            public void onOpenVideo(KoiSourceMaterialBean.DtoListBean item) {
            }
        });

        getViewDelegate().getTxtAdapter().setListener(new KoiSourceMaterialTxtAdapter.onItemTxtClickListener() {
            @Override
            public void onSave(KoiSourceMaterialBean.DtoListBean item) {
                dtoListBean = item;
                // Saves the edited text held in txtString, not listContext. Whether this adds or
                // updates depends on the item's id, as decided in addOrUpdateMaterial.
                addOrUpdateMaterial(dtoListBean.txtString);
            }

            @Override
            public void onCopy(KoiSourceMaterialBean.DtoListBean item) {
                // Copies listContext, the saved content, so unsaved edits in txtString are not
                // copied.
                FileUtils.copyCode(item.getListContext(), KoiSourceMaterialActivity.this);
            }
        });
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        // A missing extra leaves -1, and the list request is still sent with that value.
        activityId = getIntent().getLongExtra("intent_01",-1);
        title = getIntent().getStringExtra("intent_02");
        getXzbActivityMaterialList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_down_all:
                // Only picture entries with non-empty URLs are downloaded. Both callbacks are
                // empty, so this screen gives no per-image feedback.
                List<String> manyPic = new ArrayList<>();
                for (KoiSourceMaterialBean.DtoListBean data : getViewDelegate().getPicAdapter().getData()) {
                    if (!TextUtils.isEmpty(data.getListContext())) {
                        manyPic.add(data.getListContext());
                    }
                }
                // With no picture URLs, a toast is shown and the download is skipped.
                if (manyPic.size() == 0) {
                    toast("暂无图片可供下载");
                    return;
                }
                DownLoadSaveMutipleImg.getInstance().donwloadImgToLocal(this, manyPic, new DownloadSaveImg.downImageListener() {
                    @Override
                    public void onFinish(String url) {

                    }

                    @Override
                    public void onError() {

                    }
                });
                break;

            case R.id.lay_add_goods:
                // A null myActivityId means the activity is not in the user's list yet, so the tap
                // adds it. Otherwise the tap removes it by that id. Each path reloads the list,
                // which updates myActivityId for the next tap.
                if( getViewDelegate().getMaterialBean().getMyActivityId() == null ){
                    //添加
                    addMyActivity();
                }else {
                    deleteMyActivity();
                }
                break;
        }
    }


    // After the camera and file permission is granted, mType 0 opens the photo picker and mType 1
    // opens the video picker; any other value does nothing. Both pickers use request code 579,
    // which onActivityResult checks.
    public void upImgDialog(int mType) {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                if (mType == 0) {
                    ImageUtils.pictureMultiplePhotoSingle(KoiSourceMaterialActivity.this, 579, 1, 1, localMedia);
                } else if (mType == 1) {
                    ImageUtils.pictureMultipleVideoSingle(KoiSourceMaterialActivity.this, 579, 1, 1, localMedia);
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {
                toast("缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, and dtoListBean keeps the last
        // touched item.
        if (requestCode == 579 && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia != null && localMedia.size() > 0) {
                List<String> fileName = new ArrayList<>();
                // The compressed path is uploaded when present, otherwise the original path. The
                // successful upload calls addOrUpdateMaterial once for the dtoListBean.
                fileName.add(localMedia.get(0).getCompressPath());
                List<String> originalFileName = new ArrayList<>();
                originalFileName.add(localMedia.get(0).getPath());
                // Only the first selected file is uploaded. For example, if the compressed path is
                // empty (as with an uncompressed video), the list holding the original path is
                // sent instead.
                upSourceToOss(TextUtils.isEmpty(fileName.get(0)) ? originalFileName : fileName);
            }
        }
    }


    public void upSourceToOss(List<String> fileName) {//上传阿里云
        final KoiSourceMaterialBean.DtoListBean uploadItem = dtoListBean;
        // Photos and videos are both uploaded under the "material/image/" prefix. Progress and
        // failure callbacks are empty, so a failed upload ends with no message and no retry.
        OssServiceCourse.uploadOSSMultipleFile(MainApplication.getApplication(), "material/image/", fileName, new OssServiceCourse.OSSUpFileCallback() {

            @Override
            public void onSuccessCallback(List<String> urlList) {
                if (urlList != null && urlList.size() > 0) {
                    // Restoring the snapshot matters because addOrUpdateMaterial reads
                    // dtoListBean. Without it, touching another item during the upload would send
                    // this URL with that item's id and type.
                    dtoListBean = uploadItem;
                    // Only the first returned URL is stored, which matches the single file sent.
                    addOrUpdateMaterial(urlList.get(0));
                }
            }

            @Override
            public void onProgressCallback(double progress) {

            }

            @Override
            public void onFailure(List<String> path, String message) {

            }
        });
    }

    private void getXzbActivityMaterialList() {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        // The progress indicator is shown at start and hidden in onFinish. A null body leaves the
        // current data in place, and errors are ignored.
        getRequest().getXzbActivityMaterialList(KoiSourceMaterialActivity.this, params, new ResponseCallback<KoiSourceMaterialBean>() {
            @Override
            public void onStart(Request<KoiSourceMaterialBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(KoiSourceMaterialBean body) {
                if(body != null) {
                    getViewDelegate().setData(body);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void addOrUpdateMaterial(String listContext) {
        RequestParams params = new RequestParams();
        params.addParams("activityId", activityId);
        // An id of -1 marks an item without a stored record. The id is then left out of the
        // request; otherwise the request targets that record.
        if (dtoListBean.getActivityMaterialListId() != -1) {
            params.addParams("activityMaterialListId", dtoListBean.getActivityMaterialListId());
        }
        params.addParams("listContext", listContext);
        params.addParams("listType", dtoListBean.getListType());
        getRequest().addOrUpdateMaterial(KoiSourceMaterialActivity.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                // On success the list is reloaded so the item shows its server state. A null body
                // skips the toast and the reload.
                if(body != null) {
                    toast( body.getResultMessage());
                    getXzbActivityMaterialList();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    private void deleteMaterial() {
        RequestParams params = new RequestParams();
        // If no item has been touched yet, the request goes out with no activityMaterialListId.
        if(dtoListBean != null) {
            params.addParams("activityMaterialListId", dtoListBean.getActivityMaterialListId());
        }

        getRequest().deleteMaterial(KoiSourceMaterialActivity.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                // On success the list is reloaded, so the deleted entry disappears from the
                // adapter.
                if(body != null) {
                    toast( body.getResultMessage());
                    getXzbActivityMaterialList();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    private void deleteMyActivity() {
        RequestParams params = new RequestParams();
        // The id is taken from the last loaded material bean and is sent as xzbFindItemsId.
        params.addParams("xzbFindItemsId", getViewDelegate().getMaterialBean().getMyActivityId());
        getRequest().deleteMyActivity(KoiSourceMaterialActivity.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if(body != null) {
                    toast( body.getResultMessage());
                    // Reloading clears myActivityId in the delegate's bean, so the next tap on
                    // lay_add_goods adds the activity again.
                    getXzbActivityMaterialList();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
    private void addMyActivity() {
        RequestParams params = new RequestParams();
        // Adds the activity by its activityId. The reload on success supplies the new myActivityId
        // that deleteMyActivity needs.
        params.addParams("activityId", activityId);
        getRequest().addMyActivity(KoiSourceMaterialActivity.this, params, new ResponseCallback<MessageResponseBody<String>>(false) {
            @Override
            public void onStart(Request<MessageResponseBody<String>, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(MessageResponseBody<String> body) {
                if(body != null) {
                    toast( body.getResultMessage());
                    getXzbActivityMaterialList();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
