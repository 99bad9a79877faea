/*
 * Holds top-up amount limits as mutable, process-wide values, defaulting to 10 and 500.
 */
package com.dravono.bnext.architecture.models.local

object TopupData {
    var minValue = 10.0
    var maxValue = 500.0
}
