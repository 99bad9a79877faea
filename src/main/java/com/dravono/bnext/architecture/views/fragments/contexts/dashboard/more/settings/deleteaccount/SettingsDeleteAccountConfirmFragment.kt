/*
 * Shows the last delete-account confirmation screen and routes its three controls. The confirm
 * button and the toolbar close icon both finish the hosting activity. The cancel button moves to
 * the cancel-reasons screen through the navigation graph. The binding is created in onCreateView,
 * and listeners are attached only afterwards in onViewCreated, so those callbacks must run in that
 * order.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.di.deleteaccount.HiltConfirmFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import app.databinding.FragmentSettingsDeleteAccountConfirmBinding

class SettingsDeleteAccountConfirmFragment: HiltConfirmFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Lateinit because the layout only exists once onCreateView runs, so any access before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsDeleteAccountConfirmBinding

    private fun setConfirmListener() {
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // The safe call makes a click that arrives after the fragment has left its activity do
        // nothing.
        activity?.finish()
    }

    private fun setCancelListener() {
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        // The nav controller is looked up from the inflated root, so this only works while the
        // view is attached inside a navigation host.
        Navigation.findNavController(binding.root).navigate(R.id.action_settingsDeleteAccountConfirmFragment_to_settingsDeleteAccountCancelReasonsFragment)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun setupViews() {
        setToolbar()
        setCancelListener()
        setConfirmListener()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {  onBackClick(it) }
            showCloseIcon()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsDeleteAccountConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
