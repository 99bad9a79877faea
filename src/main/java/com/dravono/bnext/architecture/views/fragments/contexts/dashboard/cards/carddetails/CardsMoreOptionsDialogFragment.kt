/*
 * Options sheet for one card, built on the title, menu and button hooks of
 * HiltCardDetailsFragment. On view creation the primary button is disabled, and the view model
 * asks the TapAndPay client whether the card is already tokenized. The done flow then either shows
 * the in-wallet note or enables the add button. Pressing add asks the view model for the card's
 * opaque payment data. When the opaqueCard flow emits a non-blank value, the fragment sends a
 * push-tokenize request to the wallet and closes itself.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cards.nav.HiltCardDetailsFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.presenters.CardsMoreOptionsDialogFragmentViewModel
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

/**
 * The card's more options: add it to the phone's wallet. The wallet is asked first whether it
 * already holds the card; if not, the server gives the opaque card the wallet tokenizes.
 */
class CardsMoreOptionsDialogFragment : HiltCardDetailsFragment() {

    private val presenter: CardsMoreOptionsDialogFragmentViewModel by viewModels()

    private lateinit var tapAndPayClient: TapAndPayClient
    private lateinit var walletText: TextView

    /**
     * Matches the argument against either a card's core20 numMp or its card number, over physical
     * cards first and then virtual ones. The result is null when no card matches or the match has
     * no core20 data.
     */
    private val card: BnextCardData.BnextCard.BnextCardCore20Data? by lazy {
        val mp = requireArguments().getString(ARG_CARD_MP)
        (BnextCardData.INSTANCE.list + BnextCardData.INSTANCE.virtualCardsList)
            .firstOrNull { it.core20?.numMp == mp || it.cardNumber == mp }?.core20
    }

    /**
     * An empty title when the name argument is missing.
     */
    override fun getTitle(): String = requireArguments().getString(ARG_CARD_NAME) ?: ""

    override fun getMenuRes(): Int? = null

    override fun getPrimaryButtonText(): String = getString(R.string.dialog_cards_more_options_add_to_wallet_button)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener { onAddToWalletClicked() }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Hidden until the wallet reports that the card is already in it.
        walletText = TextView(requireContext()).apply { visibility = View.GONE }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // 16dp converted to pixels; on a screen with density 3 that is 16 × 3 = 48 px on each
            // side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(walletText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept off until the wallet check answers, so add can't be pressed for a card that may
        // already be in the wallet.
        buttonsContainer.setPrimaryButtonEnabled(false)
        tapAndPayClient = TapAndPay.getClient(requireActivity())

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.done.collect { inWallet ->
                // Null until the wallet answered: the button stays off meanwhile.
                if (inWallet != null) showWalletState(inWallet)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.opaqueCard.collect { opaque ->
                if (opaque.isNotBlank()) pushToWallet(opaque.opaquePaymentCard, opaque.cardName, opaque.cardLastDigits)
            }
        }

        // Skipped when no card matched; the button then stays disabled.
        card?.let { presenter.checkGooglePayCardsTokenization(tapAndPayClient, it) }
    }

    private fun showWalletState(inWallet: Boolean) {
        walletText.setText(R.string.dialog_cards_more_options_in_wallet_text)
        walletText.visibility = if (inWallet) View.VISIBLE else View.GONE
        // When the card is in the wallet, the button loses its text and is disabled. Otherwise it
        // shows the add text and is enabled.
        buttonsContainer.setPrimaryButtonText(if (inWallet) null else getPrimaryButtonText())
        buttonsContainer.setPrimaryButtonEnabled(!inWallet)
    }

    private fun onAddToWalletClicked() {
        val selectedCard = card ?: return
        // Disabled while the opaque card is requested, so a second press doesn't send another
        // request.
        buttonsContainer.setPrimaryButtonEnabled(false)
        // The last digits are the last four characters of the PAN, so "1234567812345678" gives
        // "5678". A missing PAN or name sends an empty string.
        presenter.getOpaquePaymentCard(
            selectedCard.cardUuid,
            requireArguments().getString(ARG_CARD_NAME) ?: "",
            selectedCard.pan?.takeLast(4) ?: "",
            null
        )
    }

    private fun pushToWallet(opaquePaymentCard: String, cardName: String, lastDigits: String) {
        // The opaque card string is sent as UTF-8 bytes from Kotlin's toByteArray. Network and
        // token provider are fixed to Mastercard for every card.
        val request = PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(opaquePaymentCard.toByteArray())
            .setNetwork(TapAndPay.CARD_NETWORK_MASTERCARD)
            .setTokenServiceProvider(TapAndPay.TOKEN_PROVIDER_MASTERCARD)
            .setDisplayName(cardName)
            .setLastDigits(lastDigits)
            .build()
        // The wallet answers the activity; the sheet's work is done.
        tapAndPayClient.pushTokenize(requireActivity(), request, REQUEST_CODE_PUSH_TOKENIZE)
        dismiss()
    }

    companion object {
        private const val ARG_CARD_MP = "cardMp"
        private const val ARG_CARD_NAME = "cardName"
        /**
         * Public so the activity can match the wallet's result to this request.
         */
        const val REQUEST_CODE_PUSH_TOKENIZE = 3

        fun newInstance(cardMp: String, cardName: String) = CardsMoreOptionsDialogFragment().apply {
            arguments = bundleOf(ARG_CARD_MP to cardMp, ARG_CARD_NAME to cardName)
        }
    }
}
