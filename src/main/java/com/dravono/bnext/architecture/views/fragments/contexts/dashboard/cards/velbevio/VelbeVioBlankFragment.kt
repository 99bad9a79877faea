/*
 * Renders only an empty FrameLayout for this card request step. Its presenter is an
 * EmptyInjectableViewModel taken from viewModels and exposed through the presenter property the
 * base class requires.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.injection.velbevio.VelbeVioBlankFragmentBase
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** An empty step of the card request, shown while the flow has nothing to display. */
class VelbeVioBlankFragment : VelbeVioBlankFragmentBase<EmptyInjectableViewModel>() {

    private val viewModelDelegate by viewModels<EmptyInjectableViewModel>()

    override val presenter: EmptyInjectableViewModel get() = viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
