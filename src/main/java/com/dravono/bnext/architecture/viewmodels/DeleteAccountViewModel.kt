/*
 * Holds an account's name, reference and balance; only reference and balance can be reassigned.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel

class DeleteAccountViewModel : ViewModel() {
    val name: String = ""
    var reference: String = ""
    var balance: Double = 0.0
}
