package com.dravono.bnext.architecture.views.activities.contexts.validatephone

import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Hosts the phone validation graph: phone entry, SMS code and, when recovering the password, the
 * two reset steps. The flow comes from the FLOW_TYPE extra; without it a new account is validated.
 */
class ValidatePhoneNavHostActivity : HiltValidatePhoneNavHostActivity<EmptyInjectableViewModel>() {

    enum class ValidatePhoneFlow {
        VALIDATE_PHONE_NEW_ACCOUNT,
        VALIDATE_PHONE_EXISTENT_ACCOUNT,
        VALIDATE_PHONE_RECOVER_PASSWORD,
        VALIDATE_PHONE_CHANGE_PHONE
    }

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    var flow: ValidatePhoneFlow = ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the graph's fragments are created, since they ask for the flow on creation.
        flow = intent.getSerializableExtra(EXTRA_FLOW_TYPE) as? ValidatePhoneFlow
            ?: ValidatePhoneFlow.VALIDATE_PHONE_NEW_ACCOUNT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_validate_phone_nav_host)
        disableToolbar()
    }

    companion object {
        const val EXTRA_FLOW_TYPE = "ValidatePhoneNavHostActivity.FLOW_TYPE"
    }
}
