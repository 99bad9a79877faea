/*
 * Base class for mappers that convert a network response model into a data model, with an optional
 * hook for converting a raw JSON error body.
 */
package com.dravono.bnext.architecture.anticorruption

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.text.ParseException

abstract class ResponseMapper<ResponseModel, DataModel, ErrorDataModel> {

    @Throws(IOException::class, ParseException::class)
    abstract fun translate(inModel: ResponseModel): DataModel

    protected inline fun <reified DomainErrorModel> toDomainErrorModel(
        errorResponse: JsonObject?
    ): DomainErrorModel? {
        if (errorResponse == null) return null
        // The error payload is read from errorData first and from data only when errorData is
        // absent; a key holding a non-object gives null.
        val errorDataObject = if (errorResponse.has("errorData"))
            errorResponse.get("errorData") as? JsonObject
        else if (errorResponse.has("data"))
            errorResponse.get("data") as? JsonObject
        else null
        val errorData = try {
            Gson().fromJson(errorDataObject, DomainErrorModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        return errorData
    }

    open fun translateErrorResponse(rawResponse: JsonObject?): ErrorDataModel? = null

}
