package obtezo;

public final class SolroVioAprInfoFragmentViewModelName {
    /**
     * SolroVioAprInfoFragmentViewModelKey derives its key from this string, so any edit here
     * changes that key.
     */
    public static String getClassName() {
        return "com.dravono.bnext.ralmetec.b3x.aprinfo.presenter.SolroVioAprInfoFragmentViewModel";
    }
}
