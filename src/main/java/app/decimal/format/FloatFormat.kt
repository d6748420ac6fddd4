package app.decimal.format

import java.math.BigDecimal
import java.math.RoundingMode

/** The value with [digits] decimals, rounded down. */
fun Float.formatFloat(digits: Int): String =
    BigDecimal(toString()).setScale(digits, RoundingMode.DOWN).toPlainString()
