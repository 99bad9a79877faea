package navigation

import app.databinding.CardSelectorFormBinding
import app.topup.InsufficientFundsDialog
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity

/**
 * Where the top-up/transfer screen goes when the balance can't cover a transfer: the insufficient
 * funds overlay, over the form.
 */
object Navigator {

    fun navigate(activity: TopupTransferActivity, binding: CardSelectorFormBinding) {
        binding.activityTopupTransferButton.isEnabled = true
        InsufficientFundsDialog().show(activity.supportFragmentManager, InsufficientFundsDialog::class.java.simpleName)
    }
}
