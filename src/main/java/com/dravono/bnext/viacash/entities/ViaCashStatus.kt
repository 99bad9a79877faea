/*
 * Status values; PENDING is the only one defined.
 */
package com.dravono.bnext.viacash.entities

enum class ViaCashStatus {
    PENDING
}
