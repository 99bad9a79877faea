/*
 * Single suspend endpoint that fetches collector resources, returned as a Response whose status
 * the caller checks.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.CollectorResourcesResponse
import retrofit2.Response
import retrofit2.http.GET

interface CollectorResourcesApi {

    /** Fetch collector resources */
    @GET("public/resources")
    suspend fun getCollectorResources(): Response<CollectorResourcesResponse>
}
