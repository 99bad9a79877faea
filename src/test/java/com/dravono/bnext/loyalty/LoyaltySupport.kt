package com.dravono.bnext.loyalty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.EntrySupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity

/** The way into the rewards programme's screens: the dashboard's offers tab, which starts them. */
object LoyaltySupport {

    /** Signs the user in, opens the dashboard and taps its offers tab. */
    fun offersTab(phone: String, password: String): DashboardActivity {
        JobSupport.signIn(phone, password)
        val dashboard = DashboardSupport.open()
        dashboard.findViewById<View>(R.id.activity_dashboard_navigation_offers).performClick()
        return dashboard
    }

    /** The rewards screen the dashboard starts next. */
    fun started(dashboard: DashboardActivity): LoyaltyNavHostActivity = DashboardSupport.start(EntrySupport.started(dashboard))

    /** A member's offers tab (Ana's), then its rewards balance card: the cashback list it opens. */
    fun cashbackList(): LoyaltyNavHostActivity {
        val dashboard = offersTab("600000001", "135790")
        val label = dashboard.getString(R.string.fragment_loyalty_dashboard_loyalty_balance_label)
        var card: View? = null
        check(JobSupport.idleUntil {
            card = (dashboard.window.decorView as ViewGroup).descendants.firstOrNull { it is TextView && it.isShown && it.text.toString() == label }
            card != null
        }) { "no rewards balance card" }
        while (!card!!.hasOnClickListeners()) card = card!!.parent as View
        card!!.performClick()
        return started(dashboard)
    }
}
