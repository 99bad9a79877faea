package com.dravono.bnext.architecture.models.local

import da.c_2

class ScheduledTopup {
  @JvmField
  @c_2("activated")
  var activated = 0
  @JvmField
  @c_2("amount")
  var amount = 0.0
  @JvmField
  @c_2("trigger_at")
  var trigger = 0.0
  @JvmField
  @c_2("type")
  var type: String? = null
  @JvmField
  @c_2("user_tokencard_id")
  var cardToken: String? = null
  /**
   * Starts at -1. It is the only field here without a c_2 annotation.
   */
  @JvmField
  var id: Long = -1
}
