/*
 * Collects a star rating, a comment and optional photos for an item and submits them as a score.
 * newInstance packs the ids and types into the intent, and initBasics reads them back with
 * defaults. The right title button checks the rating, then either uploads the chosen photos to OSS
 * and submits their URLs, or submits the text alone. addTotalScore sends the request and then,
 * depending on routeType, either just closes or opens EvaluateSuccActivity. Photo picking goes
 * through a permission request, and the picker result comes back under request code 579.
 */
package com.fennotor.ui.activity.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fennotor.R;
import com.fennotor.adapter.EvaluateGridImageAdapter;
import com.fennotor.app.MainApplication;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.network.ApiException;
import com.fennotor.base.network.ResponseCallback;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.message.MessageWrap;
import com.fennotor.comm.EventConstants;
import com.fennotor.ui.view.EvaluateDelegate;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.oss.OssService;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * des:评价
 **/
@ViewBinderRouter(dataBinder = {}, viewDelegate = EvaluateDelegate.class)
public class EvaluateActivity extends BaseActivity<EvaluateDelegate> implements EvaluateGridImageAdapter.onAddPicClickListener {

    // Values for totalType; EvaluateSuccActivity checks the same constants when choosing which
    // reply list to open.
    public static final int ACTIVITY_TYPE = 1; // 赛事活动评价
    public static final int COURSE_TYPE = 2; // 课程评价
    public static final int MATCH_TYPE = 3; //运动会
    public static final int ORGAN_TYPE = 4; // 机构评价


    private int totalType;//1 赛事活动评 2 培训机构课程评价 3 运动会 4 机构
    private long totalId;
    private long orderId;
    private long businessId;
    private int routeType;//为0时评价成功直接关闭，否则跳转评价成功页
    private int  orderType;
    // The shorter overloads pass 0 for routeType, and 0 for orderType when it is not given, so
    // these callers get the close-on-success path.
    public static void newInstance(Context context, long totalId, long orderId, int totalType, long busiYessId) {
        newInstance(context, totalId, orderId,  totalType,  busiYessId,0,0);
    }

    public static void newInstance(Context context, long totalId, long orderId, int totalType,long busiYessId,int orderType) {
        newInstance(context, totalId, orderId,  totalType,  busiYessId,0,orderType);
    }
    public static void newInstance(Context context, long totalId, long orderId, int totalType,long busiYessId,int  routeType,int orderType) {
        Intent it = new Intent(context, EvaluateActivity.class);
        it.putExtra("totalId",totalId);
        it.putExtra("orderId",orderId);
        it.putExtra("totalType",totalType);
        // businessId is written only when it is positive; otherwise initBasics reads its default
        // of 0.
        if(busiYessId>0)
        it.putExtra("businessId",busiYessId);
        it.putExtra("routeType",routeType);
        it.putExtra("orderType",orderType);
        context.startActivity(it);
    }

    @Override
    protected void initBasics() {
        super.initBasics();
        totalId = getIntent().getLongExtra("totalId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        // A missing totalType defaults to 1, the activity type.
        totalType = getIntent().getIntExtra("totalType", 1);
        businessId = getIntent().getLongExtra("businessId", 0);
        routeType = getIntent().getIntExtra("routeType", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        //图片点击
        getViewDelegate().getGridImageAdapter().setAddPicClickListener(this);
        getViewDelegate().getmTitleBar().setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before leaving only when comment text has been typed;
                // selected photos alone do not trigger the prompt.
                if(!TextUtils.isEmpty(getViewDelegate().getConTentTxt())){
                    DialogManager.showAskDialog(EvaluateActivity.this, getRes().getString(R.string.exit_evaluate), new DialogInter.OnClickListeners() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            onBackPressed();
                        }
                    });
                }else{
                    onBackPressed();
                }
            }
        });
        getViewDelegate().setRightTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is truncated and doubled before sending, so 3.5 stars becomes 3 and
                // is sent as 6; a rating below 1 is rejected with a toast.
                int score = (int)getViewDelegate().getRatingBar().getRating();
                if(score<=0){
                    toast(getRes().getString(R.string.evaluate_toast));
                    return;
                }
                List<String> pathLists = new ArrayList<>();
                // The compressed paths of the picked media are what gets uploaded.
                for(LocalMedia localMedia:getViewDelegate().getList()){
                    pathLists.add(localMedia.getCompressPath());
                }
                if(pathLists.size()>0){
                    upImgOss(pathLists,score*2);
                }else{
                    addTotalScore(getViewDelegate().getConTentTxt(),null,score*2);
                }
            }
        });
    }

    @Override
    public void onAddPicClick(){
        upImgDialog();
    }

    /**
     * 选择评价图片
     */
    public void upImgDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // Opens the picker with the current selection and the delegate's limit;
                        // the result returns to onActivityResult under the same code, 579.
                        ImageUtils.pictureMultiplePhoto(EvaluateActivity.this, 579, getViewDelegate().getMaxSelectNum(), getViewDelegate().getList());
                    }
                    @Override
                    public void permissionDenied(String[] permission) {
                        toast("缺少必要权限，无法运行该功能");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 579 && resultCode == RESULT_OK) {
            // The picker result replaces the delegate's list rather than adding to it.
            getViewDelegate().setList(PictureSelector.obtainMultipleResult(data));
        }
    }

    // Shows the loading dialog and uploads every path under the "app/" prefix. On success the
    // returned URLs are joined with commas, so [a, b, c] becomes "a,b,c", before submitting. On
    // failure a toast is shown and the dialog hidden; when the URL list is null, nothing is
    // submitted.
    public void upImgOss(List<String> mImageImgList, int score) {
        showProcess();
        OssService.uploadOSSMultipleFile(MainApplication.getApplication(), "app/", mImageImgList, new OssService.OSSUpFileCallback() {
            @Override
            public void onProgressCallback(double progress) {
                ViseLog.e(progress);
            }

            @Override
            public void onSuccessCallback(List<String> urlList) {
                if (urlList != null) {
                    String ids = "";
                    for (int i = 0; i < urlList.size(); i++) {
                        if (i == 0)
                            ids = urlList.get(i);
                        else
                            ids += "," + urlList.get(i);
                    }
                    addTotalScore(getViewDelegate().getConTentTxt(), ids, score);
                }

            }

            @Override
            public void onFailure(List<String> failureList, String retCode) {
                toast("评价失败");
                hiddProcess();
            }
        });
    }

    // iamgeUrl is null when no photos were chosen. On success, routeType 0 only shows a toast and
    // any other value opens the success screen; the activity finishes in both cases. The dialog is
    // hidden in onFinish.
    private void addTotalScore(String comment, String iamgeUrl, int score) {
        getRequest().addTotalScore(this, totalId, orderId,routeType, score, comment, totalType, iamgeUrl, businessId,new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if(routeType==0){
                    toast("评价成功");
                } else{
                    EvaluateSuccActivity.newInstance(EvaluateActivity.this,totalType, orderType,totalId,businessId);
                    MessageWrap wrap = new MessageWrap();
                    wrap.setTag(EventConstants.MSG_TYPE_UPDATE_ORDER_LIST);
                }

                finish();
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
