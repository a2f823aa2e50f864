/*
 * Cuts a string from a marker onward, and lays out post text with coloured #topic# tags, trimmed
 * to a line limit with a coloured "...label" tail. toggleEllipsize first shows the full
 * highlighted text. After layout it measures the text and, only if the text is too long, rebuilds
 * a shorter highlighted string through highlight.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennotor.R;

/**
 * 文本处理
 */
public class StringUtils {

    /**
     * text 中从 key 开始的部分（如 "红包￥5.00" 与 "￥" 得到 "￥5.00"）；找不到 key 时为 ""
     */
    public static String getKeyString(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) return "";
        int index = text.indexOf(key);
        // Only the first occurrence of key counts.
        return index < 0 ? "" : text.substring(index);
    }

    /**
     * 正文最多显示 maxLines 行，超出时截断并在末尾加 "...全文"；正文里的 #话题# 着色
     */
    public static void toggleEllipsize(Context context, TextView textView, int maxLines, String text,
                                       String fullLabel, String[] topics) {
        int color = ContextCompat.getColor(context, R.color.color_3DBED9);
        textView.setText(highlight(text, topics, color));
        // Line counts exist only after layout, so the check is posted. A null layout, or text that
        // fits within maxLines, keeps the full text.
        textView.post(() -> {
            if (textView.getLayout() == null || textView.getLineCount() <= maxLines) return;
            // Offset just past the last allowed line; the tail takes the place of that many
            // characters at its end. With end 60 and label "全文", the tail "...全文" has length 5, so
            // cut is 55.
            int end = textView.getLayout().getLineEnd(maxLines - 1);
            String tail = "..." + fullLabel;
            int cut = Math.max(0, end - tail.length());
            SpannableStringBuilder builder = highlight(text.substring(0, cut), topics, color);
            int start = builder.length();
            builder.append(tail);
            // Starting at start + 3 skips the three dots, so only the label is coloured.
            builder.setSpan(new ForegroundColorSpan(color), start + 3, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        });
    }

    private static SpannableStringBuilder highlight(String text, String[] topics, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (topics == null) return builder;
        for (String topic : topics) {
            if (TextUtils.isEmpty(topic)) continue;
            String tag = "#" + topic + "#";
            // The search resumes after each match, so matches never overlap: in "#a##a#" with
            // topic "a", the tags at 0 and 3 are both coloured.
            for (int i = text.indexOf(tag); i >= 0; i = text.indexOf(tag, i + tag.length()))
                builder.setSpan(new ForegroundColorSpan(color), i, i + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
