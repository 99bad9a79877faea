/*
 * Injects a ContactsPermissionsContainerFragment; HiltContactsPermissionsContainerFragment casts
 * its Hilt component to this type on attach.
 */
package app.contacts.nav;

import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsContainerFragment;

public interface ContactsPermissionsContainerInjector {
    void injectContactsPermissionsContainerFragment(ContactsPermissionsContainerFragment fragment);
}
