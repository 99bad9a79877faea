/*
 * Returns the fixed class name used as the contacts view model key.
 */
package zalnelor.contacts2;

public final class ContactsViewModelName {
  public static String getViewModelName() {
    return "com.dravono.bnext.zalnelor.contacts.bnext.presenter.ZalneLorBnextContactsFragmentViewModel";
  }
}
