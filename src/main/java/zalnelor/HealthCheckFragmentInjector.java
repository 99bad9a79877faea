package zalnelor;

import com.dravono.bnext.zalnelor.healthcheck.ZalneLorHealthCheckFragment;

/** Injects dependencies into a {@link ZalneLorHealthCheckFragment}. */
public interface HealthCheckFragmentInjector {
  /**
   * The base fragment casts its generated component to this interface, so that component must
   * implement it.
   */
  void injectHealthCheckFragment(
      ZalneLorHealthCheckFragment healthCheckFragment);
}
