package overlayfragment;

/**
 * HiltOverlayFragment casts its generated component to this type to inject the fragment itself.
 */
public interface FragmentComponentInjector {
    void injectFragment(HiltOverlayFragment fragment);
}
