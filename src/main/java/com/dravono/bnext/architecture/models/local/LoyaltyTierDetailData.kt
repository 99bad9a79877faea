/*
 * Holds one loyalty tier's image, title and description. isBlank is true only when all three are
 * blank.
 */
package com.dravono.bnext.architecture.models.local

data class LoyaltyTierDetailData(
    val imageUrl: String = "",
    val title: String = "",
    val description: String = ""
){
    fun isBlank(): Boolean {
        return imageUrl.isBlank() && title.isBlank() && description.isBlank()
    }

    fun isNotBlank(): Boolean {
        return !isBlank()
    }
}
