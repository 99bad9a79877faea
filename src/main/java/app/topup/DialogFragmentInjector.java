package app.topup;

/**
 * The fragment component is cast to this to inject DialogFragmentTarget.
 */
public interface DialogFragmentInjector {
  void injectDialogFragment(DialogFragmentTarget dialogFragmentTarget);
}
