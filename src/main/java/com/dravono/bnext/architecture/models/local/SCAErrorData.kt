/*
 * Fixed code and message plus a reassignable, nullable SCAData payload.
 */
package com.dravono.bnext.architecture.models.local

class SCAErrorData(
  val code: String,
  val message: String,
  var errorData: SCAData?,
)
