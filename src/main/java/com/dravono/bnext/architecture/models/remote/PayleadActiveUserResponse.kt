package com.dravono.bnext.architecture.models.remote

/**
 * Response data containing a Boolean that tells whether the user is active on Paylead (true) or not (false)
 */
class PayleadActiveUserResponse : BasePublicAPIResponse<Boolean>()
