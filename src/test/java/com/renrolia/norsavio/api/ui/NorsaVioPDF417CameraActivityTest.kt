/*
 * Builds a PDF417 barcode image, names it to the camera through a system property, and opens
 * NorsaVioPDF417CameraActivity, collecting the DocumentDetectedEvent that the screen posts on the
 * default EventBus. The test registers itself in @Before, then unregisters and clears the property
 * in @After, so each test sees only its own events and image. openScreen advances the main looper
 * in 100 ms steps until an event arrives. The asserts then read that event and the screen's
 * finishing state.
 */
package com.renrolia.norsavio.api.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.pdf417.PDF417Writer
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.event.DocumentDetectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The PDF417 screen reads the barcode the camera (stand-in: it films the image the test names) shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NorsaVioPDF417CameraActivityTest {

    /**
     * onEvent has no thread mode of its own, so EventBus uses its default POSTING mode and this
     * list is filled on the thread that posts the event.
     */
    private val events = mutableListOf<DocumentDetectedEvent>()

    @Subscribe
    fun onEvent(event: DocumentDetectedEvent) {
        events += event
    }

    @Before
    fun listen() {
        // EventBus refuses to register an object with no @Subscribe method, and onEvent is that
        // method here.
        EventBus.getDefault().register(this)
    }

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("bnext.camera.image")
    }

    /** A picture of a PDF417 barcode holding text, on a white margin. */
    private fun barcodePhoto(text: String): String {
        // The bitmap is sized from the matrix's own width and height, not from the size requested
        // here.
        val matrix = PDF417Writer().encode(text, BarcodeFormat.PDF_417, 600, 200)
        // Adds a 40-pixel white margin on each side, so a w×h matrix gives a (w+80)×(h+80) bitmap.
        val bitmap = Bitmap.createBitmap(matrix.width + 80, matrix.height + 80, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // Only the set modules are painted, shifted 40 pixels into the margin; everything else
        // stays white from eraseColor.
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
        }
        // The file name is fixed, so each call replaces the previous image.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "pdf417.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun openScreen(timeoutSeconds: Int): NorsaVioPDF417CameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NorsaVioPDF417CameraActivity::class.java)
            .putExtra(NorsaVioPDF417CameraActivity.EXTRA_TIMEOUT, timeoutSeconds)
            .putExtra(NorsaVioPDF417CameraActivity.EXTRA_DOCUMENT_TYPE, NorsaVioDocumentType.COLIDCardV3)
            .putExtra(NorsaVioPDF417CameraActivity.EXTRA_DOCUMENT_SIDE, NorsaVioDocumentSide.BACK)
        val screen = Robolectric.buildActivity(NorsaVioPDF417CameraActivity::class.java, intent).setup().get()
        // This runs at most 40 steps of 100 ms, which is 4 seconds of looper time, and once an
        // event is in, the remaining steps do nothing. A 2-second timeout fits inside this, while
        // the 10-second one depends on the barcode being read sooner.
        repeat(40) {
            if (events.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return screen
    }

    @Test
    fun theBarcodeOnCameraIsReadAndTheScreenCloses() {
        val text = "0012345678GARCIALOPEZJUAN19800101M"
        System.setProperty("bnext.camera.image", barcodePhoto(text))
        val screen = openScreen(10)
        // Exactly one event is expected: the screen reports once and then closes.
        assertEquals(1, events.size)
        assertEquals(text, events[0].specialCodeContent)
        assertEquals(NorsaVioDocumentSide.BACK, events[0].side)
        assertTrue(events[0].isDocumentWithSpecialCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withNoBarcodeInSightTheScreenClosesAtItsTimeoutWithNothingRead() {
        // No image is named here, so only the 2-second timeout can end the screen.
        val screen = openScreen(2)
        assertEquals(1, events.size)
        // The timeout still posts one event, with no content.
        assertNull(events[0].specialCodeContent)
        assertTrue(screen.isFinishing)
    }
}
