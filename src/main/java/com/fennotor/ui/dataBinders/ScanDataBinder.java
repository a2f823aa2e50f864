/*
 * Drives the QR-scan screen as a BaseDelegate that is also the ZXingView's result delegate.
 * initBaseView makes the toolbar transparent, wires back and album actions, and registers this
 * object with the scanner. The camera methods onStart, onStop and onDestroy are not overrides, so
 * they run only when the host forwards them. A scanned http or https link containing "/share/" is
 * parsed by analysisUrl and routed to a match, activity, course, koi or activation screen. Any
 * other link opens in WebViewActivity. Plain text goes to ScanActivity.getScanResult.
 */
package com.fennotor.ui.dataBinders;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fennotor.R;
import com.fennotor.base.view.BaseDelegate;
import com.fennotor.ui.activity.activity.ActivityDetailActivity;
import com.fennotor.ui.activity.koi.KoiDetailsNewActivity;
import com.fennotor.ui.activity.match.MatchInfoActivity;
import com.fennotor.ui.activity.order.ActivateOrderActivity;
import com.fennotor.ui.activity.other.ScanActivity;
import com.fennotor.ui.activity.other.WebViewActivity;
import com.fennotor.ui.activity.train.TrainCourseDetailActivity;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.toolbar.SmartToolbar;
import com.github.dfqin.grantor.PermissionListener;

import java.util.Map;

public class ScanDataBinder extends BaseDelegate implements QRCodeView.Delegate {

    /**
     * Assigned only in initBaseView; onStart, onStop, onDestroy and decodeQRCode dereference it,
     * so they must not run before initBaseView.
     */
    private ZXingView mZXingView;



