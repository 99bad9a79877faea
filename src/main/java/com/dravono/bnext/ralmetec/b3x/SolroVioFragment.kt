package com.dravono.bnext.ralmetec.b3x

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.SolroVioBalanceHeaderBindingBase
import app.databinding.SolroVioFragmentBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.onyze.register.OnyzeTermsAndConditionsNavHostActivity
import com.dravono.bnext.ralmetec.b3x.buy.RaldaVexNavHostActivity
import com.dravono.bnext.ralmetec.b3x.presenter.SolroVioFragmentViewModel
import viewmodel.fragments.hilt.WalletCheckFragment

/** The dashboard's B3X tab: the user's B3X data, pull to refresh and the round-up switch. */
class SolroVioFragment : BaseFragment<SolroVioFragmentViewModel>() {

    override val presenter: SolroVioFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: SolroVioFragmentBindingBase

    // A finished purchase changes the B3X data shown here.
    private val buyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) presenter.getB3XData(requireContext())
    }

    // Once the wallet holder exists, the purchase goes on.
    private val walletTermsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) openBuy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SolroVioFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.getB3XData(requireContext())
        }
        binding.fragmentDashboardB3xRoundSwitch.setOnCheckedChangeListener { button, checked ->
            // Only the user's taps change the setting, not the state shown from the server.
            if (button.isPressed) presenter.updateRoundUpStatus(checked)
        }
        lifecycleScope.launchWhenStarted {
            presenter.roundUpStatus.collect { active ->
                if (active != null) binding.fragmentDashboardB3xRoundSwitch.isChecked = active
            }
        }
        val header = SolroVioBalanceHeaderBindingBase.inflate(layoutInflater, binding.fragmentDashboardB3xConstraintLayout, true)
        header.buyButton.text = getString(R.string.dashboard_b3x_balance_header_buy_button_caption)
        header.buyButton.setOnClickListener { checkWalletAndBuy() }
        presenter.getB3XData(requireContext())
    }

    /** Buying needs the crypto wallet holder: without one, its terms come first. */
    private fun checkWalletAndBuy() {
        val fragment = WalletCheckFragment()
        childFragmentManager.setFragmentResultListener(WalletCheckFragment.RESULT_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            childFragmentManager.beginTransaction().remove(fragment).commit()
            if (result.getInt(WalletCheckFragment.RESULT_CODE_KEY) == Activity.RESULT_OK) {
                openBuy()
            } else {
                walletTermsLauncher.launch(Intent(requireContext(), OnyzeTermsAndConditionsNavHostActivity::class.java))
            }
        }
        childFragmentManager.beginTransaction().add(fragment, WalletCheckFragment::class.simpleName).commit()
    }

    private fun openBuy() {
        buyLauncher.launch(Intent(requireContext(), RaldaVexNavHostActivity::class.java))
    }
}
