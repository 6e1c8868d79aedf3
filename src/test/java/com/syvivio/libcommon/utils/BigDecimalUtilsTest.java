/*
 * Pins the rounding rules of BigDecimalUtils that wallet amounts are shown with.
 */
package com.syvivio.libcommon.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The number rules that the wallet's amounts, balances and swap results are shown by. */
@RunWith(RobolectricTestRunner.class)
public class BigDecimalUtilsTest {

    @Test
    public void formatKeepsFourPlacesBelowAThousandAndTwoFromItRoundingDown() {
        // 999.99999 stays below a thousand and is cut to four places without rounding up; 1000.999
        // is cut to 1000.99.
        assertEquals("999.9999", BigDecimalUtils.newRuleFormat("999.99999"));
        assertEquals("1000.99", BigDecimalUtils.newRuleFormat("1000.999"));
        assertEquals("0", BigDecimalUtils.newRuleFormat("0"));
        // Only the number before the separator is formatted; the suffix is kept.
        assertEquals("1234.56 DCEP", BigDecimalUtils.newRuleFormatWithSplit("1234.567 DCEP", " "));
    }

    @Test
    public void multiplyFloorsAtFourPlacesAndTakesEmptyAsZero() {
        // 1.5 × 0.33333 = 0.499995, floored to 0.4999; an empty operand counts as zero but keeps
        // four places.
        assertEquals("0.4999", BigDecimalUtils.multiply("1.5", "0.33333"));
        assertEquals("0.0000", BigDecimalUtils.multiply("", "3"));
    }
}
