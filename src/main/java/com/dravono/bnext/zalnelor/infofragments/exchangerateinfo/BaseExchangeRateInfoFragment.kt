package com.dravono.bnext.zalnelor.infofragments.exchangerateinfo

import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoSheet

/** Base of the exchange rate info sheet; it has no injected members. */
abstract class BaseExchangeRateInfoFragment : ZalneLorInfoSheet()
