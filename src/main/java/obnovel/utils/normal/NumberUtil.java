/*
 * Two-decimal rounding of doubles.
 */
package obnovel.utils.normal;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * Rounds half up to two decimals: 12.345 gives 12.35.
     */
    public static double roundTwoDecimals(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // String.valueOf gives the printed "12.345", not the binary value stored just below it, so
        // half-up rounds that up.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
