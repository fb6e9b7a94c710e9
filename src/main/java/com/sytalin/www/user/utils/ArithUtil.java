/*
 * Adds, subtracts and multiplies doubles through BigDecimal built from Double.toString, so the
 * shortest decimal form of each input is used; mul(1.1, 3) gives 3.3 instead of
 * 3.3000000000000003. NaN or infinite inputs throw NumberFormatException.
 */
package com.sytalin.www.user.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles (0.1 + 0.2 = 0.3).
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
