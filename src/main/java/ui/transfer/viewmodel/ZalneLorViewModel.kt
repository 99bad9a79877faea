package ui.transfer.viewmodel

import androidx.lifecycle.p0_2
import bo.f0_2
import cn.l_2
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
import dn.r_2

/**
 * Holds transfer screen data. Nullable fields stay null until assigned; the rest start as empty
 * default objects.
 */
class ZalneLorViewModel : p0_2() {

    var resources: ZalneLorResourcesData? = null
    var countries: ZalneLorCountriesData? = null
    var orderInfo: ZalneLorOrderInfoData? = null
    var selectedCountry: CountriesData? = null
    /**
     * Starts as a default ScreenInfo rather than null.
     */
    var screenInfo: ScreenInfo = ScreenInfo()
    /**
     * Starts as an empty string rather than null.
     */
    var healthStatus = ""
    var senderInfo: ZalneLorInfoData = ZalneLorInfoData()
    var recipientInfo: ZalneLorInfoData = ZalneLorInfoData()
    var summaryInfo: ZalneLorInfoData = ZalneLorInfoData()
    private var bankCodes: ZalneLorBankCodesData = ZalneLorBankCodesData(r_2.j())
    val contactListState = f0_2.a(l_2(false, r_2.e(Contact())))
    /**
     * This is the same object as contactListState, not a separate read-only copy. The same holds
     * for every ...Flow field below.
     */
    private val contactListFlow = contactListState
    val contactState = f0_2.a(Contact())
    val contactFlow = contactState
    val boolState = f0_2.a(false)
    val boolFlow = boolState
    val contactResultState = f0_2.a(l_2(false, Contact()))
    val contactResultFlow = contactResultState

    /**
     * Starts as a blank Contact rather than null.
     */
    var selectedContact: Contact = Contact()
    /**
     * BalanceData here names an object, not a newly constructed instance.
     */
    var balance = BalanceData
    var exchangeRateAndFee: ZalneLorExchangeRateAndFeeData = ZalneLorExchangeRateAndFeeData()
    /**
     * All three limit values start as null.
     */
    var userLimits: ZalneLorUserLimitsData = ZalneLorUserLimitsData(null, null, null)
    var initOrder: ZalneLorInitOrderData = ZalneLorInitOrderData()
}
