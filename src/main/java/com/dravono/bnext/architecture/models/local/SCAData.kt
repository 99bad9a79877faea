/*
 * Mutable uuid and url pair, used as SCAErrorData's optional errorData.
 */
package com.dravono.bnext.architecture.models.local

class SCAData(
  var uuid: String = "",
  var url: String = "",
)
