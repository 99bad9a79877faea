/*
 * Process-wide singleton holding three mutable totals, each starting at zero.
 */
package com.dravono.bnext.architecture.models.local

object StatsData {
  var bayMaxPerMonth = 0.0
  var bpayTotalAllTime = 0.0
  var bpayTotalThisMonth = 0.0
}
