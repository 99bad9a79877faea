/*
 * Keeps loyalty data in an androidx ViewModel so it survives configuration changes, with callers
 * filling it by direct assignment to mutable fields. Every field except transactions starts as a
 * default-constructed object, while transactions stays null until assigned, so readers must handle
 * that case.
 */
package loyalty.viewmodel

import androidx.lifecycle.ViewModel
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionData
import com.dravono.bnext.architecture.models.local.LoyaltyUserData

class LoyaltyViewModel : ViewModel() {
    var info: RenreToData = RenreToData()
    var user: LoyaltyUserData = LoyaltyUserData()
    var balance: LoyaltyBalanceData = LoyaltyBalanceData()
    var tierDetail: LoyaltyTierDetailData = LoyaltyTierDetailData()
    var offers: LoyaltyOffersData = LoyaltyOffersData()
    var transactions: List<LoyaltyTransactionData>? = null
}
