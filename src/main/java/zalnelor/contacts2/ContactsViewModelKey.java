package zalnelor.contacts2;

import dagger.internal.Preconditions;

/**
 * Provides the map key under which the contacts view model is bound.
 */
@SuppressWarnings("deprecation")
public final class ContactsViewModelKey {
  /**
   * Returns the raw name string after Preconditions.checkNotNullFromProvides, so it is
   * never null.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ContactsViewModelName.getViewModelName());
  }
}
