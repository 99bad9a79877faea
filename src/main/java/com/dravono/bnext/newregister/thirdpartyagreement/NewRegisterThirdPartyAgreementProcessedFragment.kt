/*
 * Starts the delayed read of the user once the view exists, then waits on two presenter flags.
 * When processed turns true, the fragment moves to the card choice step. When unknownStatus turns
 * true, it restarts the task on the register error screen. Each flag is reset before it is acted
 * on.
 */
package com.dravono.bnext.newregister.thirdpartyagreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterThirdPartyAgreementBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.newregister.error.NewRegisterErrorActivity
import com.dravono.bnext.newregister.thirdpartyagreement.presenter.NewRegisterThirdPartyAgreementProcessedFragmentViewModel

/**
 * Waits while the third-party agreement is processed: the user is read again after a pause; a
 * processed agreement goes on to the card choice, any other status to the register error screen.
 */
class NewRegisterThirdPartyAgreementProcessedFragment : BaseFragment<NewRegisterThirdPartyAgreementProcessedFragmentViewModel>() {

    // No Hilt base of its own: the view model comes from the host's graph factory.
    override val presenter: NewRegisterThirdPartyAgreementProcessedFragmentViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private lateinit var binding: NewRegisterThirdPartyAgreementBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewRegisterThirdPartyAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setImageResource(R.drawable.img_fragment_new_register_agreement_signing)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.processed.collect { processed ->
                if (processed) {
                    // Resetting first means a recreated view, which collects again, does not
                    // navigate a second time on the same true.
                    presenter.resetFlowValueStates()
                    // The destination check keeps a late emission from calling the action once the
                    // controller has already left this screen.
                    if (findNavController().currentDestination?.id == R.id.newRegisterThirdPartyAgreementProcessedFragment) {
                        findNavController().navigate(R.id.action_newRegisterThirdPartyAgreementProcessedFragment_to_newRegisterPeldaToFragment)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.unknownStatus.collect { unknown ->
                if (unknown) {
                    // The flag is cleared even if the host is not a BaseViewModelActivity; in that
                    // case the cast gives null and no screen opens.
                    presenter.resetFlowValueStates()
                    (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(requireContext(), NewRegisterErrorActivity::class.java)
                }
            }
        }
        // Each creation of the view starts a new read; the collectors above are already in place
        // to observe its outcome.
        presenter.getUserDelayed()
    }
}
