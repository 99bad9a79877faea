/*
 * Models card strings pan, cv2 and expirationDate, all non-null, as the BasePublicAPIResponse
 * payload.
 */
package com.dravono.bnext.architecture.models.remote

class GetCardEncryptedDetailsResponse : BasePublicAPIResponse<GetCardEncryptedDetailsResponse.GetCardEncryptedDetailsResponseData>() {
    data class GetCardEncryptedDetailsResponseData(
        val pan: String,
        val cv2: String,
        val expirationDate: String
    )
}
