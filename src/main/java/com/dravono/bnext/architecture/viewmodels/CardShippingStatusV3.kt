/*
 * Holds an optional address and status text; both are null until a caller assigns them.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel
import com.dravono.bnext.architecture.models.local.PublicApiAddressData

class CardShippingStatusV3 : ViewModel() {
    var address: PublicApiAddressData? = null
    var status: String? = null
}
