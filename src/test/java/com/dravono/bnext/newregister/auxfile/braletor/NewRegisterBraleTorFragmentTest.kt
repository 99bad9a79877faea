/*
 * Opens the register host straight at the bill info screen through DESTINATION_ARG, then goes on
 * to the capture step. The capture button starts an ACTION_OPEN_DOCUMENT picker for a result, and
 * the test answers it with the URI of a temporary PDF. The review screen must show the file's name
 * before its send button is clicked. The test then expects the server's store to hold the document
 * as a BILL and PendingIdValidationActivity to be started.
 */
package com.dravono.bnext.newregister.auxfile.braletor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillFragment
import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillInfoFragment
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer
import java.io.File

/** A new user registering with a passport picks a bill from the device, reviews it and sends it: the server holds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterBraleTorFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun billPickedIsSentToTheServer() {
        val phone = "611000010"
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone, null, "DESTINATION_ARG" to "newRegisterCaptureBillInfoFragment")

        val info = RegisterSupport.waitFor<NewRegisterCaptureBillInfoFragment>(activity)
        RegisterSupport.clickText(info.requireView(), activity.getString(R.string.button_caption_next))
        val capture = RegisterSupport.waitFor<NewRegisterCaptureBillFragment>(activity)
        capture.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()

        // Taken right after the click with no wait, so the picker intent has to be started within
        // the click itself.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The file holds plain text, so the stored "file" value can be compared with readText()
        // below.
        val bill = File.createTempFile("bill", ".pdf").apply { writeText("%PDF-1.4 electricity bill, Calle Mayor 1, Madrid") }
        // Delivers the picker's result to the registration as if the system picker had returned
        // this file URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(bill)))

        val review = RegisterSupport.waitFor<NewRegisterBraleTorFragment>(activity)
        // The name comes from createTempFile, so it has a generated middle part; checking
        // bill.name ties the review to this file.
        assertTrue(RegisterSupport.shows(review.requireView(), bill.name))
        review.requireView().findViewById<android.view.View>(R.id.fragment_new_register_review_aux_file_button).performClick()

        assertTrue(JobSupport.idleUntil { server.store.userById(userId).has("auxDocument") })
        val document = server.store.userById(userId).getAsJsonObject("auxDocument")
        assertEquals("BILL", document.get("type").asString)
        // The assertion expects the stored "file" value to equal the file's text.
        assertEquals(bill.readText(), document.get("file").asString)
        // The wait's result is not asserted; the next line throws if no activity was started.
        JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PendingIdValidationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
