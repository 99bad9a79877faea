package app.zalnelor.info;

import com.dravono.bnext.zalnelor.infofragments.generalinfo.ZalneLorGeneralInfoFragment;

/**
 * Declares a single injection entry point for ZalneLorGeneralInfoFragment instances.
 */
public interface ZalneLorGeneralInfoInjector {
    void inject(ZalneLorGeneralInfoFragment fragment);
}
