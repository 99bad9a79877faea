/*
 * Holds an amount with its currency code. It counts as blank only when the amount is exactly 0.0
 * and the currency is blank, so 0.0 with a currency code is not blank.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PublicApiAmountData(
    val amount: Double = 0.0,
    val currency: String = "",
) : Parcelable {
    fun isBlank(): Boolean {
        return amount == 0.0 && currency.isBlank()
    }

    fun isNotBlank(): Boolean {
        return isBlank().not()
    }
}
