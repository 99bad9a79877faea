/*
 * Holds the jwt string of a support token response, which may be null.
 */
package com.dravono.bnext.architecture.models.remote

data class SupportTokenResponse(val jwt: String?)
