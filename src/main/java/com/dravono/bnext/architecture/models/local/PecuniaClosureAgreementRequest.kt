/*
 * Request body holding a single required flag, closeAccount, with no default.
 */
package com.dravono.bnext.architecture.models.local

data class PecuniaClosureAgreementRequest(val closeAccount: Boolean)
