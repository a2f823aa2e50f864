/*
 * A bottom-sheet dialog for one red-luck list entry that offers three actions: make a share
 * poster, open the share source material, or cancel. The entry passed to the constructor is
 * captured by the click listeners. Each action button starts its activity from that entry's
 * activity id and goods name and then dismisses the dialog.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.bean.koi.KoiDetailsBean;
import com.fennotor.bean.redLuck.RedLuckListBean;
import com.fennotor.bean.share.ShareImgCommonBean;
import com.fennotor.ui.activity.koi.KoiSourceMaterialActivity;
import com.fennotor.ui.activity.poster.MakeSharePosterActivity;
import com.fennotor.utils.other.AppUtils;

/**
 * No fields are kept; every value the buttons need is captured from the constructor argument.
 */
public class RedLuckBottomDialog extends BaseDialog{


    /**
     * Uses the MyDialog theme by default.
     */
    public RedLuckBottomDialog(Context context, RedLuckListBean redLuckListBean) {
        this(context, R.style.MyDialog, redLuckListBean);
    }

    public RedLuckBottomDialog(Context context, int theme, RedLuckListBean redLuckListBean) {
        super(context, theme);
        initView(redLuckListBean);
    }


    private void initView(RedLuckListBean redLuckListBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_luck_bottom, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        // Full screen width, anchored to the bottom, with the bottonDialog animation on the next
        // line.
        setDialogSize(AppUtils.getScreenWidth(getContext()), 0, Gravity.BOTTOM);
        setDialogAnimation(R.style.bottonDialog);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        TextView tvShare = view.findViewById(R.id.tv_share);
        TextView tvShareSource = view.findViewById(R.id.tv_share_source);

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the entry into a KoiDetailsBean; the goods name becomes the activity
                // name.
                KoiDetailsBean koiDetailsBean = new KoiDetailsBean();
                ShareImgCommonBean shareImgCommonBean = new ShareImgCommonBean();
                koiDetailsBean.setActivityId(redLuckListBean.getActivityId());
                koiDetailsBean.setActivityName(redLuckListBean.getGoodsName());
                shareImgCommonBean.koiDetailsBean = koiDetailsBean;
                // Type 11 is the value MakeSharePosterActivity receives to identify this share
                // source.
                shareImgCommonBean.type = 11;
                shareImgCommonBean.sharePicUrl = redLuckListBean.getSharePicUrl();
                // Starts the poster screen before dismissing, so getContext is still the dialog's
                // context when the activity is launched.
                MakeSharePosterActivity.newInstance(getContext(), shareImgCommonBean);
                dismiss();
            }
        });
        tvShareSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same activity id and goods name directly, without building a bean.
                KoiSourceMaterialActivity.newInstance(getContext(), redLuckListBean.getActivityId(), redLuckListBean.getGoodsName());
                dismiss();
            }
        });

        // Cancel only dismisses and starts nothing.
        view.findViewById(R.id.cancel).setOnClickListener(view1 -> dismiss());

    }

}
