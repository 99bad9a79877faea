package app.navigation

import android.content.res.Resources
import android.database.Cursor
import android.provider.ContactsContract
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiContactDataRequest
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.UserData
import java.util.ArrayList
import java.util.Date
import java.util.HashSet

/**
 * Repository for managing contacts.
 *
 * @param resources Resources instance to use for localized string retrieval.
 */
class ContactsRepository(
    // Resources instance to use for localized string retrieval.
    private val resources: Resources,
) {

    /**
     * Read a preference string safely.
     * If casting fails, remove the preference to avoid repeated exceptions and return empty string.
     *
     * Side-effects: may remove a corrupted preference when a ClassCastException occurs.
     */
    private fun readPref(key: String): String {
        return try {
            // Attempt to retrieve string value with fallback default
            PreferencesHelper.getStringOrDefault(key, "")
        } catch (e: ClassCastException) {
            // If the stored value has an incompatible type, remove it to avoid repeated failures
            PreferencesHelper.removeValue(key)
            ""
        }
    }

    /**
     * Retrieves a list of last used contact tags from shared preferences.
     *
     * @return List of stored contact tags (may be empty).
     *
     * Note: uses [readPref] which will remove corrupted prefs on ClassCastException.
     */
    fun getLastUsedContactTags(): List<String> {
        val tags = mutableListOf<String>()

        // Use the helper which guards against ClassCastException and removes corrupted values
        val tag0 = readPref("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TAG")
        val tag1 = readPref("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TAG")

        // Blank slots are dropped, so the result holds zero to two tags, with slot 0 first when
        // both are present.
        if (tag0.isNotBlank()) tags.add(tag0)
        if (tag1.isNotBlank()) tags.add(tag1)

        return tags
    }

    /**
     * Builds a [PublicApiContactsData.PublicApiContactData] object
     * representing the current user, used in UI where "myself" must
     * be shown as a contact.
     *
     * The resulting object's alias is set to the localized "myself_text"
     * string and the contactName contains the full name (first, last and
     * second last names).
     */
    fun buildSelfContact(): PublicApiContactsData.PublicApiContactData {
        // Current user's data singleton
        val myData = UserData.INSTANCE

        // Name parts are joined with single spaces whatever their content, so an empty second last
        // name leaves a trailing space.
        return PublicApiContactsData.PublicApiContactData(
            id = myData.id,
            phone = myData.phonePrefix + myData.phone,
            // Display text uses localized "myself" label from resources
            name = resources.getString(R.string.myself_text),
            photoUrl = myData.profile,
            accountBlocked = false,
            realName = "${myData.firstName} ${myData.lastName} ${myData.secondLastName}",
        )
    }

    /**
     * Finds a contact's name by phone number from the provided contact list.
     *
     * @param phoneList list of PublicApiContactDataRequest to search.
     * @param phoneNumber the phone number used for matching (exact match).
     * @return formatted name (First letter capitalized) or null if no match found.
     */
    fun findNameByPhone(phoneList: List<PublicApiContactDataRequest>, phoneNumber: String?): String? {
        // Exact string equality, first match wins. A null phoneNumber only matches entries whose
        // phone is also null.
        val contact = phoneList.firstOrNull { it.phone == phoneNumber }
        var name = contact?.name
        // If name contains spaces, capitalize the first char of each token
        if (name?.contains(" ") == true) {
            name = name.split(" ").joinToString(" ") { str ->
                if (str.isNotEmpty()) {
                    str[0].uppercase() + str.substring(1)
                } else {
                    str
                }
            }
        }
        return name
    }

    /**
     * Retrieves a list of phone contacts from the device's address book.
     *
     * @return List of unique contacts (phone and names).
     *
     * Note: Requires READ_CONTACTS permission on Android M+ (not checked here).
     */
    fun loadPhoneContacts(): List<PublicApiContactDataRequest> {
        val contactArray = ArrayList<PublicApiContactDataRequest>()
        val context = BnextApplication.context

        val phones: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null
        )
        phones?.let {
            while (it.moveToNext()) {
                val number = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val displayName = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                if (number != null && displayName != null) {
                    // Normalize phone: remove whitespace and international prefixes
                    val stripped = number.replace("\\s".toRegex(), "")
                    // Example: "+34 612 345 678" becomes "+34612345678" and then "612345678".
                    // "0034" is removed only at the start.
                    val parsedPhone = stripped.replace(Regex("^0034"), "").replace("+34", "")
                    val contact = PublicApiContactDataRequest(
                        phone = parsedPhone,
                        name = displayName,
                    )
                    // Only add contacts with numeric phone and non-blank name
                    if (contact.phone.matches("^(\\d{9,})$".toRegex()) && contact.name.isNotBlank()) {
                        contactArray.add(contact)
                    }
                }
            }
            phones.close()
        }

        // Remove duplicates based on phone number
        val seen = HashSet<String>()
        // HashSet.add returns false for a repeat, so the first contact per phone in cursor order
        // is kept.
        return contactArray.filter { seen.add(it.phone) }
    }

    /**
     * Saves the last used contact information in preferences.
     *
     * Since only two contacts are saved, it replaces the older one.
     *
     * @param contact The contact data to save.
     *
     * Note: uses current timestamp to decide which stored slot to replace.
     */
    fun saveLastUsedContact(contact: PublicApiContactsData.PublicApiContactData) {
        val now = Date().time
        val preferencesHelper = PreferencesHelper

        // Read timestamps (assumed longs) and existing stored ids
        val lastUsedContactTimestamp0 = preferencesHelper.getLong("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TIMESTAMP_TAG", 0L)
        val lastUsedContactTimestamp1 = preferencesHelper.getLong("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TIMESTAMP_TAG", 0L)
        val lastUsedContactId0 = readPref("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TAG")
        val lastUsedContactId1 = readPref("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TAG")

        // If contact is already one of the last two, only refresh its timestamp
        if (contact.id == lastUsedContactId0) {
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TIMESTAMP_TAG", now)
            return
        }
        if (contact.id == lastUsedContactId1) {
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TIMESTAMP_TAG", now)
            return
        }

        // Replace the oldest slot (by timestamp) with the new contact
        if (lastUsedContactTimestamp0 <= lastUsedContactTimestamp1) {
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TIMESTAMP_TAG", now)
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_0_TAG", contact.id)
        } else {
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TIMESTAMP_TAG", now)
            preferencesHelper.putValue("BNEXT_PREF_TAGS_LAST_USED_CONTACT_1_TAG", contact.id)
        }
    }
}
