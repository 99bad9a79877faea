/*
 * Carries one id string, which is empty when none is given.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorValidateAndRegisterBankData(
    val id: String = "",
)
