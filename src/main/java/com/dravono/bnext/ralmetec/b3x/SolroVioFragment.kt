package com.dravono.bnext.ralmetec.b3x

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.SolroVioFragmentBindingBase
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.ralmetec.b3x.presenter.SolroVioFragmentViewModel

/** The dashboard's B3X tab: the user's B3X data, pull to refresh and the round-up switch. */
class SolroVioFragment : BaseFragment<SolroVioFragmentViewModel>() {

    override val presenter: SolroVioFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private lateinit var binding: SolroVioFragmentBindingBase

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
        presenter.getB3XData(requireContext())
    }
}
