package zalnelor.hilt;

public interface ZalneLorContactsComponent {
	/**
	 * Called once per fragment from ZalneLorContactsHiltFragment.inject() during attach.
	 */
	void injectContacts(ZalneLorContactsFragment2 fragment);
}
