/*
 * Decimal helpers that take and return numbers as strings and work through BigDecimal, so no
 * binary floating-point error enters. They cover arithmetic with four-place truncation,
 * percentages and compact K/M/B display forms. Several formatters share newRuleFormat, which keeps
 * four decimals below 1000 and two from 1000 up. Most methods throw on unparseable input;
 * getPercent and divide catch errors and return 0 or "0".
 */
package com.syvivio.libcommon.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 乘法
     *
     * @param v1 参数 String，为空时按0处理
     * @param v2 参数 String，为空时按0处理
     * @return v1乘上v2 保留4位小数，向下取整(ROUND_FLOOR)
     */
    public static String multiply(String v1, String v2) {
        if (TextUtils.isEmpty(v1)) {
            v1 = "0.00";
        }
        if (TextUtils.isEmpty(v2)) {
            v2 = "0.00";
        }
        // ROUND_FLOOR rounds toward negative infinity, so 1.5 times -0.00005 = -0.000075 becomes
        // -0.0001, not 0.0000.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(4, BigDecimal.ROUND_FLOOR).toString();
    }

    /**
     * 大于等于1000显示K 精确到0位小数 如 1000 显示1K 1543 显示1K 5412 显示5K
     * 大于等于100万显示M 精确到0位小数 如 1000000 显示1M 1543000 显示1M 5412000 显示5M
     * 大于等于10亿显示B 精确到0位小数 如 1000000000 显示1B 1543000000 显示1B 5412000000 显示5B
     * 小数部分直接舍去
     */
    public static String numberFormat(String used) {
        // B holds one thousand (K suffix), M one million (M suffix) and K one billion (B suffix).
        BigDecimal B = new BigDecimal(1000);
        BigDecimal M = new BigDecimal(1000000);
        BigDecimal K = new BigDecimal(1000000000);
        BigDecimal big = new BigDecimal(used);
        // 1543 is not below B but is below M, so it is divided to 1.543 and truncated to "1K".
        // Negatives always take this first branch, so -5000 prints as "-5000".
        if (big.compareTo(B) == -1) {
            // ROUND_DOWN truncates toward zero, so 999.9 gives "999".
            big = big.setScale(0, BigDecimal.ROUND_DOWN);
            return big.toString();
        } else if (big.compareTo(B) == 0 || big.compareTo(M) == -1) {
            // divide without a scale is exact here, because dividing by a power of ten always
            // terminates.
            big = big.divide(B);
            big = big.setScale(0, BigDecimal.ROUND_DOWN);
            return big.toString() + "K";
        } else if (big.compareTo(M) == 0 || big.compareTo(K) == -1) {
            big = big.divide(M);
            big = big.setScale(0, BigDecimal.ROUND_DOWN);
            return big.toString() + "M";
        } else {
            big = big.divide(K);
            big = big.setScale(0, BigDecimal.ROUND_DOWN);
            return big.toString() + "B";
        }
    }
    /**
     * 大于等于1000显示K，大于等于100万显示M，大于等于10亿显示B
     * 保留scale位小数，多余小数直接舍去
     */
    public static String numberFormatWithScale(String used,int scale) {
        BigDecimal B = new BigDecimal(1000);
        BigDecimal M = new BigDecimal(1000000);
        BigDecimal K = new BigDecimal(1000000000);
        BigDecimal big = new BigDecimal(used);
        // Uses the same thresholds as numberFormat; with scale 1, 1543 gives "1.5K" and 999.99
        // gives "999.9".
        if (big.compareTo(B) == -1) {
            big = big.setScale(scale, BigDecimal.ROUND_DOWN);
            return big.toString();
        } else if (big.compareTo(B) == 0 || big.compareTo(M) == -1) {
            big = big.divide(B);
            big = big.setScale(scale, BigDecimal.ROUND_DOWN);
            return big.toString() + "K";
        } else if (big.compareTo(M) == 0 || big.compareTo(K) == -1) {
            big = big.divide(M);
            big = big.setScale(scale, BigDecimal.ROUND_DOWN);
            return big.toString() + "M";
        } else {
            big = big.divide(K);
            big = big.setScale(scale, BigDecimal.ROUND_DOWN);
            return big.toString() + "B";
        }
    }

    public static int getPercent(String v1, String v2) {
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            BigDecimal baifenbi = new BigDecimal(100);
            // Multiplying by 100 before dividing keeps the precision: 1 of 3 gives 100/3,
            // truncated to 33. A zero divisor throws ArithmeticException, which the catch turns
            // into 0.
            BigDecimal result = b1.multiply(baifenbi).divide(b2, 0, BigDecimal.ROUND_DOWN);
            result = result.setScale(0, BigDecimal.ROUND_DOWN);
            return result.intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 减法
     *
     * @param v1 参数 String
     * @param v2 参数 String
     * @return v1减去v2
     */
    public static String subtract(String v1, String v2) {
        // The result keeps the larger scale of the two inputs, so "5.10" minus "2" gives "3.10".
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toString();
    }

    public static int compareTo(String v1, String v2) {
        // Returns -1, 0 or 1 by numeric value and ignores scale, so "1.0" and "1.00" compare
        // equal.
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }

    /**
     * 除法
     *
     * @param v1 参数 String
     * @param v2 参数 String
     * @return v1除以v2 保留4位小数，向下取整(ROUND_FLOOR)；出错时返回"0"
     */
    public static String divide(String v1, String v2) {
        try {
            // 10 divided by 3 gives "3.3333".
            return new BigDecimal(v1).divide(new BigDecimal(v2), 4, BigDecimal.ROUND_FLOOR).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static boolean isZero(String v1) {
        BigDecimal bigDecimal = new BigDecimal(v1);
        // compareTo ignores scale, so "0", "0.0000" and "-0" all count as zero.
        return bigDecimal.compareTo(new BigDecimal("0.00")) == 0;
    }

    /**
     * 格式化规则：
     * 小于1000  保留4位小数
     * 大于等于1000  保留2位小数
     * 均向下取整(ROUND_FLOOR)
     */
    public static BigDecimal newRuleFormat(BigDecimal bigDecimal) {
        // 1234.5678 gives 1234.56 and 0.123456 gives 0.1234. Negatives are below 1000, so they
        // keep four places and are floored toward negative infinity.
        if (bigDecimal.compareTo(new BigDecimal(1000)) == -1) {
            return bigDecimal.setScale(4, BigDecimal.ROUND_FLOOR);

        } else {
            return bigDecimal.setScale(2, BigDecimal.ROUND_FLOOR);
        }
    }

    public static String newRuleFormat(String v1) {
        // Zero returns the input text unchanged, so "0" stays "0" rather than becoming "0.0000".
        if (isZero(v1)) {
            return v1;
        }
        return newRuleFormat(new BigDecimal(v1)).toString();
    }

    public static String exchangeRateFormat(String v1) {
        // Unlike newRuleFormat(String), zero is still padded here, so "0" becomes "0.0000".
        return newRuleFormat(new BigDecimal(v1)).toString();
    }

    public static String newRuleFormatWithSplit(String s1, String s2) {
        if (TextUtils.isEmpty(s1)) {
            return null;
        }
        // split treats s2 as a regular expression, and only a value with exactly two parts is
        // reformatted. "1234.56789 USD" split on a space gives "1234.56 USD". "12.5/" split on "/"
        // gives one part, because trailing empty parts are dropped, so s1 is returned as is.
        String[] ss = s1.split(s2);
        if (ss.length != 2) {
            return s1;
        }
        return newRuleFormat(ss[0]) + s2 + ss[1];
    }

    /**
     * 大于等于1000显示K，大于等于100万显示M，大于等于10亿显示B
     * 数值部分按newRuleFormat规则格式化
     */
    public static String dacValueFormat(String used) {
        BigDecimal B = new BigDecimal(1000);
        BigDecimal M = new BigDecimal(1000000);
        BigDecimal K = new BigDecimal(1000000000);
        // 1543000 divided by M is 1.543, which is below 1000 and so keeps four places: "1.5430M".
        // 5000000000000 divided by K is 5000, so it gets two places: "5000.00B".
        BigDecimal big = new BigDecimal(used);
        if (big.compareTo(B) == -1) { //小于1000显示正常规则
            return newRuleFormat(big).toString();
        } else if (big.compareTo(B) == 0 || big.compareTo(M) == -1) {
            return newRuleFormat(big.divide(B)) + "K";
        } else if (big.compareTo(M) == 0 || big.compareTo(K) == -1) {
            return newRuleFormat(big.divide(M)) + "M";
        } else {
            return newRuleFormat(big.divide(K)) + "B";
        }
    }

}
