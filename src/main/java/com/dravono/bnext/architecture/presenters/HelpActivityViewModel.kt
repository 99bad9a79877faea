/*
 * Loads a user's support entries into a StateFlow that starts as an empty list. A successful
 * response replaces the list, and a null body or null data gives an empty list. An authentication
 * error sets the shared flag from UiStateViewModel.
 */
package com.dravono.bnext.architecture.presenters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import api.services.SupportService
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.remote.SupportResponse
import com.dravono.bnext.architecture.models.remote.SupportResponse.SupportResponseData
import com.dravono.bnext.common.di.UiStateViewModel

class HelpActivityViewModel(
    private val remote: SupportService
) : UiStateViewModel() {
    private val mutableSupportData =
        MutableStateFlow<ArrayList<SupportResponseData>>(arrayListOf())
    val supportData: StateFlow<ArrayList<SupportResponseData>> = mutableSupportData

    fun loadSupport(userId: String) {
        remote.getSupportTickets(
            userId,
            object : ApiCallback<SupportResponse>() {
                override fun onSuccess(data: SupportResponse?) {
                    mutableSupportData.value = data?.data ?: arrayListOf()

                }

                override fun onAuthenticationError() {
                    _authenticationError.value = true
                }

                // Failures change nothing, so the previous list stays and no loading or error
                // state is set.
                override fun onFailure(
                    code: Int,
                    message: String?,
                    msg: String?,
                    any: Any?
                ) {
                }
            })
    }
}
