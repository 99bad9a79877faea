/*
 * The two transfer kinds; ViaCashTransferData parcels them by constant name.
 */
package com.dravono.bnext.viacash.entities

enum class ViaCashTypes {
    TOPUP,
    WITHDRAWAL
}
