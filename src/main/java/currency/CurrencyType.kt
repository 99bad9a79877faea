package currency

/**
 * Currencies amounts are entered in, with the symbol shown beside the amount.
 */
enum class CurrencyType(private val symbol: String) {
    EURO("€");

    fun symbol(): String = symbol
}
