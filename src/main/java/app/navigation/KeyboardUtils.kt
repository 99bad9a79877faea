/*
 * Hides, detects and toggles the soft keyboard for an activity. Visibility is estimated by
 * comparing the root view's height with the bottom of the window's visible display frame.
 * toggleKeyboard posts its work to the main looper 100 ms later. It then uses that estimate, so
 * the keyboard is flipped only when its current state differs from the requested one.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity

object KeyboardUtils {
    /**
     * The fraction of the root height that hidden space must exceed to count as a keyboard. A 2000
     * px root gives a 300 px threshold.
     */
    private const val KEYBOARD_DETECTION_THRESHOLD = 0.15

    fun hideKeyboard(activity: BaseViewModelActivity<*>) {
        val view = activity.findViewById<View>(android.R.id.content)
        view?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean {
        val rect = Rect()
        // The activity must be non-null and have a content view, otherwise the !! below throws.
        val rootView = activity?.findViewById<View>(android.R.id.content)
        rootView?.getWindowVisibleDisplayFrame(rect)
        val rootHeight = rootView?.rootView?.height
        // The height hidden below the visible frame. Example: root 2000 px, frame bottom 1400 px
        // gives 600, which exceeds 300, so the keyboard counts as visible.
        val heightDiff = rootHeight?.minus(rect.bottom)

        return heightDiff!! > (rootHeight * KEYBOARD_DETECTION_THRESHOLD)
    }

    @JvmStatic
    fun toggleKeyboard(activity: Activity?, shouldShow: Boolean) {
        // The cast throws if activity is null, because the safe call then yields null.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The check runs 100 ms later on the main thread, so it measures the layout as it stands
        // at that moment, not at call time.
        Handler(Looper.getMainLooper()).postDelayed({
            applyKeyboardToggle(activity, shouldShow, imm)
        }, 100)
    }

    private fun applyKeyboardToggle(
        activity: Activity?,
        shouldShow: Boolean,
        imm: InputMethodManager
    ) {
        // toggleSoftInput only inverts the current state, so the state is read first. Without this
        // check, asking to show an already visible keyboard would hide it.
        val isKeyboardVisible = isKeyboardVisible(activity)
        if (shouldShow && !isKeyboardVisible) {
            imm.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else if (!shouldShow && isKeyboardVisible) {
            imm.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        }
    }
}
