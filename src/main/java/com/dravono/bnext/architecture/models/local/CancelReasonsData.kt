/*
 * Holds a list of cancel reasons, each a mutable key and value pair.
 */
package com.dravono.bnext.architecture.models.local

data class CancelReasonsData(val cancelReasons: List<CancelReason>) {
    data class CancelReason(var key : String, var value : String)
}
