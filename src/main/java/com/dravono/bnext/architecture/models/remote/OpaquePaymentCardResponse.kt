/*
 * Parameterizes BasePublicAPIResponse with a payload that holds a single nullable string field,
 * cardDataEncrypted.
 */
package com.dravono.bnext.architecture.models.remote

class OpaquePaymentCardResponse : BasePublicAPIResponse<OpaquePaymentCardResponse.Data>() {
  data class Data(val cardDataEncrypted: String?)
}
