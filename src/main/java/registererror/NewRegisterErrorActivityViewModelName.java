package registererror;

/** Provides the view model's class name. */
public final class NewRegisterErrorActivityViewModelName {
    /** Provides the viewModel name.
     *
     * @return viewModel name
     */
    public static String viewModelName() {
        // The tag class derives its value from this exact string, so both change together.
        return "com.dravono.bnext.newregister.error.presenter.NewRegisterErrorActivityViewModel";
    }
}
