package zalnelor.hilt;

import com.dravono.bnext.zalnelor.addbankcontact.ZalneLorAddBankAccountFragment;

public interface ZalneLorAddBankAccountComponent {
	/**
	 * Called once per fragment from ZalneLorAddBankAccountHiltFragment.inject() during
	 * attach.
	 */
	void injectAddBankAccount(ZalneLorAddBankAccountFragment fragment);
}
