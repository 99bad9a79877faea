/*
 * Registers a factory for the login base fragment's view model in the map that bind fills. Under
 * the class's full name it stores a provider that builds a new instance on each call from five
 * objects taken from the singleton component: storage helper, new-login repository, user
 * repository, address downloader and zendesk utils, in that order.
 */
package com.dravono.bnext.architecture.presenters;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.Providers;
import com.dravono.bnext.di.data.NewLoginRepositoryProvision;
import com.dravono.bnext.di.data.UserRepositoryProvision;
import com.dravono.bnext.di.data.LoginHelpers;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model binding of LoginBaseFragmentViewModel: built with its constructor's arguments from the singleton
 * component.
 */
public final class LoginBaseFragmentViewModel_Bindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    // A null view-model component gives a null singleton component, and that null is passed on
    // unchanged to all five lookups.
    final SingletonC s = c == null ? null : c.singletonC();
    // The lookups sit inside the lambda, so they run each time the provider is called, not when
    // bind runs.
    map.put(LoginBaseFragmentViewModel.class.getName(), () -> new LoginBaseFragmentViewModel(Providers.storageHelper(s), NewLoginRepositoryProvision.get(s), UserRepositoryProvision.get(s), LoginHelpers.addressDownloader(s), LoginHelpers.zendeskUtils(s)));
  }
}
