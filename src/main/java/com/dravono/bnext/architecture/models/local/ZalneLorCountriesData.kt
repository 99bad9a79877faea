package com.dravono.bnext.architecture.models.local

/**
 * Unavailable countries stay in the list with available set to false, and a method detail's
 * pattern may be null.
 */
data class ZalneLorCountriesData(
    val countriesData: List<CountriesData>
) {
    // Static Nested Class for Country Data
    data class CountriesData(
        val name: String,
        val code: String,
        val flag: String,
        val currency: String,
        val transferMethods: TransferMethods,
        val available: Boolean
    ) {
        // Static Nested Class for Transfer Methods
        data class TransferMethods(
            val p2p: List<TransferMethodDetail>,
            val bankAccounts: List<TransferMethodDetail>
        )

        // Static Nested Class for Transfer Method Details
        data class TransferMethodDetail(
            val type: String,
            val pattern: String?
        )
    }
}
