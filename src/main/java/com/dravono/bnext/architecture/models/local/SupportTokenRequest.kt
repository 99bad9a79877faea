package com.dravono.bnext.architecture.models.local

import da.c_2

/**
 * The default lets it be built without arguments, and userToken is never null.
 */
data class SupportTokenRequest(
    @c_2("user_token")
    val userToken: String = ""
)
