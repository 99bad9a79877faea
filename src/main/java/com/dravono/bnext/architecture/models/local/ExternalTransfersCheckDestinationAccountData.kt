/*
 * Pairs a Boolean validity flag, false unless set, with nested screen content.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransfersCheckDestinationAccountData(
    val isValidDestinationAccount : Boolean = false,
    val mainScreen : MainScreen = MainScreen()
) {
    /**
     * Title, description and button, each with its own default.
     */
    data class MainScreen(
        val title : String = "",
        val description : String = "",
        val button: PublicApiButtonInformationData = PublicApiButtonInformationData()
    )
}
