/*
 * Injects a ContactsPermissionRequestFragment; HiltPermissionsFragment casts its Hilt component to
 * this type.
 */
package app.contacts.nav;

public interface PermissionsFragmentInjector {
    void injectPermissionsFragment(ContactsPermissionRequestFragment fragment);
}
