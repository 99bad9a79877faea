/*
 * Holds a single flag for whether the user may register.
 */
package com.dravono.bnext.architecture.models.local

data class CanUserStartRegisterData(
    val canUserRegister: Boolean
)
