/*
 * Models referral information text plus a list of question-and-answer entries, carried as the Data
 * of BasePublicAPIResponse.
 */
package com.dravono.bnext.architecture.models.remote

class ReferralInfoResponse : BasePublicAPIResponse<ReferralInfoResponse.Data>() {
    data class Data(
        val information: String?,
        val faqs: List<ReferralInfoResponseDataFaq>
    ) {
        data class ReferralInfoResponseDataFaq(
            val question: String?,
            val answer: String?
        )
    }
}
