/*
 * Bundles a title, a description and three titled lists (tiers, offer types, FAQs), with every
 * field defaulting to empty. Blankness is decided bottom-up: the tier and FAQ lists each report
 * their own, and the outer check combines them.
 */
package com.dravono.bnext.architecture.models.local

data class RenreToData(
    val title: String = "",
    val description: String = "",
    val tierList: TierList = TierList(),
    val offerTypeList: OfferTypeList = OfferTypeList(),
    val faqList: FaqList = FaqList()
) {
    data class TierList(
        val tiersTitle: String = "",
        val tiers: List<TierInfo> = emptyList()
    ) {
        data class TierInfo(
            val imageUrl: String = "",
            val name: String = "",
            val description: String = ""
        )

        /**
         * A whitespace-only title counts as blank, but any tier, even TierInfo() with all empty
         * fields, makes the list non-blank.
         */
        fun isBlank(): Boolean = tiersTitle.isBlank() && tiers.isEmpty()
    }

    data class FaqList(
        val faqsTitle: String = "",
        val faqs: List<Faq> = emptyList()
    ) {
        data class Faq(
            val question: String = "",
            val answer: String = ""
        )

        fun isBlank(): Boolean = faqsTitle.isBlank() && faqs.isEmpty()
    }

    /**
     * Unlike the other two lists, this one has no isBlank of its own.
     */
    data class OfferTypeList(
        val offerTypesTitle: String = "",
        val offerTypes: List<OfferType> = emptyList()
    ) {
        data class OfferType(
            val label: String = "",
            val detail: String = ""
        )
    }

    // Offer types are not considered: content counts as blank when tiers and FAQs are both blank.
    fun isBlank(): Boolean = tierList.isBlank() && faqList.isBlank()
}
