package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.architecture.models.local.ViaCashInfoData.Faq

/**
 * This class is used to store the Via Cash info data.
 */
data class ViaCashInfoData(
    val title: String = "",
    val description: String = "",
    val faqs: List<Faq> = listOf()
) {
    /**
     * Both fields are required, so every entry carries a question and an answer.
     */
    data class Faq(
        val question: String,
        val answer: String
    )

    /**
     * The FAQ list is ignored, so an empty list still counts as content.
     */
    fun isNotBlank(): Boolean {
        return title.isNotBlank() && description.isNotBlank()
    }
}
