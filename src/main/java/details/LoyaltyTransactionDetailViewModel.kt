/*
 * Navigation arguments holding one non-null transaction under the key "transaction". fromBundle
 * rebuilds them from a bundle and rejects a missing or null value with IllegalArgumentException.
 */
package details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData

/**
 * Navigation arguments of the rewards transaction detail: the transaction to show.
 */
data class LoyaltyTransactionDetailViewModel(private val transaction: LoyaltyTransactionDetailData) : NavArgs {

  fun transaction(): LoyaltyTransactionDetailData = transaction

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyTransactionDetailViewModel {
      // The Parcelable is an app class, so this class loader is set before the bundle is read.
      bundle.classLoader = LoyaltyTransactionDetailViewModel::class.java.classLoader
      require(bundle.containsKey("transaction")) { "Required argument \"transaction\" is missing" }
      @Suppress("DEPRECATION")
      val transaction = bundle.getParcelable<LoyaltyTransactionDetailData>("transaction")
          ?: throw IllegalArgumentException("Argument \"transaction\" is marked as non-null but was passed a null value.")
      return LoyaltyTransactionDetailViewModel(transaction)
    }
  }
}
