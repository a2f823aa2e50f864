/*
 * Checks ValidateUtil's text checks: mobile and landline numbers, 18-character ID numbers (date
 * and check character), Chinese names, space detection including the full-width space, and URL
 * extraction in text order.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ValidateUtilTest {

    @Test
    public void mobileNumbers() {
        assertTrue(ValidateUtil.isMobileNO("13812345678"));
        // The second digit 2 is rejected, and so is a number with only 10 digits.
        assertFalse(ValidateUtil.isMobileNO("12812345678"));
        assertFalse(ValidateUtil.isMobileNO("1381234567"));
        assertTrue(ValidateUtil.isPhone("021-12345678"));
        assertFalse(ValidateUtil.isPhone("12345"));
    }

    @Test
    public void idNumberNeedsValidDateAndCheckDigit() {
        // X is the check character that the weighted mod-11 sum gives for these 17 digits (sum
        // 167, remainder 2). It is accepted in either case, while 1 fails the check and month 13
        // fails the date.
        assertTrue(ValidateUtil.isIdNO(null, "11010519491231002X"));
        assertTrue(ValidateUtil.isIdNO(null, "11010519491231002x"));
        assertFalse(ValidateUtil.isIdNO(null, "110105194912310021"));
        assertFalse(ValidateUtil.isIdNO(null, "110105194913310021"));
        assertFalse(ValidateUtil.isIdNO(null, "1101051949123100"));
    }

    @Test
    public void chineseNamesAndSpaces() {
        assertTrue(ValidateUtil.isChiness("张三"));
        // The middle dot between the parts of a name counts as allowed, but a Latin letter does
        // not.
        assertTrue(ValidateUtil.isChiness("买买提·艾力"));
        assertFalse(ValidateUtil.isChiness("张三a"));
        assertTrue(ValidateUtil.containSpace("张 三"));
        // U+3000, the full-width space, counts as a space too.
        assertTrue(ValidateUtil.containSpace("张\u3000三"));
        assertFalse(ValidateUtil.containSpace("张三"));
    }

    @Test
    public void findsUrlsInOrder() {
        // A URL with a scheme keeps its query, one starting with www is found without a scheme,
        // and the trailing Chinese full stop is not part of either.
        assertEquals(Arrays.asList("https://a.example/x?id=1", "www.b.example/y"),
                ValidateUtil.findUrlByStr("见 https://a.example/x?id=1 和 www.b.example/y 。"));
        assertTrue(ValidateUtil.findUrlByStr("没有链接").isEmpty());
    }
}
