package com.dravono.bnext.architecture.models.remote

/** Addresses the server suggests for a typed search, best first. */
class ResidencePredictionListResponse :
    BasePublicAPIResponse<List<ResidencePredictionListResponse.ResidencePredictionListResponseElement>>() {

    class ResidencePredictionListResponseElement {
        var description: String = ""
        var placeId: String = ""
    }
}
