/*
 * Fetches credentials from an absolute URL given by the caller, which overrides the base URL, and
 * sends the API token as a header on that request only.
 */
package app.address.api

import com.dravono.bnext.architecture.models.remote.NorsavioCredentialsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface NorsavioApi {

    /** Get Norsavio credentials */
    @GET
    fun getNorsavioCredentials(
        @Url fullUrl: String,
        @Header("X-VerifID-ApiToken") apiToken: String,
    ): Call<NorsavioCredentialsResponse>
}
