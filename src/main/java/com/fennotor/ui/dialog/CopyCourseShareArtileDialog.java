/*
 * Shows a share-text dialog whose body is a promotional sentence picked by index, followed by the
 * link and the product id. The product id is passed to AppUtils.fillColor for coloring. The close
 * icon dismisses the dialog. The copy button hands the same concatenated string to
 * FileUtils.copyCode and then dismisses, so the shown and copied text match.
 */
package com.fennotor.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.utils.other.AppUtils;
import com.fennotor.utils.other.DisplayUtil;
import com.fennotor.utils.other.FileUtils;

public class CopyCourseShareArtileDialog extends BaseDialog {
    private String copy;
    private String shareText01 = "有没有朋友约着一块儿带孩子上课啊？孩子去上课，这个平台送各种券，喝咖啡，吃甜点或者看电影，都承包了！孩子选课，只上趣学园！";
    private String shareText02 = "我已成功下单趣学园精选课程，大牌机构、课程丰富、福利满满。成功下单并体验课程还送各类（蛋糕、咖啡、电影券、面包兑换券），点击链接快与我一起领取吧！";
    private String shareText05 = "趣学园精选特惠，汇聚千款儿童精选课程，甄选全网大牌商品，吃喝玩乐一站go，儿童课程随心选，折扣不停，惠不可挡";

    public CopyCourseShareArtileDialog(Context context, int type, String url, String product_id, int index) {
        super(context);
        initData(url, product_id, index);
    }

    public CopyCourseShareArtileDialog(Context context, String url, String product_id, int index) {
        this(context, R.style.MyDialog, url, product_id, index);
    }

    private void initData(String url, String product_id, int index) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_share_img_copy_dialog, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);//是否显示底部按钮
        // Fixes the width at 345 dp, converted to pixels for the current screen density, and
        // centers the dialog.
        setDialogSize(DisplayUtil.dip2px(getContext(), 345), 0, Gravity.CENTER);
        getRootView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        ImageView close = view.findViewById(R.id.iv_close);
        TextView content = view.findViewById(R.id.tv_content);
        Button copyBtn = view.findViewById(R.id.btn_copy);
        // index maps 1 to shareText01, 2 and 6 to shareText02, 5 to shareText05, and 3 or 4 to an
        // empty prefix. For example, index 4 shows just url + product_id.
        switch (index) {
            case 1:
                copy = shareText01;
                break;
            case 2:
            case 6:
                copy = shareText02;
                break;
            case 3:
            case 4:
                copy = "";
                break;
            case 5:
                copy = shareText05;
                break;
        }
        // The same string is built again in the copy listener rather than kept in a field, so both
        // expressions must change together to keep the displayed and copied text in step.
        content.setText(AppUtils.fillColor(getContext(), copy + url + product_id, product_id, R.color.color_there));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.copyCode(copy + url + product_id, getContext());
                dismiss();
            }
        });
    }
}
