/*
 * Connects each screen fragment to its view model and host activity. onCreate registers
 * backPressedCallback with the activity's dispatcher, then builds a BaseViewHelper through
 * getBaseViewHelper and adds it as a lifecycle observer, so the helper receives this fragment's
 * ON_CREATE and starts collecting. The helper calls back into the open show, hide and display
 * methods. Each of these forwards to the host only when it is a BaseViewModelActivity and does
 * nothing otherwise. The three error methods then reset the presenter's flow states.
 */
package com.dravono.bnext.architecture.views.fragments.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * Base of the screens' fragments: routes the presenter's loading, error and authentication states
 * to the host activity and gives back handling to onBackPressed while backPressedCallback is on.
 */
abstract class BaseFragment<ViewModelType : UiStateViewModel> : Fragment() {

    protected abstract val presenter: ViewModelType

    private var baseViewHelper: BaseViewHelper? = null

    /** Disabled until a screen enables it; while enabled, back presses go to onBackPressed. */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    val contentView: View?
        get() = (activity as? BaseViewModelActivity<*>)?.contentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner, so the dispatcher drops this callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        baseViewHelper = getBaseViewHelper().also { lifecycle.addObserver(it) }
    }

    /**
     * Open so a screen can supply its own helper. The default wires all six callbacks to this
     * class's open methods, so a subclass can also override them one at a time.
     */
    open fun getBaseViewHelper(): BaseViewHelper = BaseViewHelper(
        presenter,
        ::showLoadingView,
        ::hideLoadingView,
        ::displayErrorPopup,
        ::displayErrorPopupAndFinish,
        ::displayModalError,
        ::onAuthenticationError
    )

    open fun onBackPressed() {
        // The callback is switched off before dispatching again. Otherwise the dispatcher would
        // hand the press straight back to handleOnBackPressed in a loop. With it off, the press
        // goes to the next enabled callback or to the activity's default.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    open fun showLoadingView() {
        (activity as? BaseViewModelActivity<*>)?.showLoadingDialog()
    }

    open fun hideLoadingView() {
        (activity as? BaseViewModelActivity<*>)?.hideLoadingDialog()
    }

    open fun displayErrorPopup(errorMessage: String?) {
        (activity as? BaseViewModelActivity<*>)?.displayErrorPopup(errorMessage)
        presenter.resetFlowValueStates()
    }

    open fun displayErrorPopupAndFinish(errorMessage: String?) {
        (activity as? BaseViewModelActivity<*>)?.displayErrorPopupAndFinish(errorMessage)
        presenter.resetFlowValueStates()
    }

    open fun displayModalError(errorMessage: String?) {
        (activity as? BaseViewModelActivity<*>)?.displayModalError(errorMessage)
        presenter.resetFlowValueStates()
    }

    /**
     * Unlike the three error methods, this one leaves the presenter's states as they are.
     */
    open fun onAuthenticationError() {
        (activity as? BaseViewModelActivity<*>)?.onAuthenticationError()
    }
}
