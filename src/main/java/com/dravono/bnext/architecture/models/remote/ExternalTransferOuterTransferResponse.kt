/*
 * Models outer transfer entries; its payload is a List of Data rather than one object, each field
 * nullable.
 */
package com.dravono.bnext.architecture.models.remote

class ExternalTransferOuterTransferResponse : BasePublicAPIResponse<List<ExternalTransferOuterTransferResponse.Data>>() {
    data class Data(
        val id: String?,
        val name: String?,
        val lastname: String?,
        val destinationAccount: String?,
        val amount: PublicApiAmountResponse?
    )
}
