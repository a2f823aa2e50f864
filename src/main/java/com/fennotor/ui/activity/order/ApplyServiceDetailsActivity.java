/*
 * Shows and submits an after-sales service request for one order. On start it takes the order id
 * from the launching intent and loads the current service details into the delegate. Submitting
 * asks for confirmation, uploads the selected image paths through OssService, joins the returned
 * URLs with commas and posts them with the reason and explanation; a successful post reloads the
 * details. Images are picked after a file/camera permission request, and the picker result with
 * request code 579 is handed back to the delegate. Both requests read orderId, so it must be set
 * in initBasics before either one runs.
 */
package com.fennotor.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.order.ApplyServiceGridImageAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.order.ApplyServiceDetailsBean;
import com.fennotor.ui.dialog.ApplyServiceReasonDialog;
import com.fennotor.ui.view.ApplyServiceDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

import java.util.List;

/**
 * 售后服务界面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = ApplyServiceDelegate.class)
public class ApplyServiceDetailsActivity extends BaseActivity<ApplyServiceDelegate> implements ApplyServiceGridImageAdapter.onAddPicClickListener, View.OnClickListener {

    // Read from "intent_01" in initBasics, defaulting to 0 when the extra is absent, and sent as
    // "orderId" in both the details request and the submit request.
    private long orderId;//订单id

    // Created on the first tap of the reason row and kept for later taps.
    private ApplyServiceReasonDialog serviceReasonDialog;

    // The value is stored under "intent_01", which initBasics reads back as the order id, so
    // callers pass the order id here despite the parameter name.
    public static void newInstance(Context context,long category) {
        Intent intent = new Intent(context, ApplyServiceDetailsActivity.class);
        intent.putExtra("intent_01", category);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Taps on the grid's add-picture cell reach onAddPicClick, which opens the permission and
        // picker flow.
        getViewDelegate().getGridImageAdapter().setAddPicClickListener(this);
        getViewDelegate().setOnClickListener(this, R.id.btn_submit, R.id.rel_reason);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        orderId = getIntent().getLongExtra("intent_01",0);
        // Loads the details only after orderId has been read from the intent.
        getCustomerService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://提交
                // If the delegate gives no submit bean, the tap ends here with no dialog and no
                // upload.
                if (getViewDelegate().getServiceSubmitBean() == null)
                    return;
                DialogManager.showAskDialog(ApplyServiceDetailsActivity.this, "提交申请", "是否确认提交售后申请？", new DialogInter.OnClickListeners() {
                    @Override
                    public void onClick(Dialog dialog, int type) {
                        // The upload must finish before anything is posted: addNewCustomer is
                        // called only from the upload's success callback, with the joined URLs.
                        upImgOss(getViewDelegate().getServiceSubmitBean().getPaths());
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rel_reason://选择服务原因
                if (serviceReasonDialog == null) {
                    serviceReasonDialog = new ApplyServiceReasonDialog(this, 0);
                    serviceReasonDialog.show();
                }
                serviceReasonDialog.show();
                // The listener is set again on every tap, replacing the previous one; only the
                // chosen text goes to the delegate, and the type argument is not used.
                serviceReasonDialog.setListener(new ApplyServiceReasonDialog.onButtonClickListener() {
                    @Override
                    public void onClick(String Content, int Type) {
                        getViewDelegate().updateReasonData(Content);
                    }
                });
            default:
                break;
        }
    }

    @Override
    public void onAddPicClick() {
        upImgDialog();
    }

    /**
     * 选择图片
     */
    public void upImgDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                // 579 is the request code that onActivityResult checks; the delegate supplies the
                // maximum count and the current selection list.
                ImageUtils.pictureMultiplePhotoSingle(ApplyServiceDetailsActivity.this, 579, 1, getViewDelegate().getMaxSelectNum(), getViewDelegate().getSelectList());
            }

            @Override
            public void permissionDenied(String[] permission) {
                toast("缺少必要权限，无法运行该功能");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, and cancelled picks, are ignored.
        if (requestCode == 579 && resultCode == RESULT_OK) {// 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            getViewDelegate().setList(selectList);
        }
    }


    /**
     * 上传多个图片
     */
    public void upImgOss(List<String> imgList) {
        // On upload failure the progress is hidden right here; on success the submit request's
        // onFinish hides it.
        showProcess();
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", imgList, new OssService.OSSUpFileCallback() {
            @Override
            public void onProgressCallback(double progress) {
                // Upload progress is only logged, not shown to the user.
                ViseLog.e(progress);
            }

            @Override
            public void onSuccessCallback(List<String> urlPaths) {
                if (urlPaths != null) {
                    // Joins the URLs with commas: ["a","b","c"] becomes "a,b,c", a single URL is
                    // kept as is, and an empty list gives "", which is still submitted.
                    String url = "";
                    for (int i = 0; i < urlPaths.size(); i++) {
                        if (i == 0) {
                            url = urlPaths.get(i);
                        } else {
                            url = url + "," + urlPaths.get(i);
                        }
                    }
                    addNewCustomer(url);
                }
            }

            @Override
            public void onFailure(List<String> failPaths, String msg) {
                toast("提交失败");
                hiddProcess();
            }
        });
    }

    /**
     * 获取售后服务
     */
    private void getCustomerService(){
        RequestParams params = new RequestParams();
        params.addParams("orderId",orderId);
        getRequest().getCustomerService(this, params, new ResponseCallback<ApplyServiceDetailsBean>() {
            @Override
            public void onStart(Request<ApplyServiceDetailsBean, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(ApplyServiceDetailsBean applyServiceDetailsBean) {
                // The delegate fills the page from the returned bean.
                getViewDelegate().initData(applyServiceDetailsBean);
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the progress shown in onStart is always
                // hidden.
                hiddProcess();
            }
        });
    }

    /**
     * 提交申请
     */
    private void addNewCustomer(String imgList){
        RequestParams params = new RequestParams();
        params.addParams("orderId",orderId);
        // The submit bean is read again here, after the upload, so reason and explanation are
        // taken at post time rather than at the tap.
        params.addParams("serviceReason",getViewDelegate().getServiceSubmitBean().getServiceReason());
        params.addParams("serviceExplain",getViewDelegate().getServiceSubmitBean().getServiceExplain());
        // Carries the comma-joined URL string built in upImgOss.
        params.addParams("serviceImages",imgList);
        getRequest().addNewCustomer(this, params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProcess();
            }

            @Override
            public void onSuccess(String o) {
                toast("提交成功");
                // After a successful submit the details are requested again, so the page shows the
                // server's updated state.
                getCustomerService();
            }

            @Override
            public void onError(ApiException e) {
                toast(e.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }
}
