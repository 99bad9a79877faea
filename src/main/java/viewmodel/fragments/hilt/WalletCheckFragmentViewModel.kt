/*
 * checkWallet runs the repository's user check in the view-model scope and sets the inherited
 * loading flag around it. It turns the answer's status into the hasWallet state that the
 * wallet-check fragment collects.
 */
package viewmodel.fragments.hilt

import androidx.lifecycle.viewModelScope
import app.network.callback.Resource
import app.repository.ICEXRepository
import com.dravono.bnext.common.di.UiStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Checks that the user holds a crypto wallet: null until known, then true or false.
 */
class WalletCheckFragmentViewModel(private val icexRepository: ICEXRepository) : UiStateViewModel() {

    /**
     * A StateFlow keeps only its latest value, so a collector that starts after the check still
     * receives the answer.
     */
    private val _hasWallet = MutableStateFlow<Boolean?>(null)
    val hasWallet: StateFlow<Boolean?> = _hasWallet

    fun checkWallet() {
        viewModelScope.launch {
            _loading.value = true
            val result = icexRepository.checkIfIsICEXUser()
            _loading.value = false
            // Only SUCCESS reports a wallet and any other status reports false. An authentication
            // error leaves hasWallet unchanged, so from the initial null the fragment posts no
            // result.
            when (result.status) {
                Resource.Status.SUCCESS -> _hasWallet.value = true
                Resource.Status.AUTHENTICATION_ERROR -> _authenticationError.value = true
                else -> _hasWallet.value = false
            }
        }
    }
}
