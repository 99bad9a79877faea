package com.dravono.bnext.blockedforever

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.blockedforever.presenter.BlockedForeverFragmentViewModel
import com.dravono.bnext.di.data.Providers
import com.dravono.bnext.di.data.UserRepositoryProvision
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** The blocked-user screen and its fragment get their members and presenters from the application's graph. */
@RunWith(RobolectricTestRunner::class)
class BlockedForeverActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
    }

    @After
    fun stop() = server.stop()

    private fun presenter(of: Any): Any? = of.javaClass.getDeclaredMethod("getPresenter").apply { isAccessible = true }.invoke(of)

    private fun field(owner: Class<*>, name: String, of: Any): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(of)

    @Test
    fun activityAndFragmentAreInjectedThroughTheGraph() {
        val activity = Robolectric.buildActivity(BlockedForeverActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val graph = JobSupport.graph()

        // The activity's @Inject members (dispatchers, redirection helper) and its presenter.
        val base = BaseViewModelActivity::class.java
        assertSame(Providers.mainDispatcher(graph), field(base, "mainDispatcher", activity))
        assertSame(Providers.ioDispatcher(graph), field(base, "ioDispatcher", activity))
        assertSame(Providers.defaultDispatcher(graph), field(base, "defaultDispatcher", activity))
        assertTrue(field(base, "redirectionHelper", activity) != null)
        assertTrue(presenter(activity) is EmptyInjectableViewModel)

        // The fragment the navigation host shows, with its presenter built on the graph's user repository.
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_blocked_forever_nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.single() as BlockedForeverFragment
        val presenter = presenter(fragment)!!
        assertTrue(presenter is BlockedForeverFragmentViewModel)
        assertSame(UserRepositoryProvision.get(graph), field(BlockedForeverFragmentViewModel::class.java, "userRepository", presenter))
    }
}
