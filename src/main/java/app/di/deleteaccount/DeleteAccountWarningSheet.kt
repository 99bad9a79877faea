/*
 * Shows a warning sheet before account deletion. Its title, body and both button captions come
 * from string resources, and it has neither an image URL nor a drawable. The primary button only
 * closes the sheet. The secondary bottom button closes it and then opens the delete-account flow
 * activity.
 */
package app.di.deleteaccount

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.SettingsDeleteAccountNavHostActivity

class DeleteAccountWarningSheet : HiltOverlayFragment() {

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        dismiss()
        // The sheet is dismissed first, so the warning is gone from the stack once the deletion
        // flow appears.
        startActivity(Intent(context, SettingsDeleteAccountNavHostActivity::class.java))
    }

    override fun getTitle(): String {
        return getString(R.string.fragment_settings_delete_account_warning_modal_sheet_title_text)
    }

    /**
     * This and getImageDrawable both return null, so the sheet is text and buttons only.
     */
    override fun getImageUrl(): String? {
        return null
    }

    override fun getImageDrawable(): Drawable? {
        return null
    }

    override fun getBodyText(): String {
        return getString(R.string.fragment_settings_delete_account_warning_modal_sheet_body_text)
    }

    /**
     * The primary button carries the cancel caption, so the emphasised choice keeps the account
     * and deletion sits on the secondary bottom button.
     */
    override fun getPrimaryButtonText(): String {
        return getString(R.string.fragment_settings_delete_account_warning_modal_sheet_cancel_button_caption)
    }

    override fun getSecondaryBottomButtonText(): String {
        return getString(R.string.fragment_settings_delete_account_warning_modal_sheet_delete_button_caption)
    }

    override fun getPrimaryButtonListener(): View.OnClickListener? {
        return View.OnClickListener { dismissView -> onDismissClick(dismissView) }
    }

    override fun getSecondaryBottomButtonListener(): View.OnClickListener? {
        return View.OnClickListener { deleteView -> onDeleteClick(deleteView) }
    }

}
