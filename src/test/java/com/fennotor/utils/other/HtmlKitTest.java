/*
 * Checks that HtmlKit.fix backslash-escapes quotes, backslashes, newlines and U+2028 for a
 * single-quoted JavaScript string, and maps null to an empty string.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlKitTest {

    @Test
    public void escapesTextForASingleQuotedJsString() {
        assertEquals("[\\\"a\\'b\\\\c\\n\\u2028\\\"]", HtmlKit.fix("[\"a'b\\c\n\u2028\"]"));
        assertEquals("", HtmlKit.fix(null));
    }
}
