package app.mediautil

import java.math.BigInteger
import java.math.RoundingMode

object MediaUtil {
    /** [value] × [multiplier] ÷ [divisor], without Long overflow, rounded by [mode]. */
    @JvmStatic
    fun scaleLargeValue(value: Long, multiplier: Long, divisor: Long, mode: RoundingMode): Long =
        BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)).toBigDecimal()
            .divide(BigInteger.valueOf(divisor).toBigDecimal(), 0, mode).longValueExact()
}
