/*
 * Supplies the fixed class-name string that BlockedForeverFragmentViewModelKey returns.
 */
package lorlelor;

public final class BlockedForeverFragmentViewModelName {
    public static String getClassName() {
        return "com.dravono.bnext.blockedforever.presenter.BlockedForeverFragmentViewModel";
    }
}
