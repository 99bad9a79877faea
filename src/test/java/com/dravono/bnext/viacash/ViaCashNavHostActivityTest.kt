package com.dravono.bnext.viacash

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.viacash.map.ViaCashMapFragment
import com.dravono.bnext.viacash.map.ViaCashMapFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** A cash withdrawal code: from the cash map, the withdrawal (after the password step) makes a pending order with its code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViaCashNavHostActivityTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: ViaCashNavHostActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.activity_via_cash_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun withdrawalMakesACashCode() {
        val activity = Robolectric.buildActivity(ViaCashNavHostActivity::class.java).setup().get()
        assertTrue(JobSupport.idleUntil { current(activity) is ViaCashMapFragment })

        // The password step hands the withdrawal its amount with loginSuccess set.
        current(activity)!!.let { map ->
            NavHostFragment.findNavController(map)
                .navigate(ViaCashMapFragmentDirections.actionViaCashMapFragmentToViaCashWithdrawalFragment(true, 40f))
        }
        val ana = server.store.userByPhone("600000001")
        assertTrue(JobSupport.idleUntil { ana.getAsJsonArray("cashOrders")?.size() == 1 && current(activity) is ViaCashMapFragment })

        val order = ana.getAsJsonArray("cashOrders")[0].asJsonObject
        assertEquals("WITHDRAWAL", order.get("type").asString)
        assertEquals(40.0, order.getAsJsonObject("baseAmount").get("amount").asDouble, 0.001)
        val code = order.get("barCode").asString
        val sum = code.take(12).mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
        assertEquals((10 - sum % 10) % 10, code.last() - '0')
    }
}
