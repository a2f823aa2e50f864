/*
 * URLSpannableString marks #topic# text and links in a string, and
 * URLReplaceSpannableStringBuilder.append renders every link with a scheme as the text 网页链接 ("web
 * link"), carrying a URLSpan with the original URL. The offsets checked below are positions in
 * that rendered text, not in the input.
 */
package com.fennotor.view.widget.ClickTextView;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class URLReplaceSpannableStringBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void linksAreFoundAndShownAsLinkText() {
        URLSpannableString text = new URLSpannableString(context,
                "#亲子#去看 https://a.example/p?id=1 和 http://b.example/x", "", new String[]{"亲子"});
        Spanned shown = new URLReplaceSpannableStringBuilder().append(text);

        assertEquals("#亲子#去看 网页链接 和 网页链接", shown.toString());
        assertEquals(2, shown.getSpans(0, shown.length(), URLSpan.class).length);
        URLSpan first = shown.getSpans(7, 8, URLSpan.class)[0];
        assertEquals("https://a.example/p?id=1", first.getURL());
        // "#亲子#去看 " is 7 characters, so the first link starts at 7, and 网页链接 is 4 characters, so
        // it ends at 11. " 和 " then takes 11 to 13, so the second link starts at 14.
        assertEquals(7, shown.getSpanStart(first));
        assertEquals(11, shown.getSpanEnd(first));
        assertEquals("http://b.example/x", shown.getSpans(14, 15, URLSpan.class)[0].getURL());
        ForegroundColorSpan[] topics = shown.getSpans(0, 4, ForegroundColorSpan.class);
        // Exactly one colour span covers 0 to 4, the whole "#亲子#" including both # marks.
        assertEquals(1, topics.length);
        assertEquals(0, shown.getSpanStart(topics[0]));
        assertEquals(4, shown.getSpanEnd(topics[0]));
    }

    @Test
    public void textWithoutSchemeIsNoLink() {
        // Without a scheme the text is left as it is and gets no span; a null topic array is
        // accepted.
        URLSpannableString text = new URLSpannableString(context, "见 www.example.com", "", null);
        Spanned shown = new URLReplaceSpannableStringBuilder().append(text);
        assertEquals("见 www.example.com", shown.toString());
        assertEquals(0, shown.getSpans(0, shown.length(), URLSpan.class).length);
    }
}
