/*
 * Process-wide singleton keeping a mutable ArrayList of SupportResponse.SupportResponseData
 * entries, initially empty.
 */
package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.architecture.models.remote.SupportResponse

import java.util.ArrayList

object SupportData {
  var list: ArrayList<SupportResponse.SupportResponseData> = ArrayList()
}
