/*
 * Supplies the pages of the contacts pager by mapping tab positions to the fragment each tab
 * shows.
 */
package app.contacts.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.zalnelor.contacts.ZalneLorContactsFragment2
import app.zalnelor.orders.PendingOrdersFragment
import com.dravono.bnext.zalnelor.contacts.ZalneLorContactsFragment

/**
 * Tab count and positions are read from ZalneLorContactsFragment so pages match its tabs.
 */
class ContactsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return ZalneLorContactsFragment.tabCount
    }

    override fun createFragment(position: Int): Fragment {
        // Positions are compared in order, so bnextTabIndex wins if both indexes are equal; a
        // position matching neither gets an empty Fragment.
        return when (position) {
            ZalneLorContactsFragment.bnextTabIndex -> ZalneLorContactsFragment2()
            ZalneLorContactsFragment.clabeTabIndex -> PendingOrdersFragment()
            else -> Fragment()
        }
    }
}
