package app.navigation

import android.content.Intent
import android.os.Parcelable
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity

/**
 * Screen changes asked for by overlays that have no navigation of their own.
 */
object Navigator {

    /** From "insufficient funds": leaves the transfer and opens a top-up. */
    fun backToTopup(activity: BaseViewModelActivity<*>?) {
        activity ?: return
        val intent = Intent(activity, TopupTransferActivity::class.java)
        intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP as Parcelable)
        activity.startActivity(intent)
        activity.finish()
    }
}
