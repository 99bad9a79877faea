package solrovio;

/** Provides the view model's class name. */
public final class SolroVioViewModelName {
    /** Provides the viewModel name.
     *
     * @return viewModel name
     */
    public static String viewModelName() {
        // The tag class derives its value from this exact string, so both change together.
        return "com.dravono.bnext.ralmetec.b3x.presenter.SolroVioFragmentViewModel";
    }
}
