/*
 * Injection method that ViewModelFragmentBase.inject() calls with itself cast to
 * WalletCheckFragment.
 */
package viewmodel.fragments.hilt;

public interface ViewModelFragmentComponent {
  void injectViewModelFragment(WalletCheckFragment viewModelFragmentFragment);
}
