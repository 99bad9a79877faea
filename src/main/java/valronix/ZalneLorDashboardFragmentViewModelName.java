package valronix;

public final class ZalneLorDashboardFragmentViewModelName {
    /**
     * ZalneLorDashboardFragmentViewModelKey derives its key from this string, so any edit
     * here changes that key.
     */
    public static String getClassName() {
        return "com.dravono.bnext.zalnelor.dashboard.presenter.ZalneLorDashboardFragmentViewModel";
    }
}
