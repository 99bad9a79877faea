/*
 * Passes the full address loaded for a chosen prediction to the fragment's applyResidence, which
 * stores it and navigates.
 */
package com.dravono.bnext.newregister.addressprediction

import com.dravono.bnext.architecture.models.remote.ResidencePredictionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedAddressCollector(private val fragment: NewRegisterAddressPredictionFragment) :
    FlowCollector<ResidencePredictionResponse.ResidencePredictionResponseAddress?> {

    override suspend fun emit(value: ResidencePredictionResponse.ResidencePredictionResponseAddress?) {
        if (value != null) {
            // Null emissions are ignored. Any missing part becomes an empty string, so an address
            // with only a city yields empty street fields.
            fragment.applyResidence(
                residenceType = value.streetType ?: "",
                residenceName = value.streetName ?: "",
                residenceNumber = value.streetNumber ?: "",
                residenceZip = value.zipCode ?: "",
                residenceCity = value.city ?: ""
            )
        }
    }
}
