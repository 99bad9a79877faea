/*
 * Holds a mutable latitude and longitude, both kept as strings.
 */
package com.dravono.bnext.viacash.entities

class ParamFilter(
    var latitude: String,
    var longitude: String,
    userId: String = ""
) {}
