package transactionlist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData

class LoyaltyTransactionListFragmentDirections private constructor() {

  private data class ToTransactionDetail(val transaction: LoyaltyTransactionDetailData) : NavDirections {
    override val actionId: Int
      get() = R.id.action_loyaltyTransactionListFragment_to_loyaltyTransactionDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("transaction", this.transaction)
        return result
      }
  }

  object Actions {
    fun toTiers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyTransactionListFragment_to_renreToFragment)

    fun toTopUp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyTransactionListFragment_to_loyaltyWithdrawFragment)

    fun toTransactionDetail(transaction: LoyaltyTransactionDetailData): NavDirections =
        ToTransactionDetail(transaction)
  }
}
