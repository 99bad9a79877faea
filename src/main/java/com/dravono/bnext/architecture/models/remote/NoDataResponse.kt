/*
 * Parameterizes BasePublicAPIResponse with Any, so the payload has no specific type.
 */
package com.dravono.bnext.architecture.models.remote

class NoDataResponse : BasePublicAPIResponse<Any>()
