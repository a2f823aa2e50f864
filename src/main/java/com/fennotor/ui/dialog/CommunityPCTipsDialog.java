/*
 * Builds a tips dialog with no title. Its first tip line shows a web address as a colored,
 * tappable span, and tapping it copies that address to the clipboard and confirms with a toast.
 * The close view and the tv_4dot view share one onClick, which dismisses the dialog. show(boolean)
 * chooses between always showing the dialog and a show-once mode keyed on a stored flag.
 */
package com.fennotor.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennotor.R;
import com.fennotor.base.dialog.BaseDialog;
import com.fennotor.comm.Res;
import com.fennotor.utils.other.SPUtils;
import com.fennotor.utils.other.ToastUtils;
import com.fennotor.view.widget.ClickTextView.BaseSpannableString;

public class CommunityPCTipsDialog extends BaseDialog implements View.OnClickListener {
    public CommunityPCTipsDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CommunityPCTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pc_community_tips, null);
        setContentViews(view);
        isTitleVisibility(false);
        isBottomDividingLine(false);
        setButtonvisibility(false);//是否显示底部按钮
        setFinishOnTouchOutsides(false);
        setCanceleables(false);
        TextView tip1dotTv = (TextView) findViewById(R.id.tv_1dot);
        String tipStr1 = "1.在PC端浏览器输入网址  http://article.sample-host.example 复制";
        SpannableString spannableString = new SpannableString(tipStr1);
        // highlight and make clickable everything after the 15-char prefix (the address and the copy label)
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Res.getRes().getColor(R.color.color_there));
        // Offset 15 is where the address begins: "1." is 2 characters, the eleven characters
        // through 网址 bring the count to 13, and the two spaces make 15. Ending at tipStr1.length()
        // also takes in the trailing 复制 label.
        spannableString.setSpan(colorSpan, 15, tipStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BaseSpannableString.Clickable ckSpan = new BaseSpannableString.Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the bare address goes to the clipboard, not the 复制 label that shares the
                // tappable span.
                ClipData clip = ClipData.newPlainText(null, "http://article.sample-host.example");
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast(getContext(), "复制成功");
            }
        });
        spannableString.setSpan(ckSpan, 15, tipStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the clickable span.
        tip1dotTv.setMovementMethod(LinkMovementMethod.getInstance());
        tip1dotTv.setText(spannableString, TextView.BufferType.SPANNABLE);
        findViewById(R.id.lt_close).setOnClickListener(this);
        findViewById(R.id.tv_4dot).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * With true the dialog always shows. With false it shows only while the PCTips value read
     * through SPUtils is false (the default when absent), then stores true. For example, the first
     * show(false) displays it and every later show(false) does nothing.
     */
    public void show(boolean isShow) {
        if (isShow) {
            show();
        } else {
            Boolean aBoolean = (Boolean) SPUtils.get(getContext(), "PCTips", false);
            if (!aBoolean) {
                show();
                SPUtils.put(getContext(), "PCTips", true);
            }
        }
    }
}
