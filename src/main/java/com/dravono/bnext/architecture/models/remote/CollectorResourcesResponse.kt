/*
 * Models a nested, mostly nullable response: an optional FAQ block with a title and three optional
 * sections for fees, exemptions and questions, each a titled list of two-string items, with fees
 * and exemptions also carrying a help block.
 */
package com.dravono.bnext.architecture.models.remote

class CollectorResourcesResponse(val faqs: Faqs?) {
    data class Faqs(
        val title: String?,
        val sections: Sections?
    ) {
        data class Sections(
            val fees: Fees?,
            val exemptions: Exemptions?,
            val faqs: SectionFaqs?
        ) {
            data class Fees(
                val title: String?,
                val items: List<Item>?,
                val helpBlock: String?
            ) {
                data class Item(
                    val amount: String?,
                    val detail: String?
                )
            }

            /**
             * Unlike the other fields in this tree, description is non-null, so a value must be
             * supplied.
             */
            data class Exemptions(
                val title: String?,
                val description: String,
                val items: List<Item>?,
                val helpBlock: String?
            ) {
                data class Item(
                    val name: String?,
                    val detail: String?
                )
            }

            data class SectionFaqs(
                val title: String?,
                val items: List<Item>?
            ) {
                data class Item(
                    val question: String?,
                    val response: String?
                )

                /**
                 * Replaces the generated text, labelling it Faqs and listing only title and items.
                 */
                override fun toString(): String = "Faqs(title=$title, items=$items)"
            }
        }
    }
}
