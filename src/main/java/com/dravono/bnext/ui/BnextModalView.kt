package com.dravono.bnext.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import callbacks.ActionCallback
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.BaseNavigationActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity

/**
 * The app's modal messages: a title, a message and up to two buttons, each running its action and
 * closing the modal.
 */
object BnextModalView {

    /**
     * A modal with a primary and a secondary button; [dismissAction] runs when it is closed without
     * a button. The button types are those of the toolkit's buttons (kept for the caller's layout).
     */
    @JvmStatic
    fun showModal(
        context: Context,
        title: String?,
        message: CharSequence?,
        subtitle: String?,
        primaryButtonType: Int,
        primaryButtonText: String?,
        secondaryButtonType: Int,
        secondaryButtonText: String?,
        primaryAction: ActionCallback?,
        secondaryAction: ActionCallback?,
        dismissAction: ActionCallback?,
        @DrawableRes iconRes: Int
    ): AlertDialog {
        var handled = false
        return AlertDialog.Builder(context).apply {
            setTitle(if (subtitle.isNullOrEmpty()) title else "$title\n$subtitle")
            setMessage(message)
            if (iconRes != 0) setIcon(iconRes)
            if (!primaryButtonText.isNullOrEmpty()) {
                setPositiveButton(primaryButtonText) { _, _ -> handled = true; primaryAction?.onAction() }
            }
            if (!secondaryButtonText.isNullOrEmpty()) {
                setNegativeButton(secondaryButtonText) { _, _ -> handled = true; secondaryAction?.onAction() }
            }
            setOnDismissListener { if (!handled) dismissAction?.onAction() }
        }.show()
    }

    @JvmStatic
    fun show(
        context: Context,
        title: String?,
        message: CharSequence?,
        subtitle: String?,
        primaryButtonType: Int,
        primaryButtonText: String?,
        secondaryButtonType: Int,
        secondaryButtonText: String?,
        primaryAction: ActionCallback?,
        secondaryAction: ActionCallback?,
        dismissAction: ActionCallback?,
        @DrawableRes iconRes: Int
    ): AlertDialog = showModal(
        context, title, message, subtitle, primaryButtonType, primaryButtonText, secondaryButtonType,
        secondaryButtonText, primaryAction, secondaryAction, dismissAction, iconRes
    )

    /**
     * An information modal whose accept button opens the dashboard on [destination]; with
     * [cancelable] it can also be closed without going anywhere.
     */
    @JvmStatic
    fun showModal(
        context: Context,
        title: String?,
        message: CharSequence?,
        cancelable: Boolean,
        destination: DashboardActivity.Destination
    ): AlertDialog = AlertDialog.Builder(context).apply {
        setTitle(title)
        if (!message.isNullOrEmpty()) setMessage(message)
        setCancelable(cancelable)
        setPositiveButton(R.string.button_caption_accept) { _, _ ->
            val intent = Intent(context, DashboardActivity::class.java)
                .putExtra(BaseNavigationActivity.EXTRA_FRAGMENT_TO_NAVIGATE, destination.id)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }.show()
}
