/*
 * Returns that class name as the view model key after Dagger's check that provided values are not
 * null.
 */
package quamevio;

import dagger.internal.Preconditions;

public final class NewRegisterCybeLorReadyViewModelKey {
  public static String newRegisterCybeLorReadyViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NewRegisterCybeLorReadyViewModelClassName.newRegisterCybeLorReadyViewModelClassName());
  }
}
