/*
 * HiltSendMoneyFragment casts its generated component to this type to inject itself.
 */
package app.di.sendmoney;

import com.dravono.bnext.zalnelor.sendmoney.ZalneLorSendMoneyFragment;

public interface SendMoneyFragmentInjector {
    void injectSendMoney(ZalneLorSendMoneyFragment fragment);
}
