/*
 * Groups referral data into three immutable parts: text information, pending and completed
 * amounts, and pending and completed user lists. Every field has an empty default, so a bare
 * constructor call yields a blank instance.
 */
package com.dravono.bnext.architecture.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class ReferralsData(
    val information: Information = Information(),
    val amount: Amount = Amount(),
    val users: Users = Users()
) {
    data class Information(
        val referralTitle: String = "",
        val referralInformation: String = "",
        val invitationsInformation: String = ""
    )

    data class Amount(
        val amountPending: PublicApiAmountData = PublicApiAmountData(),
        val amountComplete: PublicApiAmountData = PublicApiAmountData()
    )

    /**
     * Users and its User entries are Parcelable, so this part can be put in a Bundle on its own;
     * Information and Amount are not Parcelable.
     */
    @Parcelize
    data class Users(
        val pending: List<User> = emptyList(),
        val completed: List<User> = emptyList()
    ) : Parcelable {
        @Parcelize
        data class User(
            val firstName: String = "",
            val lastName: String = "",
            val profile: String = "",
            val amountReferral: PublicApiAmountData = PublicApiAmountData(),
            val infoStatus: String = "",
        ) : Parcelable
    }
}
