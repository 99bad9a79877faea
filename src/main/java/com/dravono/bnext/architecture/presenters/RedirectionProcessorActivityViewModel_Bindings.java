/*
 * Adds to the view-model map a provider for the redirection processor's view model, keyed by its
 * fully qualified class name. Each call to the provider makes a new instance from the user,
 * marketplace-v2 and round-up repositories of the singleton component, passed in that order.
 */
package com.dravono.bnext.architecture.presenters;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.MarketplaceV2RepositoryProvision;
import com.dravono.bnext.di.data.RoundUpRepositoryProvision;
import com.dravono.bnext.di.data.UserRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model binding of RedirectionProcessorActivityViewModel: built with its constructor's arguments from the singleton
 * component.
 */
public final class RedirectionProcessorActivityViewModel_Bindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    final SingletonC s = c == null ? null : c.singletonC();
    // Putting a value under an existing key replaces that entry, so the last binding made for this
    // class name is the one that stays in the map.
    map.put(RedirectionProcessorActivityViewModel.class.getName(), () -> new RedirectionProcessorActivityViewModel(UserRepositoryProvision.get(s), MarketplaceV2RepositoryProvision.get(s), RoundUpRepositoryProvision.get(s)));
  }
}
