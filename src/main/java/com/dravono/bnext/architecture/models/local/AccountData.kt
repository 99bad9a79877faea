/*
 * A single enum instance holds mutable account fields shared process-wide; JvmField exposes them
 * to Java as plain fields.
 */
package com.dravono.bnext.architecture.models.local

enum class AccountData {
    INSTANCE;

    @JvmField
    var accountNumber: String = ""
    @JvmField
    var MP: String = ""
    @JvmField
    var walletMP: String = ""
    @JvmField
    var walletStatus: String = ""
    @JvmField
    var id: String = ""
    @JvmField
    var userEntitiesId: Int = 0
}