    @Override
    public void initBaseView() {

        // The toolbar is made fully transparent and given the status-bar height so the camera
        // preview shows behind it.
        SmartToolbar mToolBar = get(R.id.smart_toolbar);
        mToolBar.setBackgroundColor(Color.TRANSPARENT);//设置背景色全透明
        mToolBar.setBackGroundColor(getActivity(), Color.TRANSPARENT);
        mToolBar.setStatusHeight();

        //设置点击事件
        mToolBar.setLeftOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through onBackPressed below, so the caller receives RESULT_CANCELED
                // rather than a scan result.
                onBackPressed();
            }
        });

        //设置title的文本
        mToolBar.setRightTitle(getRes().getString(R.string.album));
        mToolBar.setTitleText(getRes().getString(R.string.scan));
        mToolBar.setRightTitleColor(-1);
        mToolBar.setRightOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album opens only once file permission is granted; on denial a toast is shown
                // and nothing else happens.
                PermissUtils.getPermissUtils().requestFile(getActivity(), new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        openAlbum();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        ToastUtils.showToast(getActivity(),"缺少必要权限，无法打开相册");
                    }
                });
            }
        });

        mZXingView = get(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    private void openAlbum() {
        // The picked image comes back to the activity's onActivityResult under request code 1001,
        // not to this class; decodeQRCode takes the picture path for decoding.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        getActivity().startActivityForResult(intent, 1001);
    }

    @Override
    protected void onBackPressed() {
        // The result code is set before finish so that a caller waiting for a result sees a
        // cancellation.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    public void onStart() {
        // The preview must be running before startSpotAndShowRect begins recognition.
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    public void onStop() {
        mZXingView.stopCamera();// 关闭摄像头预览，并且隐藏扫描框
    }


    public void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
    }

    private void vibrate() {
        try {
            // Any failure here, including a null service, is swallowed so that a vibration problem
            // cannot stop the scan result from being handled; vibrate(200) runs for 200
            // milliseconds.
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);

            vibrator.vibrate(200);
        } catch (Exception e) {
        }
    }

    public void decodeQRCode(String picturePath) {
        // Decodes from a file path instead of the live camera; its outcome comes back through the
        // delegate callbacks registered in initBaseView.
        mZXingView.decodeQRCode(picturePath);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // On a null or empty result only a toast asking for a rescan is shown, and the camera
        // keeps scanning because it is stopped only in the branch below.
        if (!TextUtils.isEmpty(result)) {

            vibrate();
            // Recognition and the preview are stopped before routing so the same code is not
            // handled twice while the next screen opens.
            mZXingView.stopSpot();
            mZXingView.stopCamera();
            if (!TextUtils.isEmpty(result)) {

                if (result.startsWith("http://") || result.startsWith("https://")) {
                    //如果含有/share/则解析链接参数
                    if (result.indexOf("/share/") != -1) {
                        analysisUrl(result);
                    } else {
                        WebViewActivity.newInstance(getActivity(), result);
                        getActivity().finish();
                    }
                } else {
                    ((ScanActivity) getActivity()).getScanResult(result);
                }
            }


        } else {
            toast("请选择合适的二维码重新扫描");
        }
    }




    /*****
     * 解析url拿参数 并跳到到响应的界面
     */
    public void analysisUrl(String url) {

        // Any exception in parsing or in starting a screen falls to the catch below, which shows a
        // parse-error toast; the screen finishes in every case.
        try {




            // Query parameters such as matchId or coursesId are later looked up by name in this
            // map.
            final Map<String, String> uriRequest = AppUtils.urlSplit(url);

            // 商户id
            final String businessid;
            //课程id
            final String courseid;
            // The page name is the text between "#/" and "?". For
            // ".../share/#/coursedetails?coursesId=12&from=a", page is "coursedetails". If either
            // marker is missing, the whole URL opens in a web view.
            int index0 = url.indexOf("#/");
            int index1 = url.indexOf("?");
            // Stays -1 for any page name not listed below, which sends the URL to the default
            // web-view branch.
            int type = -1;

            if (index1 != -1 && index0 != -1) {
                String page = url.substring(index0 + 2, index1);

                switch (page) {
                    case "Matchdetails":
                        type = 1;
                        break;

                    case "Activitydetails":
                        type = 2;
                        break;
                    case "coursedetails":
                        type = 3;
                        break;
                    case "Brocadecarp":
                        type = 4;
                        break;
                    case "applyactivation":
                        type = 5;
                        break;
                    case "institutionsdetails":
                        type = 0;
                        break;
                }

                switch (type) {
                    // Only businessId is checked for this page; a toast is shown when it is
                    // missing.
                    case 0:
                        // 商户id
                        businessid = uriRequest.get("businessId");
                        String addrId = uriRequest.get("from");

                        if (!TextUtils.isEmpty(businessid)) {
                        } else {

                            toast("商户id不能为空");
                        }
                        break;
                    case 1:
                        String matchId = uriRequest.get("matchId");
                        if (!TextUtils.isEmpty(matchId)) {
                            // Long.valueOf throws NumberFormatException on a non-numeric id; the
                            // catch below turns that into the parse-error toast.
                            MatchInfoActivity.newInstance(getActivity(), Long.valueOf(matchId));
                        } else {
                            toast("比赛id不能为空");
                        }
                        break;
                    case 2:
                        String activityId = uriRequest.get("activityId");
                        if (!TextUtils.isEmpty(activityId)) {
                            ActivityDetailActivity.newInstance(getActivity(), Long.valueOf(activityId));
                        } else {
                            toast("活动id不能为空");
                        }
                        break;
                    case 3:
                        courseid = uriRequest.get("coursesId");
                        String comefrom = uriRequest.get("from");
                        String giveALike = uriRequest.get("share");
                        if (!TextUtils.isEmpty(courseid)) {
                            // The argument order here is id, share, from; the koi screen below
                            // takes id, from, share.
                            TrainCourseDetailActivity.newInstance(getActivity(),Long.valueOf(courseid),giveALike,comefrom);

                        } else {
                            toast("课程id不能为空");
                        }
                        break;
                    case 4:

                        String brocadecarpId = uriRequest.get("brocadecarpId");
                        String from = uriRequest.get("from");
                        String giveALike1 = uriRequest.get("share");

                        if(!TextUtils.isEmpty(brocadecarpId)){
                            // Unlike the other ids, this one is parsed with Integer.valueOf, so a
                            // value beyond int range also ends in the parse-error toast.
                            KoiDetailsNewActivity.newInstance(getActivity(),Integer.valueOf(brocadecarpId),from,giveALike1);

                        }else {
                            toast("特惠id不能为空");
                        }



                        break;
                    case 5:
                        String businessId = uriRequest.get("businessId");
                        if(!TextUtils.isEmpty(businessId)){
                            ActivateOrderActivity.newInstance(getActivity(),Long.valueOf(businessId));
                        }else {
                            toast("商户id不能为空");
                        }


                        break;
                    default://打开网页
                        // Reached when type is still -1, so a recognised "#/...?" URL with an
                        // unknown page name is opened as a web page.
                        WebViewActivity.newInstance(getActivity(), url);
                        break;

                }

            } else {
                WebViewActivity.newInstance(getActivity(), url);
            }

        } catch (Exception e) {
            toast("解析异常，请重试！");
        }
        // Runs after every branch, including the toasts for missing ids and the exception path, so
        // the scan screen always closes after a "/share/" link.
        getActivity().finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a toast is shown; the screen stays open.
        toast("打开相机出错");
    }




    @Override
    public int getRootLayoutId() {
        // The layout must provide smart_toolbar and zxingview, which initBaseView looks up with
        // get().
        return R.layout.activity_scan;
    }
}
