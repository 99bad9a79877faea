/*
 * Base class for register-flow edit overlays. It supplies a save button, shares the
 * activity-scoped RegisterFlowViewModel, and routes loading, error and authentication events to
 * the host activity. In onCreate it builds a BaseViewHelper from its callbacks and registers it as
 * a lifecycle observer. Subclasses build their views in setupViews and handle saving in
 * onPrimaryButtonClick. On dismiss, it posts a refresh result for the screen below.
 */
package ralrifen

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseViewHelper
import xj.RegisterFlowViewModel

abstract class RegisterBaseEditFragment : HiltOverlayScreen() {
    /**
     * activityViewModels gives the same instance to every fragment of the host activity.
     */
    val registerViewModel: RegisterFlowViewModel by activityViewModels()
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    private lateinit var baseViewHelper: BaseViewHelper

    companion object {}

    override fun getPrimaryButtonText(): String =
        getString(R.string.fragment_new_register_base_edit_save_button_caption)

    override fun getPrimaryButtonListener(): View.OnClickListener =
        View.OnClickListener { onPrimaryButtonClick() }

    abstract fun setupViews()

    abstract fun onPrimaryButtonClick()

    override fun getMenuRes(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBaseViewHelper is open, so a subclass can supply its own helper, which is then
        // observed.
        baseViewHelper = getBaseViewHelper()
        lifecycle.addObserver(baseViewHelper)
    }

    /**
     * The result goes to the activity's fragment manager, so only listeners registered there under
     * that key receive it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Asks the screen below to refresh its data.
        activity?.supportFragmentManager?.setFragmentResult(
            "NewRegisterBaseEditFragment.RESULT",
            bundleOf("NewRegisterBaseEditFragment.REFRESH" to true)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base setup, so the view hierarchy already exists.
        setupViews()
    }

    /**
     * buttonsContainer comes from the superclass.
     */
    protected fun disablePrimaryButton() {
        buttonsContainer.setPrimaryButtonEnabled(false)
    }

    protected fun enablePrimaryButton() {
        buttonsContainer.setPrimaryButtonEnabled(true)
    }

    open fun getBaseViewHelper(): BaseViewHelper = BaseViewHelper(
        registerViewModel,
        ::showLoadingView,
        ::hideLoadingView,
        ::displayErrorPopup,
        ::displayErrorPopupAndFinish,
        onAuthenticationError = ::onAuthenticationError
    )

    /**
     * If the activity is detached or is not a BaseViewModelActivity, the cast yields null and
     * nothing happens.
     */
    open fun showLoadingView() {
        (activity as? BaseViewModelActivity<*>)?.showLoadingDialog()
    }

    open fun hideLoadingView() {
        (activity as? BaseViewModelActivity<*>)?.hideLoadingDialog()
    }

    open fun displayErrorPopup(errorMessage: String) {
        (activity as? BaseViewModelActivity<*>)?.displayErrorPopup(errorMessage)
        // Clears the flow states after the error is shown.
        registerViewModel.resetFlowValueStates()
    }

    /**
     * Private, so it is reached only through the helper; closing the popup finishes the activity.
     */
    private fun displayErrorPopupAndFinish(errorMessage: String) {
        (activity as? BaseViewModelActivity<*>)?.displayErrorPopup(errorMessage) { _, _ ->
            activity?.finish()
        }
        registerViewModel.resetFlowValueStates()
    }

    /**
     * Passes the authentication failure to the activity, with the same null-cast behaviour as the
     * other calls.
     */
    open fun onAuthenticationError() {
        (activity as? BaseViewModelActivity<*>)?.onAuthenticationError()
    }
}
