/*
 * Models an info screen reply: a title, text paragraphs and question-answer pairs, each optional.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorInfoResponse : BasePublicAPIResponse<ZalneLorInfoResponse.ZalneLorInfoResponseData?>() {
    data class ZalneLorInfoResponseData(
            val mainTitle: String?,
            val paragraphs: List<String>?,
            val faqs: List<Faq>?
    ) {
        /**
         * Both question and answer are nullable.
         */
        data class Faq(val question: String?, val answer: String?)
    }
}
