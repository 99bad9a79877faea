package overlayfragment;

/**
 * HiltOverlayFragment casts its generated component to this type to inject the unwrapped fragment.
 */
public interface FragmentComponentInjector {
    void injectFragment(HiltOverlayFragment fragment);
}
