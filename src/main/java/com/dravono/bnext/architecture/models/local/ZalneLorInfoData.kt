/*
 * Holds a title, a description and question-answer pairs, and checks that both texts are filled.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorInfoData(
    val title: String = "",
    val description: String = "",
    val faqs: List<Faq> = emptyList()
) {
    data class Faq(val question: String, val answer: String)

    fun isNotBlank(): Boolean {
        /**
         * The faqs list is not checked, and the empty-string defaults make this false.
         */
        return title.isNotBlank() && description.isNotBlank()
    }
}
