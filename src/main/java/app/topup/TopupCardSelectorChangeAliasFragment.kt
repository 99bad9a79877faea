/*
 * Lets the user type a new alias for the card held in the activity-scoped transfer view model, and
 * sends it through this fragment's own view model. The save button starts disabled and is enabled
 * only while the input holds non-blank text. When the view model emits updated card data, the
 * matching card in the shared card list takes the new alias. The token, last digits and alias then
 * go to the parent fragment manager as a fragment result, and the overlay closes. Loading and
 * errors go through a BaseViewHelper, which is registered as a lifecycle observer in onCreate.
 */
package app.topup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentTopupCardSelectorChangeAliasBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.Cards
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.TopupCardSelectorChangeAliasFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.TopupTransferViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseViewHelper
import com.dravono.bnext.extensions.viewBinding

class TopupCardSelectorChangeAliasFragment : HiltOverlayFragment() {

    companion object

    private lateinit var baseViewHelper: BaseViewHelper

    private val cardSelectorViewModel: TopupCardSelectorChangeAliasFragmentViewModel by viewModels()
    // Shared with the hosting activity
    private val transferViewModel: TopupTransferViewModel by viewModels({ requireActivity() })

    // View binding
    private var binding by viewBinding<FragmentTopupCardSelectorChangeAliasBinding>()

    override fun getMenuRes(): Int? = null

    override fun getTitle(): String =
        getString(R.string.fragment_topup_card_selector_change_alias_title_text)

    override fun getPrimaryButtonText(): String =
        getString(R.string.fragment_topup_card_selector_change_alias_save_button_caption_text)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {

        // Passes the input as typed, without trimming; the text watcher only guarantees that it
        // was not blank when the button was enabled.
        cardSelectorViewModel.changeTopUpCardAlias(
            UserData.INSTANCE.idApi,
            transferViewModel.card.token,
            binding.aliasInput.text
        )
    }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {

        //viewBinding
        binding = FragmentTopupCardSelectorChangeAliasBinding.inflate(inflater, parent, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate so the helper observes the fragment's lifecycle rather than the
        // view's; reading cardSelectorViewModel here creates the lazily provided view model.
        baseViewHelper = this.createBaseViewHelper()
        lifecycle.addObserver(baseViewHelper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both steps read the binding, which getInflatedView has already assigned before
        // onViewCreated runs.
        setCollectors()
        setView()
    }

    private fun disablePrimaryButton() {
        buttonsContainer.setPrimaryButtonEnabled(false)
    }

    private fun setAliasPlaceholder(alias: String) {

        binding.aliasInput.apply {

            // The current alias appears only as a placeholder, so the field starts empty and
            // saving needs new text.
            setPlaceholderText(alias)

            // Adds a new watcher on each call; setView calls this once for each view creation.
            editText?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editableText: Editable?) {

                    // Whitespace-only input counts as blank, so "  " keeps the button disabled
                    // while "Work" enables it.
                    buttonsContainer.setPrimaryButtonEnabled(!editableText.isNullOrBlank())
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun setCollectors() {

        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {

            cardSelectorViewModel.topUpCardData.collect { resultList ->

                resultList?.let {

                    // If no card in the shared list has the returned token, nothing is updated, no
                    // result is sent and the overlay stays open.
                    Cards.INSTANCE.cardList.firstOrNull { card -> card.token == it.tokenUuid }?.run {

                        alias = it.alias

                        // A listener in the parent manager must register for "request_key" and
                        // read these exact bundle keys.
                        parentFragmentManager.setFragmentResult(
                            "request_key",
                            bundleOf().apply {
                                putString("card_token_key", it.tokenUuid)
                                putString("card_last_digits_key", it.lastDigits)
                                putString("card_alias_key", it.alias)
                            }
                        )

                        dismiss()
                    }
                }
            }
        }
    }

    private fun setView() {

        setAliasPlaceholder(transferViewModel.card.alias)

        // Runs after the watcher is attached, so the button stays disabled until the first
        // non-blank text arrives.
        disablePrimaryButton()
    }

    private fun createBaseViewHelper(): BaseViewHelper {

        val baseActivity = activity as? BaseViewModelActivity<*>

        return BaseViewHelper(
            viewModel = cardSelectorViewModel,
            showLoading = ::showLoading,
            hideLoading = ::hideLoading,
            showErrorWithMessage = { messageSubstring ->

                baseActivity?.displayErrorPopup(messageSubstring) { _, _ -> dismiss() }
            },
            onAuthenticationError = {
                baseActivity?.onAuthenticationError()
            }
        )
    }
}
