/*
 * Shows the account-deletion screen and asks the presenter to delete the user. When the view is
 * created, the fragment reads the activity-scoped DeleteAccountViewModel. With a positive balance
 * it shows a form with a header, a validated account input and a delete button. Otherwise it hides
 * the form and requests deletion at once. In both cases it collects presenter.deleted and logs the
 * session out on true, so accountViewModel must be assigned in onCreateView before onViewCreated
 * reads it.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.deleteaccount.HiltDeleteAccountFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SettingsDeleteAccountFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.DeleteAccountViewModel
import databinding.DeleteAccountBinding
import app.navigation.CurrencyFormatter
import helpers.InputRules
import app.navigation.SessionLogout
import input.InputValidator
import kotlinx.coroutines.launch
import text.TextViewHelper
import utils.InputValidation
import app.date.ViewUtils

class SettingsDeleteAccountFragment : HiltDeleteAccountFragment<SettingsDeleteAccountFragmentViewModel>() {

    override val presenter: SettingsDeleteAccountFragmentViewModel by viewModels()

    private lateinit var binding: DeleteAccountBinding
    private lateinit var accountViewModel: DeleteAccountViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity rather than the fragment, so balance, name and reference come
        // from the instance held by the hosting activity.
        accountViewModel = ViewModelProvider(requireActivity()).get(DeleteAccountViewModel::class.java)
        binding = DeleteAccountBinding.inflate(inflater, container, /* attachToParent = */ false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A balance of 25.0 takes the form branch, while 0.0 or any negative value takes the
        // blocked branch.
        if (hasBalance()) {
            showDeleteForm()
            setCollectors()
        } else {
            showBlockedState()
            // No form is set up here, so the request carries whatever text the account input
            // holds.
            deleteAccount()
            setCollectors()
        }
    }

    private fun showDeleteForm() {
        ViewUtils.show(binding.formContainer)
        setupToolbar()
        bindHeaderText()
        setupAccountInput()
        setupDeleteButton()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        ViewUtils.show(toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.showBackIcon()
    }

    private fun bindHeaderText() {
        // The header text embeds the balance formatted by CurrencyFormatter together with the
        // name.
        TextViewHelper.setText(binding.headerText, getString(R.string.fragment_settings_delete_account_delete_header_text, CurrencyFormatter.format(
            accountViewModel.balance,
            accountViewModel.name
        )))
    }

    private fun setupAccountInput() {
        val inputView = binding.accountInput
        inputView.setHelperText(getString(R.string.fragment_settings_delete_account_account_input_info_text))
        inputView.setNumberInputType(
            InputRules.accountRule(),
            object : InputValidator.Listener {
                override fun onStatusChanged(text: String?, status: InputValidation.Status) {
                    // The delete button is only usable while the typed value is valid
                    binding.deleteButton.isEnabled = (status == InputValidation.Status.OK)
                }
            }
        )
    }

    private fun setupDeleteButton() {
        // Each click sends a new delete request using the input text at the moment of the click.
        binding.deleteButton.setOnClickListener { deleteAccount() }
    }

    private fun deleteAccount() {
        // The user id comes from the UserData singleton, and the reference comes from the shared
        // view model.
        presenter.deleteUser(
            UserData.INSTANCE.idApi,
            accountViewModel.reference,
            binding.accountInput.text
        )
    }

    /**
     * The comparison is strict, so a zero balance counts as having no balance.
     */
    private fun hasBalance(): Boolean = accountViewModel.balance > 0.0

    private fun showBlockedState() {
        ViewUtils.hide(binding.formContainer)
        hideToolbar()
    }

    private fun hideToolbar() {
        ViewUtils.hide(binding.toolbar)
    }

    private fun setCollectors() {
        // Collection runs only while the view is at least STARTED, stops when it stops, and ends
        // with the view lifecycle, so logout is never triggered for a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.deleted.collect { deleted ->
                    if (deleted) SessionLogout.logout(context)
                }
            }
        }
    }
}
