/*
 * Registers a user and opens the register host at the residence document capture through
 * DESTINATION_ARG. Its button starts NewRegisterTakePictureActivity for a result. Robolectric does
 * not pass results between activities it builds, so the test builds each started screen itself and
 * relays every result by hand. The relay runs from the review screen to the camera screen, then
 * from the camera screen to the registration. The review fragment's submit then has to reach the
 * server as a UE_CITIZENSHIP_CARD document, and the pending validation screen has to open.
 */
package com.dravono.bnext.newregister.auxfile.reviewauximage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.ReviewPictureActivity
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.auxfile.capturenie.NewRegisterCaptureNieFragment
import com.dravono.bnext.newregister.auxfile.takepicture.NewRegisterTakePictureActivity
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer
import java.io.File

/**
 * A new user with an EU citizen card photographs the residence document with the camera screen, reviews the photo
 * and sends it: the server holds the auxiliary document and the pending validation screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterReviewAuxImageFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun photoOfTheResidenceDocumentIsSentToTheServer() {
        // The photo has to exist before takePicture below, which is given this file.
        val photo = File.createTempFile("nie", ".png")
        // An 8×8 ARGB_8888 bitmap filled with blue, written as a PNG; PNG is lossless, so the
        // quality of 100 has no effect.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The back camera is added before the camera screen is set up, since that screen is built
        // further down.
        JobSupport.addBackCamera()

        val phone = "611000012"
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone, null, "DESTINATION_ARG" to "newRegisterCaptureNieFragment")
        val capture = RegisterSupport.waitFor<NewRegisterCaptureNieFragment>(activity)
        // first { it.isShown } picks the first visible button in layout order and skips any hidden
        // ones.
        RegisterSupport.all<com.dravono.bnext.ui_toolkit.actions.BnextButton>(capture.requireView()).first { it.isShown }.performClick()

        // The camera screen's capture hands on the photo, its review accepts it, and the result comes back to the registration.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewRegisterTakePictureActivity::class.java.name, camera.intent.component!!.className)
        // The camera screen runs from the intent the capture step built, with that step's extras.
        val cameraActivity = Robolectric.buildActivity(NewRegisterTakePictureActivity::class.java, camera.intent).setup().get()
        JobSupport.takePicture(cameraActivity, photo)
        // check throws IllegalStateException rather than an assertion error if the review never
        // starts.
        check(JobSupport.idleUntil { shadowOf(cameraActivity).peekNextStartedActivityForResult() != null })
        val review = shadowOf(cameraActivity).nextStartedActivityForResult
        assertEquals(ReviewPictureActivity::class.java.name, review.intent.component!!.className)
        val reviewActivity = Robolectric.buildActivity(ReviewPictureActivity::class.java, review.intent).setup().get()
        reviewActivity.findViewById<android.view.View>(R.id.activity_review_picture_accept_button).performClick()
        // The review's own result code is forwarded, with no data, so the camera screen reacts to
        // what the accept button set.
        shadowOf(cameraActivity).receiveResult(review.intent, shadowOf(reviewActivity).resultCode, null)
        // After the accepted review, the camera screen has to set RESULT_OK as its own result.
        assertEquals(Activity.RESULT_OK, shadowOf(cameraActivity).resultCode)
        // The registration gets RESULT_OK with null data; the next screen must still appear
        // without any data in the result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val aux = RegisterSupport.waitFor<NewRegisterReviewAuxImageFragment>(activity)
        aux.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        // Waiting on the store, not the UI, confirms that the submit request reached the server.
        assertTrue(JobSupport.idleUntil { server.store.userById(userId).has("auxDocument") })
        assertEquals("UE_CITIZENSHIP_CARD", server.store.userById(userId).getAsJsonObject("auxDocument").get("type").asString)
        JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PendingIdValidationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
