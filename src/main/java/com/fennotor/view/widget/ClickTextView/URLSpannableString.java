package com.fennotor.view.widget.ClickTextView;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.fennotor.R;
import com.fennotor.ui.activity.other.WebViewActivity;

import java.util.regex.Matcher;

/**
 * 社区文字：话题 #title#、结尾的“全文”标签着色，网址成为点击打开网页的链接
 */
public class URLSpannableString extends BaseSpannableString {

    public URLSpannableString(Context context, String text, String fullLabel, String[] topics) {
        super(text == null ? "" : text);
        String content = toString();
        int color = ContextCompat.getColor(context, R.color.color_3DBED9);
        if (topics != null) {
            for (String topic : topics) {
                // Empty topics are skipped, since they would otherwise mark every "##".
                if (TextUtils.isEmpty(topic)) {
                    continue;
                }
                String tag = "#" + topic + "#";
                // The search resumes after the whole tag, so matches never overlap; e.g. "#a##a#"
                // with topic a marks 0..3 and 3..6.
                for (int i = content.indexOf(tag); i >= 0; i = content.indexOf(tag, i + tag.length())) {
                    setSpan(new ForegroundColorSpan(color), i, i + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Coloured only when the label sits exactly at the end.
        if (!TextUtils.isEmpty(fullLabel) && content.endsWith(fullLabel)) {
            setSpan(new ForegroundColorSpan(color), content.length() - fullLabel.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            final String url = matcher.group();
            // Matches without a scheme, such as bare domains, stay plain text.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                continue;
            }
            // As a URLSpan subclass this span is also what URLReplaceSpannableStringBuilder
            // relabels, and this click handling goes with it.
            setSpan(new URLSpan(url) {
                @Override
                public void onClick(android.view.View widget) {
                    WebViewActivity.newInstance(widget.getContext(), url);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
