/*
 * Supplies the price entry from the base class info provider as content.
 */
package com.dravono.bnext.zalnelor.infofragments.priceinfo

import com.dravono.bnext.architecture.models.local.ZalneLorInfoData

class ZalneLorPriceInfoFragment : BasePriceInfoFragment() {

    override fun getInfoContent(): ZalneLorInfoData? = getInfoProvider().getPrice()
}
