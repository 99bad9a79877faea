/*
 * Declares dashboard reads and a few payment actions. The full dashboard, the lite dashboard and
 * the balance arrive through ApiCallbacks, while refreshDashboard returns the same
 * DashboardResponse as a suspending Resource. deletePayment and confirmPayment are keyed by
 * paymentId alone, with no userId.
 */
package api.services

import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.AccountDetailsData
import com.dravono.bnext.architecture.models.local.ActionTellMeData
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.RefundReceiptRequest
import com.dravono.bnext.architecture.models.local.RequestCardEligibilityData
import com.dravono.bnext.architecture.models.remote.DashboardResponse

interface DashboardService {
  /**
   * calledFromUserAction is typed Int rather than Boolean, and period is nullable, so callers may
   * leave the period out.
   */
  fun getDashboard(
    userId: String,
    calledFromUserAction: Int,
    period: String?,
    shouldCleanMoneyLabels: Boolean,
    callback: ApiCallback<DashboardResponse>
  )

  suspend fun getTellMeAction(
    userId: String
  ): Resource<ActionTellMeData>

  suspend fun deletePayment(
    paymentId: String
  ): Resource<Unit>
  fun getDashboardLite(
    userId: String,
    callback: ApiCallback<DashboardResponse>
  )
  fun getBalance(
      userId: String,
      callback: ApiCallback<BalanceData>
  )

  suspend fun getAccountDetails(
    userId: String
  ): Resource<AccountDetailsData>
  suspend fun getCardEligibility(
    userId: String
  ): Resource<RequestCardEligibilityData>
  suspend fun requestRefundReceipt(
    userId: String,
    refundReceiptRequest: RefundReceiptRequest
  ): Resource<Unit>
  suspend fun confirmPayment(
    paymentId: String
  ): Resource<Unit>
  suspend fun refreshDashboard(
    userId: String
  ): Resource<DashboardResponse>}
