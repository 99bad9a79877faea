/*
 * Injects a ContactsPermissionsNoContactsContainerFragment;
 * HiltContactsPermissionsNoContactsContainerFragment casts its Hilt component to this type on
 * attach.
 */
package app.contacts.nav;

import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsNoContactsContainerFragment;

public interface ContactsPermissionsNoContactsContainerInjector {
    void injectContactsPermissionsNoContactsContainerFragment(ContactsPermissionsNoContactsContainerFragment fragment);
}
