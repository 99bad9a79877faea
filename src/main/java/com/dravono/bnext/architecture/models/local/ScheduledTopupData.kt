/*
 * Process-wide singleton whose mutable ScheduledTopup list is shared by all callers.
 */
package com.dravono.bnext.architecture.models.local

import java.util.ArrayList

object ScheduledTopupData {
  @JvmField
  var list: MutableList<ScheduledTopup> = ArrayList()
}
