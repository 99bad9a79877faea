/*
 * Mutable holder of a referral description and a list of question–answer entries.
 */
package com.dravono.bnext.architecture.models.local

data class ReferralInfoData(
    var description: String = "",
    var faqs: MutableList<Faq> = mutableListOf()
) {
    data class Faq(
        var question: String = "",
        var answer: String = ""
    )
}
