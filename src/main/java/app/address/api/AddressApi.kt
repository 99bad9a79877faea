/*
 * Suspend Retrofit endpoints to list, create and update a user's saved addresses, and to read or
 * update the address attached to one shipment. Creation POSTs to the addresses collection and
 * updates PUT to a single address or shipment, and all three writes send the same request type.
 */
package app.address.api

import com.dravono.bnext.architecture.models.local.PublicApiAddressDataRequest
import com.dravono.bnext.architecture.models.remote.PublicApiAddressResponse
import com.dravono.bnext.architecture.models.remote.PublicApiAddressesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Ids go into the path URL-encoded, so an id holding a slash becomes %2F rather than an extra
 * segment. Each method returns Response, so status checks fall to the caller.
 */
interface AddressApi {

    /** Get addresses */
    @GET("public/addresses/{userId}/addresses")
    suspend fun getAddresses(@Path("userId") userId: String): Response<PublicApiAddressesResponse>

    /** Get shipment address */
    @GET("public/addresses/{userId}/shipment/{shipmentId}")
    suspend fun getShipmentAddress(
        @Path("userId") userId: String,
        @Path("shipmentId") shipmentId: String,
    ): Response<PublicApiAddressResponse>

    /** Create address */
    @POST("public/addresses/{userId}/addresses")
    suspend fun createAddress(
        @Path("userId") userId: String,
        @Body request: PublicApiAddressDataRequest,
    ): Response<PublicApiAddressResponse>

    /** Update address */
    @PUT("public/addresses/{userId}/addresses/{addressId}")
    suspend fun updateAddress(
        @Path("userId") userId: String,
        @Path("addressId") addressId: String,
        @Body request: PublicApiAddressDataRequest,
    ): Response<PublicApiAddressResponse>

    /** Update shipment address */
    @PUT("public/addresses/{userId}/shipment/{shipmentId}")
    suspend fun updateShipmentAddress(
        @Path("userId") userId: String,
        @Path("shipmentId") shipmentId: String,
        @Body request: PublicApiAddressDataRequest,
    ): Response<PublicApiAddressResponse>
}
