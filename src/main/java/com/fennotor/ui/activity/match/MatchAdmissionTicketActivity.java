/*
 * Shows an admission ticket built from the order details passed in the launching intent and lets
 * the user save it to the gallery as an image. The download view is the only click target; once
 * file permission is granted, the ticket layout's drawing cache is built, captured half a second
 * later on mHandler, saved under a timestamp name and then released. A progress indicator covers
 * the save and is hidden after the capture runs or when setup throws.
 */
package com.fennotor.ui.activity.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.bean.order.MatchOrderDetailsBean;
import com.fennotor.ui.view.MatchAdmissionTicketDelagate;
import com.fennotor.utils.other.FileUtils;
import com.fennotor.utils.other.PermissUtils;
import com.github.dfqin.grantor.PermissionListener;

@ViewBinderRouter(dataBinder = {},
        viewDelegate = MatchAdmissionTicketDelagate.class)
public class MatchAdmissionTicketActivity extends BaseActivity<MatchAdmissionTicketDelagate> implements View.OnClickListener {

    // Also used as the intent extra key for the order details, written in newInstance and read in
    // initBasics.
    private static final String TAG = "MatchAdmissionTicketAct";

    public static void newInstance(Context context, MatchOrderDetailsBean orderDetails) {
        Intent intent = new Intent(context, MatchAdmissionTicketActivity.class);
        intent.putExtra(TAG, orderDetails);
        context.startActivity(intent);
    }

    private MatchOrderDetailsBean orderDetails;

    @Override

    protected void bindEvenListener() {
        super.bindEvenListener();

        getViewDelegate().setOnClickListener(this, R.id.download);
    }

    @Override
    protected void initBasics() {

        // The details arrive as a Serializable extra under TAG and go straight to the delegate.
        orderDetails = (MatchOrderDetailsBean) getIntent().getSerializableExtra(TAG);

        getViewDelegate().setDataView(orderDetails);

    }


    @Override
    public void onClick(View v) {

        // Saving needs file access, so the capture starts only in the granted callback; a denial
        // only shows a message.
        PermissUtils.getPermissUtils().requestFile(MatchAdmissionTicketActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {

                showProcess("正在保存图片");

                try {
                    // The drawing cache has to be enabled and built before getDrawingCache can
                    // return the rendered layout.
                    getViewDelegate().getLay_admission().setDrawingCacheEnabled(true);
                    getViewDelegate().getLay_admission().buildDrawingCache();
                    // The capture waits 500 ms; a null bitmap skips the save and the success toast
                    // but still releases the cache and hides the progress.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = getViewDelegate().getLay_admission().getDrawingCache();
                            if (bitmap != null) {
                                // The current time in milliseconds gives each save a new file name
                                // unless two saves fall in the same millisecond.
                                String imageName = System.currentTimeMillis() + ".jpg";
                                // 保存到本地图库
                                FileUtils.saveBmp2Gallery(MatchAdmissionTicketActivity.this, bitmap, imageName);
                                toast("保存成功");
                            }
                            getViewDelegate().getLay_admission().destroyDrawingCache();
                            hiddProcess();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(e.getMessage());
                    hiddProcess();
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {
                toast(getRes().getString(R.string.permiss_download));
            }
        });
    }

    // Created with the no-argument constructor at construction, so it posts to the looper of the
    // thread that built the activity.
    private Handler mHandler = new Handler();
}
