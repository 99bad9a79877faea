package com.dravono.bnext.architecture.views.activities.contexts.newregister

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity

/**
 * Dead end of a user whose registration started on the former platform (status REGISTER or
 * PENDING_ID_CARD): the account cannot go on here, and support closes it.
 */
class NewRegisterDeleteCore17AccountActivity : HiltNewRegisterActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ButtonTextBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_register_delete_core17)
        disableToolbar()
        binding.actionButton.setOnClickListener { HelpChatActivity.start(this, "register") }
    }
}
