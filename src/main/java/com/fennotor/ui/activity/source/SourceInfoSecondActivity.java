/*
 * Collects the second half of a goods source submission and sends it to the server. The
 * SourceSubmitBean arrives through the "intent_01" extra and is handed to the view delegate; the
 * two text watchers, the type dialog and the image picker then update it through the delegate.
 * Tapping submit first uploads the selected images to OSS under "app/". Only when that upload
 * succeeds are the returned keys joined into the bean's urls and the form posted by
 * goodsSourceApply. On a successful post, two EventBus messages go out, the success screen opens
 * with the returned id, and this screen closes.
 */
package com.fennotor.ui.activity.source;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.source.SourceSubmitGridImageAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.RequestParams;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.bean.source.SourceSubmitBean;
import com.fennotor.comm.EventConstants;
import com.fennotor.comm.WebUrl;
import com.fennotor.ui.dialog.ApplyServiceReasonDialog;
import com.fennotor.ui.view.SourceInfoSecondDelegate;
import com.fennotor.utils.aop.annotation.SingleClick;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.request.base.Request;
import com.vise.log.ViseLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：填写货源信息二
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = SourceInfoSecondDelegate.class)
public class SourceInfoSecondActivity extends BaseActivity<SourceInfoSecondDelegate> implements SourceSubmitGridImageAdapter.onAddPicClickListener, View.OnClickListener {
    // Read from the intent in initBasics, and stays null when the extra is absent; every later
    // step reads the bean through the delegate instead.
    private SourceSubmitBean sourceSubmitBean;

    // Created on the first tap of the type row and reused on later taps, so a chosen position
    // survives reopening.
    private ApplyServiceReasonDialog serviceReasonDialog;

    // The extra key "intent_01" must match the key initBasics reads with getSerializableExtra, or
    // the screen starts without a bean.
    public static void newInstance(Context context, SourceSubmitBean sourceSubmitBean) {
        Intent intent = new Intent(context, SourceInfoSecondActivity.class);
        intent.putExtra("intent_01", sourceSubmitBean);
        context.startActivity(intent);
    }

    //************************************点击事件注册*****************************************//
    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The grid's add-picture cell calls back into onAddPicClick, which starts the permission
        // and picker flow.
        getViewDelegate().getGridImageAdapter().setAddPicClickListener(this);

        getViewDelegate().setOnClickListener(this, R.id.lay_type, R.id.iv_source_agreement, R.id.tv_agreemnet, R.id.btn_submit);


