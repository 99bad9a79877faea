package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.databinding.SettingsDeleteAccountCheckBalanceBinding
import app.di.deleteaccount.HiltCheckBalanceFragment
import app.di.deleteaccount.SettingsDeleteAccountDirections
import app.network.callback.Resource
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SettingsDeleteAccountCheckBalanceFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.DeleteAccountViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SettingsDeleteAccountCheckBalanceFragment: HiltCheckBalanceFragment<SettingsDeleteAccountCheckBalanceFragmentViewModel>() {

    private lateinit var binding: SettingsDeleteAccountCheckBalanceBinding
    private val viewModel: SettingsDeleteAccountCheckBalanceFragmentViewModel by viewModels()
    override val presenter: SettingsDeleteAccountCheckBalanceFragmentViewModel
        get() = viewModel

    /**
     * Initializes the fragment's view.
     * @param        inflater           LayoutInflater object that can be used to inflate any views in the fragment.
     * @param        container          Container that the fragment's UI should be attached to.
     * @param        savedInstanceState Fragment's previous state, if available.
     * @return       View               Fragment's inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager attaches the view itself, so it is inflated without attaching to
        // the container.
        binding = SettingsDeleteAccountCheckBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Configures the fragment's view layout once it has been created.
     * @param        view              The View returned by onCreateView().
     * @param        savedInstanceState Bundle that contains the state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUserBalance()
    }

    /**
     * Launches a coroutine to fetch the user's account and crypto balances from the API in parallel.
     * The coroutine is launched within the lifecycleScope of the fragment.
     */
    private fun getUserBalance() {
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled with the
        // fragment and no navigation is attempted afterwards.
        lifecycleScope.launch {
            showLoadingView()
            // Both requests start before either is awaited, so they run concurrently. The result
            // is handled only once both have finished.
            val balance = async { presenter.getAccountBalance(UserData.INSTANCE.idApi) }
            val crypto = async { presenter.getCryptoBalance() }
            val balanceResponse = balance.await()
            val cryptoResponse = crypto.await()
            handleBalanceResponses(balanceResponse, cryptoResponse)
            // This runs after the handler has chosen a screen or shown an error, so the loading
            // view covers the whole request and decision.
            hideLoadingView()
        }
    }

    /**
     * Callback that is executed when the balances are loaded from the server.
     * If both balance and crypto responses are successful, the balance is saved in DeleteAccountViewModel
     * and the view is navigated to the desired view depending on the balance amount. Otherwise, an error
     * popup is displayed for an error response, or the authentication error is handled.
     * @param        balanceResponse Response from the server with the user's balance.
     * @param        cryptoResponse Response from the server with the user's crypto balance.
     */
    private fun handleBalanceResponses(balanceResponse: Resource<BalanceData>, cryptoResponse: Resource<PublicApiAmountData>) {
        // Navigation needs both calls to succeed. Otherwise an error from either call is shown
        // before any authentication error is handled, with the balance call checked first in each
        // case.
        if (balanceResponse.status === Resource.Status.SUCCESS && cryptoResponse.status === Resource.Status.SUCCESS) {
            // Only the first entry of the account balance list is read, and a missing value counts
            // as 0.0. The balance is stored before navigating so the next screen can read it.
            storeBalance(balanceResponse.data?.accountBalanceList?.firstOrNull()?.balance?.amount ?: 0.0)
            navigateAfterBalanceCheck(balanceResponse.data?.accountBalanceList?.firstOrNull()?.withheldBalance?.amount ?: 0.0, cryptoResponse.data?.amount ?: 0.0)
        } else if (balanceResponse.status === Resource.Status.ERROR) {
            displayErrorPopup(balanceResponse.message)
        } else if (cryptoResponse.status === Resource.Status.ERROR) {
            displayErrorPopup(cryptoResponse.message)
        } else if(balanceResponse.status === Resource.Status.AUTHENTICATION_ERROR) {
            onAuthenticationError()
        } else if(cryptoResponse.status === Resource.Status.AUTHENTICATION_ERROR) {
            onAuthenticationError()
        }
    }

    /**
     * Saves the user's balance in the DeleteAccountViewModel.
     * @param        balance Current user's balance.
     */
    private fun storeBalance(balance: Double) {
        // The view model is scoped to the activity, so later delete-account fragments share this
        // instance and see the stored balance.
        requireActivity().let {
            ViewModelProvider(it)[DeleteAccountViewModel::class.java]
        }.balance = balance
    }

    /**
     * Depending of the user's account and crypto balance, the view is navigated to the desired view.
     * @param        withheldBalance The user's account withheld balance.
     * @param        cryptoBalance The user's crypto balance.
     */
    private fun navigateAfterBalanceCheck(withheldBalance: Double, cryptoBalance: Double) {
        // A withheld balance takes precedence over crypto. For example, withheld 5.0 with crypto
        // 2.0 leads to the withheld screen, and only 0.0 for both leads to password verification.
        if (hasWithheldBalance(withheldBalance)) {
            navigateToWithheldBalance()
        } else if (hasCryptoBalance(cryptoBalance)) {
            navigateToDefault()
        } else {
            navigateToVerifyPassword()
        }
    }

    /**
     * Navigates from current view to the Verify Password view.
     */
    private fun navigateToVerifyPassword() {
        Navigation.findNavController(binding.root).navigate(R.id.action_settingsDeleteAccountCheckBalanceFragment_to_settingsDeleteAccountVerifyPasswordFragment)
    }

    /**
     * Navigates from current view using the generated directions, used when the user has a crypto balance.
     */
    private fun navigateToDefault() {
        Navigation.findNavController(binding.root).navigate(SettingsDeleteAccountDirections.actionToCryptoBalance())
    }

    /**
     * Navigates from current view to the Withheld Balance view.
     */
    private fun navigateToWithheldBalance() {
        Navigation.findNavController(binding.root).navigate(R.id.action_settingsDeleteAccountCheckBalanceFragment_to_settingsDeleteAccountWithheldBalanceFragment)
    }

    /**
     * Verify if the user's crypto balance is greater than 0.
     * @param        cryptoBalance User's crypto balance.
     * @return       boolean value indicating if the user has a crypto balance.
     */
    private fun hasCryptoBalance(cryptoBalance: Double): Boolean {
        // The comparison is strict, so 0.0 and negative amounts count as no crypto balance.
        return cryptoBalance > 0
    }

    /**
     * Verify if the user's account withheld balance is greater than 0.
     * @param        withheldBalance User's account withheld balance.
     * @return       boolean value indicating if the user has a withheld balance.
     */
    private fun hasWithheldBalance(withheldBalance: Double): Boolean {
        // The comparison is strict, so 0.0 and negative amounts count as no withheld balance.
        return withheldBalance > 0
    }

}
