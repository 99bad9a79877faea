/*
 * Mutable flag for whether KYC may start; it is false until set.
 */
package com.dravono.bnext.architecture.models.local

class AllowInitKYCData {

    var allowed = false

}
