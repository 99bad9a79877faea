/*
 * Drives a dashboard screen by loading data from three repositories and exposing each piece as a
 * read-only StateFlow. getB3XData starts seven repository calls concurrently and waits for all of
 * them. handleDashboardResources then passes each Resource through handleResult into its own flow,
 * substituting placeholder values when a call returns 404. Failures in that batch are not reported
 * one by one: they set two pending flags, which are turned into at most one authentication signal
 * and one generic error at the end. The rate, wallet-address and round-up toggle calls each run on
 * their own and map their Resource status directly to the flows.
 */
package com.dravono.bnext.ralmetec.b3x.presenter

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dravono.bnext.R
import app.network.callback.Resource
import app.repository.ICEXRepository as IcexRepository
import app.repository.ResourcesRepository
import app.repository.RoundUpRepository
import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData
import com.dravono.bnext.architecture.models.local.B3XPosition
import com.dravono.bnext.architecture.models.local.B3XResources
import com.dravono.bnext.architecture.models.local.B3XTier
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.architecture.models.local.B3xRate
import com.dravono.bnext.architecture.models.local.B3xUserApr
import com.dravono.bnext.architecture.models.local.IsActiveRoundUp
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.UpdateRoundUpInfoUserRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SolroVioFragmentViewModel(
    private val icexRepository: IcexRepository,
    private val roundUpRepository: RoundUpRepository,
    private val resourcesRepository: ResourcesRepository
) : UiStateViewModel() {

    /**
     * Set only by handleResult during one getB3XData pass, cleared when that pass starts, and read
     * once at the end of handleDashboardResources, so several failed calls produce a single
     * signal.
     */
    private var authenticationErrorPending: Boolean = false
    private var errorPending: Boolean = false

    private val _b3xResources = MutableStateFlow<B3XResources?>(null)
    val b3xResources: StateFlow<B3XResources?> = _b3xResources

    private val _b3xPosition = MutableStateFlow<B3XPosition?>(null)
    val b3xPosition: StateFlow<B3XPosition?> = _b3xPosition

    private val _b3xTier = MutableStateFlow<B3XTier?>(null)
    val b3xTier: StateFlow<B3XTier?> = _b3xTier

    private val _b3xTransactions = MutableStateFlow<B3XTransactions?>(null)
    val b3xTransactions: StateFlow<B3XTransactions?> = _b3xTransactions

    private val _isActiveRoundUp = MutableStateFlow<IsActiveRoundUp?>(null)
    val isActiveRoundUp: StateFlow<IsActiveRoundUp?> = _isActiveRoundUp

    private val _utilities = MutableStateFlow<List<B3XDashboardResourcesData.B3XDashboardUtility.B3XDashboardUtilityData>?>(null)
    val utilities: StateFlow<List<B3XDashboardResourcesData.B3XDashboardUtility.B3XDashboardUtilityData>?> = _utilities

    private val _infos = MutableStateFlow<List<B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData>?>(null)
    val infos: StateFlow<List<B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData>?> = _infos

    /**
     * Unlike the other dashboard flows, this starts with a default object rather than null, and
     * the fallbacks below keep it non-null.
     */
    private val _b3xUserApr = MutableStateFlow<B3xUserApr?>(B3xUserApr())
    val b3xUserApr: StateFlow<B3xUserApr?> = _b3xUserApr

    private val _roundUpStatus = MutableStateFlow<Boolean?>(null)
    val roundUpStatus: StateFlow<Boolean?> = _roundUpStatus

    /**
     * handleRoundUpStatus sets this to false on success and to true on ERROR; updateRoundUpStatus
     * resets it to false before each request.
     */
    private val _isRoundUpUpdating = MutableStateFlow(false)
    val isRoundUpUpdating: StateFlow<Boolean> = _isRoundUpUpdating

    private val _walletAddress = MutableStateFlow("")
    val walletAddress: StateFlow<String> = _walletAddress

    /**
     * resetFlowValueStates sets this back to a default B3xRate; it is exposed through a
     * getter-only property.
     */
    private val _b3xRate = MutableStateFlow(B3xRate())

    val b3xRateFlow: StateFlow<B3xRate>
        get() = _b3xRate

    private fun handleDashboardResources(
        context: Context,
        b3XICEXResources: Resource<B3XResources?>,
        b3XPosition: Resource<B3XPosition?>,
        b3XTier: Resource<B3XTier?>,
        b3XTransactions: Resource<B3XTransactions?>,
        b3XResources: Resource<B3XDashboardResourcesData?>,
        b3XIsActiveRoundUp: Resource<IsActiveRoundUp?>,
        b3XUserApr: Resource<B3xUserApr?>
    ) {
        // Passes no onNotFound or onError, so any failure here sets errorPending, or
        // authenticationErrorPending when the code is 406.
        handleResult(b3XICEXResources, onSuccess = {
            _b3xResources.value = b3XICEXResources.data
        })

        handleResult(b3XPosition,
            onSuccess = {
                _b3xPosition.value = b3XPosition.data
            },
            onNotFound = {
                _b3xPosition.value = B3XPosition(null, null, null, null)
            }
        )

        handleResult(b3XTier,
            onSuccess = {
                _b3xTier.value = b3XTier.data
            },
            onNotFound = {
                val tier = B3XTier.TierInfo(context.getString(R.string.fragment_dashboard_b3x_no_level_name_text), null)
                val level = B3XTier.TierInfo("", PublicApiAmountData(50.0, "EUR"))
                _b3xTier.value = B3XTier(tier, level, null)
            }
        )

        handleResult(b3XTransactions, onSuccess = {
            _b3xTransactions.value = b3XTransactions.data
        })

        // The same dashboard Resource is handled twice, once for utilities and once for infos. A
        // 404 empties both lists; any other failure sets the same errorPending flag twice, which
        // has no extra effect.
        handleResult(b3XResources,
            onSuccess = {
                _utilities.value = b3XResources.data?.utility?.data
            },
            onNotFound = {
                _utilities.value = listOf()
            }
        )

        handleResult(b3XResources,
            onSuccess = {
                _infos.value = b3XResources.data?.info?.data
            },
            onNotFound = {
                _infos.value = listOf()
            }
        )

        handleResult(b3XIsActiveRoundUp,
            onSuccess = {
                _isActiveRoundUp.value = b3XIsActiveRoundUp.data
            },
            onNotFound = {
                _isActiveRoundUp.value = null
            }
        )

        // This is the only call given an onError, so its failures (other than 406) never set
        // errorPending. Instead the APR falls back to aprDefault from the ICEX resources result,
        // or to a fresh B3xUserApr when that is null.
        handleResult(b3XUserApr,
            onSuccess = {
                _b3xUserApr.value = b3XUserApr.data ?: B3xUserApr()
            },
            onError = {
                _b3xUserApr.value = b3XICEXResources.data?.aprDefault ?: B3xUserApr()
            },
            onNotFound = {
                _b3xUserApr.value = b3XICEXResources.data?.aprDefault ?: B3xUserApr()
            }
        )

        // The two checks are independent, so one batch can raise both the authentication flag and
        // an error with empty text.
        if (authenticationErrorPending) {
            _authenticationError.value = true
        }

        if (errorPending) {
            _errorMessage.value = UiStateViewModel.ErrorMessage.Text("")
        }
    }

    /**
     * Null wallet data becomes an empty string; statuses other than the three handled are ignored.
     */
    private fun handleWalletAddress(result: Resource<String?>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                _walletAddress.value = result.data ?: ""
            }

            Resource.Status.ERROR -> {
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> { /* no action */
            }
        }
    }

    private fun handleRate(result: Resource<B3xRate?>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // A successful response with null data stores a default B3xRate instead of null.
                _b3xRate.value = result.data ?: B3xRate()
            }

            Resource.Status.ERROR -> {
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }

            else -> { /* no action */
            }
        }
    }

    // 404 goes to onNotFound when given, 406 marks a pending authentication error,
    // any other failure goes to onError or marks a pending generic error.
    private fun handleResult(
        result: Resource<*>,
        onSuccess: ((Resource<*>) -> Unit),
        onError: (() -> Unit)? = null,
        onNotFound: (() -> Unit)? = null
    ) {
        // The failure branches check the HTTP code, not the status. For example, code 404 with an
        // onNotFound calls it and stops. Code 404 without one falls through: it is neither 406 nor
        // otherwise special, so it reaches onError or errorPending. Code 406 only marks the
        // pending authentication error, and onError is not called.
        if (result.status == Resource.Status.SUCCESS) {
            onSuccess(result)
        } else {
            if (onNotFound != null && result.code == 404) {
                onNotFound()
                return
            }
            if (result.code == 406) {
                authenticationErrorPending = true
                return
            }
            if (onError == null) {
                errorPending = true
            } else {
                onError()
            }
        }
    }

    private fun handleRoundUpStatus(result: Resource<Unit?>, status: Boolean) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Stores the status that was requested, because the repository result carries no
                // data.
                _roundUpStatus.value = status
                _isRoundUpUpdating.value = false
            }

            Resource.Status.ERROR -> {
                _errorMessage.value = UiStateViewModel.ErrorMessage.Text(result.message ?: "")
                _isRoundUpUpdating.value = true
            }

            Resource.Status.AUTHENTICATION_ERROR -> {
                _authenticationError.value = true
            }
            else -> {}
        }
    }

    fun updateRoundUpStatus(status: Boolean) {
        viewModelScope.launch {
            // The status is cleared to null before the request. Since a StateFlow does not emit a
            // value equal to its current one, this makes observers see the new status even when
            // the same toggle is sent twice in a row.
            _isRoundUpUpdating.value = false
            _roundUpStatus.value = null

            _loading.value = true
            val data = UpdateRoundUpInfoUserRequest(
                enabled = status
            )
            val result = roundUpRepository.updateRoundUpInfoUser(data)
            // Loading is cleared before the result is handled, so the status or error is emitted
            // after the spinner state has been updated.
            _loading.value = false

            handleRoundUpStatus(result, status)
        }
    }

    override fun resetFlowValueStates() {
        // After the base reset, also clears the wallet address and rate; the dashboard flows are
        // left unchanged.
        super.resetFlowValueStates()
        _walletAddress.value = ""
        _b3xRate.value = B3xRate()
    }

    fun getB3XData(
        context: Context
    ) {
        viewModelScope.launch {
            // Clearing the flags here keeps a failure from a previous batch from being reported
            // again.
            authenticationErrorPending = false
            errorPending = false

            _loading.value = true

            // Every call is started with async before any await, so the seven requests run at the
            // same time. Awaiting them in order costs no extra time, because the total wait is set
            // by the slowest call.
            val b3xICEXResourcesDeferred =
                async { icexRepository.getB3XResources() }
            val b3xPositionDeferred =
                async { icexRepository.getB3XPosition() }
            val b3xTierDeferred =
                async { icexRepository.getB3XTier() }
            val b3xTransactionsDeferred =
                async { icexRepository.getB3XTransactions(0, 3) }
            val b3xResourcesDeferred =
                async { resourcesRepository.getDashboardResources() }
            val isActiveRoundUpUserDeferred =
                async { roundUpRepository.isActiveRoundUpUser(UserData.INSTANCE.idApi) }
            val b3xUserAprDeterred =
                async { icexRepository.getB3xUserApr() }

            val b3xICEXResources = b3xICEXResourcesDeferred.await()
            val b3xPosition = b3xPositionDeferred.await()
            val b3xTier = b3xTierDeferred.await()
            val b3xTransactions = b3xTransactionsDeferred.await()
            val b3xResources = b3xResourcesDeferred.await()
            val b3xIsActiveRoundUp = isActiveRoundUpUserDeferred.await()
            val b3xUserApr = b3xUserAprDeterred.await()

            // Results are handled only after every call has completed, so the pending flags
            // reflect the whole batch when they are checked.
            handleDashboardResources(
                context,
                b3xICEXResources,
                b3xPosition,
                b3xTier,
                b3xTransactions,
                b3xResources,
                b3xIsActiveRoundUp,
                b3xUserApr
            )

            _loading.value = false
        }
    }

    fun getB3XRate() {
        viewModelScope.launch {
            // Unlike the wallet call, loading is not set to true before this request; it is only
            // set to false afterwards.
            val result = icexRepository.getB3xRate()

            handleRate(result)

            _loading.value = false
        }
    }

    fun getB3XWalletAddress() {
        viewModelScope.launch {
            _loading.value = true

            val result = icexRepository.getB3XWalletAddress()

            // As in updateRoundUpStatus, loading is cleared before the result is mapped to the
            // address or an error.
            _loading.value = false

            handleWalletAddress(result)
        }
    }
}
