package dashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import dashboardpage.DashboardPageFragment

import com.dravono.bnext.architecture.models.local.B3XDashboardResourcesData

/**
 * A `FragmentStateAdapter` that provides the pages of the `ViewPager2` on the dashboard screen.
 *
 * Each page is a `DashboardPageFragment` created for its position and the whole info list.
 *
 * @property infoList The info data passed to every page.
 * @see DashboardPageFragment
 * @see B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData
 */
class DashboardPagerAdapter(
    fragment: Fragment,
    private val infoList: List<B3XDashboardResourcesData.B3XDashboardInfo.B3XDashboardInfoData>
) : FragmentStateAdapter(fragment) {

    companion object {}

    /**
     * ViewPager2 asks only for positions 0 to 2, since getItemCount returns 3. Every page receives
     * the full info list, whatever its length, plus its own position.
     */
    override fun createFragment(position: Int): Fragment {
        return DashboardPageFragment.newInstance(position, infoList)
    }

    // The dashboard always shows three pages.
    override fun getItemCount(): Int {
        return 3
    }
}
