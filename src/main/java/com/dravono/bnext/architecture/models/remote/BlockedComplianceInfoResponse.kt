/*
 * Uses the shared response envelope with a payload of compliance-block display texts, an image URL
 * and a status, each defaulting to an empty string.
 */
package com.dravono.bnext.architecture.models.remote

class BlockedComplianceInfoResponse: BasePublicAPIResponse<BlockedComplianceInfoResponse.BlockedComplianceInfoResponseData>() {

    class BlockedComplianceInfoResponseData() {

        var reason = ""
        var imageUrl = ""
        var title = ""
        var body = ""
        var buttonText = ""
        var buttonSupport = ""
        var status = ""
    }
}
