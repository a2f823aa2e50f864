/*
 * Offers an app update: it shows the version and its change notes, then on confirm downloads the
 * APK, reports progress and launches installation. A tap on tv_update_state switches to the
 * loading layout, sets type to 1 and calls updateApk. updateApk configures the shared
 * DownloadManager with this dialog as its OnDownloadListener and starts DownloadService once file
 * permission is granted. The download callbacks only post Messages to handler, so every view
 * change and toast runs on the thread that created the dialog. isLoading is true between the start
 * message and the finish or error message, and the cancel button uses it to decide whether to stop
 * the manager.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.adapter.main.VersionTipAdapter;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.other.AppVersionBean;
import com.fennotor.impl.OnDownloadListener;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DownloadManager;
import com.fennotor.utils.other.DownloadService;
import com.fennotor.utils.other.MathUtils;
import com.fennotor.utils.other.PermissUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.utils.other.UpdateConfiguration;
import com.fennotor.view.widget.other.HorizontalProgressView;
import com.github.dfqin.grantor.PermissionActivity;
import com.github.dfqin.grantor.PermissionListener;

import java.io.File;
import java.util.Arrays;

public class VersionTipDialog extends BaseDialog implements View.OnClickListener, OnDownloadListener {
    /**
     * Must be non-null, because setData reads it during construction.
     */
    private AppVersionBean appVersionBean;
    private RecyclerView recycle_version;
    private TextView tv_version_tip, tv_version;
    private View view;
    private TextView tv_loading_progress, tv_update_state;
    private TextView tv_cancel;
    private LinearLayout lay_version_info, lay_version_loading;
    private HorizontalProgressView progressBar;
    /**
     * 0 until updatLoadingView runs, then 1. It decides whether tv_update_state starts a download
     * or closes the dialog.
     */
    private int type;
    /**
     * Set only by updateApk, so it is null before the first download attempt. The cancel path
     * checks both type and isLoading before it uses the manager.
     */
    private DownloadManager manager;
    private View view_divide_line;
    private boolean isLoading;

    private final int MSG_TYPE_START = 1001;//开始下载
    private final int MSG_TYPE_LOADING = 1002;//正在下载
    private final int MSG_TYPE_FINISH = 1003;//完成下载
    private final int MSG_TYPE_ERROR = 1004;//下载出错

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * dialog, and every case below runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_START:
                    isLoading = true;
                    ToastUtils.showToast(getContext(), "开始下载");
                    break;
                case MSG_TYPE_LOADING:
                    progressBar.setMax(100);
                    // arg1 carries the total and arg2 the amount done, as set in downloading. For
                    // example, 5242880 of 20971520 gives 5242880 * 100.0 / 20971520 = 25 percent.
                    // Doing the math in doubles keeps the multiplication from overflowing an int.
                    progressBar.setProgress((int) (msg.arg2 * 100.0 / msg.arg1));
                    // Byte counts are divided by 1024 twice to show megabytes, so the same example
                    // shows 5 and 20 M after MathUtils.format1.
                    tv_loading_progress.setText("已完成：" + MathUtils.format1(msg.arg2 / 1024.0 / 1024.0) + "M" + "/" + MathUtils.format1(msg.arg1 / 1024.0 / 1024.0) + "M");
                    break;
                case MSG_TYPE_FINISH:
                    isLoading = false;
                    ToastUtils.showToast(getContext(), "下载完成");
                    // The file arrives from done in msg.obj. It is passed with
                    // AppUtils.getVersionPackage(), the same value given to the manager as its
                    // authorities.
                    AppUtils.installApk(getContext(), AppUtils.getVersionPackage(), (File) msg.obj);
                    break;
                case MSG_TYPE_ERROR:
                    isLoading = false;
                    // msg.obj holds only the exception's message text, which may be null.
                    ToastUtils.showToast(getContext(), "下载出错:" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private onVersionUpdateListener versionUpdateListener;

    public VersionTipDialog(Context context, int themeResId, AppVersionBean appVersionBean) {
        super(context);
        this.appVersionBean = appVersionBean;
        // setLayout finds and fills every view, so setForceUpdate and the other public methods can
        // be used right after construction.
        setLayout();
    }

    public VersionTipDialog(Context context, AppVersionBean appVersionBean) {
        this(context, R.style.MyDialog, appVersionBean);
    }

    private void setLayout() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_version_update_tip, null);
        setContentView(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        recycle_version = view.findViewById(R.id.recycle_update_tip);
        tv_version_tip = view.findViewById(R.id.tv_version_tip);
        tv_version = view.findViewById(R.id.tv_version);
        tv_loading_progress = view.findViewById(R.id.tv_loading_progress);
        progressBar = view.findViewById(R.id.progressBar);
        tv_update_state = view.findViewById(R.id.tv_update_state);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        lay_version_info = view.findViewById(R.id.lay_version_info);
        lay_version_loading = view.findViewById(R.id.lay_version_loading);
        view_divide_line = view.findViewById(R.id.view_divide_line);
        tv_cancel.setOnClickListener(this);
        tv_update_state.setOnClickListener(this);
        setData();
    }

    public void setData() {
        tv_version.setText("V" + appVersionBean.getVersion());
        if (!TextUtils.isEmpty(appVersionBean.getDesc())) {
            // Notes are split on the full-width semicolon, so "a；b" becomes two list rows. An
            // empty or null description leaves the list without an adapter.
            String[] strArrs = appVersionBean.getDesc().split("；");
            VersionTipAdapter versionTipAdapter = new VersionTipAdapter();
            recycle_version.setLayoutManager(new LinearLayoutManager(getContext()));
            recycle_version.setAdapter(versionTipAdapter);
            versionTipAdapter.replaceData(Arrays.asList(strArrs));
        }
    }

    /**
     * Forced mode hides both the cancel button and the divider beside it, which leaves no button
     * that closes the dialog.
     */
    public void setForceUpdate(boolean isForce) {
        if (isForce) {
            tv_cancel.setVisibility(View.GONE);
            view_divide_line.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            view_divide_line.setVisibility(View.VISIBLE);
        }
    }

    public void updatLoadingView() {
        lay_version_info.setVisibility(View.GONE);
        lay_version_loading.setVisibility(View.VISIBLE);
        tv_version_tip.setText(getContext().getResources().getString(R.string.version_update_loading));
        tv_update_state.setText(getContext().getResources().getString(R.string.version_update_service));
        // Marks download mode and shows cancel again, so a non-forced download can still be
        // stopped.
        type = 1;
        setForceUpdate(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_state:
                if (type == 1) {
                    // In download mode this button carries the version_update_service text and
                    // only closes the dialog; versionUpdateListener is expected to be set.
                    dismiss();
                    versionUpdateListener.onCancle();
                } else {
                    updatLoadingView();
                    updateApk();
                    // A value of 1 marks a mandatory update. Cancel and this button are hidden and
                    // the dialog becomes non-cancelable, so it stays open until done dismisses it.
                    if (appVersionBean.getIsConststraint() == 1) {
                        setForceUpdate(true);
                        setCanceleables(false);
                        tv_update_state.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_cancel:
                if (type == 1) {//是否在下载
                    // manager.cancel runs only while a download is under way. The dialog is closed
                    // and the listener is notified in every case.
                    if (isLoading) {
                        manager.cancel();
                    }
                }
                dismiss();
                versionUpdateListener.onCancle();
                break;
        }
    }

    /**
     * 更新新版本
     */
    private void updateApk() {
        try {
            // Releases any earlier manager state so each attempt starts fresh. A failure here is
            // printed and ignored, and it also skips the progress reset.
            DownloadManager.getInstance().release();
            progressBar.setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager = DownloadManager.getInstance(getContext());
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置是否支持断点下载
                .setBreakpointDownload(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //不显示后台下载提示
                .setShowBgdToast(false)
                //设置下载过程的监听
                .setOnDownloadListener(this);
        // The APK is saved with a fixed file name under AppUpdate in external storage.
        manager.setApkName("xzb.apk")
                .setApkUrl(appVersionBean.getUrl())
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAuthorities(AppUtils.getVersionPackage())
                .setConfiguration(configuration);
        // DownloadService is started only if file permission is granted. On denial,
        // PermissionActivity opens and nothing is downloaded.
        PermissUtils.getPermissUtils().requestFile(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permis) {
                getContext().startService(new Intent(getContext(), DownloadService.class));
            }

            @Override
            public void permissionDenied(@NonNull String[] permis) {
                getContext().startActivity(new Intent(getContext(), PermissionActivity.class));
            }
        });
    }

    @Override
    public void start() {
        // start, downloading and error may be called off the UI thread, so each only packs its
        // data into a Message for handler.
        Message msg = new Message();
        msg.what = MSG_TYPE_START;
        handler.sendMessage(msg);
    }

    @Override
    public void downloading(int max, int progress) {
        Message msg = new Message();
        msg.arg1 = max;
        msg.arg2 = progress;
        msg.what = MSG_TYPE_LOADING;
        handler.sendMessage(msg);
    }

    @Override
    public void done(File apk) {
        // Dismisses directly before posting the finish message, so installation runs after the
        // dialog has been asked to close.
        dismiss();
        Message msg = new Message();
        msg.what = MSG_TYPE_FINISH;
        msg.obj = apk;
        handler.sendMessage(msg);
    }

    @Override
    public void error(Exception e) {
        Message msg = new Message();
        msg.what = MSG_TYPE_ERROR;
        msg.obj = e.getMessage();
        handler.sendMessage(msg);
    }

    public void setVersionUpdateListener(onVersionUpdateListener listener) {
        this.versionUpdateListener = listener;
    }

    /**
     * Called when the user leaves through cancel or through the update button while in download
     * mode.
     */
    public interface onVersionUpdateListener {
        public void onCancle();
    }
}
