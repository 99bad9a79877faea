/*
 * Describes the public API response holding the user's loyalty tier and its logo URL, both
 * nullable.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.loyalty.enums.LoyaltyTiers

class PayleadUserResponse : BasePublicAPIResponse<PayleadUserResponse.Data>() {
    data class Data(
        val tierLogoUrl: String?,
        val tier: LoyaltyTiers?
    )
}
