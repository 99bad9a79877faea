/*
 * Converts a health-check response into the service state string and the content of the
 * unavailable screen: its main title, its text and one button with caption, type and URI.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiButtonInformationData
import com.dravono.bnext.architecture.models.local.ZalneLorHealthCheckData
import com.dravono.bnext.architecture.models.remote.ZalneLorHealthCheckResponse

/**
 * The crypto transfer service's state (UP, DOWN, NOT_ALLOWED, UP_NO_CLABE) and the screen to show
 * when it is not available.
 */
class DateUtils : ResponseMapper<ZalneLorHealthCheckResponse, ZalneLorHealthCheckData, Unit>() {
    /**
     * The service state is passed on as text, not parsed. Wherever data, screenInfo or
     * buttonInformation is missing, the fields below it become empty strings, so a response
     * without data gives an empty state.
     */
    override fun translate(inModel: ZalneLorHealthCheckResponse) = ZalneLorHealthCheckData(
        service = inModel.data?.service.orEmpty(),
        screenInfo = ZalneLorHealthCheckData.ScreenInfo(
            mainTitle = inModel.data?.screenInfo?.mainTitle.orEmpty(),
            text = inModel.data?.screenInfo?.text.orEmpty(),
            buttonInformation = PublicApiButtonInformationData(
                inModel.data?.screenInfo?.buttonInformation?.buttonCaption.orEmpty(),
                inModel.data?.screenInfo?.buttonInformation?.buttonType.orEmpty(),
                inModel.data?.screenInfo?.buttonInformation?.buttonUri.orEmpty()
            )
        )
    )
}
