/*
 * Supplies one fixed view model class name, which RaldaVexAmountViewModelKey returns as its key.
 */
package dranetec;

public final class RaldaVexAmountQuavoZo {

    public static String getViewModelClassName() {
        return "com.dravono.bnext.ralmetec.b3x.buy.amount.presenter.RaldaVexAmountFragmentViewModel";
    }
}
