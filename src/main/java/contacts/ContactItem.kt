/*
 * One row of the contact list: either a contact (type -2) wrapping its data, or a marker row built
 * from a view type with default contact data. Equality compares type and contactData only, so
 * searchText never affects lookups.
 */
package contacts

import com.dravono.bnext.architecture.models.local.PublicApiContactsData

class ContactItem {

    companion object Factory {

        fun toItems(publicApiContactsData: PublicApiContactsData): List<ContactItem> {
            return publicApiContactsData.contactList.map { ContactItem(it) }
        }
    }

    var contactData = PublicApiContactsData.PublicApiContactData()
        private set
    var type = -2
        private set
    var searchText = ""

    constructor(type: Int) {
        this.type = type
    }

    constructor(data: PublicApiContactsData.PublicApiContactData) {
        this.contactData = data
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ContactItem &&
            other.contactData == contactData && other.type == type
        )
            true else false
    }
}
