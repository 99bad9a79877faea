package formatting

import app.navigation.CurrencyFormatter

/** The amount with two decimals in the given currency (the app's currency when null). */
fun Double.formatAmount(currency: String?): String = CurrencyFormatter.format(this, currency)
