package com.dravono.bnext.architecture.views.activities.contexts.activatecard

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.fragments.contexts.activatecard.ActivateCardInputFragment
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Activates a new card: hosts the activation-code screen, which goes on to set the card's PIN.
 * The extras (e.g. "activate_card_activity_is_migration_user") are handed to the screen.
 */
class ActivateCardActivity : BaseViewModelActivity<EmptyInjectableViewModel>(), GeneratedComponentManager<Any> {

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
        setContentView(R.layout.activity_activate_card)
        if (savedInstanceState == null) {
            val fragment = ActivateCardInputFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_activate_card_fragment, fragment)
                .commit()
        }
    }

    companion object {
        const val EXTRA_IS_MIGRATION_USER = "activate_card_activity_is_migration_user"
    }
}
