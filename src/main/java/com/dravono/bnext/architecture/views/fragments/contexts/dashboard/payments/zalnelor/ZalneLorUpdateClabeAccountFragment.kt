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
import androidx.navigation.fragment.a_2
import app.zalnelor.hilt.HiltUpdateClabeAccountFragment
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.ZalneLorUpdateClabeAccountFragmentViewModel
import com.dravono.bnext.databinding.FragmentZalneLorUpdateClabeAccountBinding
import com.dravono.bnext.extensions.viewBinding
import format.InputFormat
import ui.transfer.viewmodel.ZalneLorViewModel

class ZalneLorUpdateClabeAccountFragment :
    HiltUpdateClabeAccountFragment<ZalneLorUpdateClabeAccountFragmentViewModel>() {

    override val presenter: ZalneLorUpdateClabeAccountFragmentViewModel by viewModels()

    /**
     * Scoped to the activity, so it is shared with other screens of the same activity. The second
     * element of its current value supplies both the prefilled fields and the id sent on update.
     */
    private val contactsViewModel: ZalneLorViewModel by activityViewModels()

    /**
     * Assigned in onCreateView. Every other use runs from onViewCreated onward, after it is set.
     */
    private var binding: FragmentZalneLorUpdateClabeAccountBinding by viewBinding()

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
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here, since the fragment manager attaches the returned root.
        binding = FragmentZalneLorUpdateClabeAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showUpdatedSnackbar() {
        // With no contentView, no snackbar is shown. An indefinite snackbar stays until dismissed.
        contentView?.let { sourceView ->
            Snackbar.make(sourceView, getString(R.string.fragment_crypto_transfer_update_clabe_account_updated_snackbar_title), Snackbar.LENGTH_INDEFINITE).apply {
                setAction(R.string.button_caption_close) {
                    x()
                }
                Z()
            }
        }
    }

    private fun initFields() {
        // Values are filled before the watchers are attached, so prefilling runs no validation;
        // the explicit call then validates the prefilled form once.
        setValues()
        addTextWatchers()
        validateForm()
    }

    private fun setClickListeners() {
        binding.D.setOnClickListener {
            presenter.updateClabeContact(
                userId = UserData.INSTANCE.idApi,
                clabeContactId = contactsViewModel.contactResultFlow.value.second.id,
                contactName = binding.B.text,
                contactLastname = binding.C.text,
                contactEmail = binding.z.text,
                contactImportant = binding.A.isChecked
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
        // Only the three fields given to validateForm are watched. The checked state and the
        // address do not affect validity.
        binding.B.editText?.addTextChangedListener(textWatcher)
        binding.C.editText?.addTextChangedListener(textWatcher)
        binding.z.editText?.addTextChangedListener(textWatcher)
    }

    private fun setValues() {
        contactsViewModel.contactResultFlow.value.second.also { contact ->
            binding.x.run {
                setInputType(InputFormat.Type.CLABE)
                setText(contact.address)
            }
            binding.B.setText(contact.name)
            binding.C.setText(contact.lastname)
            binding.z.setText(contact.email)
        }
    }

    /**
     * The result is not returned here. It arrives through presenter.formValid.
     */
    private fun validateForm() {
        presenter.validateForm(
            name = binding.B.text,
            lastname = binding.C.text,
            email = binding.z.text
        )
    }

    private fun setCollectors() {
        // Submit button follows the form validity
        lifecycleScope.b {
            presenter.formValid.collect { formValid ->
                binding.D.isEnabled = formValid
            }
        }
        // Leaves the screen once the contact has been updated
        lifecycleScope.b {
            // Only true emissions act; false is ignored.
            presenter.navigate.collect { navigate ->
                if (navigate) {
                    showUpdatedSnackbar()
                    a_2.a(this@ZalneLorUpdateClabeAccountFragment).s()
                }
            }
        }
    }

    private fun setToolbar() {
        binding.y.apply {
            showBackIcon()
            setNavigationOnClickListener {
                a_2.a(this@ZalneLorUpdateClabeAccountFragment).s()
            }
        }
    }

    private fun setView() {
        setToolbar()
        initFields()
        setClickListeners()
    }
}
