/*
 * Declares the suspending address operations for a user: listing, creating, updating and deleting
 * addresses, plus reading and replacing the address tied to one shipment. Every call returns a
 * Resource wrapping address data, so callers await a result instead of passing a callback.
 */
package api.services

import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData

interface AddressService {
  suspend fun getAddresses(
    userId: String
  ): Resource<PublicApiAddressesData>

  suspend fun createAddress(
    userId: String,
    addressData: PublicApiAddressData
  ): Resource<PublicApiAddressData>

  suspend fun updateAddress(
    userId: String,
    addressData: PublicApiAddressData
  ): Resource<PublicApiAddressData>

  suspend fun deleteAddress(
    userId: String,
    addressData: PublicApiAddressData
  ): Resource<PublicApiAddressData>

  suspend fun getShipmentAddress(
    userId: String,
    shipmentId: String
  ): Resource<PublicApiAddressData>

  suspend fun updateShipmentAddress(
    userId: String,
    shipmentId: String,
    addressData: PublicApiAddressData
  ): Resource<PublicApiAddressData>
}
