/*
 * Builds NewCreateUserData from a user-creation response by copying the id, the status and the
 * authorization token.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.NewCreateUserData
import com.dravono.bnext.architecture.models.remote.NewCreateUserResponse

class NewCreateUserDataMapper : ResponseMapper<NewCreateUserResponse, NewCreateUserData,
        Unit>() {

    override fun translate(
        inModel: NewCreateUserResponse
    ): NewCreateUserData {
        val newCreateUserData = NewCreateUserData()
        // When data is null, the newly constructed NewCreateUserData is returned with its default
        // values untouched.
        inModel.data?.let {
            newCreateUserData.id = it.id
            newCreateUserData.status = it.status
            newCreateUserData.authorizationToken = it.authorization.token
        }
        return newCreateUserData
    }
}
