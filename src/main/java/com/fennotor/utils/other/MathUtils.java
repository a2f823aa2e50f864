/*
 * Converts strings and doubles for money and ratio arithmetic. It routes through BigDecimal built
 * from Double.toString so decimal inputs stay exact.
 */
package com.fennotor.utils.other;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额与比例计算
 */
public class MathUtils {

    /**
     * 字符串转 double；空或不是数字时为 0
     */
    public static double getDoubleByStrign(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // Trimming first lets " 12.5 " parse; any non-number gives 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 精确除法，保留 4 位小数；除数为 0 时为 0
     */
    public static Double divide(Double v1, Double v2) {
        // A zero divisor, including -0.0, returns 0 instead of throwing ArithmeticException.
        if (v1 == null || v2 == null || v2 == 0) return 0d;
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 4, RoundingMode.HALF_UP).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return ArithUtil.sub(v1, v2);
    }

    /**
     * 保留一位小数（四舍五入），如 1.25 → "1.3"
     */
    public static String format1(double value) {
        // Double.toString turns 2.05 into the exact decimal 2.05, so it rounds to "2.1" rather
        // than to the 2.0 its binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
