/*
 * Single suspend endpoint that fetches the annual commission report, with the year string placed
 * URL-encoded in the path.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.TelraDorResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CommissionsApi {

    /** Get annual commissions */
    @GET("public/v2/users/commission/report/{year}")
    suspend fun getTelraDor(@Path("year") year: String): Response<TelraDorResponse>
}
