/*
 * Collects an amount and a payer name for a split payment and passes them on to the confirm step.
 * Two text watchers set one flag each, and both flags feed a single routine that enables or
 * disables the confirm button. On confirm, the values are stored as a single transaction in the
 * activity-scoped SplitPaymentViewModel, and navigation then moves to the confirm screen. When a
 * transaction is already held there, its amount and name are written back into the inputs, so
 * returning to this screen shows what was entered before.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.split

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import currency.CurrencyType
import databinding.FragmentSplitPaymentEnterAmountBinding
import app.navigation.AmountFormatter
import app.navigation.CurrencyFormatter
import app.navigation.KeyboardUtils
import app.currency.BaseFormatter
import app.splitpayment.injection.EnterAmountHiltFragment
import splitpayment.EnterAmountNavigation
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.SplitPaymentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.extensions.viewBinding
import java.math.BigDecimal

class SplitPaymentEnterAmountFragment : EnterAmountHiltFragment<EmptyInjectableViewModel>() {

    private var binding: FragmentSplitPaymentEnterAmountBinding by viewBinding()

    /**
     * Both flags start false, so the button stays disabled until each watcher has seen valid text.
     */
    private var hasNonZeroAmount = false
    private var hasNonEmptyName = false

    /**
     * Enables the button only when both flags are true; any other combination disables it.
     */
    private fun updateConfirmButton() {
        if (hasNonZeroAmount && hasNonEmptyName) {
            setUIOnValidAmount()
        } else {
            setUIOnZeroAmount()
        }
    }

    override val presenter by viewModels<EmptyInjectableViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplitPaymentEnterAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Applies the initial disabled state before any input has been edited.
        updateConfirmButton()
        setupNameInput()
        // Sets the "0€" default, so restoring a saved transaction has to happen after this call or
        // the default would overwrite the restored amount.
        setAmountInput()
        binding.buttonConfirm.setOnClickListener { onConfirmClick(it) }

        // Scoped to the activity rather than the fragment, so other fragments in the flow see the
        // same instance and the transaction outlives this screen.
        val viewModel =
            ViewModelProvider(requireActivity())[SplitPaymentViewModel::class.java]

        if (viewModel.transaction != null) {
            // A transaction without an amount falls back to "0" before parsing.
            val amount = AmountFormatter.parseAmount(viewModel.transaction?.data?.amount ?: "0")
            binding.inputAmount.text = amount.toString()
            // A missing name becomes an empty string, which the name watcher treats as not filled
            // in.
            val name = viewModel.transaction?.data?.name ?: ""
            binding.inputName.text = name
        }
    }

    private fun onNavigationClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onConfirmClick(view: View) {
        // The field's number is converted to Double here and turned back into a formatted string
        // by saveTransaction.
        saveTransaction(
            amount = binding.inputAmount.currencyNumber.toDouble(),
            name = binding.inputName.text,
        )
    }

    private fun saveTransaction(amount: Double, name: String) {
        val viewModel =
            ViewModelProvider(requireActivity()).get(SplitPaymentViewModel::class.java)

        // Replaces any earlier transaction in the view model instead of editing it.
        viewModel.transaction = TransactionsData.instanceSingleTransaction().apply {
            data.amount = CurrencyFormatter.format(amount)
            data.name = name
        }

        navigate()
    }

    private fun setUIOnZeroAmount() {
        binding.buttonConfirm.isEnabled = false
    }

    private fun setUIOnValidAmount() {
        binding.buttonConfirm.isEnabled = true
    }

    private fun setAmountInput() {
        binding.inputAmount.apply {
            // The default text is set before the watcher is added, so it does not change the
            // amount flag.
            text = "0€"
            endIconMode = 0
            setInputTypeCurrency(BaseFormatter.defaultFormatter())
            editText?.apply {
                isCursorVisible = false
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                        Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Compares the parsed number, not the text: "0€" gives false, while 12.50
                        // gives true.
                        hasNonZeroAmount = binding.inputAmount.currencyNumber > BigDecimal.ZERO
                        updateConfirmButton()
                    }
                })
            }
        }
    }

    private fun setupNameInput() {
        binding.inputName.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // Blank text counts as empty, so a name of only spaces keeps the button
                    // disabled.
                    hasNonEmptyName = !s?.toString().isNullOrBlank()
                    updateConfirmButton()
                }
            })
        }
    }

    fun navigate() {
        (activity as BaseViewModelActivity<*>?)?.let {
            // Hides the soft keyboard before leaving this screen.
            KeyboardUtils.hideKeyboard(it)
        }
        val action = EnterAmountNavigation.toConfirm()
        findNavController().navigate(action)
    }
}
