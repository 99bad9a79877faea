/*
 * Holds a place's address and coordinates as text, each empty by default.
 */
package com.dravono.bnext.viacash.map.entities

data class Location(
    val city: String = "",
    val countrycode: String = "",
    val lat: String = "",
    val lng: String = "",
    val street: String = "",
    val zipcode: String = ""
)
