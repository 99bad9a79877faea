package app.navigation

import api.services.AddressService
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData

/**
 * Loads the signed-in user's addresses after login, so the address screens start from the server's
 * list (the address repository keeps them in PublicApiAddressesData).
 */
class AddressDownloader(private val addressService: AddressService) {

    suspend fun download(userId: String): Resource<PublicApiAddressesData> =
        addressService.getAddresses(userId)
}
