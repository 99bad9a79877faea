/*
 * Loads the updating KYC info for the user id in UserData.INSTANCE and publishes it through a
 * state flow. getUpdatingKYCInfo raises the inherited loading flag around the repository call, and
 * handleResult then routes the Resource by status to the data flow or to the inherited error or
 * authentication flows.
 */
package com.dravono.bnext.settings.documentation.navhost.presenter

import androidx.lifecycle.viewModelScope
import com.dravono.bnext.architecture.models.local.UpdatingKYCInfoData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network.callback.Resource
import app.repository.UserRepository

class SettingsDocumentationActivityViewModel(val userRepository: UserRepository) : UiStateViewModel() {
	private val mutableUpdatingKycInfo = MutableStateFlow<UpdatingKYCInfoData?>(null)
	val updatingKycInfo = mutableUpdatingKycInfo as StateFlow<UpdatingKYCInfoData?>

	fun getUpdatingKYCInfo() {
		viewModelScope.launch {
			_loading.value = true
			val result = userRepository.getUpdatingKycInfo(UserData.INSTANCE.idApi)
			_loading.value = false
			handleResult(result)
		}
	}

	private fun handleResult(resource: Resource<UpdatingKYCInfoData>) {
		// A null message on ERROR becomes an empty Info text, and any other status not listed
		// changes no state at all.
		when (resource.status) {
			Resource.Status.SUCCESS -> mutableUpdatingKycInfo.value = resource.data
			Resource.Status.ERROR -> _errorMessage.value = UiStateViewModel.ErrorMessage.Info(resource.message ?: "")
			Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
			else -> Unit
		}
	}
}
