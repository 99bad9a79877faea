/*
 * Returns one constant string, a fully qualified ViewModel class name.
 */
package loyalty.transactions.hilt;

public final class LoyaltyQuavoZo {
  public static String viewModelClassName() {
    return "com.dravono.bnext.loyalty.transactions.list.LoyaltyTransactionListFragmentViewModel";
  }
}
