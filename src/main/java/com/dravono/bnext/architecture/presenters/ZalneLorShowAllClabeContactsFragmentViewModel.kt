/*
 * Extends ZalneLorContactsFragmentViewModel with one extra flag, showAllClabe, which starts false
 * and is cleared together with the inherited states on reset.
 */
package com.dravono.bnext.architecture.presenters

import app.repository.AccountsRepositoryImpl
import app.repository.ZalneLorRepository
import com.dravono.bnext.zalnelor.contacts.base.presenter.ZalneLorContactsFragmentViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ZalneLorShowAllClabeContactsFragmentViewModel(
    zalneLorRepository: ZalneLorRepository,
    accountsRepository: AccountsRepositoryImpl

) : ZalneLorContactsFragmentViewModel(zalneLorRepository, accountsRepository) {

    private val _showAllClabeContacts = MutableStateFlow(false)
    /**
     * Exposed as MutableStateFlow, so code outside this class can set it.
     */
    val showAllClabe = _showAllClabeContacts

    /**
     * The parent reset runs first, and this flag is cleared after it.
     */
    override fun resetFlowValueStates() {
        super.resetFlowValueStates()

        _showAllClabeContacts.value = false
    }

}
