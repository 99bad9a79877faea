/*
 * Gives BasePublicAPIResponse its address type; every part is nullable and starts as null, so any
 * part the reply leaves out stays null.
 */
package com.dravono.bnext.architecture.models.remote

/** One suggested address split into its parts. */
class ResidencePredictionResponse :
    BasePublicAPIResponse<ResidencePredictionResponse.ResidencePredictionResponseAddress>() {

    class ResidencePredictionResponseAddress {
        var streetType: String? = null
        var streetName: String? = null
        var streetNumber: String? = null
        var zipCode: String? = null
        var city: String? = null
    }
}
