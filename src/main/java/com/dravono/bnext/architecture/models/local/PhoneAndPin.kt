/*
 * Holds phone prefix and number, with pin and verificationId defaulting to null.
 */
package com.dravono.bnext.architecture.models.local

class PhoneAndPin(
    val phonePrefix: String?,
    val phone: String?,
    val pin: String? = null,
    val verificationId: String? = null
)
