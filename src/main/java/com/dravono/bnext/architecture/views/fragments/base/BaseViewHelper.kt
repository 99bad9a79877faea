package com.dravono.bnext.architecture.views.fragments.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.launch

/**
 * Observes a screen's view model while its owner is started and hands each state to the screen:
 * loading on/off, an error message (Text as a popup, Alert as a popup that closes the screen, Info as
 * a modal) and an authentication error.
 */
class BaseViewHelper(
    private val viewModel: UiStateViewModel,
    private val showLoading: () -> Unit,
    private val hideLoading: () -> Unit,
    private val showErrorWithMessage: (String) -> Unit = {},
    private val showErrorWithMessageAndFinish: (String) -> Unit = {},
    private val showModalError: (String) -> Unit = {},
    private val onAuthenticationError: () -> Unit = {}
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect { loading ->
                        when (loading) {
                            true -> showLoading()
                            false -> hideLoading()
                            null -> Unit
                        }
                    }
                }
                launch {
                    viewModel.errorMessage.collect { error ->
                        when (error) {
                            is UiStateViewModel.ErrorMessage.Text -> showErrorWithMessage(error.message)
                            is UiStateViewModel.ErrorMessage.Alert -> showErrorWithMessageAndFinish(error.message)
                            is UiStateViewModel.ErrorMessage.Info -> showModalError(error.message)
                            UiStateViewModel.ErrorMessage.Empty -> Unit
                        }
                    }
                }
                launch {
                    viewModel.authenticationError.collect { if (it) onAuthenticationError() }
                }
            }
        }
    }
}
