/*
 * Gives a constant, fully qualified view model class name as its key.
 */
package velbevio.selector;

public final class VelbeVioV2SelectorViewModelName {
    public static String getViewModelName() {
        return "com.dravono.bnext.velbevio.selector.presenter.VelbeVioV2SelectorFragmentViewModel";
    }
}
