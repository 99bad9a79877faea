/*
 * Mutable holder for a created user's id, status and token, each starting empty.
 */
package com.dravono.bnext.architecture.models.local

class NewCreateUserData {
    var id: String = ""
    var status: String = ""
    var authorizationToken: String = ""
}
