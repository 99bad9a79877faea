/*
 * Lets the user type a transfer amount in either a send field or a receive field, converts it into
 * the other field with the shared exchange rate, and submits a transfer order. onCreateView
 * inflates the binding, and onViewCreated starts the presenter collectors before it wires up the
 * toolbar, both inputs, the rate label and the send button. After each edit, the edited field's
 * watcher mirrors the amount into the other field and then asks the presenter to validate both
 * amounts against the balance and the limits. Presenter flows set the send button state and the
 * send input's error text, and a non-blank order id triggers navigation. Contact, country, rate,
 * balance and limits all come from the activity-scoped ZalneLorViewModel.
 */
package com.dravono.bnext.zalnelor.sendmoney

import com.dravono.bnext.ui_toolkit.navigation.setMenu
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.sendmoney.ZalneLorDirections
import app.di.sendmoney.HiltSendMoneyFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.zalnelor.sendmoney.presenter.ZalneLorSendMoneyFragmentViewModel
import app.databinding.FragmentZalneLorSendMoneyBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.input.BnextInput
import app.currency.BaseFormatter
import exchange.ExchangeRateFormatter
import app.navigation.CurrencyFormatter
import ui.transfer.viewmodel.ZalneLorViewModel
import java.util.Locale

class ZalneLorSendMoneyFragment : HiltSendMoneyFragment<ZalneLorSendMoneyFragmentViewModel>() {

    /**
     * Scoped to this fragment, while viewModel is shared by every fragment in the same activity,
     * so the selections made on earlier screens are visible here.
     */
    override val presenter: ZalneLorSendMoneyFragmentViewModel by viewModels()
    private val viewModel by activityViewModels<ZalneLorViewModel>()

    private var binding by viewBinding<FragmentZalneLorSendMoneyBinding>()

    // Prevents the send and receive inputs from endlessly updating each other
    private var listenToInput = true

