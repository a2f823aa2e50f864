/*
 * A loading dialog that plays the pop_loading_text drawable through Glide in an ImageView and can
 * show an optional message line. The layout and the image load are set up once in the constructor,
 * and setTvMessage changes only the text.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.DisplayUtil;

/**
 * Uses the loadingDialog style unless a theme is given.
 */
public class PopLoadingDialog extends BaseDialog {
    private View view;
    private ImageView img_loading;
    private TextView tvMessage;

    public PopLoadingDialog(Context context) {
        this(context, R.style.loadingDialog);
    }

    public PopLoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    /**
     * 初始化加载View
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Inflates without a parent, then hands the view to BaseDialog through setContentViews.
        view = getLayoutInflater().inflate(R.layout.dialog_pop_loading, null);
        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        img_loading = view.findViewById(R.id.img_loading);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);
        setContentViews(view);
        // Tells Glide to decode GIF frames in ARGB_8888, which keeps 8 bits per channel plus
        // alpha.
        RequestOptions options = new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        // Applies those options as the defaults of the request manager for this context, then
        // loads the drawable into img_loading.
        Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.pop_loading_text).into(img_loading);
    }

    /**
     * 获取颜色
     *
     * @param context
     * @param color
     * @return
     */
    private int getColor(Context context, int color) {
        // Resolves a color resource id to its color value through Resources.
        return context.getResources().getColor(color);
    }

    /**
     * 将dip或dp值转换为px值
     *
     * @param context  上下文
     * @param pxValue  dp值
     * @return
     */
    private int dip2px(Context context, int pxValue) {
        // Delegates to DisplayUtil.dip2px; despite its name, pxValue holds a dp value.
        return DisplayUtil.dip2px(context, pxValue);
    }

    /**
     * 设置标题
     *
     * @param msg
     */
    public void setTvMessage(String msg) {
        // A null or empty msg leaves the current text unchanged, so the layout's default message
        // stays until real text is given.
        if (tvMessage != null) {
            if (!TextUtils.isEmpty(msg))
                tvMessage.setText(msg);
        }

    }

    @Override
    public void show() {
        // Only delegates to BaseDialog.show.
        super.show();
    }


}
