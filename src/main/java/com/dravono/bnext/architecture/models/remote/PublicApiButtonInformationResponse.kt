/*
 * Open, mutable holder for a button's caption, type and URI, empty by default.
 */
package com.dravono.bnext.architecture.models.remote

open class PublicApiButtonInformationResponse {
    var buttonCaption: String? = ""
    var buttonType: String? = ""
    var buttonUri: String? = ""
}
