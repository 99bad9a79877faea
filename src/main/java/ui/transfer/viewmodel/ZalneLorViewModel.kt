/*
 * Holds the shared state of a transfer flow. Plain mutable fields keep resources, countries, the
 * chosen country and contact, sender, recipient and summary info, rates, limits and order data.
 * Four MutableStateFlows carry the contact list, a single contact, a flag and a contact result.
 * The class has no methods, so other code reads and writes these fields directly. Each ...Flow
 * property is the same object as its ...State, not a read-only view.
 */
package ui.transfer.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.ZalneLorBankCodesData
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData.Contact
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData.CountriesData
import com.dravono.bnext.architecture.models.local.ZalneLorExchangeRateAndFeeData
import com.dravono.bnext.architecture.models.local.ZalneLorHealthCheckData.ScreenInfo
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorInitOrderData
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.architecture.models.local.ZalneLorUserLimitsData

class ZalneLorViewModel : ViewModel() {

    var resources: ZalneLorResourcesData? = null
    var countries: ZalneLorCountriesData? = null
    internal var orderInfo: ZalneLorOrderInfoData? = null
    var selectedCountry: CountriesData? = null
    /**
     * These fields start as default objects rather than null, unlike resources, countries,
     * orderInfo and selectedCountry.
     */
    var screenInfo: ScreenInfo = ScreenInfo()
    var healthStatus = ""
    var senderInfo: ZalneLorInfoData = ZalneLorInfoData()
    var recipientInfo: ZalneLorInfoData = ZalneLorInfoData()
    var summaryInfo: ZalneLorInfoData = ZalneLorInfoData()
    private var bankCodes: ZalneLorBankCodesData = ZalneLorBankCodesData(emptyList())
    /**
     * The Boolean in the pair starts as false, and the list starts with one default Contact rather
     * than being empty.
     */
    val contactListState = MutableStateFlow(Pair(false, listOf(Contact())))
    private val contactListFlow = contactListState
    val contactState = MutableStateFlow(Contact())
    val contactFlow = contactState
    val boolState = MutableStateFlow(false)
    val boolFlow = boolState
    val contactResultState = MutableStateFlow(Pair(false, Contact()))
    val contactResultFlow = contactResultState

    var selectedContact: Contact = Contact()
    var balance = BalanceData
    var exchangeRateAndFee: ZalneLorExchangeRateAndFeeData = ZalneLorExchangeRateAndFeeData()
    var userLimits: ZalneLorUserLimitsData = ZalneLorUserLimitsData(null, null, null)
    var initOrder: ZalneLorInitOrderData = ZalneLorInitOrderData()
}
