/*
 * Pairs a card number and name, both empty by default, with a checked flag that always starts
 * false and is not a constructor parameter.
 */
package com.dravono.bnext.architecture.models.local

class KeepVirtualCard(
    var cardNumber: String = "",
    var cardName: String = ""
) {
    var checked = false
}
