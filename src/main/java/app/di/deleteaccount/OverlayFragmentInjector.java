package app.di.deleteaccount;

/**
 * generatedComponent() is cast to this type in HiltOverlayFragment.inject(), so the component must
 * implement it.
 */
public interface OverlayFragmentInjector {
    void injectOverlayFragment(DeleteAccountWarningSheet fragment);
}
