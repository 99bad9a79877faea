/*
 * Supplies the general entry from the base class info provider as content.
 */
package com.dravono.bnext.zalnelor.infofragments.generalinfo

import com.dravono.bnext.architecture.models.local.ZalneLorInfoData

class ZalneLorGeneralInfoFragment : BaseGeneralInfoFragment() {
    override fun getInfoContent(): ZalneLorInfoData? = getInfoProvider().getGeneral()
}
