/*
 * Mutable card model grouping verification rows under an integer id, with an optional callback for
 * edit clicks by row position.
 */
package com.dravono.bnext.architecture.models.local

import java.util.ArrayList

class DataVerificationCardData {
    var rowDataId: Int = 0
    var rowDataList: ArrayList<DataVerificationRowData> = arrayListOf()
    /**
     * Null by default, so callers must cope with no listener attached.
     */
    var rowListener: DataVerificationCardDataListener? = null

    data class DataVerificationRowData(
        val title: String,
        val description: String,
        val isValid: Boolean
    )

    interface DataVerificationCardDataListener {
        fun onEditClick(position: Int)
    }
}
