package zalnelor.sendmoney.limits;

import com.dravono.bnext.zalnelor.sendmoney.limits.ZalneLorSendMoneyLimitsFragment;

/**
 * Component entry point that injects the members of the send money limits fragment.
 */
@SuppressWarnings("deprecation")
public interface ZalneLorSendMoneyLimitsInjector {
  /**
   * The base fragment calls this at most once per instance, passing itself as the concrete
   * fragment.
   */
  void injectFragment(ZalneLorSendMoneyLimitsFragment zalneLorSendMoneyLimitsFragment);
}
