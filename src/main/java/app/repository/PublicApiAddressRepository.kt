/*
 * Implements AddressService by handing each call to the remote address data source, first building
 * a PublicApiAddressDataRequest from the domain PublicApiAddressData wherever a body is sent. No
 * dispatcher is switched here, so calls run in the caller's coroutine context unless the remote
 * side moves them.
 */
package app.repository

import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.PublicApiAddressDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import api.services.AddressService
import app.datasource.remote.PublicApiAddressDatasourceRemote
import app.network.callback.Resource

class PublicApiAddressRepository(private val remote: PublicApiAddressDatasourceRemote) : BaseRepository(), AddressService {

    /**
     * Create and update both call saveAddress; the only difference is the request factory,
     * shipping here versus residence in updateAddress.
     */
    override suspend fun createAddress(userId: String, addressData: PublicApiAddressData): Resource<PublicApiAddressData> {
        return remote.saveAddress(userId, PublicApiAddressDataRequest.getShippingRequestFrom(addressData))
    }

    override suspend fun updateAddress(userId: String, addressData: PublicApiAddressData): Resource<PublicApiAddressData> {
        return remote.saveAddress(userId, PublicApiAddressDataRequest.getResidenceRequestFrom(addressData))
    }

    override suspend fun getShipmentAddress(userId: String, shipmentId: String): Resource<PublicApiAddressData> {
        return remote.getShipmentAddress(userId, shipmentId)
    }

    override suspend fun updateShipmentAddress(userId: String, shipmentId: String, addressData: PublicApiAddressData): Resource<PublicApiAddressData> {
        return remote.updateShipmentAddress(userId, shipmentId, PublicApiAddressDataRequest.from(addressData))
    }

    override suspend fun getAddresses(userId: String): Resource<PublicApiAddressesData> {
        return remote.getAddresses(userId)
    }

    override suspend fun deleteAddress(
        userId: String,
        addressData: PublicApiAddressData
    ): Resource<PublicApiAddressData> {
        // The address id goes as its own argument alongside a full request built from the same
        // data.
        return remote.deleteAddress(
            userId,
            addressData.id,
            PublicApiAddressDataRequest.from(addressData)
        )
    }
}
