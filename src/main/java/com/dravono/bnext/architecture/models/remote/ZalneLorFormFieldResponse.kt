/*
 * Defines the shape Gson fills from a form-definition reply: a nullable list of fields, each with
 * an input Type, optional select Options, optional Validation and a display position, all inside
 * BasePublicAPIResponse.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName
class ZalneLorFormFieldResponse : BasePublicAPIResponse<List<ZalneLorFormFieldResponse.ZalneLorFormFieldData>?>() {
    data class ZalneLorFormFieldData(
            val name: String,
            val type: Type,
            val label: String,
            val placeholder: String?,
            val helpText: String?,
            val options: List<Options>?,
            val validation: Validation?,
            val position: Int,
            val mandatory: Boolean
    ) {
        /**
         * The value in Options is nullable while text is not, and each option may carry its own
         * pattern and maxLength limits.
         */
        data class Options(val value: String?, val text: String, val dependencyValidation: DependencyValidation?)
        data class DependencyValidation(val pattern: String?, val maxLength: Int?)
        data class Validation(val pattern: String?, val maxLength: Int?, val dependency: String?, val error: String)
        enum class Type(val id: Int) {
            @SerializedName("text") TEXT(0),
            @SerializedName("number") NUMBER(1),
            @SerializedName("select") SELECT(2),
            @SerializedName("autocomplete") AUTOCOMPLETE(3),
            @SerializedName("email") EMAIL(4),
            @SerializedName("phone") PHONE(5)
        }
    }
}
