package app.zalnelor.hilt

import android.content.ContentResolver
import android.provider.ContactsContract
import com.dravono.bnext.architecture.models.local.ZalneLorMatchContactRequest

/** Reads the phone's address book (name and number of each phone entry) to match it with users. */
object ContactsReader {
    fun readContacts(contentResolver: ContentResolver): List<ZalneLorMatchContactRequest> {
        val contacts = ArrayList<ZalneLorMatchContactRequest>()
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(1)?.filter { it.isDigit() || it == '+' }.orEmpty()
                if (number.isNotEmpty()) {
                    contacts.add(ZalneLorMatchContactRequest(cursor.getString(0).orEmpty(), number))
                }
            }
        }
        return contacts.distinctBy { it.phoneNumber }
    }
}
