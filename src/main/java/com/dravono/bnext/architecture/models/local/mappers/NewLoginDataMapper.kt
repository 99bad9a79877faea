/*
 * Maps a login response to NewLoginData holding the token and refresh token, each empty when
 * absent. It also records the response's core value in a shared NewLoginData setting.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.NewLoginData
import com.dravono.bnext.architecture.models.remote.NewLoginResponse

class NewLoginDataMapper : ResponseMapper<NewLoginResponse,
        NewLoginData, Unit>() {

    override fun translate(
        inModel: NewLoginResponse
    ): NewLoginData {
        val newLoginData = NewLoginData(
            inModel.data?.token ?: "",
            inModel.data?.refreshToken ?: "",
        )
        // A blank core leaves PUBLIC_API_CORE_ENV at its previous value, so the setting carries
        // over between calls.
        if (!inModel.core.isBlank()) {
            NewLoginData.PUBLIC_API_CORE_ENV = inModel.core
        }
        return newLoginData
    }
}
