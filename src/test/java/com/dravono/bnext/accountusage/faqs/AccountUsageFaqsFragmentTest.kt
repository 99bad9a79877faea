/*
 * Opens the account usage screen through the more menu, fires the toolbar's info item, then polls
 * for the FAQs sheet by its tag. collect() walks the sheet's view tree depth-first and gathers
 * every TextView's text. The list is cleared and rebuilt on each poll, so the checks after the
 * wait see the last state read.
 */
package com.dravono.bnext.accountusage.faqs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.accountusage.AccountUsageNavHostActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/** The account usage screen's info item opens the FAQs sheet with its questions and answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountUsageFaqsFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun infoItemShowsTheFaqs() {
        val activity = DashboardSupport.start<AccountUsageNavHostActivity>(DashboardSupport.fromMoreMenu(R.string.fragment_dashboard_more_v2_account_usage_title))
        val toolbar = activity.findViewById<Toolbar>(R.id.component_bnext_toolbar_toolbar)
        // performIdentifierAction returns true only if the menu holds that id and performed it, so
        // this also checks that the item exists.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.info_menu, 0))
        val texts = mutableListOf<String>()
        assertTrue(JobSupport.idleUntil {
            // On early polls the sheet may not be added or inflated yet. A missing fragment or
            // view then leaves the list empty and the poll goes on.
            val sheet = activity.supportFragmentManager.findFragmentByTag(AccountUsageFaqsFragment.TAG) as? AccountUsageFaqsFragment
            texts.clear()
            sheet?.view?.let { collect(it, texts) }
            // The change answer is the only stop condition. The title and both questions are
            // checked afterwards against the same list.
            texts.contains(activity.getString(R.string.fragment_account_usage_faqs_change_answer))
        })
        assertTrue(texts.contains(activity.getString(R.string.fragment_account_usage_faqs_title)))
        assertTrue(texts.contains(activity.getString(R.string.fragment_account_usage_faqs_why_question)))
        assertTrue(texts.contains(activity.getString(R.string.fragment_account_usage_faqs_change_question)))
    }

    private fun collect(view: View, into: MutableList<String>) {
        // TextView subclasses such as Button count too, and hidden views are included because
        // visibility is not checked.
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
