package com.dravono.bnext.architecture.views.activities.base

import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A screen with no Hilt base of its own, joined to the graph as those bases do: it owns its activity component, its
 * members are injected once a context is available, and its view models come from the graph's factory.
 */
abstract class GraphViewModelActivity<ViewModelType : UiStateViewModel> : BaseViewModelActivity<ViewModelType>(),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The application's graph. */
    protected val singleton: SingletonC
        get() = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC

    init {
        addOnContextAvailableListener { inject() }
    }

    /** Sets this screen's members from the graph; a screen injected through a component of its own overrides it. */
    protected open fun inject() = Injectors.inject(this, singleton)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
