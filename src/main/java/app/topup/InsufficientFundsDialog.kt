/*
 * Supplies the content of an overlay built entirely from fixed drawable and string resources,
 * which the base overlay fragment then displays. The primary button sends the hosting activity
 * back to the top-up flow, and the tertiary button only closes the overlay.
 */
package app.topup

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.navigation.Navigator
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity

class InsufficientFundsDialog : HiltBaseOverlayFragment() {

    /**
     * Returns null while the fragment is not attached, because context is then null, so the
     * overlay shows no image.
     */
    override fun getImageDrawable(): Drawable? =
        context?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.img_activity_topup_transfer_insufficient_funds, null) }

    override fun getTitle(): String =
        getString(R.string.activity_topup_transfer_insufficient_funds_error_title)

    override fun getBodyText(): String =
        getString(R.string.activity_topup_transfer_insufficient_funds_error_description)

    override fun getPrimaryButtonText(): String =
        getString(R.string.activity_topup_transfer_insufficient_funds_error_positive_button_caption)

    override fun getTertiaryButtonText(): String =
        getString(R.string.activity_topup_transfer_insufficient_funds_error_negative_button_caption)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {
        // The safe cast hands null to the navigator when the host is not a BaseViewModelActivity;
        // requireActivity throws if the fragment is detached.
        Navigator.backToTopup(requireActivity() as? BaseViewModelActivity<*>)
    }

    override fun getTertiaryButtonListener(): View.OnClickListener = View.OnClickListener {
        dismiss()
    }
}
