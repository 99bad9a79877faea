/*
 * Drives a RecyclerView of contacts with an optional search row, section labels, contact rows and
 * an optional invite row, each told apart by a negative view type. setContacts appends rows to
 * contactList, the displayed list, and copies them into allContacts, which filterContacts rebuilds
 * contactList from. Taps and checks flow out through ContactListener, while selection state lives
 * in selectedContacts, matched through ContactItem.equals. The search row's text lives on its
 * ContactItem so SearchViewHolder can restore it when rebound.
 */
package contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiContactsData

import org.apache.commons.lang3.StringUtils
/**
 * View types: -8 search field, -4 "friends" label, -3 "recent" label,
 * -2 contact, -1 invite entry.
 */
class ContactAdapter(
    val listener: ContactListener,
    private val includeInvite: Boolean,
    private val selectionType: Companion.SelectionType,
    private var mHideSearchByDefault: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object Companion {
        /**
         * MULTIPLE_SELECTION binds contact rows as checkable and reports the checked state;
         * SINGLE_SELECTION binds them as clickable and reports null for it.
         */
        enum class SelectionType {
            SINGLE_SELECTION,
            MULTIPLE_SELECTION
        }
    }

    /**
     * Rows currently shown; positions and view types are read from here.
     */
    private val contactList = arrayListOf<ContactItem>()
    /**
     * Unfiltered copy of the rows, the source every filterContacts call rebuilds from.
     */
    private val allContacts = arrayListOf<ContactItem>()

    /**
     * Selected contacts, stored as type -2 items so contains and remove match on contactData.
     */
    private val selectedContacts = arrayListOf<ContactItem>()
    private var filtering = false

    /**
     * Returns the live list itself, so callers see later selection changes.
     */
    fun getSelectedItems() = selectedContacts

    fun setSearchVisible(show: Boolean) {

        if (show) {
            // contains matches through ContactItem.equals, which ignores searchText, so a search
            // row holding typed text still counts as present.
            if (!contactList.contains(ContactItem(-8))) {
                contactList.add(0, ContactItem(-8))
                notifyItemInserted(0)
            }
        } else if (contactList.contains(ContactItem(-8))) {
            contactList.remove(ContactItem(-8))
            notifyItemRemoved(0)
        }

        // allContacts gets the same search row change, so it keeps every row while filtering.
        allContacts.remove(ContactItem(-8))
        if (show) allContacts.add(0, contactList[0])
    }

    override fun getItemCount() = contactList.size

    override fun getItemViewType(position: Int) = contactList[position].type

    /**
     * Rebuilds contactList from allContacts and returns its new size, labels and the search row
     * included. Example: with allContacts [search, recent label, Ana, Bo, friends label, Dan] and
     * filter "an", matching Ana and Dan gives [search, friends label, Ana, Dan] and returns 4.
     */
    fun filterContacts(filter: String): Int {

        contactList.clear()

        if (filter.isEmpty()) {
            filtering = false
            contactList.addAll(allContacts)
        } else {

            filtering = true
            // Names are lowercased and both sides pass through StringUtils.stripAccents before the substring check.
            val filterText = StringUtils.lowerCase(StringUtils.stripAccents(filter))

            // the first item (the search field) always stays
            contactList.add(
                allContacts[0]
            )
            // Matches go under one friends label (-4), added before the first match whichever
            // section it came from; the contains check keeps a contact listed in both recent and
            // friends sections from appearing twice.
            allContacts.forEach {
                if (
                    (it.type == -2 && StringUtils.stripAccents(
                        it.contactData.name.lowercase()
                    ).contains(filterText)) ||
                    StringUtils.stripAccents(it.contactData.phone.lowercase())
                        .contains(filterText)
                ) {
                    if (!contactList.contains(
                            ContactItem(-4)
                        )
                    ) {
                        contactList.add(
                            ContactItem(-4)
                        )
                    }
                    if (!contactList.contains(it)) {
                        contactList.add(it)
                    }
                }
            }
        }

        // A full refresh is used because rows can disappear anywhere in the list.
        notifyDataSetChanged()

        return contactList.size
    }

    /**
     * Wraps the contactData of each selected item, in selection order, in a new
     * PublicApiContactsData.
     */
    fun buildSelectedContacts() = PublicApiContactsData(
        selectedContacts.map { it.contactData }
            .toMutableList()
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = contactList[position]

        // Each branch casts the holder to the class onCreateViewHolder builds for the same view
        // type, so the two mappings must stay in step.
        when (item.type) {

            -2 -> {

                (holder as ContactViewHolder).binding.contactView.also { contactView ->

                    if (selectionType == SelectionType.MULTIPLE_SELECTION) {
                        // The checked state is read back from selectedContacts on every bind, so a
                        // recycled view shows the right state; the check callback only reports to
                        // the listener and does not change selectedContacts itself.
                        contactView.setCheckableContact(
                            data = item.contactData,
                            disableArrow = false,
                            checkListener = { _, b ->
                                listener.onContactChecked(
                                    item.contactData,
                                    b
                                )
                            },
                            checked = selectedContacts.contains(item)
                        )
                        contactView.setContactSelected(selectedContacts.contains(item))
                    } else {
                        // In single selection every tap reports the contact with a null checked
                        // value.
                        contactView.setClickableContact(
                            data = item.contactData,
                            disableArrow = false,
                            listener = {
                                listener.onContactChecked(item.contactData, null)
                            }
                        )
                    }
                }
            }

            -1 -> {
                // the invite entry is reported as a contact with id "-1"
                (holder as InviteViewHolder).binding.inviteView.setOnClickListener {
                    listener.onContactChecked(
                        PublicApiContactsData.PublicApiContactData().also { it.id = "-1" },
                        null
                    )
                }
            }

            -8 -> {
                (holder as SearchViewHolder).bind(item, this)
            }

            else -> {
                (holder as LabelViewHolder).binding.labelView.setOnClickListener {
                    // Label rows report a tap with both arguments null.
                    listener.onContactChecked(null, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater

        return when (viewType) {
            -1 -> {
                InviteViewHolder(
                    inflater.inflate(
                        R.layout.element_invite_contact,
                        parent,
                        false
                    )
                )
            }

            -2 -> {
                ContactViewHolder(
                    inflater.inflate(
                        R.layout.element_contact,
                        parent,
                        false
                    )
                )
            }

            -8 -> {
                SearchViewHolder(
                    inflater.inflate(
                        R.layout.element_search_contact, parent, false
                    )
                )
            }

            else -> {
                // Any type not handled above, in practice -3 and -4, gets a label row; -3 shows
                // the recent text and every other type the friends text.
                LabelViewHolder(
                    inflater.inflate(
                        R.layout.element_label_contact_list, parent, false
                    ),
                    label = if (viewType == -3) {
                        parent.context.getString(R.string.activity_contact_selection_recent_label )
                    } else {
                        parent.context.getString(R.string.activity_contact_selection_friends_label)
                    }
                )
            }
        }
    }

    /**
     * Empties both row lists; selectedContacts is left as it is.
     */
    fun clearItems() {
        contactList.clear()
        notifyDataSetChanged()
        allContacts.clear()
    }

    /**
     * Rebinding sets the text with the watcher detached, so the full list is restored here directly.
     */
    fun clearFilter() {
        // Skips the reset on an empty list, where row 0 would not exist.
        if (contactList.size > 0) {
            // Resetting searchText and then notifying row 0 makes that row rebind with an empty
            // field.
            contactList[0].searchText = ""
            notifyItemChanged(0)
            filterContacts("")
        }
    }

    /**
     * Appends, in order: the search row unless hidden, a recent label and the recent contacts when
     * there are any, the friends label and contacts, then the invite row if enabled. Example:
     * search shown, 2 recent, 3 contacts and invite on gives 9 rows.
     */
    fun setContacts(
        recentContactsData: PublicApiContactsData,
        contactsData: PublicApiContactsData
    ) {

        // Only rows appended by this call are copied into allContacts, starting at this index.
        val start = contactList.size
        if (!mHideSearchByDefault) {
            contactList.add(ContactItem(-8))
        }

        if (recentContactsData.contactList.size > 0) {
            contactList.add(ContactItem(-3))
            contactList.addAll(ContactItem.toItems(PublicApiContactsData(recentContactsData.contactList)))
        }

        contactList.add(ContactItem(-4))
        contactList.addAll(ContactItem.toItems(contactsData))

        if (includeInvite) {
            contactList.add(ContactItem(-1))
        }
        notifyDataSetChanged()

        allContacts.addAll(contactList.subList(start, contactList.size))
    }

    /**
     * Read only by setContacts, so it must be called before contacts are loaded to have an effect.
     */
    fun setHideSearch(hide: Boolean) {
        mHideSearchByDefault = hide
    }

    /**
     * Adds without notifying, so rows already bound show the change only after they rebind.
     */
    fun selectContact(data: PublicApiContactsData.PublicApiContactData) {

        if (!selectedContacts.contains(ContactItem(data))) {
            selectedContacts.add(ContactItem(data))
        }
    }

    /**
     * Adds or removes so the item is in selectedContacts exactly when selected is true; repeated
     * calls change nothing.
     */
    fun setContactSelected(contactData: PublicApiContactsData.PublicApiContactData, selected: Boolean) {

        val item = ContactItem(contactData)

        if (!selected && selectedContacts.contains(item)) {
            selectedContacts.remove(item)
        } else if (selected && !selectedContacts.contains(item)) {
            selectedContacts.add(item)
        }
    }
}
