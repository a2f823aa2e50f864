/*
 * Lets Flutter code pick an image through native UI. newInstance stores the MethodChannel.Result
 * and a mode in static fields, then starts this activity. On creation it requests file and camera
 * permissions and opens either a single-photo picker (mode 0) or the camera (mode 1) with request
 * code 578. The compressed path of the first chosen item goes back through result.success.
 */
package com.fennotor.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.fennotor.R;
import com.fennotor.app.MainApplication;
import com.fennotor.utils.other.ImageUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * <pre>
 *     desc   : 用于获取调用flutter原生插件选取图片后的接口返回信息
 * </pre>
 */
public class SelectImageActivity extends AppCompatActivity {

    /**
     * Static and shared by all instances; each newInstance call overwrites it, so only the most
     * recent caller gets an answer.
     */
    private static MethodChannel.Result result;
    //    0：单选，1：调相机
    private static int type = 0;

    /**
     * Both fields are set before startActivity, so onCreate reads the new mode.
     */
    public static void newInstance(Context context, MethodChannel.Result results, int types) {
        Intent intent = new Intent(context, SelectImageActivity.class);
        result = results;
        type = types;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        headPortraitDialog();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen after it was stopped closes it. Flutter then gets no answer
        // unless onActivityResult already sent one.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 578:

                if (resultCode == RESULT_OK) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // An empty pick, or a missing Result, leaves the screen open without replying.
                    if (list != null && list.size() > 0) {
                        if (result != null) {
                            result.success(list.get(0).getCompressPath());
                            finish();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    public void headPortraitDialog() {
        PermissUtils.getPermissUtils().requestFileCamera(MainApplication.getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // A mode other than 0 or 1 opens nothing after permission is granted.
                switch (type) {
                    case 0:
                        ImageUtils.pictureRoundSinglePhoto(MainApplication.getActivity(), 578);
                        break;
                    case 1:
                        ImageUtils.pictureRoundSinglePhotograph(MainApplication.getActivity(), 578);
                        break;
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.showToast(MainApplication.getActivity(), "缺少必要权限，无法运行该功能");
                // On denial the screen closes without calling the Flutter result.
                finish();
            }
        });
    }

}
