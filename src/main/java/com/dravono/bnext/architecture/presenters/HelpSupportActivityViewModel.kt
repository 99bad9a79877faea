/*
 * Creates a support request of the given type and publishes the entries it returns through a
 * StateFlow that starts empty. The loading flag from UiStateViewModel is set before the call and
 * cleared in each of the three callback branches. Every outcome other than a non-empty list sets
 * an error or authentication state instead.
 */
package com.dravono.bnext.architecture.presenters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import api.services.SupportService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.common.di.UiStateViewModel

class HelpSupportActivityViewModel(
    private val repository: SupportService
) : UiStateViewModel() {
    private val mutableSupportData =
        MutableStateFlow<ArrayList<SupportResponse.SupportResponseData>>(arrayListOf())
    val supportData: StateFlow<ArrayList<SupportResponse.SupportResponseData>> = mutableSupportData

    fun loadSupportData(userId: String, type: String) {
        _loading.value = true

        repository.createSupportTicket(
            userId,
            type,
            object : ApiCallback<SupportResponse>() {
                override fun onSuccess(data: SupportResponse?) {
                    _loading.value = false
                    // let is used without ?., so the block also runs when data is null;
                    // isNullOrEmpty then covers both null and an empty list.
                    data?.data.let {
                        if (!it.isNullOrEmpty()) {
                            mutableSupportData.value = it
                        } else _errorMessage.value = ErrorMessage.Text("")
                    }
                }

                override fun onAuthenticationError() {
                    _loading.value = false
                    _authenticationError.value = true
                }

                override fun onFailure(
                    code: Int,
                    message: String?,
                    msg: String?,
                    any: Any?
                ) {
                    _loading.value = false
                    // A null server message becomes empty error text.
                    _errorMessage.value = ErrorMessage.Text(message ?: "")
                }
            }
        )
    }
}
