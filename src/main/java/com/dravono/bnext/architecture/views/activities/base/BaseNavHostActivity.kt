/*
 * Sets a data-binding layout as the content view for activities that host navigation fragments,
 * and exposes the fragment currently shown in that host. Subclasses supply the layout and host
 * ids; onCreate inflates the layout, keeps the binding and passes it to setBinding.
 */
package com.dravono.bnext.architecture.views.activities.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dravono.bnext.common.di.UiStateViewModel

abstract class BaseNavHostActivity<PresenterType : UiStateViewModel, BindingType : ViewDataBinding> : BaseViewModelActivity<PresenterType>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var bindingView : BindingType

    // The fragment currently shown inside the nav host, if any
    protected val currentFragment: Fragment?
        get() {

            val navHostFragment = supportFragmentManager.findFragmentById(navHostFragmentId)
            // Null when no fragment has navHostFragmentId or the host has no child fragment yet.
            return navHostFragment?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
        }

    abstract val activityLayoutId: Int
    abstract val navHostFragmentId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = DataBindingUtil.setContentView(this, activityLayoutId)
        setBinding(bindingView)
    }

    companion object {

        const val EXTRA_NAVIGATION_ACTION_TAG = "BaseNavHostActivity_EXTRA_NAVIGATION_ACTION_TAG"
    }
}
