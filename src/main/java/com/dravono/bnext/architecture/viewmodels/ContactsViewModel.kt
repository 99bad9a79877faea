/*
 * Exposes the latest contacts result as read-only LiveData, backed by a private mutable holder
 * that only setResults writes.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import contacts.ContactsResult

class ContactsViewModel : ViewModel() {
    private val _results = MutableLiveData<ContactsResult>()
    val results: LiveData<ContactsResult> get() = _results

    fun setResults(results: ContactsResult) {
        // Setting value must happen on the main thread.
        _results.value = results
    }
}
