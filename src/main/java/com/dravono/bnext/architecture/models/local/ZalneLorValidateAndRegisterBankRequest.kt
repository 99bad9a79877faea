/*
 * Immutable nested request whose properties are all private, so outside code sets them only
 * through the constructor or copy; identityDocument alone has no default and must be passed,
 * though it may be null.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorValidateAndRegisterBankRequest(
    private val from: From = From(),
    private val paymentMethodType: String = "",
    private val paymentAddress: String = "",
    private val countryCode: String = "",
    private val identityDocument: IdentityDocument?,
    private val name: String = "",
    private val lastName: String = "",
    private val email: String? = null,
    private val favorite: Boolean = false
) {
    /**
     * Has its own countryCode, independent of the outer one; both default to blank.
     */
    data class From(
        private val userId: String = "",
        private val countryCode: String = ""
    )

    data class IdentityDocument(
        private val type: String,
        private val number: String
    )
}
