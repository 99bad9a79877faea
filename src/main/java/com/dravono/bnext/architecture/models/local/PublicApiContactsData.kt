/*
 * Wraps a mutable list of contacts; the no-arg constructor starts it empty.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiContactsData(
    val contactList: MutableList<PublicApiContactData>
) {
    constructor(): this(ArrayList())

    open class PublicApiContactData(
        var id: String,
        var phone: String,
        var name: String,
        var photoUrl: String?,
        var accountBlocked: Boolean,
        var realName: String? = null
    ) {
        constructor() : this("", "", "", "", false)

        // Equality and hashCode use only id. Two contacts with the same id but different phones or
        // names count as equal in contains or sets.
        override fun equals(other: Any?): Boolean {
            return other != null && other is PublicApiContactData && other.id == this.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }
}
