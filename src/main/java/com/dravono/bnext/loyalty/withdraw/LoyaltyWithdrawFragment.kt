/*
 * Lets the user enter an amount to withdraw from their loyalty balance, passing each edit and the
 * button press to the fragment's view model and reacting to the state flows it exposes. Setup runs
 * in onViewCreated: toolbar, amount input and withdraw button first, then the flow collectors. The
 * available balance comes from a LoyaltyViewModel scoped to the host activity rather than to this
 * fragment. The collectors run only while the view lifecycle is started, toggling the button and
 * the error text. On a success emission the fragment posts a message through EventBus and restarts
 * the dashboard on its transactions destination with a cleared task.
 */
package com.dravono.bnext.loyalty.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentLoyaltyWithdrawV2Binding
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.extensions.viewBinding
import org.greenrobot.eventbus.EventBus
import app.currency.BaseFormatter
import app.navigation.CurrencyFormatter
import loyalty.viewmodel.LoyaltyViewModel
import events.MessageEvent

class LoyaltyWithdrawFragment :
    BaseViewModelFragment<LoyaltyWithdrawFragmentViewModel>() {

    private var binding: FragmentLoyaltyWithdrawV2Binding by viewBinding()
    /**
     * The view model uses the activity's default factory but is still owned by, and scoped to,
     * this fragment.
     */
    override val presenter: LoyaltyWithdrawFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val loyaltyViewModel: LoyaltyViewModel by activityViewModels()

    private fun setToolbar() {
        binding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setupWithdrawButton() {
        binding.withdrawButton.setPrimaryButtonListener {
            // The amount is read from the input when the button is pressed, so the request uses
            // whatever the field holds at that moment.
            presenter.onWithdrawClicked(binding.amountInput.currencyNumber.toDouble())
        }
    }

    private fun setupInput() {
        binding.amountInput.apply {
            setInputTypeCurrency(BaseFormatter.getMoneyFormatter())
            endIconMode = 0
            // The suffix shows the available balance in that balance's own currency, next to the
            // field.
            suffixText = getString(
                R.string.fragment_loyalty_withdraw_input_suffix, CurrencyFormatter.format(
                    loyaltyViewModel.balance.availablePayleadBalance.amount,
                    loyaltyViewModel.balance.availablePayleadBalance.currency
                )
            )
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs after every text change and sends the typed amount with the balance, which
                // is read again each time rather than captured once.
                override fun afterTextChanged(s: Editable?) {
                    presenter.onAmountChanged(
                        binding.amountInput.currencyNumber.toDouble(),
                        loyaltyViewModel.balance.availablePayleadBalance.amount
                    )
                }
            })
        }
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.buttonState().collect { isEnabled ->
                if (isEnabled) binding.amountInput.setErrorEnabled(false)
                binding.withdrawButton.setPrimaryButtonEnabled(isEnabled)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.minimumAmountErrorState().collect { isError ->
                if (isError) {
                    // The minimum shown is fixed at 0.01 EUR, whatever currency the balance suffix
                    // uses.
                    binding.amountInput.setError(
                        getString(
                            R.string.fragment_loyalty_withdraw_input_minimum_amount_error,
                            CurrencyFormatter.format(
                                0.01,
                                "EUR"
                            )
                        )
                    )
                    // Disables the button together with the error, but a later buttonState
                    // emission can enable it again, since the last write wins.
                    binding.withdrawButton.setPrimaryButtonEnabled(false)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.balanceErrorState().collect { isError ->
                if (isError) {
                    binding.amountInput.setError(getString(R.string.fragment_loyalty_withdraw_input_not_enough_balance_error))
                    binding.withdrawButton.setPrimaryButtonEnabled(false)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only true emissions act; false ones are ignored.
            presenter.withdrawSuccessState().collect { withdrawn ->
                if (withdrawn) {
                    showSuccess()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every setup method reads binding, so they all depend on this assignment having run
        // first.
        binding = FragmentLoyaltyWithdrawV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        // The collectors start after setView, so the input and button they update are already
        // configured.
        setCollectors()
    }

    private fun setView() {
        setToolbar()
        setupInput()
        setupWithdrawButton()
    }

    private fun showSuccess() {
        // The message formats the amount still held in the input as EUR, and it is posted before
        // the activity restart.
        EventBus.getDefault().post(
            MessageEvent(
                getString(
                    R.string.fragment_loyalty_withdraw_snackbar_message,
                    CurrencyFormatter.format(binding.amountInput.currencyNumber.toDouble(), "EUR")
                )
            )
        )
        val bundle = Bundle()
        // The transactions destination id goes under a literal key. If the host is not a
        // BaseViewModelActivity, the safe cast skips navigation, although the message has already
        // been posted.
        bundle.putInt(
            "BUNDLE_FRAGMENT_TO_NAVIGATE_TAG",
            DashboardActivity.Destination.TRANSACTIONS.id
        )
        (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(
            requireContext(),
            DashboardActivity::class.java, bundle
        )
    }
}
