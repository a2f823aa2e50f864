/*
 * Saves a list of image URLs to device storage one at a time. It also fetches a single image into
 * a cache folder and compresses it. A batch call stores the list and resets the counters; once
 * file permission is granted, it starts saveFileRunnable for the first URL. That worker decodes
 * the image and calls saveImage, whose writer thread posts a success or failure message to
 * mHandler. The handler updates the dialog and listener and only then starts the next URL, so each
 * download begins after the previous one reports, and the shared fields netUrl, index, failCount
 * and fileName describe just the entry in flight.
 */
package com.fennotor.utils.other;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.vod.common.utils.ToastUtil;
import com.fennotor.base.network.HttpManager;
import com.github.dfqin.grantor.PermissionListener;
import com.luck.picture.lib.compress.Luban;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * getInstance hands out one shared object, but the constructor is also public. Either way, each
 * object holds a single batch in its fields, and calling a batch method again replaces the list,
 * listener and counters.
 */
public class DownLoadSaveMutipleImg {

    /**
     * Folder name that getSavePath appends to the storage root, giving the root path plus /xzb.
     */
    private final String path = "xzb";
    /**
     * Values of msg.what posted to mHandler, compared by equality only.
     */
    private final int DOWNLOAD_SUCCESS = 200;
    private final int DOWNLOAD_FAILD = 500;

    private static DownLoadSaveMutipleImg downloadSaveImg;
    private DownloadSaveImg.downImageListener listener;
    private Context context;
    private ProgressDialog mSaveDialog = null;

    /**
     * Name of the file written for the current entry; saveImage sets it and the handler reads it
     * for onFinish, which stays consistent because the next entry starts only after that message
     * is handled.
     */
    private String fileName = "";


    private String netUrl;
    private List<String> netUrls;
    /**
     * Position of the next URL to start; right after a start it equals the number of entries
     * started so far, which the handler shows as progress.
     */
    private int index;
    /**
     * Failures in the current batch; any non-zero value suppresses the final success toast.
     */
    private int failCount;
    private String tip;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static DownLoadSaveMutipleImg getInstance() {
        if (downloadSaveImg == null) {
            downloadSaveImg = new DownLoadSaveMutipleImg();
        }
        return downloadSaveImg;
    }

    public DownLoadSaveMutipleImg() {

    }

