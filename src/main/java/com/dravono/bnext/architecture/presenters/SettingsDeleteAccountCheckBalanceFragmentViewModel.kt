/*
 * Reads two balances for the account-deletion check. getAccountBalance turns the dashboard
 * service's callback into a suspend call by resuming a cancellable continuation with a Resource
 * whose status matches the callback that fired. getCryptoBalance forwards to the ICEX repository.
 * Neither method touches the shared UI state flows.
 */
package com.dravono.bnext.architecture.presenters

import api.services.DashboardService
import app.network.callback.ApiCallback
import app.network.callback.Resource
import app.repository.ICEXRepository
import com.dravono.bnext.architecture.models.local.BalanceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the account balance and the crypto balance before an account is deleted.
 */
class SettingsDeleteAccountCheckBalanceFragmentViewModel(
    private val dashboardService: DashboardService,
    private val icexRepository: ICEXRepository
) : UiStateViewModel() {

    /**
     * Suspends until the callback fires. If the coroutine is cancelled first, the call throws
     * CancellationException, and a later resume from the callback is ignored.
     */
    suspend fun getAccountBalance(userId: String): Resource<BalanceData> =
        suspendCancellableCoroutine { continuation ->
            dashboardService.getBalance(userId, object : ApiCallback<BalanceData>() {
                override fun onSuccess(data: BalanceData?) {
                    // A null body still counts as success, so callers must check the data for
                    // null.
                    continuation.resume(Resource.success(data))
                }

                override fun onAuthenticationError() {
                    continuation.resume(Resource.authenticationError())
                }

                override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                    // The error Resource keeps the message, HTTP code, error code and error data,
                    // in that argument order.
                    continuation.resume(Resource.error(message, code, errorCode, errorData))
                }
            })
        }

    suspend fun getCryptoBalance(): Resource<PublicApiAmountData> = icexRepository.getCryptoBalance()
}
