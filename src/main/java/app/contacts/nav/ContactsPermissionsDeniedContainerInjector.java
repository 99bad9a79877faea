/*
 * Injects a ContactsPermissionsDeniedContainerFragment;
 * HiltContactsPermissionsDeniedContainerFragment casts its Hilt component to this type on attach.
 */
package app.contacts.nav;

import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsDeniedContainerFragment;

public interface ContactsPermissionsDeniedContainerInjector {
    void injectContactsPermissionsDeniedContainerFragment(ContactsPermissionsDeniedContainerFragment fragment);
}
