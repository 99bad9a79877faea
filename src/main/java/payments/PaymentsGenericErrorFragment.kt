/*
 * Payments error screen built on BaseErrorFragment. It shows a fixed drawable, a title and body
 * read from fragment arguments, and a button that restarts the dashboard with its task cleared.
 */
package payments

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity

class PaymentsGenericErrorFragment: BaseErrorFragment() {

    override fun getImageDrawable(): Drawable? {
        // Returns null when the fragment has no context, for example before it is attached.
        return context?.resources?.let { res ->
            ResourcesCompat.getDrawable(
                res,
                R.drawable.ic_fragment_payments_generic_error,
                null
            )
        }
    }

    override fun getTitle(): String {
        // Gives an empty string both when the arguments bundle is missing and when the key is
        // absent.
        return arguments?.getString("PaymentsGenericErrorFragment.TITLE", "") ?: ""
    }

    override fun getBodyText(): String {
        return arguments?.getString("PaymentsGenericErrorFragment.DESCRIPTION", "") ?: ""
    }

    override fun getPrimaryButtonText(): String {
        return getString(R.string.fragment_payments_generic_error_button_caption)
    }

    override fun getPrimaryButtonListener(): View.OnClickListener? {
        return View.OnClickListener ( this::onPrimaryButtonClick )
    }

    private fun onPrimaryButtonClick(view: View) {
        navigateToDashboard()
    }

    /**
     * If the host activity is not a BaseViewModelActivity, the ?. call does nothing and the button
     * has no effect.
     */
    private fun navigateToDashboard() {
        (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(
            requireActivity(),
            DashboardActivity::class.java
        )
    }

    companion object {
    }
}
