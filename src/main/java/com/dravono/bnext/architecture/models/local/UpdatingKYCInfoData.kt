/*
 * Holds a mutable KYC status alongside a fixed title and message.
 */
package com.dravono.bnext.architecture.models.local

data class UpdatingKYCInfoData(var status: String, val title: String, val message: String)
