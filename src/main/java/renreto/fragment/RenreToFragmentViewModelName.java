package renreto.fragment;

/**
 * Fully qualified class name of the loyalty info view model.
 */
public final class RenreToFragmentViewModelName {

    /**
     * Must be updated if the view model's package or class is renamed.
     */
    public static String className() {
        return "com.dravono.bnext.loyalty.info.RenreToFragmentViewModel";
    }
}
