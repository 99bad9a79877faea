/*
 * Immutable holder of four nullable amounts for a position, none with a default value.
 */
package com.dravono.bnext.architecture.models.local

data class B3XPosition(val balance: PublicApiAmountData?,
                       val fiatBalance: PublicApiAmountData?,
                       val fiatTotalInvestment: PublicApiAmountData?,
                       val rate: PublicApiAmountData?)
