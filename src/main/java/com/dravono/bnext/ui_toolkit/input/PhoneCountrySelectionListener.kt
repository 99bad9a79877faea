/*
 * Switches the phone input to the country picked in the dropdown. The country is stored on the
 * BnextInputPhone together with its correctness rules and length limit. The prefix is then built
 * from the dial code, the length filter is replaced, and the text is rewritten to carry the new
 * prefix.
 */
package com.dravono.bnext.ui_toolkit.input

import android.text.InputFilter
import app.date.PhoneTypes

internal class PhoneCountrySelectionListener(
    private val phone: BnextInputPhone
) : BnextDropdown.DropdownListener {
    override fun onItemSelected(item: Pair<String, Any>) {
        val countryNumberCode = item.first
        // An unknown code returns before anything is touched, so the text, prefix and filters keep
        // the previous country's values.
        val selectedCountry = PhoneTypes.findCountry(countryNumberCode, phone.resources) ?: return
        BnextInputPhone.getBinding(phone).phoneInput.run {
            setText(PhoneInputRemoteConfig.getText())
            BnextInputPhone.setSelectedCountry(phone, selectedCountry)
            BnextInputPhone.applyCountryCorrectness(phone, selectedCountry)
            // These setters run before the filter below is rebuilt, so readFilterLength already
            // sees the new country's limit and prefix.
            BnextInputPhone.setCountryMaxLength(phone, selectedCountry.maxLength)
            // Read before setPrefix, so the old prefix is still known when it has to be swapped
            // out of the text below.
            val currentPrefix = BnextInputPhone.readPrefix(phone)
            BnextInputPhone.setPrefix(phone, selectedCountry.dialCode + PhoneInputRemoteConfig.getPrefix())
            // Every filter except a LengthFilter survives, and one new LengthFilter sized by
            // readFilterLength goes at the end.
            filters = (filters.filter { it !is InputFilter.LengthFilter } + InputFilter.LengthFilter(
                BnextInputPhone.readFilterLength(phone)
            )).toTypedArray()
            if (currentPrefix.isBlank()) {
                BnextInputPhone.getBinding(phone).phoneInput.setText(PhoneInputRemoteConfig.getTextValue())
            } else {
                BnextInputPhone.getBinding(phone).phoneInput.apply {
                    // String.replace swaps every occurrence of the old prefix, not only the
                    // leading one.
                    setText(text.toString().replace(currentPrefix, BnextInputPhone.readPrefix(phone)))
                }
            }
        }
    }
}
