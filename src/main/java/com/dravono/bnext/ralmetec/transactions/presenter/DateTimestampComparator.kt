/*
 * Orders transactions newest first by comparing their dateTimestamp values in reverse.
 */
package com.dravono.bnext.ralmetec.transactions.presenter

import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction

class DateTimestampComparator : Comparator<SingleTransaction> {
    override fun compare(first: SingleTransaction, second: SingleTransaction): Int {
        // The operands are swapped so larger timestamps come first: with first at 100 and second
        // at 200, 200.compareTo(100) is positive, so first sorts after second.
        return (second.dateTimestamp).compareTo(first.dateTimestamp)
    }
}
