/*
 * Pairs a phone string with a name string, compared by value.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiContactDataRequest(
    val phone: String,
    val name: String,
)
