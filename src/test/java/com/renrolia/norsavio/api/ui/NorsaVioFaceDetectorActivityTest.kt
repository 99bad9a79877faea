package com.renrolia.norsavio.api.ui

import android.content.Intent
import android.os.Looper
import com.renrolia.norsavio.api.NorsaVioAPI
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode
import com.renrolia.norsavio.api.face.NorsaVioFaceValidationMode
import com.renrolia.norsavio.api.result.NorsaVioFaceAcquisitorResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The selfie screens start the facade's face detection (detectFace / detectFaceVideoLiveness), which
 * runs only behind an accepted licence. With none, the app's face listener is told so and no face comes.
 */
@RunWith(RobolectricTestRunner::class)
class NorsaVioFaceDetectorActivityTest {

    @Test
    fun withoutALicenceTheSelfieAndLivenessScreensReportTheRefusalAndNoFace() {
        val api = NorsaVioAPI.getInstance()
        assertFalse(api.isApiInitializationDone)
        val outcomes = mutableListOf<Pair<NorsaVioFaceAcquisitorResult, NorsaVioAPIErrorCode?>>()
        api.setActivityFaceAcquisitorListener { result, data, error ->
            assertNull(data)
            outcomes += result to error?.errorCode
        }
        val app = RuntimeEnvironment.getApplication()
        val selfie = Robolectric.buildActivity(NorsaVioFaceDetectorActivity::class.java,
            Intent(app, NorsaVioFaceDetectorActivity::class.java)).setup().get()
        val liveness = Robolectric.buildActivity(NorsaVioFaceVideoDetectorActivity::class.java,
            Intent(app, NorsaVioFaceVideoDetectorActivity::class.java)
                .putExtra(NorsaVioFaceDetectorActivity.VALIDATION_MODE_EXTRA,
                    NorsaVioFaceValidationMode.LIVENESS_VIDEO_HEAD_MOVEMENT.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val refused = NorsaVioFaceAcquisitorResult.ERROR to NorsaVioAPIErrorCode.API_NOT_INITIALIZED_ERROR
        assertEquals(listOf(refused, refused), outcomes)
        // Only an acquired face closes the selfie screen.
        assertFalse(selfie.isFinishing)
        assertFalse(liveness.isFinishing)
    }
}