        // After every edit the delegate receives the whole current text, so submit reads the
        // latest name without a separate collect step; a null Editable skips the update.
        getViewDelegate().getEdtSourceName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getViewDelegate().setSourceName(s.toString());
                }
            }
        });

        // Same pattern as the name field, for the description text that goodsSourceApply later
        // sends as goodsSourceExplain.
        getViewDelegate().getEdtInfo().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    getViewDelegate().setSourceInfo(s.toString());
                }
            }
        });


    }

    //******************************************初始化数据******************************************//
    @Override
    protected void initBasics() {
        super.initBasics();
        sourceSubmitBean = (SourceSubmitBean) getIntent().getSerializableExtra("intent_01");

        // With no bean the delegate is never given one, and submit only proceeds if the delegate
        // holds a bean of its own.
        if (sourceSubmitBean == null) return;

        getViewDelegate().setSourceSubmitBean(sourceSubmitBean);

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_type:
                if (serviceReasonDialog == null) {

                    // The dialog is built with mode 2 and kept in the field, so later taps skip
                    // construction.
                    serviceReasonDialog = new ApplyServiceReasonDialog(this, 2);

                    serviceReasonDialog.show();

                }

                serviceReasonDialog.show();

                // The listener is set on every tap after showing, so the handler attached on the
                // latest tap is the one wired to the dialog.
                serviceReasonDialog.setListener(new ApplyServiceReasonDialog.onButtonClickListener() {
                    @Override
                    public void onClick(String type, int postion) {
                        // The dialog reports a zero-based position, and the delegate stores it
                        // plus one; the first item, position 0, becomes type 1.
                        getViewDelegate().setType(type, postion + 1);
                    }
                });


                break;
            case R.id.iv_source_agreement:
                getViewDelegate().toggleAgreement();
                break;
            case R.id.tv_agreemnet:
                // Opens the agreement web page by its page key and Chinese title.
                WebUrl.switchToKoiShareWeb(this, "supplyagreement", "货源介绍协议");
                break;
            case R.id.btn_submit:
                // Submit only starts the image upload; the form post is chained from the upload's
                // success callback.
                if (getViewDelegate().getSourceSubmitBean() != null)
                    upImgOss(getViewDelegate().getSourceSubmitBean().getUrlList());
                break;
        }

    }

    @Override
    public void onAddPicClick() {
        upImgDialog();

    }

    public void upImgDialog() {
        // The picker opens only after file and camera permissions are granted. It uses request
        // code 579, which onActivityResult must match, and is passed the delegate's limit and
        // current selection.
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                //选择照片
                ImageUtils.pictureMultiplePhotoSingle(SourceInfoSecondActivity.this, 579, 1, getViewDelegate().getMaxSelectNum(), getViewDelegate().getSelectList());
            }

            @Override
            public void permissionDenied(String[] permissions) {
                SourceInfoSecondActivity.this.toast("缺少必要权限，无法运行该功能");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or a cancelled picker, leave the delegate's list unchanged;
        // a success replaces it with the full returned selection.
        if (requestCode == 579 && resultCode == RESULT_OK) {
            getViewDelegate().setList(PictureSelector.obtainMultipleResult(data));
        }
    }


    public void upImgOss(List<String> list) {

        // The progress indicator shown here is hidden on upload failure, or later by the apply
        // request's error and finish callbacks.
        showProcess();
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", list, new OssService.OSSUpFileCallback() {
            @Override
            public void onFailure(List<String> fileNames, String message) {
                toast("提交失败");
                hiddProcess();
            }

            @Override
            public void onProgressCallback(double progress) {
                ViseLog.e(progress);

            }

            @Override
            public void onSuccessCallback(List<String> objectKeyList) {
                // Keys are joined with commas in order; for example ["a.jpg","b.jpg"] becomes
                // "a.jpg,b.jpg". The apply request is sent only when the key list is non-null.
                if (objectKeyList != null) {
                    String urls = "";
                    for (int i = 0; i < objectKeyList.size(); i++) {
                        if (i == 0) {
                            urls = objectKeyList.get(i);
                        } else {
                            urls = urls + "," + objectKeyList.get(i);
                        }
                    }

                    // The urls must be stored before goodsSourceApply runs, because it reads them
                    // back from the same bean as goodsSourceImages.
                    getViewDelegate().getSourceSubmitBean().setUrls(urls);

                   goodsSourceApply();

                }
            }
        });
    }

    private void goodsSourceApply(){

        // Each bean field is sent under the server's parameter name; the mapping here is the only
        // place that ties them together.
        RequestParams params = new RequestParams();

        params.addParams("goodsSourceName",getViewDelegate().getSourceSubmitBean().getSourceName());

        params.addParams("goodsSourceExplain",getViewDelegate().getSourceSubmitBean().getInfo());

        params.addParams("goodsSourceImages",getViewDelegate().getSourceSubmitBean().getUrls());

        params.addParams("sellerName",getViewDelegate().getSourceSubmitBean().getName());

        params.addParams("sellerNickname",getViewDelegate().getSourceSubmitBean().getCall());

        params.addParams("sellerTel",getViewDelegate().getSourceSubmitBean().getTel());

        params.addParams("sellerRelation",getViewDelegate().getSourceSubmitBean().getRelation());

        params.addParams("introduceNickname",getViewDelegate().getSourceSubmitBean().getCallIntroducer());

        params.addParams("estimateCost",getViewDelegate().getSourceSubmitBean().getCost());

        params.addParams("estimatePrice",getViewDelegate().getSourceSubmitBean().getPrice());

        params.addParams("areaId",getViewDelegate().getSourceSubmitBean().getAreaId());

        params.addParams("cityId",getViewDelegate().getSourceSubmitBean().getCityId());

        params.addParams("countyId",getViewDelegate().getSourceSubmitBean().getCountyId());

        params.addParams("regionAddress",getViewDelegate().getSourceSubmitBean().getArea());

        params.addParams("detailAddress",getViewDelegate().getSourceSubmitBean().getAddress());

        params.addParams("goodsCategory",getViewDelegate().getSourceSubmitBean().getSourceType());

        params.addParams("ageList",getViewDelegate().getSourceSubmitBean().getAge());

        getRequest().goodsSourceApply(this,params, new ResponseCallback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown again for the request itself; onFinish hides it once the call completes
                // either way.
                showProcess();
            }

            @Override
            public void onSuccess(String s) {
                toast("申请成功");

                // SourceListActivity subscribes to MSG_TYPE_UPDATE_SOURCE_LIST and reloads from
                // page 1, so the new entry appears there.
                MessageWrap messageWrap1 = new MessageWrap();
                messageWrap1.setTag(EventConstants.MSG_TYPE_UPDATE_SOURCE_LIST);
                EventBus.getDefault().post(messageWrap1);


                // Tagged to close the first step of this form, so the flow does not leave it
                // behind.
                MessageWrap messageWrapList = new MessageWrap();
                messageWrapList.setTag(EventConstants.MSG_TYPE_FINISH_SOURCEFIRST_PAGE);
                EventBus.getDefault().post(messageWrapList);

                // The response body is parsed as the new record's numeric id; a non-numeric body
                // makes Long.valueOf throw NumberFormatException.
                SourceSubmitSuccessActivity.newInstance(SourceInfoSecondActivity.this,Long.valueOf(s));

                // Finishing here keeps the back button from returning to an already submitted
                // form.
                finish();


            }

            @Override
            public void onError(ApiException e) {
                // The server's error message is shown as is; the progress is hidden here and again
                // in onFinish.
                toast(e.getMessage());
                hiddProcess();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddProcess();
            }
        });
    }





}
