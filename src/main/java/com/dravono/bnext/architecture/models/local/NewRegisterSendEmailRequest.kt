/*
 * Request holding one private email, visible only through data-class equality and toString.
 */
package com.dravono.bnext.architecture.models.local

data class NewRegisterSendEmailRequest(
    private val email: String
)
