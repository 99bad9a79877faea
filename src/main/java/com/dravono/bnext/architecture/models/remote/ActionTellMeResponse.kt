/*
 * Remote response whose data is a list of entries, each with an optional image, title, description
 * and button information.
 */
package com.dravono.bnext.architecture.models.remote

class ActionTellMeResponse : BasePublicAPIResponse<List<ActionTellMeResponse.ActionTellMeResponseData>>() {

    data class ActionTellMeResponseData(
        val image: String?,
        val title: String?,
        val description: String?,
        val buttonInformation: PublicApiButtonInformationResponse?
    )
}
