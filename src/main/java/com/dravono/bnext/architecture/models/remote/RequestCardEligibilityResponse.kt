/*
 * Carries card request eligibility beside the BaseErrorResponse fields and reuses screen types
 * from MainAndDetailScreenErrorResponse.
 */
package com.dravono.bnext.architecture.models.remote

class RequestCardEligibilityResponse: BaseErrorResponse() {
    class RequestCardEligibilityResponseData {
        /**
         * Starts as null, unlike the two flags below, which start as false, so an unset value can
         * still be told apart.
         */
        var canRequestCard: Boolean? = null
        var canRequestCardPhysical: Boolean = false
        var canRequestCardVirtual: Boolean = false
        val detailScreen: MainAndDetailScreenErrorResponse.DetailScreen? = null
        var mainScreen: MainAndDetailScreenErrorResponse.MainScreen? = null
    }

    var data: RequestCardEligibilityResponseData? = null
}
