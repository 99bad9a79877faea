/*
 * Request to create a user, with the consent and validation flags in a nested class. Every field
 * is private, so outside code sees values only through data-class equality and toString.
 */
package com.dravono.bnext.architecture.models.local

data class NewCreateUserRequest(
    private val username: String,
    private val password: String,
    private val email: String,
    private val validations: NewCreateUserValidationsData,
) {

    data class NewCreateUserValidationsData(
        private val phone: Boolean,
        private val email: Boolean,
        private val termsAndConditions: Boolean,
        private val dataProtectionPolicy: Boolean,
        private val communications: Boolean,
    )
}
