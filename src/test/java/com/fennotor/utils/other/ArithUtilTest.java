/*
 * Checks the decimal helpers with a delta of 0, so each result must equal the expected double
 * exactly. Plain double arithmetic gives 0.3 - 0.1 = 0.19999999999999998, so sub must go through
 * decimal arithmetic to yield 0.2. divide rounds to four places, 1/3 giving 0.3333, and returns 0
 * for a zero divisor. getDoubleByStrign trims its input and returns 0 for non-numeric text or
 * null. format1 rounds half up, so 1.25 gives 1.3, where half-even would give 1.2.
 */
package com.fennotor.utils.other;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArithUtilTest {

    @Test
    public void subtractionIsExactInDecimal() {
        assertEquals(0.2, ArithUtil.sub(0.3, 0.1), 0);
        assertEquals(8.81, ArithUtil.sub(9.99, 1.18), 0);
    }

    @Test
    public void divideGuardsAgainstZeroAndRoundsToFourPlaces() {
        assertEquals(0.3, MathUtils.divide(3d, 10d), 0);
        assertEquals(0.3333, MathUtils.divide(1d, 3d), 0);
        assertEquals(0, MathUtils.divide(5d, 0d), 0);
    }

    @Test
    public void parsesAmountsAndFormatsOneDecimal() {
        assertEquals(12.5, MathUtils.getDoubleByStrign(" 12.50 "), 0);
        assertEquals(0, MathUtils.getDoubleByStrign("免费"), 0);
        assertEquals(0, MathUtils.getDoubleByStrign(null), 0);
        assertEquals("1.3", MathUtils.format1(1.25));
        assertEquals("0.0", MathUtils.format1(0.04));
    }
}
