/*
 * The username is fixed at construction from the prefix and number via
 * CurrencyFormatter.joinPrefix.
 */
package com.dravono.bnext.architecture.models.local

import app.navigation.CurrencyFormatter

class SmsVerificationRequest(phonePrefix: String, phoneNumber: String) {
  val username: String = CurrencyFormatter.joinPrefix(phonePrefix, phoneNumber)
}
