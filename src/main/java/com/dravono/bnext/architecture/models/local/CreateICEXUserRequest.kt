/*
 * Carries ICEX user creation fields as plain strings; every field defaults to empty.
 */
package com.dravono.bnext.architecture.models.local

data class CreateICEXUserRequest(
    val businessSector: String = "",
    val clientObjectives: String = "",
    val fundsSource: String = "",
    val acceptedTermsConditionsAt: String = "",
    val acceptedTransferDataAt: String = "",
)
