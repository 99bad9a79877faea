/*
 * setupViews copies the address stored in the flow's registerViewModel into the five inputs; the
 * primary button builds a new residence address from them and stores it back before closing the
 * sheet. Fields the sheet does not show carry over from the stored address.
 */
package com.dravono.bnext.newregister.dataedit.contactdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ContactDataEditAddressBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData

/** Sheet over the data review to correct the residence address of the register flow. */
class NewRegisterContactDataEditFragment : ContactDataEditBaseFragment() {

    private lateinit var binding: ContactDataEditAddressBindingBase

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        binding = ContactDataEditAddressBindingBase.inflate(inflater, parent, false)
        return binding.root
    }

    override fun getTitle(): String = getString(R.string.fragment_new_register_verify_address_other_data_template)

    override fun setupViews() {
        // With no stored address the inputs stay as inflated.
        registerViewModel.publicAddress()?.let { address ->
            binding.streetName.text = address.line2.orEmpty()
            binding.streetNumber.text = address.line3.orEmpty()
            binding.streetOther.text = address.line4.orEmpty()
            binding.zipcode.text = address.postalCode.orEmpty()
            binding.city.text = address.city.orEmpty()
        }
    }

    override fun onPrimaryButtonClick() {
        val previous = registerViewModel.publicAddress()
        // Street name, number and other go to line2 to line4, and the city text fills both city
        // and locality; id and line1 are kept, and so is country, which becomes "ES" when no
        // address was stored before.
        registerViewModel.setPublicAddress(
            PublicApiAddressData(
                id = previous?.id,
                addressType = PublicApiAddressData.ADDRESS_TYPE_RESIDENCE,
                line1 = previous?.line1,
                line2 = binding.streetName.text,
                line3 = binding.streetNumber.text,
                line4 = binding.streetOther.text,
                city = binding.city.text,
                locality = binding.city.text,
                postalCode = binding.zipcode.text,
                country = previous?.country ?: "ES"
            )
        )
        dismiss()
    }
}
