/*
 * Passes the loyalty terms class name through Dagger's provides null check and returns it as key.
 */
package loyalty3;

import dagger.internal.Preconditions;

public final class LoyaltyTermsViewModelKey {
  public static String loyaltyTermsViewModelKey() {
    return Preconditions.checkNotNullFromProvides(LoyaltyTermsViewModelClassName.loyaltyTermsViewModelClassName());
  }
}
