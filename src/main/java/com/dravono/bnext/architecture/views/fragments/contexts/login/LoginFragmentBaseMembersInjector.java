/*
 * Static setters that write injected LoginUtils and FingerprintLoginChecker values straight into a
 * LoginFragmentBase's fields, one method per field.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

import com.dravono.bnext.common.di.UiStateViewModel;

import app.navigation.FingerprintLoginChecker;
import utils.LoginUtils;

public final class LoginFragmentBaseMembersInjector<PresenterType extends UiStateViewModel> {

  public static <PresenterType extends UiStateViewModel> void injectLoginUtils(
      LoginFragmentBase<PresenterType> instance, LoginUtils loginUtils) {
    // Assigns directly with no null check, so a null argument leaves the field null.
    instance.loginUtils = loginUtils;
  }

  public static <PresenterType extends UiStateViewModel> void injectFingerprintUtils(
      LoginFragmentBase<PresenterType> instance, FingerprintLoginChecker fingerprintUtils) {
    instance.fingerprintUtils = fingerprintUtils;
  }
}
