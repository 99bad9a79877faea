package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.navigation.AddressDownloader;
import utils.ZendeskUtils;

/**
 * The @Singleton bindings of the helpers the login presenter uses: the address download after
 * login and the help-chat identity.
 */
public final class LoginHelpers {
  private LoginHelpers() {}

  public static AddressDownloader addressDownloader(SingletonC c) {
    return c.singleton(AddressDownloader.class, () -> new AddressDownloader(PublicApiAddressRepositoryProvision.get(c)));
  }

  public static ZendeskUtils zendeskUtils(SingletonC c) {
    return c.singleton(ZendeskUtils.class, ZendeskUtils::new);
  }
}
