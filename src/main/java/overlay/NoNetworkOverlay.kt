package overlay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dravono.bnext.R

/**
 * Full-screen band shown over an activity's content while the device is offline; it fades in on
 * show() and fades out on hide(), reporting the end of the fade to the given listener.
 */
class NoNetworkOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
        isClickable = true
        addView(
            TextView(context).apply {
                setText(R.string.no_network_overlay_text)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    fun show() {
        clearAnimation()
        visibility = View.VISIBLE
        startAnimation(AlphaAnimation(0f, 1f).apply { duration = FADE_DURATION })
    }

    fun hide(listener: Animation.AnimationListener) {
        clearAnimation()
        startAnimation(AlphaAnimation(1f, 0f).apply {
            duration = FADE_DURATION
            setAnimationListener(listener)
        })
        visibility = View.GONE
    }

    private companion object {
        const val FADE_DURATION = 300L
    }
}
