package com.dravono.bnext.contactselection

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric

/** The phone book of the tests: the contacts provider answering the phone numbers query from a fixed list. */
class PhoneBook : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? =
        if (uri != Phone.CONTENT_URI) null
        else MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { ENTRIES.forEach { (name, number) -> addRow(arrayOf(name, number)) } }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Names and numbers as the user keeps them: two users (Carla, Bruno) and one number of no user. */
        val ENTRIES = listOf("Carla from the gym" to "+34 600 000 003", "Bruno B." to "600000002", "Plumber" to "+34 699 999 999")

        /** Makes this the device's contacts provider. */
        fun install() {
            Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        }
    }
}
