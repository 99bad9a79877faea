/*
 * Asks the view model whether the current user is registered and navigates on the answer. Once the
 * view exists, setCollectors() starts two collectors on the view lifecycle, and only then is the
 * check requested with the id from the UserData singleton. A true value on navigateToHome opens
 * the dashboard, and a true value on navigateToOnboarding opens onboarding.
 */
package com.dravono.bnext.zalnelor.isuserregistered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.ZalneLorIsUserRegisteredFragmentViewModel
import com.dravono.bnext.extensions.viewBinding
import databinding.FragmentCryptoTransferIsUserRegisteredBinding
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as BaseViewModelFragment
import app.zalnelor.navigation.ZalneLorFragmentDirections

class ZalneLorIsUserRegisteredFragment : BaseViewModelFragment<ZalneLorIsUserRegisteredFragmentViewModel>() {
    private var binding: FragmentCryptoTransferIsUserRegisteredBinding by viewBinding()

    /**
     * The view model is scoped to this fragment by viewModels, but its factory comes from the
     * hosting activity's default factory.
     */
    override val presenter by viewModels<ZalneLorIsUserRegisteredFragmentViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private fun navigateToTransfer() {
        val navigateToNext = ZalneLorFragmentDirections.toDashboardAction()
        findNavController().navigate(navigateToNext)
    }

    private fun navigateToOnboarding() {
        val navigateToNext = ZalneLorFragmentDirections.toOnboardingAction()
        findNavController().navigate(navigateToNext)
    }

    /**
     * Both collectors stop when the view is destroyed and suspend while it is below started; false
     * values are ignored, so only true navigates.
     */
    private fun setCollectors() {
        /* To navigate to the Home screen in case the user is already registered */
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigateToHome.collect {
                if (it) {
                    navigateToTransfer()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigateToOnboarding.collect {
                if (it) {
                    navigateToOnboarding()
                }
            }
        }
    }

    /**
     * The view returned by the super call is discarded; the binding root is inflated without
     * attaching it to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCryptoTransferIsUserRegisteredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setCollectors()

        // Runs each time the view is created, so returning to this screen repeats the check.
        presenter.isUserRegisterted(UserData.INSTANCE.idApi)
    }
}
