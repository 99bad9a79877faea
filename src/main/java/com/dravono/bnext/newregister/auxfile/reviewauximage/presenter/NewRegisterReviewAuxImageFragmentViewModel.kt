/*
 * sendBill runs the upload in viewModelScope, raising the inherited loading flag around the
 * repository call, then routes the result status to one flow: SUCCESS sets billSent, ERROR posts
 * the server's message, AUTHENTICATION_ERROR raises the authentication flag, and any other status
 * is ignored. The user id is read from the UserData singleton at the time of the call.
 */
package com.dravono.bnext.newregister.auxfile.reviewauximage.presenter

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.NewRegisterRepository
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Sends the photo of the auxiliary document to the server; billSent turns true once it is there. */
class NewRegisterReviewAuxImageFragmentViewModel(
    private val newRegisterRepository: NewRegisterRepository
) : UiStateViewModel() {

    private val _billSent = MutableStateFlow(false)
    val billSent: StateFlow<Boolean> = _billSent

    fun sendBill(fileName: String, type: String, file: ByteArray) {
        viewModelScope.launch {
            _loading.value = true
            val result = newRegisterRepository.sendForeignDocumentation(fileName, UserData.INSTANCE.idApi, type, file)
            _loading.value = false
            when (result.status) {
                Resource.Status.SUCCESS -> _billSent.value = true
                // A missing message becomes empty text.
                Resource.Status.ERROR -> _errorMessage.value = ErrorMessage.Text(result.message.orEmpty())
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> Unit
            }
        }
    }
}