    /**
     * Glide listener that puts the loaded drawable into the given input's end icon slot.
     */
    class IconLoadListener(
        private val input: BnextInput
    ) : RequestListener<Drawable> {
        /**
         * Returning true marks the failure as handled, so Glide does not pass it on to the target
         * and the input keeps no icon.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ) = true

        /**
         * Returning false lets Glide also deliver the resource to its target after the icon has
         * been set here.
         */
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            input.setEndIconDrawable(resource)
            return false
        }
    }

    /**
     * Contacts of type "P2P_BNEXT" pass their own type through. Any other contact takes the type
     * of the selected country's first bank account method, or an empty string if the country, its
     * methods or that list is missing or empty.
     */
    private fun transferType(): String {
        return when (viewModel.selectedContact.type) {
            "P2P_BNEXT" -> "P2P_BNEXT"
            else -> viewModel.selectedCountry?.transferMethods?.bankAccounts?.firstOrNull()?.type
                ?: ""
        }
    }

    /**
     * The amount comes from the send input (noteInput), not from the receive input. This call does
     * not navigate; the resulting order id arrives through presenter.navigate, which setCollectors
     * observes.
     */
    private fun sendTransfer() = with(presenter) {
        initTransferOrder(
            countryCode = viewModel.selectedCountry?.code ?: "",
            userId = UserData.INSTANCE.idApi,
            transferDestinationId = viewModel.selectedContact.id,
            transferDestinationCountry = viewModel.selectedCountry?.code ?: "",
            transferDestinationTypeId = transferType(),
            transferOrderRateId = viewModel.exchangeRateAndFee.transferOrderRateId,
            amount = binding.noteInput.currencyNumber.toDouble(),
            orderCurrency = viewModel.exchangeRateAndFee.currencyFromUnit
        )
    }

    private fun navigateToNext() {
        val action = ZalneLorDirections.confirmAction()
        findNavController().navigate(action)
    }

    /**
     * A click only submits the order. Moving to the confirmation screen happens later, in the
     * navigate collector.
     */
    private fun setSendClick() = with(binding.sendButton) {
        setOnClickListener {
            sendTransfer()
        }
    }

    /**
     * The rate is formatted for the device locale in the target currency and then placed in the
     * label after the source currency unit.
     */
    private fun setExchangeRate() {
        val rate = ExchangeRateFormatter.formatExchangeRate(
            Locale.getDefault(),
            viewModel.exchangeRateAndFee.exchangeRate,
            viewModel.exchangeRateAndFee.currencyTo
        )
        binding.amountLabel.text = getString(
            R.string.fragment_crypto_transfer_send_money_exchange_rate_placeholder,
            viewModel.exchangeRateAndFee.currencyFromUnit,
            rate
        )
    }

    /**
     * With no selected country, the currency type, flag icon and placeholder are skipped, but the
     * watcher is still attached.
     */
    private fun setReceiveInput() = with(binding.amountInput) {
        viewModel.selectedCountry?.let {
            setInputTypeCurrency(BaseFormatter.CardType2(it.currency))
            // preload() fetches the flag at 72x72 without a view target, so the icon appears only
            // through IconLoadListener.
            Glide.with(this.context).load(it.flag).apply(
                RequestOptions()
                    .override(72, 72)
            ).listener(IconLoadListener(this)).preload()
            setPlaceholderText("0 ${it.currency}")
        }
        editText?.addTextChangedListener(
            object : TextWatcher {
                // Converts a receive amount into the send currency by dividing by the rate. For
                // example, with a rate of 20, receiving 100 gives 5.0 to send.
                fun updateOtherAmount(amount: Double) {
                    val newValue = amount / viewModel.exchangeRateAndFee.exchangeRate
                    // When the amount is zero the field is set empty rather than to "0.0", so its
                    // placeholder shows again.
                    binding.noteInput.text = (
                        if (newValue == 0.0 && amount == 0.0) {
                            ""
                        } else {
                            newValue.toString()
                        }
                    )
                }

                override fun beforeTextChanged(
                    source: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    source: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit

                override fun afterTextChanged(source: Editable?) {
                    // The flag is lowered before the other field is written. If that write fires
                    // the other field's watcher, the watcher skips its work instead of writing
                    // back to this field. The flag is raised again afterwards.
                    if (listenToInput) {
                        listenToInput = false
                        val amount = binding.amountInput.currencyNumber.toDouble()
                        updateOtherAmount(amount)
                        listenToInput = true

                        // Validation runs once per edit, only in the watcher that handled the
                        // edit, and only after both fields hold their final values. first() throws
                        // if accountBalanceList is empty.
                        presenter.validateAmounts(
                            availableBalance = viewModel.balance.accountBalanceList.first().balance.amount,
                            sendInputAmount = binding.noteInput.currencyNumber.toDouble(),
                            receiveInputAmount = binding.amountInput.currencyNumber.toDouble(),
                            recipientType = viewModel.selectedContact.type,
                            limitsData = viewModel.userLimits
                        )
                    }
                }
            }
        )
    }

    /**
     * The send side uses the default currency type, and its suffix shows the first account's
     * balance in that account's currency.
     */
    private fun setSendInput() = with(binding.noteInput) {
        setInputTypeCurrency(BaseFormatter.Defaults.defaultCardType())
        suffixText = getString(
            R.string.fragment_crypto_transfer_send_money_send_input_suffix,
            CurrencyFormatter.format(viewModel.balance.accountBalanceList.first().balance.amount,
                viewModel.balance.accountBalanceList.first().balance.currency
            )
        )
        editText?.addTextChangedListener(
            object : TextWatcher {
                fun updateOtherAmount(amount: Double) {
                    // Inverse of the receive watcher: it multiplies by the rate, so sending 5 at a
                    // rate of 20 shows 100 to receive.
                    val newValue = amount * viewModel.exchangeRateAndFee.exchangeRate
                    binding.amountInput.text = (
                        if (newValue == 0.0 && amount == 0.0) {
                            ""
                        } else {
                            newValue.toString()
                        }
                    )
                }

                override fun beforeTextChanged(
                    source: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun afterTextChanged(source: Editable?) {
                    if (listenToInput) {
                        listenToInput = false
                        val amount = binding.noteInput.currencyNumber.toDouble()
                        updateOtherAmount(amount)
                        listenToInput = true

                        presenter.validateAmounts(
                            availableBalance = viewModel.balance.accountBalanceList.first().balance.amount,
                            sendInputAmount = binding.noteInput.currencyNumber.toDouble(),
                            receiveInputAmount = binding.amountInput.currencyNumber.toDouble(),
                            recipientType = viewModel.selectedContact.type,
                            limitsData = viewModel.userLimits
                        )
                    }
                }

                override fun onTextChanged(
                    source: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            }
        )
    }

    /**
     * Each collector is tied to the view lifecycle: it runs only while the view is started and is
     * cancelled when the view is destroyed. Three of these flows write the same noteInput error,
     * so the last emission decides what is shown.
     */
    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A valid state clears any error, but an invalid one sets no text here; the error
            // messages come from the flows below.
            presenter.sendEnabledState().collect { isValid ->
                if (isValid) {
                    binding.noteInput.isErrorEnabled = false
                }
                binding.sendButton.isEnabled = isValid
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A true value here means the balance is too low, so the error is shown.
            presenter.notEnoughBalanceState().collect { isValid ->
                if (isValid) {
                    binding.noteInput.error =
                        getString(R.string.fragment_crypto_transfer_send_money_send_input_not_enough_balance_error)
                } else {
                    binding.noteInput.isErrorEnabled = false
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A missing minimum amount is formatted as 0.0 in the message.
            presenter.minLimitErrorState().collect { isValid ->
                if (isValid) {
                    binding.noteInput.error = getString(
                        R.string.fragment_crypto_transfer_send_money_send_input_min_limit_error,
                        CurrencyFormatter.format(
                            viewModel.userLimits.minimumAmount
                                ?.amount ?: 0.0,
                            viewModel.userLimits.minimumAmount
                                ?.currency
                        )
                    )
                } else {
                    binding.noteInput.isErrorEnabled = false
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.maxLimitErrorState().collect { isValid ->
                if (isValid) {
                    binding.noteInput.error =
                        getString(R.string.fragment_crypto_transfer_send_money_send_input_max_limit_error)
                } else {
                    binding.noteInput.isErrorEnabled = false
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null or blank values are ignored. A real order id resets the presenter's states and
            // is stored in the shared view model before the app moves to the confirmation screen.
            presenter.navigate.collect { navigate ->
                if (navigate != null && navigate.isNotBlank()) {
                    presenter.resetFlowValueStates()
                    viewModel.initOrder = navigate
                    navigateToNext()
                }
            }
        }
    }

    private fun setTitle() = with(binding.hintText) {
        text = viewModel.selectedContact.name
    }

    /**
     * The toolbar title is cleared because the contact name is shown in hintText instead.
     */
    private fun setToolbar() = with(binding.toolbar) {
        showBackIcon()
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        setMenu(
            R.menu.help_menu
        )
        // Returns true only for the help item, which opens the limits screen; any other item is
        // reported as not handled.
        setMenuListener { menuItem ->
            when (menuItem.itemId) {
                R.id.help_menu -> {
                    findNavController().navigate(
                        R.id.action_zalneLorSendMoneyFragment_to_zalneLorSendMoneyLimitsFragment
                    )
                    true
                }
                else -> {
                    false
                }
            }
        }
        title = ""
    }

    /**
     * Both watchers are attached here, so the listenToInput flag must be shared by both for the
     * mirroring to stop after one write.
     */
    private fun setView() {
        setToolbar()
        setTitle()
        setSendInput()
        setReceiveInput()
        setExchangeRate()
        setSendClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's result is discarded; the view returned is this fragment's own binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentZalneLorSendMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are launched before the views are set up, and they start collecting once
        // the view lifecycle reaches the started state.
        setCollectors()
        setView()
    }

    /**
     * Only delegates to the base class.
     */
    override fun displayModalError(message: String?) {
        super.displayModalError(message)
    }
}
