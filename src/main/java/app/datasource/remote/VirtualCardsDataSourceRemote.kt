/*
 * Creates a VirtualCardApi from Retrofit when the object is built and sends the virtual-card
 * creation request for a user through RequestHelper.request. The result is delivered to the
 * ApiCallback that the caller passes in.
 */
package app.datasource.remote

import app.address.api.VirtualCardApi
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.BaseErrorResponse
import retrofit2.Retrofit

class VirtualCardsDataSourceRemote(retrofitPublicAPI: Retrofit) : RequestHelper() {
    private val virtualCardsAPI: VirtualCardApi

    init {
        virtualCardsAPI = retrofitPublicAPI.create(VirtualCardApi::class.java)
    }

    /**
     * Sends createVirtualCard for userId and passes this instance to RequestHelper.request as the
     * source.
     */
    fun fetchVirtualCard(userId: String, callback: ApiCallback<BaseErrorResponse>) {
        RequestHelper.request(
            source = this,
            request = virtualCardsAPI.createVirtualCard(userId),
            callback = callback
        )
    }

}
