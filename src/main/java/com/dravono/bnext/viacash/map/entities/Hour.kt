/*
 * Holds one time range of a day as begin and end text.
 */
package com.dravono.bnext.viacash.map.entities

data class Hour(
    val begin: String,
    val end: String
)
