/*
 * The button asks the presenter, with the flow's user id, whether the KYC may start; the answer
 * arrives on allowInitKyc, which is true, false or still null. True moves on to the scan step;
 * false triggers a user reload, and once userLoaded turns true the activity is restarted on
 * NewRegisterErrorActivity with its task cleared. Both flows are collected only while the view is
 * at least STARTED.
 */
package com.dravono.bnext.newregister.cybelor.ready

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.newregister.cybelor.ready.presenter.NewRegisterCybeLorReadyFragmentViewModel
import com.dravono.bnext.newregister.error.NewRegisterErrorActivity
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import cybelor.HiltNewRegisterCybeLorReadyFragmentBase
import xj.RegisterFlowViewModel

/**
 * Last stop before the document scan: asks the server whether the user may start the identity
 * check. Allowed, the scan step follows; otherwise the user is reloaded and the register error
 * screen explains the user's status.
 */
class NewRegisterCybeLorReadyFragment : HiltNewRegisterCybeLorReadyFragmentBase<NewRegisterCybeLorReadyFragmentViewModel>() {

    override val presenter: NewRegisterCybeLorReadyFragmentViewModel by viewModels()

    /**
     * Activity-scoped flow state, shared with the other register steps; here it only supplies the
     * user id.
     */
    private lateinit var viewModel: RegisterFlowViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_register_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        view.findViewById<BnextCollapsableToolbar>(R.id.fragment_new_register_step_toolbar).apply {
            setTitle(getString(R.string.fragment_new_register_document_selector_requirements_document_text))
            setNavigationOnClickListener { onBackPressed() }
        }
        view.findViewById<ImageView>(R.id.fragment_new_register_step_image).setImageResource(R.drawable.ic_selfie)
        view.findViewById<TextView>(R.id.fragment_new_register_step_title).setText(R.string.fragment_new_register_document_selector_requirements_selfie_title)
        view.findViewById<TextView>(R.id.fragment_new_register_step_body).setText(R.string.fragment_new_register_document_selector_requirements_selfie_text)
        view.findViewById<BnextButton>(R.id.fragment_new_register_step_button).apply {
            setText(getString(R.string.button_caption_begin))
            // The check runs on every tap; its answer is handled by the collectors below, not
            // here.
            setOnClickListener { presenter.canUserInitKYC(viewModel.userId()) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.allowInitKyc.collect { allowed ->
                when (allowed) {
                    true -> {
                        // Clearing the answer before acting keeps the replayed StateFlow value
                        // from repeating the navigation or the reload when the view comes back.
                        presenter.resetFlowValueStates()
                        // Navigates only from this destination, where the action is defined.
                        if (findNavController().currentDestination?.id == R.id.newRegisterCybeLorReadyFragment) {
                            findNavController().navigate(R.id.action_newRegisterCybeLorReadyFragment_to_newRegisterCybeLorFragment)
                        }
                    }
                    false -> {
                        presenter.resetFlowValueStates()
                        presenter.getUser()
                    }
                    // Null means no answer yet, so nothing happens.
                    null -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only a true value acts, and the safe cast does nothing when the host is not a
            // BaseViewModelActivity.
            presenter.userLoaded.collect { loaded ->
                if (loaded == true) {
                    (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(requireContext(), NewRegisterErrorActivity::class.java)
                }
            }
        }
    }
}
