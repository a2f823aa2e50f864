/*
 * Builder whose append(CharSequence) replaces the visible text of each URLSpan in the appended
 * text with a fixed label. The same span object is moved onto the label, so the link keeps
 * working.
 */
package com.fennotor.view.widget.ClickTextView;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

/**
 * 追加文字时把其中每个网址链接的文字换成“网页链接”，链接本身保留
 */
public class URLReplaceSpannableStringBuilder extends SpannableStringBuilder {
    private static final String LINK_TEXT = "网页链接";

    @Override
    public SpannableStringBuilder append(CharSequence text) {
        // Span positions in the appended text are shifted by the length before appending; e.g.
        // after "ab", a link at 4..14 becomes 6..16 and ends up at 6..10 once the label is in.
        int offset = length();
        super.append(text);
        if (!(text instanceof Spanned)) {
            return this;
        }
        Spanned spanned = (Spanned) text;
        URLSpan[] spans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        // From the last link back, so the offsets of the earlier ones stay valid.
        for (int i = spans.length - 1; i >= 0; i--) {
            int start = offset + spanned.getSpanStart(spans[i]);
            int end = offset + spanned.getSpanEnd(spans[i]);
            // Removed before replace so the edit can't stretch or drop it; it is set again on the
            // label below.
            removeSpan(spans[i]);
            replace(start, end, LINK_TEXT);
            setSpan(spans[i], start, start + LINK_TEXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
