/*
 * Holds the content of a tell-me action: an image, texts and a button.
 */
package com.dravono.bnext.architecture.models.local

data class ActionTellMeData (

    val image: String,
    val title: String,
    val description: String,
    val button: PublicApiButtonInformationData

) {

    /**
     * True only when all four strings, including the button caption, are empty or whitespace.
     */
    fun isBlank(): Boolean {
        return image.isBlank() && title.isBlank() && description.isBlank() && button.caption.isBlank()
    }

}
