/*
 * Subtracts doubles through their shortest decimal strings, so 1.1 - 0.2 yields 0.9 rather than
 * 0.9000000000000001.
 */
package com.fennotor.utils.other;

import java.math.BigDecimal;

/**
 * 精确的十进制加减（避免 double 的舍入误差，如 0.3 - 0.1 = 0.2）
 */
public class ArithUtil {

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
