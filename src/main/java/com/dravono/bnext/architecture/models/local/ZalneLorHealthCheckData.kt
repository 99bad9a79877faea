/*
 * Pairs a service string with the screen content to show for it, with every field empty by
 * default, so a default instance is blank. The companion constants name the service states.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorHealthCheckData(val service: String = "",
                                         val screenInfo: ScreenInfo = ScreenInfo()) {

    companion object {
        const val UP = "UP"
        const val DOWN = "DOWN"
        const val NOT_ALLOWED = "NOT_ALLOWED"
        const val UP_NO_CLABE = "UP_NO_CLABE"
    }

    /**
     * True only when every level is non-blank, down to buttonInformation; whitespace-only text
     * such as " " counts as blank.
     */
    fun isNotBlank(): Boolean {
        return service.isNotBlank() &&
                screenInfo.isNotBlank()
    }

    data class ScreenInfo(val mainTitle: String = "",
                          val text: String = "",
                          val buttonInformation: PublicApiButtonInformationData = PublicApiButtonInformationData()) {

        fun isNotBlank(): Boolean {
            return mainTitle.isNotBlank() &&
                    text.isNotBlank() &&
                    buttonInformation.isNotBlank()
        }
    }
}
