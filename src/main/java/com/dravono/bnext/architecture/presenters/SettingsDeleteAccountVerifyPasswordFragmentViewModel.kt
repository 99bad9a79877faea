/*
 * Builds a VerifyPasswordRequest from the password and hands back the repository's Resource<Unit>
 * unchanged. Unlike the view models that post results to flows, it sets no loading, error or
 * authentication state, so the caller must act on the status itself.
 */
package com.dravono.bnext.architecture.presenters

import app.network.callback.Resource
import app.repository.UserRepository
import com.dravono.bnext.architecture.models.local.VerifyPasswordRequest
import com.dravono.bnext.common.di.UiStateViewModel

class SettingsDeleteAccountVerifyPasswordFragmentViewModel(private val userRepository: UserRepository) :
        UiStateViewModel() {

    // Verify password via the repository: returns Resource<Unit>
    suspend fun verifyPassword(userId: String, password: String): Resource<Unit> {
        val request = VerifyPasswordRequest(password)
        return userRepository.verifyPassword(userId, request)
    }
}
