/*
 * Sets the fourth fragment-container layout as content through data binding and passes the binding
 * to the base class with setBinding.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.providers.ria

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/** Hosts the money transfer provider's screens under the app's toolbar. */
class ProviderRiaNavHostActivity : HiltProviderRiaNavHostActivity<EmptyInjectableViewModel>() {

    /**
     * Created lazily by viewModels() on first access and kept across configuration changes;
     * presenter returns this same instance.
     */
    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_container_fourth)
        setBinding(binding)
    }
}
