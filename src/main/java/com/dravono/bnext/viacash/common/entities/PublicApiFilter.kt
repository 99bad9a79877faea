/*
 * Builds filter strings of the form column.equals(value) from a column name and a value.
 */
package com.dravono.bnext.viacash.common.entities

class PublicApiFilter() {

    // Example: code.equals('code-abc123')
    fun buildEqualsQuery(columnName: String, value: String) =
        "$columnName.equals($value)"

}
