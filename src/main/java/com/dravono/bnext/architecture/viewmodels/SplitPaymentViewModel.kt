/*
 * Holds one selected transaction, which is nullable, and a contacts container that starts with an
 * empty list.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.TransactionsData
import java.util.ArrayList

class SplitPaymentViewModel : ViewModel() {
    var transaction: TransactionsData.SingleTransaction? = null
    /**
     * The container is created once per view model and cannot be reassigned.
     */
    val contacts = PublicApiContactsData(ArrayList())
}
