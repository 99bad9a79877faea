/*
 * Immutable record of four required, non-null strings about occupation, sector and funds source.
 */
package com.dravono.bnext.architecture.models.local

data class EconomicData(
    val occupation: String,
    val sector: String,
    val sourceOfFunds: String,
    val sourceOfFundsOther: String
)
