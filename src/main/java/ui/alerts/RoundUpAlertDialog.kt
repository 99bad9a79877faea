/*
 * Shows a margin dialog with a title, a cancel secondary button, a pause primary button and an
 * empty View as its body. Each button first calls the matching listener method, onCancel or
 * onPause, if a listener was set, and then dismisses the dialog. Create it through newInstance or
 * show in the companion, since only they supply the listener.
 */
package ui.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.overlays.BnextMarginDialog

class RoundUpAlertDialog : BnextMarginDialog() {

  /**
   * Set only by newInstance; a recreated dialog has no listener, so its buttons
   * only dismiss it.
   */
  private lateinit var listener: RoundUpAlertListener

  companion object DialogFactory {
    fun newInstance(listener: RoundUpAlertListener): RoundUpAlertDialog {
      return RoundUpAlertDialog().apply {
        this.listener = listener
      }
    }

    fun show(manager: FragmentManager, listener: RoundUpAlertListener) {
      newInstance(listener).show(manager, null)
    }
  }

  interface RoundUpAlertListener {
    fun onPause()
    fun onCancel()
  }

  override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
    // Returns a bare View built from context, so the dialog shows only its title and buttons.
    return View(context)
  }

  override fun getTitle(): String {
    return getString(R.string.fragment_dashboard_b3x_round_up_alert_title)
  }

  override fun getSecondaryBottomButtonText(): String {
    return getString(R.string.button_caption_cancel)
  }

  override fun getSecondaryBottomButtonListener(): View.OnClickListener {
    return View.OnClickListener {
      if (::listener.isInitialized) listener.onCancel()
      dismiss()
    }
  }

  override fun getPrimaryButtonText(): String {
    return getString(R.string.button_caption_pause)
  }

  override fun getPrimaryButtonListener(): View.OnClickListener {
    return View.OnClickListener {
      if (::listener.isInitialized) listener.onPause()
      dismiss()
    }
  }
}
