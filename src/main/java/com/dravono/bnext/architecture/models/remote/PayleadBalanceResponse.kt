package com.dravono.bnext.architecture.models.remote

/**
 * Response data containing the available Paylead balance and the purchase info
 */
class PayleadBalanceResponse : BasePublicAPIResponse<PayleadBalanceResponse.Data>() {
  data class Data(
    val payleadBalanceAvailable: PublicApiAmountResponse?,
    val purchaseInfo: PurchaseInfo?
  ) {
    /**
     * Only downgradeLevelAmount is declared non-null; every other amount here may be absent.
     */
    data class PurchaseInfo(
      val totalMonthlyBnextAmount: PublicApiAmountResponse?,
      val upgradeLevelAmount: PublicApiAmountResponse?,
      val downgradeLevelAmount: PublicApiAmountResponse
    )
  }
}
