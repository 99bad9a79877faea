package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.providers.ria

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts the money transfer provider's help: the answer to one of its frequent questions, given in
 * the extras "question" and "answer", under the title "title".
 */
class ProviderRiaNavHostActivity : HiltProviderRiaNavHostActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.fragment_container_fourth)
        setBinding(binding)
        setTitleOnToolbar(intent.getStringExtra(TITLE_EXTRA).orEmpty())

        val navController = (supportFragmentManager.findFragmentById(R.id.activity_provider_ria_nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(R.navigation.activity_provider_ria_nav_graph, intent.extras)
    }

    companion object {
        const val TITLE_EXTRA = "title"
        const val QUESTION_EXTRA = "question"
        const val ANSWER_EXTRA = "answer"
    }
}
