/*
 * Gson model reading License, Server and ServerAgent from capitalised JSON keys, each null when
 * absent.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class NorsavioCredentialsResponse : BaseErrorResponse() {

    @SerializedName("License")
    var license: String? = null

    @SerializedName("Server")
    var server: String? = null

    @SerializedName("ServerAgent")
    var serverAgent: String? = null

}
