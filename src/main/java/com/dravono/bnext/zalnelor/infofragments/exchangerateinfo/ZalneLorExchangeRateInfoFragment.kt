/*
 * Supplies the exchange rate entry from the base class info provider as content.
 */
package com.dravono.bnext.zalnelor.infofragments.exchangerateinfo

import com.dravono.bnext.architecture.models.local.ZalneLorInfoData

class ZalneLorExchangeRateInfoFragment : BaseExchangeRateInfoFragment() {
    override fun getInfoContent(): ZalneLorInfoData? = getInfoProvider().getExchangeRate()
}
