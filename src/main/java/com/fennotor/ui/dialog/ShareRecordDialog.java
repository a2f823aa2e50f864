/*
 * A bottom-sheet dialog that loads an image from a URL and offers to share it to the WeChat circle
 * of friends or to cancel. The WeChat button first notifies an optional listener, then asks
 * ShareUtil to share the same URL using the Activity given at construction, and then dismisses the
 * dialog.
 */
package com.fennotor.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.base.loader.LoaderManager;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareRecordDialog extends BaseDialog {

    /**
     * The Activity given at construction, used for the ShareUtil call on the WeChat button.
     */
    private Activity content;
    private String shareUrl;
    private onClickListener listener;

    public ShareRecordDialog(Activity context, String shareUrl) {
        this(context, shareUrl, R.style.MyDialog);
    }

    /**
     * Stores the URL before initView, because initView loads the preview image from it.
     */
    public ShareRecordDialog(Activity context, String shareUrl, int theme) {
        super(context, theme);
        this.content = context;
        this.shareUrl = shareUrl;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_record, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        // Loads the preview into iv_share through the app's loader as soon as the dialog is built,
        // before it is shown.
        LoaderManager.getLoader().loadNet((ImageView) view.findViewById(R.id.iv_share), shareUrl);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.ll_weChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the share call, so the caller sees the tap even if
                // sharing fails.
                if (listener != null) {
                    listener.onClick();
                }
                // Shares the same URL that was shown in the preview, to WEIXIN_CIRCLE.
                ShareUtil.getInstance(content).shareImg(content, SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl);
                dismiss();
            }
        });

    }


    /**
     * Optional; it can be set after construction and replaces any earlier listener.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with no arguments when the WeChat button is tapped.
     */
    public interface onClickListener {
        void onClick();
    }
}
