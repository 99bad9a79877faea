/*
 * Fetches a commissions report for a given year through the repository and exposes it as a string
 * state flow, sending failures into the inherited error and authentication flows.
 * getCommissionsReport turns loading on, awaits the repository, turns loading off, then passes the
 * resource to applyResult, which updates at most one flow depending on its status.
 */
package com.dravono.bnext.annualcommisions.documents.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.network.callback.Resource.Status.AUTHENTICATION_ERROR
import app.network.callback.Resource.Status.ERROR
import app.network.callback.Resource.Status.SUCCESS
import app.repository.TelraDorRepositoryImpl

class TelraDorDocumentsFragmentViewModel(
    private val repository: TelraDorRepositoryImpl
) : UiStateViewModel() {
    private val report = MutableStateFlow("")
    val reportFlow = report as StateFlow<String>

    private fun applyResult(resource: Resource<String>) {
        when(resource.status) {
            SUCCESS -> {
                // A success with null data still replaces the report with an empty string rather
                // than keeping the previous value.
                report.value = resource.data ?: ""
            }
            ERROR -> { _errorMessage.value = ErrorMessage.Text(resource.message ?: "") }
            AUTHENTICATION_ERROR -> { _authenticationError.value = true }
            else -> {}
        }
    }

    fun getCommissionsReport(year: String) {
        viewModelScope.launch {
            _loading.value = true
            val result = repository.getTelraDor(year)
            _loading.value = false
            applyResult(result)
        }
    }

    override fun resetFlowValueStates() {
        super.resetFlowValueStates()
        // Empty string is also the initial value, so this returns the report to its starting
        // state.
        report.value = ""
    }
}
