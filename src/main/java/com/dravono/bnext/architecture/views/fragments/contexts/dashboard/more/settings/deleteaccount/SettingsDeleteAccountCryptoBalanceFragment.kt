/*
 * Shows a delete-account step about a crypto balance and offers two ways out. The primary button
 * restarts the dashboard on its crypto destination. The secondary button continues the deletion
 * flow to password verification through the navigation graph. The toolbar close icon finishes the
 * hosting activity instead. The binding is inflated in onCreateView before onViewCreated wires the
 * toolbar and button listeners, so every handler reads views that already exist.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.di.deleteaccount.HiltCryptoBalanceFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import app.databinding.FragmentSettingsDeleteAccountCryptoBalanceBinding
import com.dravono.bnext.extensions.viewBinding

class SettingsDeleteAccountCryptoBalanceFragment: HiltCryptoBalanceFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Assigned in onCreateView with the freshly inflated layout, so it must not be read before
     * that callback.
     */
    private var binding: FragmentSettingsDeleteAccountCryptoBalanceBinding by viewBinding()

    private fun navigateToCryptoDashboard() {
        // Passes the CRYPTO destination id as an extra under this key for DashboardActivity.
        val bundle = Bundle().apply { putInt("BUNDLE_FRAGMENT_TO_NAVIGATE_TAG", DashboardActivity.Destination.CRYPTO.id) }
        Intent(activity, DashboardActivity::class.java).apply {
            putExtras(bundle)
            // NEW_TASK combined with CLEAR_TASK drops the current task, including the activity
            // that hosts this flow, so Back cannot return into the deletion screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also { activity?.startActivity(it) }
    }

    private fun navigateToVerifyPassword() {
        Navigation.findNavController(binding.root).navigate(R.id.action_settingsDeleteAccountCryptoBalanceFragment_to_settingsDeleteAccountVerifyPasswordFragment)
    }

    private fun setButtonListeners() {
        binding.continueButton.apply {
            // Secondary continues deleting, while primary leaves the flow for the dashboard.
            setSecondaryBottomButtonListener { onSecondaryButtonClick(it) }
            setPrimaryButtonListener { onPrimaryButtonClick(it) }
        }
    }

    private fun onSecondaryButtonClick(view: View) {
        navigateToVerifyPassword()
    }

    private fun onPrimaryButtonClick(view: View) {
        navigateToCryptoDashboard()
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun setupViews() {
        setToolbar()
        setButtonListeners()
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener {  onBackClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsDeleteAccountCryptoBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
