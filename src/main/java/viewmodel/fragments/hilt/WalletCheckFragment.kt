package viewmodel.fragments.hilt

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

/**
 * Headless step run before an action that needs the user's crypto wallet: it checks the wallet
 * and answers under the fragment result key "check_onyze_wallet_fragment_key" with
 * "check_onyze_wallet_fragment_result_key" RESULT_OK (wallet present) or RESULT_CANCELED.
 */
class WalletCheckFragment : ViewModelFragmentBase<WalletCheckFragmentViewModel>() {

    override val presenter: WalletCheckFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated {
            presenter.hasWallet.collect { hasWallet ->
                if (hasWallet != null) {
                    parentFragmentManager.setFragmentResult(
                        RESULT_REQUEST_KEY,
                        bundleOf(RESULT_CODE_KEY to if (hasWallet) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                    )
                }
            }
        }
        if (savedInstanceState == null) presenter.checkWallet()
    }

    companion object {
        const val RESULT_REQUEST_KEY = "check_onyze_wallet_fragment_key"
        const val RESULT_CODE_KEY = "check_onyze_wallet_fragment_result_key"
    }
}
