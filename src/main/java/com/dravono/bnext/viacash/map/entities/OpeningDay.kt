/*
 * Pairs a day's text with its list of Hour ranges.
 */
package com.dravono.bnext.viacash.map.entities

data class OpeningDay(
    val day: String,
    val hours: List<Hour>
)
