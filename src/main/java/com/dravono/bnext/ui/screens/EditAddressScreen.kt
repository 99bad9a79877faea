package com.dravono.bnext.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.EditAddressBindingBase
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.ui.presenters.EditAddressScreenViewModel
import kotlinx.coroutines.launch
import validation.ValidationRules

/**
 * The address form (component_edit_address) a host screen puts in its container: filled with [address], the city
 * looked up from the postal code, and handed to [onConfirm] once the form passes its checks.
 */
class EditAddressScreen : Fragment() {

    private val viewModel: EditAddressScreenViewModel by viewModels()

    override val defaultViewModelProviderFactory
        get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)

    var address: PublicApiAddressData? = null
    var onConfirm: ((PublicApiAddressData) -> Unit)? = null

    private lateinit var binding: EditAddressBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditAddressBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address data holds no recipient name or street type: the lines the form fills are checked.
        viewModel.validationRules = ValidationRules(name = false, streetType = false)
        address?.let { binding.showAddress(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            binding.postalCodeInput.delayedAfterTextChanged.collect { zip -> if (zip?.length == 5) viewModel.fetchLocality(zip.toString()) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.locality.collect { locality -> if (locality.isNotEmpty()) binding.cityInput.text = locality }
        }
        binding.continueButton.setBnextOnClickListener { confirm() }
    }

    private fun confirm() {
        val valid = viewModel.validateAddress("", "", binding.line2Input.text, binding.line3Input.text,
            binding.line4Input.text, binding.postalCodeInput.text, binding.cityInput.text)
        if (!valid) return
        onConfirm?.invoke(binding.formAddress(address, address?.addressType ?: PublicApiAddressData.ADDRESS_TYPE_SHIPPING, address?.primary ?: false))
    }
}

/** Shows [address] in the form. */
fun EditAddressBindingBase.showAddress(address: PublicApiAddressData) {
    // The layout binds the address lines; set as text only, they'd be cleared by its first binding pass.
    this.address = address
    line2Input.text = address.line2.orEmpty()
    line3Input.text = address.line3.orEmpty()
    line4Input.text = address.line4.orEmpty()
    postalCodeInput.text = address.postalCode.orEmpty()
    cityInput.text = address.city.orEmpty()
    countryInput.text = address.country.orEmpty()
}

/** The address the form holds, keeping [previous]'s id and first line. */
fun EditAddressBindingBase.formAddress(previous: PublicApiAddressData?, addressType: String, primary: Boolean) = PublicApiAddressData(
    id = previous?.id,
    addressType = addressType,
    primary = primary,
    line1 = previous?.line1,
    line2 = line2Input.text,
    line3 = line3Input.text,
    line4 = line4Input.text,
    city = cityInput.text,
    locality = cityInput.text,
    postalCode = postalCodeInput.text,
    country = countryInput.text.ifEmpty { "ES" }
)
