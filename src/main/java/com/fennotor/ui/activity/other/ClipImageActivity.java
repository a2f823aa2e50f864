/*
 * Crops an image passed in as the intent's data and hands the result back to the caller.
 * initBasics reads the crop type and source Uri, and onResume pushes both into the view delegate.
 * OK clips with the layout that matches the type, writes a JPEG into the cache directory and
 * returns its file Uri with RESULT_OK. Cancel only finishes, so the caller gets no result data.
 */
package com.fennotor.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.fennotor.R;
import com.fennotor.base.library.route.ViewBinderRouter;
import com.fennotor.base.presenter.BaseActivity;
import com.fennotor.ui.view.ClipImageDelagate;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

@ViewBinderRouter(dataBinder = {},viewDelegate = ClipImageDelagate.class)
public class ClipImageActivity extends BaseActivity<ClipImageDelagate> implements View.OnClickListener {
    private Uri uri;
    private int type;

    @Override
    protected void initBasics() {
        super.initBasics();
        // A missing extra defaults to type 1; only types 1 to 3 select a clip layout in
        // generateUriAndReturn.
        type = getIntent().getIntExtra("type",1);
        uri= getIntent().getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the delegate gets the type and Uri again whenever the screen
        // returns to the foreground.
        getViewDelegate().setData(type,uri);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnClickListener(this, R.id.btn_cancel, R.id.bt_ok);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.bt_ok:
                generateUriAndReturn();
                break;
        }
    }

    private void generateUriAndReturn() {
        Bitmap zoomedCropBitmap=null;
        // A type outside 1–3 leaves the bitmap null, so the method logs and returns without
        // setting a result or finishing.
        if (type==1){
             zoomedCropBitmap = getViewDelegate().getClipViewLayout1().clip();
        }else  if (type==2){
             zoomedCropBitmap = getViewDelegate().getClipViewLayout2().clip();
        }else  if (type==3){
             zoomedCropBitmap = getViewDelegate().getClipViewLayout3().clip();
        }

        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The millisecond timestamp gives each crop its own file name, in the form
        // cropped_<millis>.jpg, inside the app's private cache directory.
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // JPEG quality 90 on the 0–100 scale.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
