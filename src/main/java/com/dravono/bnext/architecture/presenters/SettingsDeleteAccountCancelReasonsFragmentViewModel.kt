package com.dravono.bnext.architecture.presenters

import app.network.callback.Resource
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.CancelReasonsData
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Loads the reasons a user can give for closing the account.
 */
class SettingsDeleteAccountCancelReasonsFragmentViewModel(private val userRepository: UserRepository) :
    UiStateViewModel() {

    suspend fun fetchCancelReasons(userId: String): Resource<CancelReasonsData> =
        userRepository.getCancelReasons(userId)
}
