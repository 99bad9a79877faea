/*
 * Holds this screen's contact lists and referral data as StateFlows, and each flow stays null
 * until its first successful load. loadContacts reads the phone book through contactUtils and
 * sends it, with the current user id, to UserService.syncContacts. Its callback renames, sorts and
 * splits the accounts that come back. loadReferrals fetches referrals inside a coroutine. Loading,
 * error and authentication state go to the _loading, _errorMessage and _authenticationError flows
 * of UiStateViewModel. On an authentication error, both loads only raise that flag and leave their
 * own data alone.
 */
package com.dravono.bnext.contactselection.presenter

import androidx.lifecycle.viewModelScope
import api.services.UserService
import app.navigation.ContactsRepository
import app.network.callback.ApiCallback
import app.network.callback.Resource
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The user's phone contacts that hold an account, to send money to or request it from: the phone
 * book is matched on the server (POST public/contacts/{userId}/match). `contacts` holds the last
 * used ones first and all of them second. With none, `referrals` loads the user's invitations.
 */
class ContactSelectionActivityViewModel(
    private val repository: UserService,
    private val contactUtils: ContactsRepository
) : UiStateViewModel() {

    /**
     * first holds the recently used accounts and second holds every matched account. A fresh Pair
     * is built on each success.
     */
    private val _contacts = MutableStateFlow<Pair<PublicApiContactsData, PublicApiContactsData>?>(null)
    val contacts: StateFlow<Pair<PublicApiContactsData, PublicApiContactsData>?> = _contacts

    private val _referrals = MutableStateFlow<ReferralsData?>(null)
    val referrals: StateFlow<ReferralsData?> = _referrals

    fun loadContacts(showLoading: Boolean) {
        _loading.value = showLoading
        // Read on the calling thread before the request is sent. The callback reuses this same
        // list to resolve names.
        val phoneContacts = contactUtils.loadPhoneContacts()
        repository.syncContacts(UserData.INSTANCE.id, phoneContacts, object : ApiCallback<PublicApiContactsData>() {
            override fun onSuccess(data: PublicApiContactsData?) {
                _loading.value = false
                // A null body clears loading but keeps the previous contacts. Past this check,
                // onEach renames the returned contact objects in place. Every "+34" is first
                // stripped from the phone, so "+34600111222" is looked up as "600111222". The sort
                // is case-insensitive on the final name, so "bob" lands between "Alice" and
                // "Carl".
                data ?: return
                // A name from the phone book wins over the one from the server.
                val accounts = data.contactList.onEach { contact ->
                    contact.name = contactUtils.findNameByPhone(phoneContacts, contact.phone.replace("+34", "")) ?: contact.name
                }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                // Follows the order of the last used tags and drops tags that match no account.
                // For example, tags 7, 3, 9 with accounts 3 and 7 give account 7 then account 3.
                // The ids are matched against the renamed accounts, so recent items carry the
                // phone-book names.
                val recent = contactUtils.getLastUsedContactTags().mapNotNull { id -> accounts.firstOrNull { it.id == id } }
                _contacts.value = Pair(PublicApiContactsData(ArrayList(recent)), PublicApiContactsData(ArrayList(accounts)))
            }

            override fun onAuthenticationError() {
                // Only the authentication flag is raised, and contacts are left unchanged.
                _authenticationError.value = true
            }

            override fun onFailure(code: Int, message: String?, errorCode: String?, errorData: Any?) {
                _loading.value = false
                // A null message still produces an error value, so no failure passes silently.
                _errorMessage.value = ErrorMessage.Text(message ?: "")
            }
        })
    }

    fun loadReferrals() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared and a
        // late result is never written after that.
        viewModelScope.launch {
            val result = repository.getReferrals(UserData.INSTANCE.id)
            // SUCCESS and AUTHENTICATION_ERROR are handled explicitly, and every other status
            // falls to the else branch as an error message. This method never changes the loading
            // state.
            when (result.status) {
                // The referrals flow takes result.data as given, which may be null.
                Resource.Status.SUCCESS -> _referrals.value = result.data
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _errorMessage.value = ErrorMessage.Text(result.message ?: "")
            }
        }
    }
}
