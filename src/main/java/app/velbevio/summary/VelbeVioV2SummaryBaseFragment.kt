package app.velbevio.summary

import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Base of the card order's summary step: its presenter comes from the host activity's factory,
 * which knows the presenters' dependencies.
 */
abstract class VelbeVioV2SummaryBaseFragment<ViewModelType : UiStateViewModel> : BaseFragment<ViewModelType>() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
