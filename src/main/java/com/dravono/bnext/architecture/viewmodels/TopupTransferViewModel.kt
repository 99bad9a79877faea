/*
 * Holds one card element, starting from a default-constructed CardElement so it is never null.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel
import com.dravono.bnext.architecture.models.local.CardElement

class TopupTransferViewModel : ViewModel() {
    var card:                           CardElement = CardElement()
}
