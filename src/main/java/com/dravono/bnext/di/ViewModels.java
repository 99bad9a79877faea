/*
 * Builds Hilt's view-model maps from a list of binding-group class names. On first use, each name
 * that loads is turned into a Bindings instance, and the list is kept for later calls. A map
 * request then runs every group in list order into one name-keyed map and turns each name into a
 * class, so a provider is kept only when its view-model class loads too. The key set is built the
 * same way but with a null component, so the map is filled for its names alone, and it is cached
 * once built. A fragment's factory joins the key set with a component builder made from the
 * application's singleton component.
 */
package com.dravono.bnext.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The view-model map (Hilt's @HiltViewModelMap): each {@link Bindings} class, one per screen group,
 * lives beside its presenters and puts a provider under the view model's class name (the name its
 * key holder gives). Groups are loaded by name; a name with no class is skipped.
 */
public final class ViewModels {

  /** A group of view-model bindings; {@code c} is null when only the keys are read. */
  public interface Bindings {
    /**
     * Puts providers into the shared map under view-model class names. Providers made here should
     * reach into c only when get() runs, because keySet calls this with a null c.
     */
    void bind(ViewModelC c, Map<String, Provider<ViewModel>> map);
  }

  /**
   * Groups run in this order, and each one writes into the same map. When two groups put the same
   * name, which provider stays depends on how each bind writes to the map.
   */
  private static final String[] BINDINGS = {
    "app.zalnelor.addbank.ViewModelBindings",
    "com.dravono.bnext.accountusage.accountusage.presenter.ViewModelBindings",
    "com.dravono.bnext.annualcommisions.documents.presenter.ViewModelBindings",
    "com.dravono.bnext.architecture.presenters.ActivateCardInputFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BaseMarketplaceListFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BaseMarketplaceProductDetailFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BnextCardDetailsPasswordFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BradeLorLoginFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BradeLorStep1FragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.BradeLorStep2FragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.CardShippingStatusV3EditAddressFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.CardShippingStatusV3FragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.CardsMoreOptionsDialogFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.DashboardCardV3DetailFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.DashboardCardV3EditNameFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.DashboardTransactionsDetailActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ForgottenPasswordResetStep2FragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.HelpActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.HelpSupportActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.InviteActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.InviteInfoActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.JalmeViaFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.LoginBaseFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.RedirectionProcessorActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SCASMSValidationFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsCheckProfilePictureActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsDeleteAccountCancelReasonsFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsDeleteAccountCheckBalanceFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsDeleteAccountFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsDeleteAccountVerifyPasswordFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsPersonalDataActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SettingsVerifyPasswordActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SplashActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.SplitPaymentSplitPaymentFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.TopupCardSelectorChangeAliasFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.TopupCardSelectorMoreOptionsFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.TopupTransferActivityViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ValidatePhoneFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ValidateSMSFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.VelbeVioCardSelectorFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.VelbeVioOrderConfirmationFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ZalneLorIsUserRegisteredFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ZalneLorShowAllClabeContactsFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.presenters.ZalneLorUpdateClabeAccountFragmentViewModel_Bindings",
    "com.dravono.bnext.architecture.viewmodel.ViewModelBindings",
    "com.dravono.bnext.architecture.viewmodels.ViewModelBindings",
    "com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.ViewModelBindings",
    "com.dravono.bnext.blockedforever.presenter.ViewModelBindings",
    "com.dravono.bnext.contactselection.presenter.ViewModelBindings",
    "com.dravono.bnext.externaltransfer.account.ViewModelBindings",
    "com.dravono.bnext.externaltransfer.amount.ViewModelBindings",
    "com.dravono.bnext.externaltransfer.confirm.ViewModelBindings",
    "com.dravono.bnext.externaltransfer.dashboard.ViewModelBindings",
    "com.dravono.bnext.loyalty.dashboard.ViewModelBindings",
    "com.dravono.bnext.loyalty.info.ViewModelBindings",
    "com.dravono.bnext.loyalty.terms.ViewModelBindings",
    "com.dravono.bnext.loyalty.transactions.list.ViewModelBindings",
    "com.dravono.bnext.loyalty.withdraw.ViewModelBindings",
    "com.dravono.bnext.marketplace.v3.presenter.ViewModelBindings",
    "com.dravono.bnext.newcardtypeselector.selectorfragment.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.additionaldata.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.address.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.addressprediction.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.additionalinformation.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.auxfile.braletor.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.auxfile.reviewauximage.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.cybelor.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.cybelor.ready.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.email.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.emailverification.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.error.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.norlaro.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.peldato.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.pendingidvalidation.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.process.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.termsconditions.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.thirdpartyagreement.presenter.ViewModelBindings",
    "com.dravono.bnext.newregister.verification.presenter.ViewModelBindings",
    "com.dravono.bnext.norsavio.scan.presenter.ViewModelBindings",
    "com.dravono.bnext.onyze.register.presenter.ViewModelBindings",
    "com.dravono.bnext.productpage.ViewModelBindings",
    "com.dravono.bnext.ralmetec.b3x.buy.amount.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.b3x.buy.confirm.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.b3x.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.b3x.transactionlist.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.cards.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.dashboardMainContainer.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.norlatro.presenter.ViewModelBindings",
    "com.dravono.bnext.ralmetec.transactions.presenter.ViewModelBindings",
    "com.dravono.bnext.settings.documentation.navhost.presenter.ViewModelBindings",
    "com.dravono.bnext.settings.notifications.presenter.ViewModelBindings",
    "com.dravono.bnext.transactiondetail.refundreceipt.presenter.ViewModelBindings",
    "com.dravono.bnext.ui.presenters.ViewModelBindings",
    "com.dravono.bnext.velbevio.selector.presenter.ViewModelBindings",
    "com.dravono.bnext.velbevio.summary.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.checkuser.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.faqs.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.healthcheck.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.map.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.registeruser.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.topup.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.validatelogin.presenter.ViewModelBindings",
    "com.dravono.bnext.viacash.withdrawal.presenter.ViewModelBindings",
    "com.dravono.bnext.roundup.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.confirm.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.contacts.base.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.contacts.bnext.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.countryselector.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.dashboard.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.healthcheck.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.registeruser.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.sendmoney.presenter.ViewModelBindings",
    "com.dravono.bnext.zalnelor.transactionlist.presenter.ViewModelBindings",
    "viewmodel.fragments.hilt.ViewModelBindings"
  };

