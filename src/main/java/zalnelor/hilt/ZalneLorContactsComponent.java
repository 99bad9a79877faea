package zalnelor.hilt;

import com.dravono.bnext.zalnelor.contacts.ZalneLorContactsFragment;

public interface ZalneLorContactsComponent {
	/**
	 * Called once per fragment from ZalneLorContactsHiltFragment.inject() during attach.
	 */
	void injectContacts(ZalneLorContactsFragment fragment);
}
