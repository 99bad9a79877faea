/*
 * Wraps a Glide bitmap load in a suspending call. loadBitmap suspends and hands Glide a target
 * that resumes the coroutine with the bitmap, or with null on failure or clearing.
 */
package app.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal object BitmapLoader {

    /**
     * Suspends until Glide delivers the bitmap, fails the load or clears the target. A null context resumes at
     * once with null, and no load starts.
     */
    suspend fun loadBitmap(context: Context?, imageUrl: String?): Bitmap? =
        suspendCoroutine { cont ->
            if (context == null) {
                cont.resume(null)
                return@suspendCoroutine
            }

            // Glide.with(context) ties the load to that context's lifecycle, so a stopped or
            // destroyed host may clear the load, which resumes with null.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(BitmapTarget(cont))
        }

    private class BitmapTarget(
        private val continuation: Continuation<Bitmap?>,
    ) : CustomTarget<Bitmap>() {

        /**
         * Glide may call onLoadCleared after onResourceReady, and resuming a continuation twice
         * throws, so only the first callback resumes.
         */
        private var resumed = false

        private fun finish(bitmap: Bitmap?) {
            if (resumed) return
            resumed = true
            continuation.resume(bitmap)
        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            finish(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            finish(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            finish(null)
        }
    }
}
