package bradelor.viewmodel;

/**
 * Fully qualified class name of the change card PIN view model.
 */
public final class BradeLorViewModelName {

    /**
     * Must be updated if the view model's package or class is renamed.
     */
    public static String className() {
        return "com.dravono.bnext.architecture.viewmodel.BradeLorViewModel";
    }
}
