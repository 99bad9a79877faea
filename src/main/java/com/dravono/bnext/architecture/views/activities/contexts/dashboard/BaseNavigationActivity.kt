package com.dravono.bnext.architecture.views.activities.contexts.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity

/**
 * Activity with a bottom navigation bar whose items each show one fragment of fragmentMap (keyed by
 * the item id) in the container above it; tabs are shown and hidden, never recreated.
 */
abstract class BaseNavigationActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    class NavigationBinding(val rootView: View, val bottomNavigation: BottomNavigationView)

    protected lateinit var binding: NavigationBinding

    protected val fragmentMap: HashMap<Int, Fragment> = HashMap()

    /** Set when the screen was opened to show a transaction's details. */
    var isDetailsShown: Boolean = false

    abstract fun getDefaultFragmentId(): Int?

    abstract fun createNavigationListener(): BottomNavigationView.OnNavigationItemSelectedListener

    abstract fun initFragmentMap(dataId: Int, code: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        binding = NavigationBinding(
            findViewById(R.id.activity_dashboard_root),
            findViewById(R.id.activity_dashboard_bottom_navigation)
        )
        val code = intent.getIntExtra(EXTRA_FRAGMENT_TO_NAVIGATE, NO_DESTINATION)
        val defaultId = getDefaultFragmentId() ?: NO_DESTINATION
        initFragmentMap(defaultId, code)
        binding.bottomNavigation.setOnNavigationItemSelectedListener(createNavigationListener())
        // A code that is not a tab (for example the details code) opens the default tab.
        val firstTab = if (fragmentMap.containsKey(code)) code else defaultId
        if (fragmentMap.containsKey(firstTab)) {
            selectTab(binding.bottomNavigation, firstTab)
            showTab(firstTab)
        }
    }

    /** The fragment already held for the tab with this id, e.g. after the activity was recreated. */
    fun findFragment(id: Int): Fragment? = supportFragmentManager.findFragmentByTag(tagOf(id))

    /** Shows the tab's fragment and hides the others. */
    fun showTab(id: Int) {
        val fragment = fragmentMap[id] ?: return
        val transaction = supportFragmentManager.beginTransaction()
        fragmentMap.values.filter { it !== fragment && it.isAdded }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(R.id.activity_dashboard_container, fragment, tagOf(id))
        // At once, so that a tab selected twice in a row is added once.
        transaction.commitNow()
    }

    fun selectTab(id: Int) = selectTab(binding.bottomNavigation, id)

    fun selectTab(bottomNavigation: BottomNavigationView, id: Int) {
        bottomNavigation.selectedItemId = id
    }

    private fun tagOf(id: Int) = "$TAB_TAG_PREFIX$id"

    companion object {
        const val EXTRA_FRAGMENT_TO_NAVIGATE = "BUNDLE_FRAGMENT_TO_NAVIGATE_TAG"
        private const val NO_DESTINATION = -1
        private const val TAB_TAG_PREFIX = "BaseNavigationActivity_tab_"
    }
}
