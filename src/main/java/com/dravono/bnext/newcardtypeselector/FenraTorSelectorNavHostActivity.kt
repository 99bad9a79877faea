package com.dravono.bnext.newcardtypeselector

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hosts the choice of the type of a new card (virtual or physical). */
class FenraTorSelectorNavHostActivity : BaseViewModelActivity<EmptyInjectableViewModel>(), GeneratedComponentManager<Any> {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // As the Hilt bases do: the base members are injected once a context is available.
        addOnContextAvailableListener { context: Context ->
            Injectors.inject(this, (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fenra_tor_selector_nav_host)
    }
}
