/*
 * Builds the payee form at run time: onCreateView makes a scroll view with a vertical layout that
 * holds only a disabled button. Fields are loaded once for the country in ZalneLorViewModel, and
 * one row per field is inserted above the button. Each edit updates the field's data and isCorrect
 * and reports it to the presenter, whose flows enable the button and name the dependent row to
 * clear. When the presenter publishes the contact's rate and limits, they are copied into the
 * shared view model, and the fragment navigates up.
 */
package com.dravono.bnext.zalnelor.addbankcontact

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ZalneLorInputTypeItemBinding
import app.databinding.ZalneLorSelectorTypeItemBinding
import app.zalnelor.addbank.ZalneLorAddBankAccountViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ZalneLorFormFieldData.FormFieldData
import com.dravono.bnext.architecture.models.local.ZalneLorFormFieldData.Type
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.input.BnextDropdown
import com.dravono.bnext.ui_toolkit.input.BnextInput
import ui.transfer.viewmodel.ZalneLorViewModel
import zalnelor.hilt.ZalneLorAddBankAccountHiltFragment

/**
 * New bank payee of the selected country: one input (or selector) per field of the country's form,
 * a selector re-validating the field that depends on it; once the payee is registered and its rate
 * and limits are loaded, the contact is handed back to the recipient screen, which goes on to the
 * amount.
 */
class ZalneLorAddBankAccountFragment : ZalneLorAddBankAccountHiltFragment<ZalneLorAddBankAccountViewModel>() {

    /**
     * Scoped to this fragment, while sharedViewModel is shared with the other screens of the host
     * activity.
     */
    override val presenter by viewModels<ZalneLorAddBankAccountViewModel>()

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    private lateinit var fieldsLayout: LinearLayout

    private lateinit var registerButton: BnextButton

    /** The row of each form field, in the order of the form. */
    private val rows = mutableListOf<View>()

