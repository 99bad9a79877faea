/*
 * Builds a face-capture screen. It is a FrameLayout that inflates a layout holding a mask overlay,
 * a WebView animation, a feedback label and three icon buttons, then sizes and places them from
 * its own width and height. initView must run after the view has been laid out, because
 * setupDetectionBox reads width and height. setupAnimationView, setupFeedbackLabel and
 * showOverlayLayer then use the reduced box it stores. Most public methods post their view work to
 * a main-looper Handler, so callers on other threads see it take effect on a later main-loop pass.
 * Animations arrive as base64 HTML and are loaded into the WebView.
 */
package com.renrolia.face.ux

import com.dravono.bnext.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class MFUXView: FrameLayout {

    private val overlayView: MFUXMaskOverlay
    private val animationView: WebView
    private val feedbackLabel: TextView

    private val cameraButton: ImageView
    private val cancelButton: ImageView
    private val torchButton: ImageView

    var overlayColor: String = "#77000000"

    var animationLineColor: String = "#ffffff"

    var textColor: String = "#ffffff"
    var textBackgroundColor: String = "#00ffffff"
    var textShadowColor: String = "#000000"
    var textShadowOffset: Point = Point(0, 0)

    /**
     * Public read-only; it stays an empty rect until initView runs, then holds the reduced area
     * scaled by 1 + detectionBoxReducedRate and centered in the view.
     */
    var detectionBox: Rect = Rect(0, 0, 0, 0)
        private set
    private var detectionBoxReduced: Rect = Rect(0, 0, 0, 0)
    /**
     * With 0.25 the public detection box is 125% of the reduced area in each dimension.
     */
    private var detectionBoxReducedRate: Float = 0.25f

    private val buttonColor: String = "#ffffff"

    /**
     * Handler bound to the main thread; view changes are posted here so public methods can be
     * called from any thread.
     */
    internal val mainLooper = Handler(Looper.getMainLooper())

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        inflate(context, R.layout.mobb_face_ux_view, this)

        overlayView = findViewById(R.id.overlay_view)
        animationView = findViewById(R.id.animation_view)
        feedbackLabel = findViewById(R.id.feedback_label)

        cameraButton = findViewById(R.id.camera_button)
        cancelButton = findViewById(R.id.cancel_button)
        torchButton = findViewById(R.id.torch_button)
    }

    /**
     * The view becomes VISIBLE only after the delay, not when the fade_in animation starts; the
     * delay defaults to 300 ms whatever the animation resource's length.
     */
    private fun fadeIn(view: View, duration: Long = 300) {
        mainLooper.post {
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.startAnimation(animation)
            mainLooper.postDelayed({ view.visibility = View.VISIBLE}, duration)
        }
    }

    /**
     * The view stays visible while fade_out plays and is set GONE after the delay.
     */
    private fun fadeOut(view: View, duration: Long = 300) {
        mainLooper.post {
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.fade_out)
            view.startAnimation(animation)
            mainLooper.postDelayed({ view.visibility = View.GONE }, duration)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupAnimationView() {
        // The WebView is made square, sized from the reduced box height plus 11%; for a height of
        // 600 that gives 600 + 66 = 666 px per side.
        val lateralSize =
            detectionBoxReduced.height() +
                    (detectionBoxReduced.height() * 0.11f).toInt()

        val animationLayoutParams = animationView.layoutParams
        animationLayoutParams.width = lateralSize
        animationLayoutParams.height = lateralSize
        animationView.layoutParams = animationLayoutParams
        animationView.isVerticalScrollBarEnabled = false
        animationView.isHorizontalScrollBarEnabled = false
        animationView.setBackgroundColor(Color.TRANSPARENT)
        // Swallow all touches so the animation cannot be scrolled or interacted with
        animationView.setOnTouchListener { _, _ -> true }
        animationView.visibility = View.VISIBLE
    }

    private fun setupDetectionBox() {
        // This uses the current width and height, which are both 0 if initView is called before
        // layout.
        detectionBoxReduced = MFUXGraphicsHelper.calculateDetectionArea(width, height)

        // The detection box is the reduced area enlarged by detectionBoxReducedRate, centered in the view
        val detectionBoxWidth =
            ((detectionBoxReduced.right - detectionBoxReduced.left).toFloat() *
                    (1f + detectionBoxReducedRate)).toInt()

        val detectionBoxHeight =
            ((detectionBoxReduced.bottom - detectionBoxReduced.top).toFloat() *
                    (1f + detectionBoxReducedRate)).toInt()

        // For example, with a 400x500 reduced area in a 1080x1920 view, the box is 500x625 at left
        // (1080-500)/2 = 290 and top (1920-625)/2 = 647, after integer division.
        val detectionBoxLeft = (width - detectionBoxWidth) / 2
        val detectionBoxTop = (height - detectionBoxHeight) / 2

        detectionBox = Rect(detectionBoxLeft, detectionBoxTop,
                            detectionBoxWidth + detectionBoxLeft, detectionBoxHeight + detectionBoxTop)
    }

    private fun setupFeedbackLabel() {
        val labelLayoutParams = feedbackLabel.layoutParams as LayoutParams
        val scale = context.resources.displayMetrics.density

        // Landscape puts the label at the bottom with wider side margins; portrait keeps the
        // layout's gravity.
        if (width > height) {
            labelLayoutParams.gravity = Gravity.BOTTOM
            labelLayoutParams.bottomMargin = 0
            labelLayoutParams.leftMargin = (64 * scale).toInt()
            labelLayoutParams.rightMargin = labelLayoutParams.leftMargin
        } else {
            // This centers the label in the strip above the reduced box using its layout height;
            // with top 400 and height 100 the margin is 150.
            labelLayoutParams.topMargin =
                (detectionBoxReduced.top - labelLayoutParams.height) / 2
            labelLayoutParams.leftMargin = (40 * scale).toInt()
            labelLayoutParams.rightMargin = labelLayoutParams.leftMargin
        }

        feedbackLabel.layoutParams = labelLayoutParams

        // parseColor throws IllegalArgumentException for a string it cannot parse, so the colour
        // properties must be valid before initView.
        feedbackLabel.setShadowLayer(7f, textShadowOffset.x.toFloat(),
            textShadowOffset.y.toFloat(),
            Color.parseColor(textShadowColor))
        feedbackLabel.setTextColor(Color.parseColor(textColor))
        feedbackLabel.setBackgroundColor(Color.parseColor(textBackgroundColor))
    }

    private fun setupTorchButton() {
        val torchLayoutParams = torchButton.layoutParams as LayoutParams
        val scale = context.resources.displayMetrics.density

        if (width > height) {
            torchLayoutParams.rightMargin = (8 * scale).toInt()
        } else {
            torchLayoutParams.rightMargin = 0
        }

        torchButton.layoutParams = torchLayoutParams
    }

    private fun showAnimation(content: String) {
        mainLooper.post {
            // The "base64" encoding means content must already be base64-encoded HTML.
            animationView.loadData(content, "text/html; charset=utf-8", "base64")
        }
    }

    /**
     * The click listener is attached right away on the calling thread; only the tint and
     * visibility are posted. A null color falls back to buttonColor.
     */
    fun addCameraButton(color: String? = null, listener: () -> Unit) {
        cameraButton.setOnClickListener {
            listener()
        }
        mainLooper.post {
            cameraButton.setColorFilter(Color.parseColor(color ?: buttonColor),
                    PorterDuff.Mode.SRC_IN)
            cameraButton.visibility = View.VISIBLE
        }
    }

    fun addCancelButton(color: String? = null, listener: () -> Unit) {
        cancelButton.setOnClickListener {
            listener()
        }
        mainLooper.post {
            cancelButton.setColorFilter(Color.parseColor(color ?: buttonColor),
                    PorterDuff.Mode.SRC_IN)
            cancelButton.visibility = View.VISIBLE
        }
    }

    fun addTorchButton(color: String? = null, listener: (Boolean) -> Unit) {
        torchButton.setOnClickListener {
            // Torch state lives in the view tag. On the first click the tag is unset, so the else
            // branch turns it on, and the listener then receives true.
            if (torchButton.tag == R.drawable.ic_flash_on) {
                torchButton.tag = R.drawable.ic_flash_off
                torchButton.setImageResource(R.drawable.ic_flash_off)
            } else {
                torchButton.tag = R.drawable.ic_flash_on
                torchButton.setImageResource(R.drawable.ic_flash_on)
            }
            listener(torchButton.tag == R.drawable.ic_flash_on)
        }
        mainLooper.post {
            torchButton.setColorFilter(Color.parseColor(color ?: buttonColor),
                    PorterDuff.Mode.SRC_IN)
            torchButton.visibility = View.VISIBLE
        }
    }

    fun hideAnimation() {
        mainLooper.post {
            animationView.visibility = View.GONE
        }
    }

    fun hideCameraButton() {
        mainLooper.post {
            cameraButton.visibility = View.GONE
        }
    }

    fun hideCancelButton() {
        mainLooper.post {
            cancelButton.visibility = View.GONE
        }
    }

    fun hideTorchButton() {
        mainLooper.post {
            torchButton.visibility = View.GONE
        }
    }

    /**
     * Order matters: the detection box must exist before the animation size and label margin are
     * derived from detectionBoxReduced.
     */
    fun initView() {
        setupDetectionBox()
        setupAnimationView()
        setupFeedbackLabel()
        setupTorchButton()
    }

    /**
     * prepareAnimation runs on the calling thread; only loading the result into the WebView is
     * posted.
     */
    fun showDetectedAnimation() {
        showAnimation(MFUXAnimationManager
            .prepareAnimation(resources,
                MFUXAnimationManager.AnimationType.faceDetected, animationLineColor))
    }

    fun showDetectingAnimation() {
        showAnimation(MFUXAnimationManager
            .prepareAnimation(resources,
                MFUXAnimationManager.AnimationType.faceDetecting, animationLineColor))
    }

    fun showFreezeAnimation() {
        showAnimation(MFUXAnimationManager
            .prepareAnimation(resources,
                MFUXAnimationManager.AnimationType.faceFreeze, animationLineColor))
    }

    fun showMessage(message: String) {
        mainLooper.post {
            // Each fade posts its own runnable. The fade-out's delayed GONE fires before the
            // fade-in's delayed VISIBLE, so a non-empty message ends visible. An empty message
            // leaves the label hidden.
            fadeOut(feedbackLabel)
            if (message.isNotEmpty()) {
                fadeIn(feedbackLabel)
                feedbackLabel.text = message
            }
        }
    }

    fun showMovementAnimation() {
        showAnimation(MFUXAnimationManager
            .prepareAnimation(resources,
                MFUXAnimationManager.AnimationType.headMovement, animationLineColor))
    }

    fun showOverlayLayer() {
        mainLooper.post {
            // The overlay is cut around the reduced area, not the enlarged detectionBox, so it
            // shows nothing useful before initView.
            overlayView.initialize(detectionBoxReduced, overlayColor)
            overlayView.visibility = View.VISIBLE
        }
    }

    fun showPassiveAnimation() {
        showAnimation(MFUXAnimationManager
            .prepareAnimation(resources,
                MFUXAnimationManager.AnimationType.headPassive, animationLineColor))
    }
}
