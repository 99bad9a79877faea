/*
 * Returns LoyaltyQuavoZo's class-name string after Dagger's non-null provides check.
 */
package loyalty.transactions.hilt;


public final class LoyaltyViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LoyaltyQuavoZo.viewModelClassName());
  }
}
