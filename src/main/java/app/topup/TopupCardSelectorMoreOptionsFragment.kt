package app.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.network.callback.Resource
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.TopupCardSelectorMoreOptionsFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.TopupTransferViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import kotlinx.coroutines.launch

/**
 * Options of the saved top-up card in use (the shared TopupTransferViewModel's card): change its
 * alias in the alias sheet, or remove it. A removal is posted to the top-up screen under
 * "card_removed_request_key" with the removed card's token.
 */
class TopupCardSelectorMoreOptionsFragment : HiltSecondOverlayFragment() {

    private val moreOptionsViewModel: TopupCardSelectorMoreOptionsFragmentViewModel by viewModels()
    // Shared with the hosting activity
    private val transferViewModel: TopupTransferViewModel by viewModels({ requireActivity() })

    override fun getMenuRes(): Int? = null

    override fun getTitle(): String {
        val card = transferViewModel.card
        return if (!card.alias.isNullOrBlank()) card.alias else "•••• " + (card.lastDigits ?: "")
    }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun getPrimaryButtonText(): String =
        getString(R.string.fragment_topup_card_selector_more_options_change_alias_button_caption_text)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {
        // Shown in the same manager, so the alias result reaches the top-up screen.
        TopupCardSelectorChangeAliasFragment().show(parentFragmentManager, TopupCardSelectorChangeAliasFragment::class.java.simpleName)
        dismiss()
    }

    override fun getTertiaryButtonText(): String =
        getString(R.string.fragment_topup_card_selector_more_options_remove_button_caption_text)

    override fun getTertiaryButtonListener(): View.OnClickListener = View.OnClickListener {
        removeCard(transferViewModel.card)
    }

    private fun removeCard(card: CardElement) {
        val baseActivity = activity as? BaseViewModelActivity<*>
        showLoading()
        lifecycleScope.launch {
            val result = moreOptionsViewModel.removeCard(UserData.INSTANCE.idApi, card)
            hideLoading()
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // The top-up screen picks another card; the view model has already reloaded
                    // the saved cards into Cards.INSTANCE.
                    parentFragmentManager.setFragmentResult("card_removed_request_key", bundleOf("card_token_key" to card.token))
                    dismiss()
                }
                Resource.Status.AUTHENTICATION_ERROR -> baseActivity?.onAuthenticationError()
                else -> baseActivity?.displayErrorPopup(result.message)
            }
        }
    }
}
