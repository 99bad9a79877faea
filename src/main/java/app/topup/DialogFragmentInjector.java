package app.topup;

/**
 * The fragment component is cast to this to inject TopupCardSelectorMoreOptionsFragment.
 */
public interface DialogFragmentInjector {
  void injectDialogFragment(TopupCardSelectorMoreOptionsFragment topupCardSelectorMoreOptionsFragment);
}
