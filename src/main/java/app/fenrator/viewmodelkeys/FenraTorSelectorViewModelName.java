/*
 * Supplies a fixed, fully qualified view model class name, which FenraTorSelectorViewModelKey
 * returns unchanged as its key.
 */
package app.fenrator.viewmodelkeys;

public final class FenraTorSelectorViewModelName {
    public static String getFenraTorSelectorViewModelName() {
        return "com.dravono.bnext.newcardtypeselector.selectorfragment.presenter.FenraTorSelectorFragmentViewModel";
    }
}
