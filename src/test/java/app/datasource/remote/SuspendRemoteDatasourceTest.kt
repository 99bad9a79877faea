/*
 * Each test starts a fresh BankServer and stops it afterwards. It takes repositories from the
 * app's graph and awaits their suspend calls on worker threads while the main looper is idled. The
 * first test checks that a login, a rejected login and a call without a bearer token each end in
 * their own Resource status, with the answer's fields copied over. The second test signs in, fires
 * two transfer confirmations at once, then closes each challenge activity they open.
 */
package app.datasource.remote

import android.content.Intent
import app.navigation.BearerTokenStore
import app.network.callback.Resource
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.models.local.ExternalTransferConfirmRequest
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity
import com.dravono.bnext.di.data.NewLoginRepositoryProvision
import com.dravono.bnext.di.data.TransferRepositoryProvision
import com.dravono.bnext.di.data.UserRepositoryProvision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer
import kotlin.concurrent.thread

/** The data layer: a repository of the app's graph calls the server stand-in over HTTP and maps each answer. */
@RunWith(RobolectricTestRunner::class)
class SuspendRemoteDatasourceTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    /** Runs a repository call off the main thread, idling the main looper that Retrofit answers on. */
    private fun <T> call(block: suspend () -> Resource<T>): Resource<T> {
        var result: Resource<T>? = null
        // runBlocking would block the thread that idleUntil needs in order to drive the main
        // looper, so the call runs on a thread of its own.
        thread { result = runBlocking { block() } }
        // check throws IllegalStateException when idleUntil returns false, so a missing result
        // fails the test.
        check(JobSupport.idleUntil { result != null })
        return result!!
    }

    @Test
    fun eachAnswerOfTheServerReachesItsOwnResourceBranch() {
        val login = NewLoginRepositoryProvision.get(JobSupport.graph())

        val ok = call { login.loginWithPhone("600000001", "135790") }
        assertEquals(Resource.Status.SUCCESS, ok.status)
        assertNotNull(ok.data?.token)

        val wrong = call { login.loginWithPhone("600000001", "000000") }
        // A rejected login comes back as ERROR, with the HTTP code and the body's error code and
        // message copied into the Resource.
        assertEquals(Resource.Status.ERROR, wrong.status)
        assertEquals(400, wrong.code)
        assertEquals("INVALID_CREDENTIALS", wrong.errorCode)
        assertEquals("Wrong phone or password", wrong.message)

        // With the stored bearer token cleared, the cancel-reasons call must come back as
        // AUTHENTICATION_ERROR rather than ERROR.
        BearerTokenStore.clearBearer()
        val users = UserRepositoryProvision.get(JobSupport.graph())
        assertEquals(Resource.Status.AUTHENTICATION_ERROR, call { users.getCancelReasons("1") }.status)
    }

    @Test
    fun twoCallsAskedForStrongAuthenticationAtOnceBothEndWhenTheirChallengesClose() {
        JobSupport.signIn("600000002", "246810")
        val transfers = TransferRepositoryProvision.get(JobSupport.graph())
        // There is one slot per call, and a slot stays null until its call returns; the final
        // idleUntil waits on that.
        val results = arrayOfNulls<Resource<Unit>>(2)
        // Both calls start without waiting for each other, and their amounts differ (10.0 and
        // 11.0).
        for (i in 0..1) thread { results[i] = runBlocking { transfers.confirmExternalTransfer(UserData.INSTANCE.idApi, ExternalTransferConfirmRequest("Rent", "ES9121000418450200051332", 10.0 + i)) } }

        // Each call opens its own challenge, and the user closes both.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val challenges = ArrayList<Intent>()
        // Collects every started activity until two challenge intents have been seen.
        assertTrue(JobSupport.idleUntil { app.nextStartedActivity?.let { challenges.add(it) }; challenges.size == 2 })
        // Each intent starts its challenge activity, which is set up and then finished straight
        // away without being completed.
        challenges.forEach { Robolectric.buildActivity(Error406NavHostActivity::class.java, it).setup().get().finish() }
        assertTrue(JobSupport.idleUntil { results.all { it != null } })
        // A challenge closed without being passed ends its call as ERROR, and this must hold for
        // both calls.
        results.forEach { assertEquals(Resource.Status.ERROR, it!!.status) }
    }
}
