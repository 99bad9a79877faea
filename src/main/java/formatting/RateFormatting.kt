package formatting

import java.text.DecimalFormat

/** A rate as shown on offers: up to two decimals, no trailing zeros (5 -> "5", 2.5 -> "2.5"); none counts as 0. */
fun formatRate(rate: Double?): String = DecimalFormat("0.##").format(rate ?: 0.0)