  /**
   * Stays null until the first complete load, so a load that throws is tried again on the next
   * call.
   */
  private static volatile List<Bindings> bindings;

  /**
   * Built once and then unmodifiable: each view-model class that loaded maps to true.
   */
  private static volatile Map<Class<?>, Boolean> keySet;

  private ViewModels() {}

  private static List<Bindings> bindings() {
    // The list is assigned only after the loop ends, so a failure partway through never leaves a
    // partial list in place.
    if (bindings == null) {
      List<Bindings> found = new ArrayList<>();
      for (String name : BINDINGS) {
        // A null result means the group class is absent, and the name is skipped without error. If
        // 3 names fail to load, the list holds every other group in the same order.
        Class<?> type = Injectors.load(name);
        if (type != null) {
          try {
            // Each group needs a no-argument constructor, which reflection reaches even when it is
            // declared but not public.
            found.add((Bindings) type.getDeclaredConstructor().newInstance());
          } catch (ReflectiveOperationException e) {
            // A group that exists but can't be built is a hard failure, and the message names the
            // group.
            throw new IllegalStateException("Cannot create view-model bindings " + name, e);
          }
        }
      }
      bindings = found;
    }
    return bindings;
  }

  /**
   * The LinkedHashMap keeps insertion order: the groups in list order, and within each group, the
   * order in which its bind puts entries.
   */
  private static Map<String, Provider<ViewModel>> byName(ViewModelC c) {
    Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
    for (Bindings group : bindings()) {
      group.bind(c, map);
    }
    return map;
  }

  /** Hilt's @HiltViewModelMap.KeySet: the view models the graph creates. */
  static Map<Class<?>, Boolean> keySet() {
    if (keySet == null) {
      Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
      // A null component asks only for names; the providers gathered here are thrown away, and no
      // view model is created.
      for (String name : byName(null).keySet()) {
        // A view-model name whose class doesn't load is left out of the key set. A later map built
        // from the same names then drops that same entry, so the two stay in step.
        Class<?> type = Injectors.load(name);
        if (type != null) {
          keys.put(type, true);
        }
      }
      // Wrapped so that callers can't change the shared cache.
      keySet = Collections.unmodifiableMap(keys);
    }
    return keySet;
  }

  /**
   * The default view-model factory of a fragment without a Hilt base (its host need not be one):
   * the presenters of the map are built through the graph, any other view model by
   * {@code delegate}.
   */
  public static ViewModelProvider.Factory factory(Fragment fragment, ViewModelProvider.Factory delegate) {
    // The application context must be a GeneratedComponentManager whose component is a SingletonC.
    // If it isn't, the casts throw ClassCastException. requireContext throws when the fragment is
    // not attached.
    SingletonC s = (SingletonC) ((GeneratedComponentManager<?>) fragment.requireContext().getApplicationContext()).generatedComponent();
    // Each call builds a new activity-retained component with no SavedStateHandleHolder, so the
    // factory doesn't depend on the host activity. Hilt's factory builds classes found in keySet()
    // through the view-model component, and passes every other class to delegate.
    return new HiltViewModelFactory(keySet(), delegate, new ActivityRetainedC(s, null).viewModelComponentBuilder());
  }

  static Map<Class<?>, Provider<ViewModel>> map(ViewModelC c) {
    Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
    // Entries are copied in the order of the name map, so the class map keeps the group order.
    for (Map.Entry<String, Provider<ViewModel>> entry : byName(c).entrySet()) {
      Class<?> type = Injectors.load(entry.getKey());
      // A name with no loadable class is dropped together with its provider. For example, if names
      // A, B and C are bound and only B fails to load, the result maps A and C.
      if (type != null) {
        map.put(type, entry.getValue());
      }
    }
    return map;
  }
}
