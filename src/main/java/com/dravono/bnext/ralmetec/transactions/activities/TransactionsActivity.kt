package com.dravono.bnext.ralmetec.transactions.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.di.Injectors
import com.dravono.bnext.di.SingletonC
import com.dravono.bnext.ralmetec.transactions.DashboardTransactionsPlaceholder2Fragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.CollapsableToolbarFragmentBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import dialogs.TransactionsDialogFragment
import dialogs.TransactionsDialogFragment.TransactionsDialogListener
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity as PresenterActivity

class TransactionsActivity : PresenterActivity<EmptyInjectableViewModel>(), GeneratedComponentManager<Any> {
    // The list is a Hilt fragment: this activity hands it its component, as the Hilt activity
    // bases do, and its members are injected once a context is available.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { context: Context ->
            Injectors.inject(this, (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonC)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: CollapsableToolbarFragmentBinding
    override val presenter by viewModels<EmptyInjectableViewModel>()


    private fun initToolbar() {
        // Navigation just closes this screen without setting a result.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
    }


    private fun onNavigationClick(activity: TransactionsActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before initToolbar, since reading the lateinit property
        // earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions)
        initToolbar()

        setBinding(binding)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DashboardTransactionsPlaceholder2Fragment())
                .commit()
        }
    }

    fun showDetailsDialog(
        operationDate: String?,
        valueDate: String?,
        category: String?,
        comerce: String?,
        value: String?,
        concept: String?,
        refTrans: String?,
        listener: TransactionsDialogListener?
    ) {
        val dialog = TransactionsDialogFragment.create(
            operationDate, valueDate, category, comerce, value, concept, refTrans,
        )
        dialog.setListener(listener)
        // The dialog is tagged with its class's simple name in the fragment manager.
        dialog.show(supportFragmentManager, TransactionsDialogFragment::class.java.simpleName)
    }

    /**
     * With false the result is left as it was, so the caller gets RESULT_CANCELED unless something
     * set it earlier.
     */
    fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(Activity.RESULT_OK)
        }
    }
}
