package com.dravono.bnext.architecture.models.remote

/**
 * Reply to a card top-up: the payment page to open (`url`, absent when a saved card was charged
 * with no page to go through) and the payment's id.
 */
class PaymentWithCardResponse : BasePublicAPIResponse<PaymentWithCardResponse.PaymentData>() {
    class PaymentData {
        var url: String? = null
        var uuid: String? = null
    }
}
