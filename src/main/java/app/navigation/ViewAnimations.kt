/*
 * Builds view animations: height collapse and expand, plus alpha fades. collapse shrinks a view
 * from its measured height to nothing and then hides it. expand measures the view against its
 * parent's content width, grows it from 1 px to that height and then returns it to WRAP_CONTENT.
 * Both run for about 1 ms per dp of height, and both call requestLayout on every frame.
 */
package app.navigation

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation

object ViewAnimations {

    @JvmStatic
    fun collapse(v: View) {
        // Uses the last measured height, so the view should already be laid out; an unmeasured
        // view gives 0 and therefore a zero duration.
        val initialHeight = v.measuredHeight

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame hides the view instead of setting height 0. layoutParams.height
                // keeps its last intermediate value until expand resets it.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // set duration based on initial height
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        // Example: 300 px on a density 2.0 screen gives 150 ms.
        v.startAnimation(a)
    }

    @JvmStatic
    fun expand(v: View) {
        val parent = v.parent as? View
        // Padding is subtracted so the view is measured at the width its content will actually
        // get. A detached or unmeasured parent gives 0, which falls back to an UNSPECIFIED width,
        // and the measured height may then differ from the laid-out one.
        val parentWidth = if (parent != null) parent.width - parent.paddingLeft - parent.paddingRight else 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight

        // The view is shrunk to 1 px before being made visible, so it does not appear at its full
        // height before the first frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) {
                        // The final frame switches to WRAP_CONTENT, so later content changes can
                        // resize the view instead of leaving it fixed at the measured height.
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        (targetHeight * interpolatedTime).toInt()
                    }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // set duration based on target height
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        // Example: a 400 px target at density 2.0 runs for 200 ms.
        v.startAnimation(a)
    }

    @JvmStatic
    fun createFadeInAnimation(durationMs: Int): AlphaAnimation {
        return AlphaAnimation(0f, 1f).apply {
            duration = durationMs.toLong()
            startOffset = 0
            // fillAfter keeps the final alpha drawn after the animation ends. The view's own alpha
            // property is left unchanged.
            fillAfter = true
        }
    }

    @JvmStatic
    fun createFadeOutAnimation(durationMs: Int): AlphaAnimation {
        return AlphaAnimation(1f, 0f).apply {
            duration = durationMs.toLong()
            startOffset = 0
            fillAfter = true
        }
    }
}