    /**
     * Starts a batch by resetting index and failCount, then asks PermissUtils for file access;
     * nothing downloads unless permissionGranted runs.
     */
    public void donwloadImgToLocal(Context context, List<String> url,
                                   DownloadSaveImg.downImageListener listener) {
        this.context = context;
        this.netUrls = url;
        this.listener = listener;
        index = 0;
        failCount = 0;
        PermissUtils.getPermissUtils().requestFile(this.context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // The dialog is indeterminate and can be cancelled with back, which hides it
                // without stopping the chain of downloads.
                mSaveDialog = ProgressDialog.show(DownLoadSaveMutipleImg.this.context, "保存图片", "图片正在保存中，请稍等...", true);
                mSaveDialog.setCancelable(true);
                // An empty list starts nothing; otherwise only the first URL starts here and the
                // handler chains the rest.
                if (netUrls.size() > index) {
                    netUrl = netUrls.get(index);
                    new Thread(saveFileRunnable).start();
                    index++;
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(DownLoadSaveMutipleImg.this.context, "缺少必要权限，无法运行该功能");
            }
        });

    }

    /**
     * Same flow as the other overload, but also stores tip, which saveImage puts into the success
     * message's obj in place of the default path text.
     */
    public void donwloadImgToLocal(Context context, List<String> url, String tip,
                                   DownloadSaveImg.downImageListener listener) {
        this.context = context;
        this.netUrls = url;
        this.tip = tip;
        this.listener = listener;
        index = 0;
        failCount = 0;
        PermissUtils.getPermissUtils().requestFile(this.context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                mSaveDialog = ProgressDialog.show(DownLoadSaveMutipleImg.this.context, "保存图片", "图片正在保存中，请稍等...", true);
                mSaveDialog.setCancelable(true);
                if (netUrls.size() > index) {
                    netUrl = netUrls.get(index);
                    new Thread(saveFileRunnable).start();
                    index++;
                }
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtils.showToast(DownLoadSaveMutipleImg.this.context, "缺少必要权限，无法运行该功能");
            }
        });

    }

    /**
     * Runs on a worker thread. If opening or reading the URL throws an IOException, a failure
     * message is sent so the next URL still starts. Other exceptions are only printed.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Bitmap bitmap = null;
                // An empty or null netUrl skips the network and reports failure, so the chain
                // still moves on.
                if (!TextUtils.isEmpty(netUrl)) {
                    URL url = new URL(netUrl);
                    InputStream inputStream = url.openStream();
                    // If the stream does not decode, bitmap is null; saveImage then throws when
                    // calling compress inside its writer thread, and that thread's generic catch
                    // reports the failure.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // saveImage returns right after starting its writer thread; the outcome
                    // message comes from that thread.
                    saveImage(netUrl, bitmap);
                } else {
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                }

            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds this
     * object, where the dialog, toasts and listener calls run. Every message, success or failure,
     * ends by starting the next entry.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD_SUCCESS) {
                // Example with three URLs: the first success arrives with index 1 and shows 1/3,
                // the second shows 2/3, the third shows 3/3.
                if (mSaveDialog != null)
                    mSaveDialog.setMessage(index + "/" + netUrls.size() + "正在保存中，请稍等...");
                if (listener != null) {
                    listener.onFinish(getSavePath() + fileName);
                }

            } else if (msg.what == DOWNLOAD_FAILD) {
                // A failure is counted and reported, but the rest of the list still runs below.
                failCount++;
                ToastUtils.showToast(context, "保存失败");
                if (listener != null) {
                    listener.onError();
                    mSaveDialog.dismiss();
                }
            }

            // This is the same test as index < size. When the list is used up, success is shown
            // only if no entry failed.
            if (netUrls.size() >= index + 1) {
                netUrl = netUrls.get(index);
                new Thread(saveFileRunnable).start();
                index++;

            } else {
                // With three URLs, the third message finds index 3, so 3 >= 4 is false and this
                // branch closes the dialog.
                mSaveDialog.dismiss();
                if (failCount == 0)
                    ToastUtil.showToast(context, "保存成功，请去相册中查看");
            }

        }
    };

    /**
     * Derives a PNG file name from the last path segment of url, writes bitmap to that file on a
     * new thread, and requests a media scan of the target file.
     */
    public void saveImage(String url, Bitmap bitmap) {

        try {
            if (url.contains(".")) {
                // Keeps the text before the first dot of the last segment: .../pic.v2.jpg gives
                // pic.png, while a URL ending in / gives an empty segment and so .png.
                String[] temp = url.substring(url.lastIndexOf("/") + 1).split("\\.");
                fileName = temp[0] + ".png";
            } else {
                fileName = url.substring(url.lastIndexOf("/") + 1) + ".png";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
        }

        // mkdir creates only the last level, so the parent of the save folder must already exist.
        File appDir = new File(getSavePath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        final File file = new File(appDir, fileName);//把返回值url中含有的.前面的名字作为文件名
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument has no effect; a false return means
                    // encoding failed and is reported as failure.
                    boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    if (isSuccess) {
                        Message message = new Message();
                        message.what = DOWNLOAD_SUCCESS;
                        message.obj = TextUtils.isEmpty(tip) ? "保存成功，路径/sd卡/xzb/" + fileName : tip;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                    }

                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILD);
                }
            }
        }).start();

        // 发送广播，刷新本地相册
        Uri uri = Uri.fromFile(file);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    //保存路径
    private String getSavePath() {
        // Uses the external storage root when its state is mounted, otherwise the data directory;
        // the check runs on every call, so the path follows the current storage state.
        if (checkSDCard()) {
            return Environment.getExternalStorageDirectory().getPath() + "/" + path;
        } else {
            return Environment.getDataDirectory().getPath() + "/" + path;
        }
    }

    //判断是否有sd卡
    private static boolean checkSDCard() {
        // Only the fully mounted state counts; a read-only mount returns false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * 下载图片保存到本地，压缩后回调
     */
    @SuppressLint("CheckResult")
    public void donwloadImg(Context context, String url, String imgName, Consumer onNext) {
        // Fetches url as a Bitmap through HttpManager, writes it as PNG to guideImg/imgName in the
        // cache folder under the SD card path (replacing any earlier file), then passes the path
        // to rxJavaImageFile. A null response or body, or a write error, ends with onNext never
        // called.
        HttpManager.getHttpManager().getBitmaps(context, url, new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                if (response != null) {
                    String localDir = FileUtils.getSDCardPath() + "/Android/data/com.fennotor/cache/guideImg/";
                    File dir = new File(localDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(localDir, imgName);
                    if (file.exists()) {
                        file.delete();
                    }
                    Bitmap bitmap = response.body();
                    if (bitmap != null) {
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                            fos.close();

                            rxJavaImageFile(context, localDir, imgName, onNext);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Compresses on the io scheduler and delivers the result File to onNext on the main thread.
     * ignoreBy(100) leaves files under 100 KB as they are. Errors are printed by the error
     * consumer passed to subscribe.
     */
    public static void rxJavaImageFile(Context context, String localDir, String imgName, Consumer onNext) {
        // Because just emits at subscription time, observeOn(io) is what moves the Luban map onto
        // an io thread; get(filePath) yields the File handed to onNext.
        Flowable.just(localDir + imgName)
                .observeOn(Schedulers.io())
                .map(filePath -> Luban.with(context)
                        .load(filePath)
                        .ignoreBy(100)
                        .setTargetDir(localDir)
                        .get(filePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Throwable::printStackTrace);
    }

    /**
     * The finish callback receives a path string; the error callback carries no detail.
     */
    public interface downImageListener {
        void onFinish(String downUrl);

        void onError();

    }
}
