package com.dravono.bnext.zalnelor.infofragments.priceinfo

import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoSheet

/** Base of the price info sheet; it has no injected members. */
abstract class BasePriceInfoFragment : ZalneLorInfoSheet()
