/*
 * Callbacks the adapter and search row use to report taps, checks and filtered row counts.
 */
package contacts

import com.dravono.bnext.architecture.models.local.PublicApiContactsData

interface ContactListener {

    fun onContactChecked(
        element: PublicApiContactsData.PublicApiContactData?,
        checked: Boolean?
    )

    fun onFilterResults(count: Int)
}
