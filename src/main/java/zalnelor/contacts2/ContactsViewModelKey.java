package zalnelor.contacts2;

import dagger.internal.Preconditions;

/**
 * Provides the map key under which the contacts view model is bound.
 */
@SuppressWarnings("deprecation")
public final class ContactsViewModelKey {
  /**
   * Returns the normalized name rather than the raw string, so it matches only keys built through
   * the same normalizer.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ContactsViewModelName.getViewModelName());
  }
}
