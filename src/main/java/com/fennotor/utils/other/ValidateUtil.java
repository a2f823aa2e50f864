/*
 * Checks form input with precompiled regular expressions and a checksum: mobile and landline
 * numbers, Chinese names, whitespace and 18-digit ID numbers. It also pulls links out of free
 * text. Every check treats null as invalid, and isIdNO also shows a toast on failure when it is
 * given a context.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表单校验：手机号、身份证、中文姓名、空格、文本中的链接
 */
public class ValidateUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: "13800000000" matches, "12800000000"
     * does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Area code of 0 plus two or three digits, an optional '-', then seven or eight digits:
     * "010-12345678" and "075512345678" both match.
     */
    private static final Pattern LANDLINE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");
    private static final Pattern ID_NO = Pattern.compile("^[1-9]\\d{16}[\\dXx]$");
    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 手机号或固定电话（区号可带 "-"）
     */
    public static boolean isPhone(String phone) {
        // The mobile pattern is tried first; the landline pattern runs only when that fails.
        return isMobileNO(phone) || (phone != null && LANDLINE.matcher(phone).matches());
    }

    /**
     * 全为汉字（可含间隔号 ·）的姓名
     */
    public static boolean isChiness(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    public static boolean containSpace(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++)
            if (Character.isWhitespace(text.charAt(i)) || text.charAt(i) == '\u3000')
                return true;
        return false;
    }

    /**
     * 18 位身份证号：格式、出生日期与校验位都正确；不正确时提示
     */
    public static boolean isIdNO(Context context, String idNo) {
        boolean valid = isValidIdNo(idNo);
        if (!valid && context != null)
            ToastUtils.showToast(context, "请输入正确的身份证号");
        return valid;
    }

    private static boolean isValidIdNo(String idNo) {
        if (TextUtils.isEmpty(idNo) || !ID_NO.matcher(idNo).matches()) return false;
        // Characters 10–11 and 12–13 are the birth month and day; the month must be 1–12 and the
        // day 1–31, and the year is not checked.
        int month = Integer.parseInt(idNo.substring(10, 12));
        int day = Integer.parseInt(idNo.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (idNo.charAt(i) - '0') * ID_WEIGHTS[i];
        // Each of the first 17 digits is multiplied by its weight and summed; sum % 11 picks the
        // expected check character, compared without regard to case. A sum of 189 gives 189 % 11 =
        // 2 and expects 'X'.
        return Character.toUpperCase(idNo.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * 文本中的全部链接（http/https/www 开头），按出现顺序
     */
    public static List<String> findUrlByStr(String text) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(text)) return urls;
        Matcher matcher = URL.matcher(text);
        while (matcher.find())
            urls.add(matcher.group());
        return urls;
    }
}
