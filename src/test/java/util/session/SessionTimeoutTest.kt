package util.session

import android.os.Looper
import androidx.startup.InitializationProvider
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import java.time.Duration

/**
 * Session expiry on the dashboard a signed-in user reaches: a stale token (401) or over three minutes in the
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

    private fun DashboardActivity.backToSplash(): Boolean = JobSupport.idleUntil {
        generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name }
    }

    @Test
    fun aStaleTokenReturnsToTheSplash() {
        // The server ended the session; the dashboard's first request answers 401.
        server.store.logout(server.store.userByPhone("+34600000001"))
        val activity = DashboardSupport.open()
        assertTrue(activity.backToSplash())
    }

    @Test
    fun threeMinutesInTheBackgroundReturnToTheSplash() {
        // What the app's start-up provider does on a device (Robolectric runs no provider): the process
        // lifecycle that stamps the background and foreground times.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravono.bnext.androidx-startup")
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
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
