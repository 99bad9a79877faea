package viewmodelkeys2;

/**
 * Lookup key of the dashboard balance info view model.
 */
public final class DashboardBalanceInfoViewModelKey {
  /**
   * A literal string, so renaming the view model class does not update this key.
   */
  public static String getName() {
    return "com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.DashboardBalanceInfoFragmentViewModel";
  }
}
