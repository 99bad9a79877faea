/*
 * Lets the user edit an identity document's expiration date during registration, while the
 * document type and number are shown read-only. Dates from the picker are parsed and passed to the
 * local view model. That view model's error flow hides or shows the date error and enables or
 * disables the primary button. The primary button parses the field again and stores the date in
 * the shared register view model. The binding is assigned in getInflatedView and must exist before
 * setupViews or the collectors touch it.
 */
package com.dravono.bnext.newregister.dataedit.documentdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentNewRegisterDocumentDataEditBindingBase
import datetime.DateHelper
import com.dravono.bnext.R
import com.dravono.bnext.newregister.dataedit.documentdata.presenter.NewRegisterDocumentDataEditFragmentViewModel
import com.dravono.bnext.newregister.dataedit.documentdata.presenter.NewRegisterDocumentDataEditFragmentViewModel.DocumentDataErrorType
import com.dravono.bnext.ui_toolkit.input.BnextDatePicker
import app.config.FormConstants.IdentityDocumentType
import kotlinx.coroutines.launch

class NewRegisterDocumentDataEditFragment : DocumentDataEditBaseFragment() {
    private lateinit var binding: FragmentNewRegisterDocumentDataEditBindingBase
    private val viewModel: NewRegisterDocumentDataEditFragmentViewModel by viewModels()

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = FragmentNewRegisterDocumentDataEditBindingBase.inflate(inflater, parent, false)
        return binding.root
    }

    override fun getTitle(): String = getString(R.string.component_new_register_document_data_edit_title)

    override fun setupViews() {
        // The stored type is matched against enum names, so any unmatched value leaves the field
        // blank.
        val documentType = when (registerViewModel.documentType()) {
            IdentityDocumentType.NATIONAL_ID.name -> getString(R.string.fragment_registration_id_type_menu_dni_caption)
            IdentityDocumentType.RESIDENCE_CARD.name -> getString(R.string.fragment_registration_id_type_menu_nie_caption)
            else -> ""
        }
        binding.documentType.text = documentType
        // Type and number are disabled so the expiration date is the only editable input.
        binding.documentType.isEnabled = false

        binding.documentIdentification.text = registerViewModel.documentNumber().orEmpty()
        binding.documentIdentification.isEnabled = false

        binding.date.setFragmentManager(requireActivity().supportFragmentManager)
        binding.date.setDatePickerListener(object : BnextDatePicker.DatePickerListener {
            override fun onDateSelected(selectedDate: String, dateStatus: DateHelper.DateStatus) {
                when (dateStatus) {
                    DateHelper.DateStatus.OK -> {
                        // The field text is parsed rather than selectedDate; if parsing returns
                        // null, the view model is not updated and no error is shown.
                        val date = DateHelper.parse(binding.date.text, DateHelper.DateFormat.TYPE_1.pattern())
                        date?.let { viewModel.updateExpirationDate(it) }
                    }

                    // INCOMPLETE and WRONG give the same error and both disable the primary
                    // button; any other status changes nothing.
                    DateHelper.DateStatus.INCOMPLETE -> showDateError()
                    DateHelper.DateStatus.WRONG -> showDateError()
                    else -> {}
                }
            }
        })

        binding.date.setText(DateHelper.format(registerViewModel.expirationDate(), DateHelper.DateFormat.TYPE_1.pattern()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCollectors()
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so binding is only used while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errors().collect {
                    when (it) {
                        // Only NO_ERROR re-enables the button; statuses other than EXPIRED_ERROR
                        // leave the UI as it is.
                        DocumentDataErrorType.NO_ERROR -> clearDateField()
                        DocumentDataErrorType.EXPIRED_ERROR -> showDateError()
                        else -> {}
                    }
                }
            }
        }
    }

    private fun clearDateField() {
        binding.date.hideError()
        enablePrimaryButton()
    }

    private fun showDateError() {
        binding.date.setError(getString(R.string.component_new_register_invalid_date))
        disablePrimaryButton()
    }

    override fun onPrimaryButtonClick() {
        val documentExpirationDate = DateHelper.parse(binding.date.text, DateHelper.DateFormat.TYPE_1.pattern())
        // If the text fails to parse, nothing is stored and the click has no effect.
        documentExpirationDate?.let { registerViewModel.setExpirationDate(it) }
    }
}
