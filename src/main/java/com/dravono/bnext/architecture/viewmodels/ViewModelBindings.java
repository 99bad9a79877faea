package com.dravono.bnext.architecture.viewmodels;

import androidx.lifecycle.ViewModel;
import com.dravono.bnext.di.ViewModelC;
import com.dravono.bnext.di.ViewModels;
import java.util.Map;
import javax.inject.Provider;

/**
 * View-model bindings of the presenters of this package: each built with its constructor's
 * arguments from the singleton component, under the key its key holder gives.
 */
public final class ViewModelBindings implements ViewModels.Bindings {
  @Override
  public void bind(ViewModelC c, Map<String, Provider<ViewModel>> map) {

    map.put(quavozo.TopupTransferViewModelKey.getKey(), () -> new TopupTransferViewModel());
    map.put(quavozo.ContactsViewModelKey.getKey(), () -> new ContactsViewModel());
    map.put(quavozo.VelbeVioViewModelKey.getKey(), () -> new VelbeVioViewModel());
    map.put(quavozo.CardShippingStatusViewModelKey.getKey(), () -> new CardShippingStatusV3());
    map.put(quavozo.DeleteAccountViewModelKey.getKey(), () -> new DeleteAccountViewModel());
    map.put(quavozo.SplitPaymentViewModelKey.getKey(), () -> new SplitPaymentViewModel());
    map.put(quavozo.ValidatePhoneViewModelKey.getKey(), () -> new ValidatePhoneViewModel());
  }
}
