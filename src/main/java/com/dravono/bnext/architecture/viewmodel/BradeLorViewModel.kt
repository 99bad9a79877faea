/*
 * Keeps an entered PIN, its confirmation and a validity flag.
 */
package com.dravono.bnext.architecture.viewmodel

import androidx.lifecycle.ViewModel

class BradeLorViewModel : ViewModel() {
    var pin: String = ""
    var pinValid: Boolean = false
    var confirmPin: String = ""
}