    /**
     * Each new view starts with no rows, so showFields builds the rows again from the presenter's
     * kept field list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rows.clear()
        val context = inflater.context
        fieldsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        registerButton = BnextButton(context, null).apply {
            text = getString(R.string.button_caption_next)
            isEnabled = false
        }
        // Rows are later inserted at their own index, so the button stays last; with three fields,
        // rows go in at 0, 1 and 2 and the button ends up at 3.
        fieldsLayout.addView(registerButton)
        return ScrollView(context).apply { addView(fieldsLayout) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null country still lets the screen run, with null sent for the country code, the
        // payment type and the alias.
        val country = sharedViewModel.selectedCountry
        registerButton.setOnClickListener {
            presenter.registerPayee(
                countryCode = country?.code,
                paymentType = country?.transferMethods?.bankAccounts?.firstOrNull()?.type,
                alias = country?.currency
            )
        }
        setCollectors()
        // Loads only when no fields are kept, so a recreated view reuses the fields loaded before.
        if (presenter.formFields.value == null) presenter.loadFormFields(country?.code)
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The isEmpty check builds the rows once per view, even if the flow delivers the list
            // again.
            presenter.formFields.collect { fields -> if (fields != null && rows.isEmpty()) showFields(fields) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null value counts as not correct, and leaves the button disabled.
            presenter.allFieldsCorrect.collect { registerButton.isEnabled = it == true }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // getOrNull skips an index beyond the field list; rows follows field order, so
            // rows[index] is that field's row.
            presenter.dependentIndex.collect { index ->
                if (index != null) {
                    presenter.resetDependentIndex()
                    presenter.formFields.value?.getOrNull(index)?.let { resetRow(rows[index], it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Kept in the shared view model so that the hand-off below can send it back with the
            // result.
            presenter.selectedContact.collect { if (it != null) sharedViewModel.selectedContact = it }
        }
        // Rate, fee and limits of the new payee: the recipient screen takes the contact on to the amount.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.selectedContactData.collect {
                if (it != null) {
                    // The presenter's flows are reset before the result is passed on and the
                    // screen left.
                    presenter.resetFlowValueStates()
                    sharedViewModel.exchangeRateAndFee = it.first
                    sharedViewModel.userLimits = it.second
                    // The recipient screen gets true with the contact stored from selectedContact
                    // above.
                    sharedViewModel.contactResultState.value = true to sharedViewModel.selectedContact
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun showFields(fields: List<FormFieldData>) {
        val inflater = LayoutInflater.from(requireContext())
        fields.forEachIndexed { index, field ->
            // An optional field left empty counts as correct.
            field.isCorrect = isValid(field)
            // SELECT fields get a dropdown; every other type gets a text input.
            val row = if (field.type == Type.SELECT) {
                ZalneLorSelectorTypeItemBinding.inflate(inflater, fieldsLayout, false).selector.also { selector ->
                    selector.setHint(field.label)
                    // Each option is shown by its text and carries its value, which the listener
                    // reads back.
                    selector.setDropdownList(field.options.orEmpty().map { it.text to it.value })
                    selector.setListener(object : BnextDropdown.DropdownListener {
                        override fun onItemSelected(selectedValue: Pair<String, Any>) {
                            // The chosen value is cast to String, and choosing one always marks
                            // the field correct.
                            field.data = selectedValue.second as String
                            field.isCorrect = true
                            presenter.onFieldChanged(field)
                        }
                    })
                }
            } else {
                val view = inflater.inflate(R.layout.element_crypto_transfer_input_type_item, fieldsLayout, false)
                ZalneLorInputTypeItemBinding.inflate(view).inputView.also { input ->
                    input.hint = field.label
                    input.placeholderText = field.placeHolder
                    input.helperText = field.helpText
                    input.editText?.inputType = inputTypeOf(field.type)
                    input.editText?.doAfterTextChanged { text ->
                        field.data = text?.toString()
                        field.isCorrect = isValid(field)
                        // An empty field shows no error, even when it is mandatory and not
                        // correct; a non-empty invalid one shows the validation's error text.
                        input.error = if (field.isCorrect || field.data.isNullOrEmpty()) null else field.validation?.error
                        presenter.onFieldChanged(field)
                    }
                }
            }
            rows.add(row)
            // Rows follow the field's enabled flag from the start; resetRow applies it again
            // later.
            row.isEnabled = field.isEnable
            // Adds the row's parent item when there is one, else the row, at the field's index
            // before the button.
            fieldsLayout.addView((row.parent as? View) ?: row, index)
        }
    }

    /** A field cleared by the view model after the field it depends on changed: empty, enabled as it says. */
    private fun resetRow(row: View, field: FormFieldData) {
        // Only BnextInput and BnextDropdown rows are emptied; any other view only has its enabled
        // state changed.
        row.isEnabled = field.isEnable
        when (row) {
            is BnextInput -> row.text = ""
            is BnextDropdown -> row.clearSelection()
        }
    }

    /**
     * Empty data is valid only for optional fields; with no validation, any text passes. With
     * maxLength 5 and pattern \d+, "123" passes, "12a" fails the pattern, and "123456" fails the
     * length.
     */
    private fun isValid(field: FormFieldData): Boolean {
        val data = field.data.orEmpty()
        if (data.isEmpty()) return !field.mandatory
        val validation = field.validation ?: return true
        // matches needs the whole text to fit the pattern, not just a part of it.
        return (validation.maxLength == null || data.length <= validation.maxLength!!) &&
            (validation.pattern == null || Regex(validation.pattern!!).matches(data))
    }

    /**
     * Types without an entry here get plain text input.
     */
    private fun inputTypeOf(type: Type) = when (type) {
        Type.NUMBER -> InputType.TYPE_CLASS_NUMBER
        Type.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        Type.PHONE -> InputType.TYPE_CLASS_PHONE
        else -> InputType.TYPE_CLASS_TEXT
    }
}
