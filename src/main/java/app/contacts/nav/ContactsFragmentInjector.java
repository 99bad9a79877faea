/*
 * Injects a ContactsFragment; HiltContactsFragment casts its Hilt component to this type.
 */
package app.contacts.nav;

public interface ContactsFragmentInjector {
    void injectContactsFragment(ContactsFragment fragment);
}
