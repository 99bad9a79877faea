/*
 * Renders only an empty FrameLayout. Its presenter is an EmptyInjectableViewModel obtained through
 * viewModels and handed to the base class through the presenter property.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.injection.velbevio.VelbeVioEditAddressFragmentBase
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Address editing step of the old card request; no destination of its graph leads here. */
class VelbeVioEditAddressFragment : VelbeVioEditAddressFragmentBase<EmptyInjectableViewModel>() {

    private val viewModelDelegate by viewModels<EmptyInjectableViewModel>()

    override val presenter: EmptyInjectableViewModel get() = viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
