/*
 * Returns the loyalty terms view model's fully qualified class name constant.
 */
package loyalty3;

public final class LoyaltyTermsViewModelClassName {
  public static String loyaltyTermsViewModelClassName() {
    return "com.dravono.bnext.loyalty.terms.LoyaltyTermsFragmentViewModel";
  }
}
