/*
 * Sends a shipment address update straight to the address service and returns its Resource to a
 * suspending caller. None of the loading, error or navigation flows are touched.
 */
package com.dravono.bnext.architecture.presenters

import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.AddressService

class CardShippingStatusV3EditAddressFragmentViewModel(
    private val addressesRepository: AddressService
) : UiStateViewModel() {

    suspend fun updateAddress(userId: String, shipmentId: String, addressData: PublicApiAddressData): Resource<PublicApiAddressData> = addressesRepository.updateShipmentAddress(userId, shipmentId, addressData)
}
