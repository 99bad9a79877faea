/*
 * Models a service status string and the screen content shown with it, with empty defaults
 * throughout, so a default-constructed instance reports not blank as false.
 */
package com.dravono.bnext.architecture.models.local

data class ViaCashHealthCheckData(
    val service: String = "",
    val screenInfo: ViaCashHealthCheckData.ScreenInfo = ViaCashHealthCheckData.ScreenInfo()
) {
    companion object {
        const val DISABLED = "DISABLED"
        const val UP = "UP"
        const val DOWN = "DOWN"
    }

    data class ScreenInfo(
        val mainTitle: String = "",
        val text: String = "",
        val buttonInformation: PublicApiButtonInformationData = PublicApiButtonInformationData()
    ) {
        fun isNotBlank(): Boolean {
            return mainTitle.isNotBlank() && text.isNotBlank() && buttonInformation.isNotBlank()
        }
    }

    fun isNotBlank(): Boolean {
        // This is true only when service and every screen field are non-blank, so one empty title
        // makes it false.
        return service.isNotBlank() && screenInfo.isNotBlank()
    }
}
