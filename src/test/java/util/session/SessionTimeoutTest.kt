package util.session

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.core.view.descendants
import androidx.startup.InitializationProvider
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity.ValidatePhoneFlow
import com.dravono.bnext.architecture.views.fragments.contexts.validatephone.ValidatePhoneFragment
import com.dravono.bnext.architecture.views.fragments.contexts.validatesms.ValidateSMSFragment
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BankServer
import java.time.Duration

/**
 * Session expiry on a signed-in screen (changing the phone): a stale token (401) or over three minutes in the
 * background sends the user back to the splash.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTimeoutTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun changePhone(): ActivityController<ValidatePhoneNavHostActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ValidatePhoneNavHostActivity::class.java)
            .putExtra(ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE, ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE)
        return Robolectric.buildActivity(ValidatePhoneNavHostActivity::class.java, intent).setup()
    }

    private fun ValidatePhoneNavHostActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.activity_validate_phone_nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun ValidatePhoneNavHostActivity.backToSplash(): Boolean = JobSupport.idleUntil {
        generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name }
    }

    @Test
    fun aStaleTokenReturnsToTheSplash() {
        val activity = changePhone().get()
        server.store.logout(server.store.userByPhone("+34600000001"))
        val phoneScreen = activity.screen() as ValidatePhoneFragment
        phoneScreen.binding.phoneInput.descendants.filterIsInstance<TextInputEditText>().first().append("612345679")
        phoneScreen.binding.continueButton.performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ValidateSMSFragment && server.store.lastCode("612345679") != null })
        (activity.screen() as ValidateSMSFragment).binding.inputCode.findViewById<EditText>(R.id.component_input_code_input)
            .setText(server.store.lastCode("612345679"))
        assertTrue(activity.backToSplash())
    }

    @Test
    fun threeMinutesInTheBackgroundReturnToTheSplash() {
        // What the app's start-up provider does on a device (Robolectric runs no provider): the process
        // lifecycle that stamps the background and foreground times.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravono.bnext.androidx-startup")
        val controller = changePhone()
        controller.pause().stop()
        // The process lifecycle reports the background 700 ms after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The app's background stamp, as if it had been taken a little over three minutes ago.
        SessionTimeout.setBackgroundTime(System.currentTimeMillis() - 181_000)
        controller.restart().start().resume()
        assertTrue(controller.get().backToSplash())
        assertTrue(controller.get().isFinishing)
    }
}
