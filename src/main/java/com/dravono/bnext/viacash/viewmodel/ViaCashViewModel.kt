/*
 * Keeps ViaCash general info, a health status string and the screen info for the not-allowed case
 * in a ViewModel, each mutable with a default value.
 */
package com.dravono.bnext.viacash.viewmodel

import androidx.lifecycle.ViewModel

import com.dravono.bnext.architecture.models.local.ViaCashHealthCheckData
import com.dravono.bnext.architecture.models.local.ViaCashInfoData

class ViaCashViewModel : ViewModel() {
    var generalInfoData: ViaCashInfoData = ViaCashInfoData()

    var healthStatus: String = ""

    var notAllowedScreenInfoData: ViaCashHealthCheckData.ScreenInfo = ViaCashHealthCheckData.ScreenInfo()
}
