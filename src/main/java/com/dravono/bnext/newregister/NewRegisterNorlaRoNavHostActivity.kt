package com.dravono.bnext.newregister

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import com.dravono.bnext.newregister.norlaro.NewRegisterNorlaRoFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hosts the signature of the third-party agreement (status THIRD_PARTY_AGREEMENT_ACCEPTED). */
class NewRegisterNorlaRoNavHostActivity : BaseViewModelActivity<EmptyInjectableViewModel>(), GeneratedComponentManager<Any> {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { context: Context ->
            Injectors.inject(this, (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableToolbar()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NewRegisterNorlaRoFragment())
                .commit()
        }
    }
}
