package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName
class ScheduledTopup {
  @JvmField
  @SerializedName("activated")
  var activated = 0
  @JvmField
  @SerializedName("amount")
  var amount = 0.0
  @JvmField
  @SerializedName("trigger_at")
  var trigger = 0.0
  @JvmField
  @SerializedName("type")
  var type: String? = null
  @JvmField
  @SerializedName("user_tokencard_id")
  var cardToken: String? = null
  /**
   * Starts at -1. It is the only field here without a @SerializedName annotation.
   */
  @JvmField
  var id: Long = -1
}
