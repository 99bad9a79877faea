package viewmodelkeys2;

/**
 * Lookup key of the dashboard main container view model.
 */
public final class DashboardV2MainContainerViewModelKey {
  /**
   * A literal string, so renaming the view model class does not update this key.
   */
  public static String getName() {
    return "com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.DashboardV2MainContainerFragmentViewModel";
  }
}
