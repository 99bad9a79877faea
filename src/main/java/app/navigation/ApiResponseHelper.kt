/*
 * Stateless helpers for Retrofit responses. The success path returns the body and can cache it as
 * Gson JSON in preferences. The error path parses the error body once into a JsonObject, and the
 * extract methods then read a code, a message and a status from that object.
 */
package app.navigation

import app.config.DebugLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import retrofit2.Response

object ApiResponseHelper {

    fun <T> handleSuccess(
        response: Response<T>,
        logTag: String?,
        shouldCache: Boolean,
        cacheKey: String?
    ): T? {
        val data = response.body()
        DebugLog.logDebug("[$logTag] success")
        if (shouldCache) {
            // The cached value is the Gson JSON text of the body, stored under cacheKey.
            PreferencesHelper.putValue(cacheKey, Gson().toJson(data))
        }
        return data
    }

    @Throws(IOException::class)
    fun <T> parseErrorBody(response: Response<T>): JsonObject {
        // An OkHttp body can be read only once, so parse it here a single time and pass the object
        // to the extract methods. A missing body becomes an empty string. Any element that is not
        // an object is reported as IOException.
        val errorString = response.errorBody()?.string() ?: ""
        val element = JsonParser.parseString(errorString)
        if (!element.isJsonObject) throw IOException("Error body is not a JSON object")
        return element.asJsonObject
    }

    fun extractErrorCode(errorJson: JsonObject): String {
        return if (errorJson.has("code")) errorJson["code"].asString else ""
    }

    fun extractErrorMessage(errorJson: JsonObject): String {
        // Sources are checked in this order: top-level message, data.message, errors.message, then
        // error_code. For {"data":{"message":"x"}} it returns x, and with none of them it returns
        // an empty string.
        return when {
            errorJson.has("message") -> errorJson["message"].asString
            (errorJson["data"] as? JsonObject)?.has("message") == true ->
                errorJson["data"].asJsonObject["message"].asString
            (errorJson["errors"] as? JsonObject)?.has("message") == true ->
                errorJson["errors"].asJsonObject["message"].asString
            errorJson.has("error_code") -> errorJson["error_code"].asString
            else -> ""
        }
    }

    fun <T> extractStatusCode(response: Response<T>, errorJson: JsonObject): Int {
        // A statusCode inside the body wins over the HTTP code, so HTTP 400 with
        // {"statusCode":409} gives 409.
        return if (errorJson.has("statusCode")) errorJson["statusCode"].asInt else response.code()
    }
}
