/*
 * Nests a list of tier entries and an FAQ section inside the response payload, and every field and
 * list in it is nullable.
 */
package com.dravono.bnext.architecture.models.remote

/**
 * Response data containing the tiers info and the FAQ list
 */
class PayleadInfoResponse : BasePublicAPIResponse<PayleadInfoResponse.Data>() {

  data class Data(
    val tiersInfo: List<TierInfo>?,
    val faqList: FaqList?,
  ) {

    data class TierInfo(
      val imageUrl: String?,
      val name: String?,
      val descriptionCopies: String?
    )

    data class FaqList(
      val faqsTitle: String?,
      val faqs: List<Faq>?
    ) {

      /**
       * Holds one question and answer pair, and either one may be null.
       */
      data class Faq(
        val question: String?,
        val answer: String?
      )
    }
  }

}
