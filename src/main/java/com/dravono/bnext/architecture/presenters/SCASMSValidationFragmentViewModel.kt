package com.dravono.bnext.architecture.presenters

import app.network.callback.Resource
import app.repository.SCARepository
import com.dravono.bnext.architecture.models.local.Core20SCAValidateSMSCodeRequest
import com.dravono.bnext.architecture.models.local.SCAData
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Strong customer authentication by SMS: validates the code typed for the pending authentication
 * and asks for a new code.
 */
@Suppress("UNCHECKED_CAST")
class SCASMSValidationFragmentViewModel(private val scaRepository: SCARepository) : UiStateViewModel() {

    suspend fun validateSms(request: Core20SCAValidateSMSCodeRequest): Resource<SCAData> =
        scaRepository.validateScaSmsCode(request) as Resource<SCAData>

    suspend fun resendSms(sessionId: String): Resource<SCAData> =
        scaRepository.getScaData(sessionId) as Resource<SCAData>
}
