/*
 * Normalises a ViaCashHealthCheckData by rebuilding it with every nullable string replaced by "",
 * so the service, title, text and button can be shown without null checks. Input and output share
 * one type. screenInfo and buttonInformation are dereferenced directly, unlike the strings inside
 * them.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.PublicApiButtonInformationData
import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData

class ViaCashHealthCheckResponseMapper : ResponseMapper<ViaCashHealthCheckData, ViaCashHealthCheckData, Unit>() {
    override fun translate(inModel: ViaCashHealthCheckData) =
        ViaCashHealthCheckData(
            service = inModel.service ?: "",
            screenInfo = ViaCashHealthCheckData.ScreenInfo(
                mainTitle = inModel.screenInfo.mainTitle ?: "",
                text = inModel.screenInfo.text ?: "",
                buttonInformation = PublicApiButtonInformationData(
                    caption = inModel.screenInfo.buttonInformation.caption ?: "",
                    type = inModel.screenInfo.buttonInformation.type ?: "",
                    uri = inModel.screenInfo.buttonInformation.uri ?: "",
                )
            )
        )
}
