/*
 * Validates address form fields against per-field rules and looks up a locality for a zip code.
 * Validation returns whether the form passed and pushes error or clear markers into addressErrors.
 * The geocode lookup fills locality and province, which the screen observes as StateFlows.
 */
package com.dravono.bnext.ui.presenters

import api.services.ResidenceService
import app.network.callback.ApiCallback
import validation.ValidationRules
import com.dravono.bnext.architecture.models.remote.GeoCodeResponse
import com.dravono.bnext.common.di.UiStateViewModel
import utils.StringUtils2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EditAddressScreenViewModel(
    private val addressRepository: ResidenceService
) : UiStateViewModel() {
    /**
     * Each field has an error value and a matching CLEAR_ value, and the block field is reported
     * through OTHER_ERROR.
     */
    enum class AddressError {
        NAME_ERROR, CLEAR_NAME_ERROR,
        STREET_TYPE_ERROR, CLEAR_STREET_TYPE_ERROR,
        STREET_NAME_ERROR, CLEAR_STREET_NAME_ERROR,
        STREET_NUMBER_ERROR, CLEAR_STREET_NUMBER_ERROR,
        OTHER_ERROR, CLEAR_OTHER_ERROR,
        ZIP_CODE_ERROR, CLEAR_ZIP_CODE_ERROR,
        CITY_ERROR, CLEAR_CITY_ERROR
    }

    /**
     * Each flag switches on the check for one field, and a field whose flag is off always gets its
     * CLEAR_ marker.
     */
    var validationRules = ValidationRules()
    private val _addressErrors = MutableStateFlow<AddressError?>(null)
    val addressErrors: StateFlow<AddressError?> = _addressErrors
    private val _locality = MutableStateFlow("")
    val locality: StateFlow<String> = _locality
    private val _province = MutableStateFlow("")
    val province: StateFlow<String> = _province

    fun validateAddress(
        name: String,
        streetType: String,
        streetName: String,
        number: String,
        block: String,
        zipCode: String,
        city: String
    ): Boolean {
        // Becomes true as soon as any check fails, but the remaining fields are still checked so
        // every field gets a marker.
        var result = false

        if (validationRules.name && StringUtils2.isEmpty(name)) {
            _addressErrors.value = AddressError.NAME_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_NAME_ERROR
        }

        if (validationRules.streetType && StringUtils2.isEmpty(streetType)) {
            _addressErrors.value = AddressError.STREET_TYPE_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_STREET_TYPE_ERROR
        }

        if (validationRules.streetName && StringUtils2.isEmpty(streetName)) {
            _addressErrors.value = AddressError.STREET_NAME_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_STREET_NAME_ERROR
        }

        if (validationRules.number && StringUtils2.isEmpty(number)) {
            _addressErrors.value = AddressError.STREET_NUMBER_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_STREET_NUMBER_ERROR
        }

        // Only the length is checked, so "4800" with four characters fails while any five
        // characters pass, digits or not.
        if (validationRules.zipCode && 5 != zipCode.length) {
            _addressErrors.value = AddressError.ZIP_CODE_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_ZIP_CODE_ERROR
        }

        if (validationRules.city && StringUtils2.isEmpty(city)) {
            _addressErrors.value = AddressError.CITY_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_CITY_ERROR
        }

        if (validationRules.block && StringUtils2.isEmpty(block)) {
            _addressErrors.value = AddressError.OTHER_ERROR
            result = true
        } else {
            _addressErrors.value = AddressError.CLEAR_OTHER_ERROR
        }

        // Inverted so that true means every enabled check passed.
        return !result
    }

    fun fetchLocality(zipCode: String) {
        addressRepository.getGeoCode(zipCode, object : ApiCallback<GeoCodeResponse>() {
            override fun onSuccess(geoCodeResponse: GeoCodeResponse?) {
                // A null response leaves locality and province as they were, and failures and
                // authentication errors are ignored as well.
                if (geoCodeResponse != null) {
                    // The locality changes only when the response carries one, while the province
                    // is set on every non-null response.
                    geoCodeResponse.localityIfAvailable?.let { _locality.value = it }
                    // The province is taken from the first two digits of the zip code
                    _province.value = zipCode.take(2)
                }
            }
            override fun onAuthenticationError() { }
            override fun onFailure(errorCode: Int, message: String?, errorDescription: String?, fromActionButtonTag: Any?) { }
        })
    }

    companion object {
        const val FLAG_COUNT = 8
    }
}
