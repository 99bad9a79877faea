package norlatro.fragment;

/**
 * Fully qualified class name of the other balances view model.
 */
public final class NorlaTroFragmentViewModelName {

    /**
     * Must be updated if the view model's package or class is renamed.
     */
    public static String className() {
        return "com.dravono.bnext.ralmetec.norlatro.presenter.NorlaTroFragmentViewModel";
    }
}
