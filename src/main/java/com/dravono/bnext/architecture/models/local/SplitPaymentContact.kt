/*
 * Contact plus a split amount and an isBlocked flag kept apart from accountBlocked.
 */
package com.dravono.bnext.architecture.models.local

class SplitPaymentContact : PublicApiContactsData.PublicApiContactData {
  var amount = 0.0
  var isBlocked = false

  /**
   * Copies five inherited fields; amount and isBlocked stay at 0.0 and false.
   */
  constructor(contactData: PublicApiContactsData.PublicApiContactData) : this() {
    this.id = contactData.id
    this.phone = contactData.phone
    this.name = contactData.name
    this.photoUrl = contactData.photoUrl
    this.accountBlocked = contactData.accountBlocked
  }

  constructor()
}
