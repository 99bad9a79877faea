package jalranix;

/**
 * Injects dependencies into the bottom sheet overlay fragment.
 */
public interface OverlayFragmentInjector {
    /**
     * Called from HiltOverlayFragment.inject(), at most once per instance.
     */
    void injectHiltOverlayFragment(HiltOverlayFragment fragment);
}
