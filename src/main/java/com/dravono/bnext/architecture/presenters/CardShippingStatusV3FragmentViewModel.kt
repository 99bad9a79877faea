/*
 * Fetches the address of one shipment by delegating to the address service. It returns the
 * Resource to a suspending caller and leaves every flow unchanged.
 */
package com.dravono.bnext.architecture.presenters

import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.common.di.UiStateViewModel
import api.services.AddressService

class CardShippingStatusV3FragmentViewModel(
	private val publicApiAddressesRepository: AddressService
) : UiStateViewModel() {

	suspend fun loadAddress(userId: String, shipmentId: String): Resource<PublicApiAddressData> = publicApiAddressesRepository.getShipmentAddress(userId, shipmentId)
}
