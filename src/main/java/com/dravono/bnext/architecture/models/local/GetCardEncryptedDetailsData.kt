/*
 * Carries three card detail strings, empty by default; isNotBlank needs all three non-blank.
 */
package com.dravono.bnext.architecture.models.local

data class GetCardEncryptedDetailsData(val pan: String = "", val cv2: String = "", val expirationDate: String = "") {
    fun isNotBlank(): Boolean = pan.isNotBlank() && cv2.isNotBlank() && expirationDate.isNotBlank()
}
