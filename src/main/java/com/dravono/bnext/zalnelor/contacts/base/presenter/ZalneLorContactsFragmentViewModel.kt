package com.dravono.bnext.zalnelor.contacts.base.presenter

import app.repository.AccountsRepositoryImpl
import app.repository.ZalneLorRepository
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Base of the crypto-transfer contact screens' presenters: the crypto-transfer and accounts
 * repositories its subclasses work with (none for a screen that only builds a form).
 */
open class ZalneLorContactsFragmentViewModel(
    protected val zalneLorRepository: ZalneLorRepository?,
    protected val accountsRepository: AccountsRepositoryImpl?
) : UiStateViewModel()
