/*
 * Injects an EmptyContactsFragment; HiltPermissionsStatusFragment casts its Hilt component to this
 * type.
 */
package app.contacts.nav;

public interface PermissionsStatusFragmentInjector {
    void injectPermissionsStatusFragment(EmptyContactsFragment fragment);
}
