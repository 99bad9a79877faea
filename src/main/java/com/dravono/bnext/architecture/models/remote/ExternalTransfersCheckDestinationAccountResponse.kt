/*
 * Models a destination account check result plus optional screen content for external transfers.
 */
package com.dravono.bnext.architecture.models.remote

class ExternalTransfersCheckDestinationAccountResponse : BasePublicAPIResponse<ExternalTransfersCheckDestinationAccountResponse.ExternalTransfersCheckDestinationAccountResponseData>() {
    data class ExternalTransfersCheckDestinationAccountResponseData(
        val isValidDestinationAccount: Boolean?,
        val mainScreen: MainScreen?
    ) {
        /**
         * Title, description and button details are all nullable, so consumers must handle partial
         * screen content.
         */
        data class MainScreen(
            val title: String?,
            val description: String?,
            val buttonInformation: PublicApiButtonInformationResponse?
        )
    }
}
