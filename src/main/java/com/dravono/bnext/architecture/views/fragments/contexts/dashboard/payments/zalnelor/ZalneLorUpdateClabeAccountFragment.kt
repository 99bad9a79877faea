/*
 * Shows an edit form for a saved CLABE contact, pre-filled from the contact held by the
 * activity-scoped contacts view model, and sends the edited first name, last name, email and
 * favourite flag to the presenter. onCreateView inflates the binding, and onViewCreated then
 * starts the collectors and builds the view. Each text change in the three name and email inputs
 * reruns validation. The presenter's formValid flow enables or disables the save button, and its
 * navigate flow shows a snackbar and leaves the screen.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.zalnelor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.zalnelor.hilt.HiltUpdateClabeAccountFragment
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.ZalneLorUpdateClabeAccountFragmentViewModel
import app.databinding.AccountDetailsFormBindingBase
import com.dravono.bnext.extensions.viewBinding
import utils.InputFormat
import ui.transfer.viewmodel.ZalneLorViewModel

class ZalneLorUpdateClabeAccountFragment :
    HiltUpdateClabeAccountFragment<ZalneLorUpdateClabeAccountFragmentViewModel>() {

    override val presenter: ZalneLorUpdateClabeAccountFragmentViewModel by viewModels()

    /**
     * Shared with other fragments of the same activity; the second element of contactResultFlow's
     * current value is the contact being edited, read synchronously, so it must be set before this
     * screen opens.
     */
    private val contactsViewModel: ZalneLorViewModel by activityViewModels()

    private var binding: AccountDetailsFormBindingBase by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
        setView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view built by super is discarded in favour of the binding root returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AccountDetailsFormBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    private fun showUpdatedSnackbar() {
        // With no content view the snackbar is skipped; when shown it stays until Close is tapped.
        contentView?.let { sourceView ->
            Snackbar.make(sourceView, getString(R.string.fragment_crypto_transfer_update_clabe_account_updated_snackbar_title), Snackbar.LENGTH_INDEFINITE).apply {
                setAction(R.string.button_caption_close) {
                    dismiss()
                }
                show()
            }
        }
    }

    /**
     * Values are filled before the watchers are attached, so pre-filling does not trigger
     * validation field by field; one explicit validation then sets the initial button state.
     */
    private fun initFields() {
        setValues()
        addTextWatchers()
        validateForm()
    }

    private fun setClickListeners() {
        binding.saveChangesButton.setOnClickListener {
            // The contact id is read from the shared flow at click time, and the account number is
            // not sent, so only the personal fields and favourite flag can change.
            presenter.updateClabeContact(
                userId = UserData.INSTANCE.idApi,
                contactId = contactsViewModel.contactResultFlow.value.second.id,
                firstName = binding.firstNameInput.text,
                lastName = binding.lastNameInput.text,
                email = binding.emailInput.text,
                isFavorite = binding.favouriteCheckbox.isChecked
            )
        }
    }

    private fun addTextWatchers() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        }
        // If an input has no inner EditText, no watcher is attached and edits to it will not
        // revalidate.
        binding.firstNameInput.editText?.addTextChangedListener(textWatcher)
        binding.lastNameInput.editText?.addTextChangedListener(textWatcher)
        binding.emailInput.editText?.addTextChangedListener(textWatcher)
    }

    private fun setValues() {
        contactsViewModel.contactResultFlow.value.second.also { contact ->
            binding.accountInput.run {
                // A CLABE: 18 digits.
                setBnextNumberInputType(InputFormat.NumberType("000000000000000000"))
                text = contact.address
            }
            binding.firstNameInput.text = contact.name
            binding.lastNameInput.text = contact.lastname
            binding.emailInput.text = contact.email
        }
    }

    private fun validateForm() {
        presenter.validateForm(
            firstName = binding.firstNameInput.text,
            lastName = binding.lastNameInput.text,
            email = binding.emailInput.text
        )
    }

    private fun setCollectors() {
        // Submit button follows the form validity
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.formValid.collect { formValid ->
                binding.saveChangesButton.isEnabled = formValid
            }
        }
        // Leaves the screen once the contact has been updated
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.navigate.collect { navigate ->
                if (navigate) {
                    showUpdatedSnackbar()
                    NavHostFragment.findNavController(this@ZalneLorUpdateClabeAccountFragment).navigateUp()
                }
            }
        }
    }

    private fun setToolbar() {
        binding.bnextToolbar.apply {
            showBackIcon()
            setNavigationOnClickListener {
                NavHostFragment.findNavController(this@ZalneLorUpdateClabeAccountFragment).navigateUp()
            }
        }
    }

    /**
     * Runs after the binding exists, since every step reads views from it.
     */
    private fun setView() {
        setToolbar()
        initFields()
        setClickListeners()
    }
}
