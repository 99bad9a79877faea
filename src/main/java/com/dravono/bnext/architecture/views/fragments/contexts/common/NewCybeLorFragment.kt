package com.dravono.bnext.architecture.views.fragments.contexts.common

import androidx.fragment.app.viewModels
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import fragments.hilt.NewCybeLorHiltFragment

/** The fragment that NewCybeLorHiltFragment and NewCybeLorComponent inject; no screen hosts it. */
class NewCybeLorFragment : NewCybeLorHiltFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
}
