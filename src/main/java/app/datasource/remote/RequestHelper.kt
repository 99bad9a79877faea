package app.datasource.remote

import app.network.callback.ApiCallback
import app.network.callback.ErrorHandlingCallback
import app.network.callback.ResultCallback
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback

/**
 * Base of the remote data sources. [request] sends a Retrofit call and reports its outcome to an
 * [ApiCallback]: the body (mapped when a mapper is given), a 401, or a failure with the HTTP status,
 * message, error code and error data.
 */
open class RequestHelper {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <ResponseModel, DataModel> request(
            source: Any,
            operationName: String? = null,
            request: Call<ResponseModel>,
            callback: ApiCallback<in DataModel>,
            mapper: ResponseMapper<in ResponseModel, out DataModel, *>? = null
        ) {
            val tag = operationName ?: source.javaClass.simpleName
            request.enqueue(ErrorHandlingCallback(false, null, tag, null, object : ResultCallback<ResponseModel> {
                override fun onSuccess(result: ResponseModel) {
                    val data = try {
                        if (mapper != null && result != null) mapper.translate(result) else result as DataModel
                    } catch (e: Exception) {
                        callback.onFailure(0, e.message, null, null)
                        return
                    }
                    callback.onSuccess(data)
                }

                override fun onError() = callback.onFailure(0, null, null, null)

                override fun onUnauthorized() = callback.onAuthenticationError()

                override fun onApiError(
                    status: Int, message: String?, code: String?, rawError: JsonObject?,
                    call: Call<ResponseModel>?, callback2: Callback<ResponseModel>?
                ) = callback.onFailure(status, message, code, mapper?.translateErrorResponse(rawError) ?: rawError)
            }))
        }
    }
}
