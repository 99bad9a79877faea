package com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import com.dravono.bnext.di.data.ICEXRepositoryProvision;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model bindings of the presenters of this package: each built with its constructor's
 * arguments from the singleton component, under the key its key holder gives.
 */
public final class ViewModelBindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {
    final SingletonC s = c == null ? null : c.singletonC();
    map.put(buyconfirm.RaldaVexConfirmViewModelKey.viewModelKey(), () -> new RaldaVexConfirmFragmentViewModel(ICEXRepositoryProvision.get(s)));
  }
}
