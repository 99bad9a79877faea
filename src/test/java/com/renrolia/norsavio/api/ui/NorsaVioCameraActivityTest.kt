/*
 * Opens NorsaVioCameraActivity after NorsaVioAPI has been initialised with a configuration holding
 * a custom camera View and after fixedMode is set to portrait, and checks that the screen finishes
 * during setup without crashing. NorsaVioAPI is a shared instance, so the finally block sets
 * fixedMode back to NONE and initialises again with a default configuration. That keeps the custom
 * view and the orientation from reaching later tests.
 */
package com.renrolia.norsavio.api.ui

import android.content.Intent
import android.view.View
import com.dravono.bnext.JobSupport
import com.renrolia.norsavio.api.NorsaVioAPI
import com.renrolia.norsavio.api.NorsaVioConfiguration
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BankServer

/** The document camera screen with the app's own camera view (no flash button) and a fixed orientation. */
@RunWith(RobolectricTestRunner::class)
class NorsaVioCameraActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = NorsaVioAPI.getInstance()

    private fun initWith(server: BankServer, configuration: NorsaVioConfiguration) {
        // The wait is until the licence callback has run, whatever its result, so init has
        // finished before the caller goes on.
        var checked = false
        api.initAPI(app, "license-1", server.baseUrl(), configuration) { _, _ -> checked = true }
        JobSupport.idleUntil(30_000) { checked }
    }

    @Test
    fun aCustomCameraViewWithAFixedOrientationOpensTheScreen() {
        // The server is started in the test rather than in @Before because the finally block still
        // needs it to re-run initWith before stopping it.
        val server = JobSupport.startServer()
        try {
            initWith(server, NorsaVioConfiguration().apply { cameraView = View(app) })
            api.fixedMode = NorsaVioAPI.FixedMode.PORTRAIT
            val intent = Intent(app, NorsaVioCameraActivity::class.java)
                .putExtra(NorsaVioCameraActivity.EXTRA_DOCUMENT_SIDE, NorsaVioDocumentSide.FRONT)
            // The licence stand-in refuses the licence, so the screen closes at once, without crashing.
            val screen = Robolectric.buildActivity(NorsaVioCameraActivity::class.java, intent).setup().get()
            assertTrue(screen.isFinishing)
        } finally {
            api.fixedMode = NorsaVioAPI.FixedMode.NONE
            initWith(server, NorsaVioConfiguration())
            server.stop()
        }
    }
}
