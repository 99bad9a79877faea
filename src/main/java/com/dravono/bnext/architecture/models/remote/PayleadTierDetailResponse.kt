/*
 * Models a tier detail payload for BasePublicAPIResponse: image URL, name and description text,
 * each nullable.
 */
package com.dravono.bnext.architecture.models.remote

class PayleadTierDetailResponse: BasePublicAPIResponse<PayleadTierDetailResponse.Data> () {
    data class Data(
        val imageUrl: String?,
        val name: String?,
        val descriptionCopies: String?,
    )
}
