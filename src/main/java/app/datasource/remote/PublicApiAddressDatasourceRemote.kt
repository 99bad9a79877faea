/*
 * Wraps AddressApi calls for one user's addresses as suspend functions that return a Resource.
 * Each method hands doCall a lambda that makes the Retrofit call, plus a mapper for the response.
 * The single-address calls go through AddressMapper, which converts the response's data with the
 * shared ProvinceUtils. The list call goes through AddressesMapper, which writes the converted
 * list into the shared PublicApiAddressesData object and returns that object.
 */
package app.datasource.remote

import app.address.api.AddressApi
import app.navigation.ProvinceUtils
import app.network.callback.Resource
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.PublicApiAddressDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.architecture.models.remote.PublicApiAddressResponse
import com.dravono.bnext.architecture.models.remote.PublicApiAddressesResponse
import retrofit2.Retrofit

/**
 * The user's postal and shipment addresses over AddressApi. A read list replaces the process-wide
 * address cache.
 */
class PublicApiAddressDatasourceRemote(retrofit: Retrofit) : SuspendRemoteDatasource() {

    private val api: AddressApi = retrofit.create(AddressApi::class.java)
    /**
     * One instance serves both mappers; they are inner classes so they can reach it.
     */
    private val provinceUtils = ProvinceUtils()

    private inner class AddressMapper : ResponseMapper<PublicApiAddressResponse, PublicApiAddressData, Unit>() {
        // Throws when the response carries no data, so a body without data never yields an
        // address.
        override fun translate(inModel: PublicApiAddressResponse): PublicApiAddressData =
            inModel.data!!.toLocalModel(provinceUtils)
    }

    private inner class AddressesMapper : ResponseMapper<PublicApiAddressesResponse, PublicApiAddressesData, Unit>() {
        /**
         * Returns the same shared object on every call, so anyone holding an earlier result sees
         * the new list. A response without data passes null to setAddresses.
         */
        override fun translate(inModel: PublicApiAddressesResponse): PublicApiAddressesData =
            PublicApiAddressesData.apply { setAddresses(inModel.data?.map { it.toLocalModel(provinceUtils) }) }
    }

    suspend fun getAddresses(userId: String): Resource<PublicApiAddressesData> =
        doCall(prefix = "getAddresses", retrofitCall = { api.getAddresses(userId) }, mapper = AddressesMapper())

    suspend fun getShipmentAddress(userId: String, shipmentId: String): Resource<PublicApiAddressData> =
        doCall(prefix = "getShipmentAddress", retrofitCall = { api.getShipmentAddress(userId, shipmentId) }, mapper = AddressMapper())

    suspend fun saveAddress(userId: String, request: PublicApiAddressDataRequest): Resource<PublicApiAddressData> =
        doCall(prefix = "saveAddress", retrofitCall = { api.createAddress(userId, request) }, mapper = AddressMapper())

    suspend fun updateShipmentAddress(userId: String, shipmentId: String, request: PublicApiAddressDataRequest): Resource<PublicApiAddressData> =
        doCall(prefix = "updateShipmentAddress", retrofitCall = { api.updateShipmentAddress(userId, shipmentId, request) }, mapper = AddressMapper())

    /** The address is named by its id; the API sends it whole to that address. */
    suspend fun deleteAddress(userId: String, addressId: String?, request: PublicApiAddressDataRequest): Resource<PublicApiAddressData> =
        doCall(prefix = "deleteAddress", retrofitCall = { api.updateAddress(userId, addressId.orEmpty(), request) }, mapper = AddressMapper())
}
