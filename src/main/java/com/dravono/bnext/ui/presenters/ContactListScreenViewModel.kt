/*
 * Builds the contact list screen's data by loading the phone's contacts, syncing them through the
 * user service, and turning the returned contacts into two lists emitted as a pair. Server names
 * are replaced with local names where a phone number matches, and the list is sorted by normalized
 * name. A gift-access subset is then picked out by tag, and an optional self entry goes first in
 * the full list. Loading and authentication state go through the inherited UiStateViewModel flows.
 */
package com.dravono.bnext.ui.presenters

import api.services.UserService
import app.navigation.ContactsRepository
import app.network.callback.ApiCallback
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.common.di.UiStateViewModel
import utils.StringUtils2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContactListScreenViewModel(
    private val repository: UserService,
    private val contactUtils: ContactsRepository
) : UiStateViewModel() {
    private val _contacts = MutableStateFlow<Pair<PublicApiContactsData?, PublicApiContactsData?>?>(null)
    /**
     * The first list is the gift-account subset and the second is the full list; the pair stays
     * null until a successful non-null response arrives.
     */
    val contacts: StateFlow<Pair<PublicApiContactsData?, PublicApiContactsData?>?> = _contacts

    fun loadContacts(userId: String, hasGiftAccess: Boolean, showSelfContact: Boolean) {
        _loading.value = true
        val nativeContactList = contactUtils.loadPhoneContacts()

        repository.syncContacts(userId, nativeContactList,
            object : ApiCallback<PublicApiContactsData>() {
                override fun onSuccess(apiContactsData: PublicApiContactsData?) {
                    _loading.value = false
                    val bnextContacts = PublicApiContactsData()

                    // A null body ends loading but leaves contacts unchanged.
                    if (apiContactsData != null) {
                        for (contactData in apiContactsData.contactList) {
                            // Drop the Spanish country prefix before matching against local contacts
                            val phone = contactData.phone.replace("+34", "")
                            val contactName = contactUtils.findNameByPhone(nativeContactList, phone)

                            // Keeps the server-provided name when no local contact matches the
                            // stripped number.
                            contactData.name = contactName ?: contactData.name
                            bnextContacts.contactList.add(contactData)
                        }

                        if (bnextContacts.contactList.size > 1) {
                            bnextContacts.contactList.sortWith(Comparator { lhs, rhs ->
                                compareValues(StringUtils2.normalize(lhs.name), StringUtils2.normalize(rhs.name))
                            })
                        }

                        // Filtering runs before the self contact is inserted, so the self entry
                        // can only appear in the second list. Without gift access the first list
                        // is empty rather than null.
                        val giftAccountsContacts: PublicApiContactsData? = if (hasGiftAccess) {
                            filterByAllowedIds(bnextContacts)
                        } else {
                            PublicApiContactsData(ArrayList())
                        }

                        if (showSelfContact) {
                            bnextContacts.contactList.add(0, contactUtils.buildSelfContact())
                        }

                        _contacts.value = Pair(giftAccountsContacts, bnextContacts)
                    }
                }

                override fun onAuthenticationError() {
                    _authenticationError.value = true
                }

                override fun onFailure(errorCode: Int, message: String?, errorDescription: String?, fromActionButtonTag: Any?) {
                    _loading.value = false
                }
            })
    }

    private fun filterByAllowedIds(bnextContacts: PublicApiContactsData): PublicApiContactsData {
        val giftAccountsContacts = PublicApiContactsData(ArrayList())
        val allowedGiftAccounts = contactUtils.getLastUsedContactTags()

        // A contact is added once for each tag equal to its id, and the output keeps the sorted
        // order of the input list.
        for (bnextContact in bnextContacts.contactList) {
            for (allowedGiftAccountId in allowedGiftAccounts) {
                if (bnextContact.id == allowedGiftAccountId) {
                    giftAccountsContacts.contactList.add(bnextContact)
                }
            }
        }
        return giftAccountsContacts
    }
}
