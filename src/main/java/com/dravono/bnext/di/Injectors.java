/*
 * Builds two lazy caches from the string tables: the injector interfaces that load, filled on the
 * first component() call, and the Members instances, filled on the first inject() call.
 * component() returns a dynamic proxy whose handler answers Object methods itself and routes each
 * injector-interface call to inject() with the singleton component captured at wrap time. Every
 * other call is forwarded to the wrapped component. inject() walks the instance's class chain and
 * runs the Members object registered for each class name it finds.
 */
package com.dravono.bnext.di;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The injector side of the graph. The Hilt bases cast generatedComponent() to their injector
 * interface ({@code *Injector}, {@code *_GeneratedInjector}, {@code *Component}) and call its
 * {@code injectX(x)}: each activity, fragment and view component is handed out as a proxy that
 * implements its Hilt entry points and every injector interface of {@link #INJECTORS} that loads.
 * An inject call sets the @Inject members of the instance and of its superclasses through the
 * {@link Members} classes of {@link #MEMBERS}, superclass first, as Dagger's MembersInjectors do.
 * Names are resolved at run time: a name whose class (or whose screen) does not load is skipped.
 */
public final class Injectors {

  /** Sets the @Inject members declared by one class. */
  public interface Members {
    /**
     * Called once for each class in the instance's chain that has an entry. Every caller here
     * passes the singleton component, whichever component level received the inject call.
     */
    void injectMembers(Object instance, SingletonC c);
  }

  /**
   * Binary class names loaded with this class's loader. injectorTypes() drops entries that are
   * absent, fail to link or are not interfaces. Every method declared by a kept interface is
   * treated as an inject call whose first argument is the instance. The same simple name in two
   * packages gives two distinct interfaces, and both are kept if they load.
   */
  private static final String[] INJECTORS = {
    "app.accountusage.AccountUsageInjector",
    "app.cards.nav.CardDetailsInjector",
    "app.cards.nav.CardV3DetailInjector",
    "app.cards.nav.PasswordFragmentInjector",
    "app.changepin.injection.BradeLorLoginInjector",
    "app.changepin.injection.BradeLorStep1Injector",
    "app.changepin.injection.BradeLorStep2Injector",
    "app.contacts.nav.ContactsFragmentInjector",
    "app.contacts.nav.ContactsPermissionsContainerInjector",
    "app.contacts.nav.ContactsPermissionsDeniedContainerInjector",
    "app.contacts.nav.ContactsPermissionsNoContactsContainerInjector",
    "app.contacts.nav.PermissionsFragmentInjector",
    "app.contacts.nav.PermissionsStatusFragmentInjector",
    "app.di.deleteaccount.CancelReasonsFragmentInjector",
    "app.di.deleteaccount.CheckBalanceFragmentInjector",
    "app.di.deleteaccount.ConfirmFragmentInjector",
    "app.di.deleteaccount.CryptoBalanceFragmentInjector",
    "app.di.deleteaccount.DeleteAccountFragmentInjector",
    "app.di.deleteaccount.OverlayFragmentInjector",
    "app.di.deleteaccount.SettingsFragmentInjector",
    "app.di.deleteaccount.VerifyPasswordInjector",
    "app.di.deleteaccount.WithheldBalanceFragmentInjector",
    "app.di.fragment.ViewModelKeyInjector",
    "app.di.hilt.PasswordFragmentInjector",
    "app.di.overlays.OverlayInjector",
    "app.di.sendmoney.SendMoneyFragmentInjector",
    "app.externaltransfer.ExternalTransferDashboardFragmentInjector",
    "app.externaltransfer.hilt.ExternalTransferConfirmComponent",
    "app.externaltransfer.hilt.ExternalTransferConfirmInjector",
    "app.fenrator.hilt.FenraTorSelectorInfoInjector",
    "app.helpsupport.DashboardMoreV2FragmentInjector",
    "app.helpsupport.HelpSupportFragmentInjector",
    "app.helpsupport.HelpSupportImagesFragmentInjector",
    "app.hilt.dashboard.DashboardCardInjector",
    "app.hilt.dashboard.DashboardCardsInjector",
    "app.hilt.dashboard.DashboardCardsV3Injector",
    "app.hilt.dashboard.OverlayInjector",
    "app.hilt.dashboard.OverlayPromptInjector",
    "app.hilt.fragments.Error406WebViewInjector",
    "app.hilt.fragments.PecuniaSCAWebViewInjector",
    "app.hilt.fragments.SCABlackListInjector",
    "app.hilt.fragments.SCASMSValidationInjector",
    "app.hilt.zalnelor.ZalneLorTransactionListInjector",
    "app.injection.base.FragmentInjector",
    "app.injection.velbevio.VelbeVioBlankInjector",
    "app.injection.velbevio.VelbeVioCardSelectorInjector",
    "app.injection.velbevio.VelbeVioConfirmAddressInjector",
    "app.injection.velbevio.VelbeVioEditAddressInjector",
    "app.injection.velbevio.VelbeVioOnboardingInjector",
    "app.injection.velbevio.VelbeVioOrderConfirmationInjector",
    "app.loyalty.hilt.LoyaltyAffiliationOfferInjector",
    "app.navigation.directions.ExternalTransferAmountInjector",
    "app.newregister.auxfile.NewRegisterReviewAuxImageInjector",
    "app.newregister.hilt.NewRegisterCybeLorInjector",
    "app.newregister.injection.CaptureBillInfoInjector",
    "app.newregister.injection.CaptureBillInjector",
    "app.norsavio.injection.NorsaVioInjector",
    "app.overlay.injection.OverlayInjector",
    "app.peldato.hilt.PeldaToInjector",
    "app.raldavex.hilt.RaldaVexAmountInjector",
    "app.register.address.NewRegisterAddressInjector",
    "app.register.navigation.NewRegisterVerificationFragmentInjector",
    "app.register.verify.NewRegisterVerifyAlertInjector",
    "app.settings.documentation.SettingsDocumentationInjector",
    "app.splitpayment.injection.ContactSelectionInjector",
    "app.splitpayment.injection.EnterAmountInjector",
    "app.splitpayment.injection.SplitPaymentInjector",
    "app.splitpayment.injection.StatementSelectionInjector",
    "app.telrador.injection.TelraDorInjector",
    "app.topup.ActivityFragmentInjector",
    "app.topup.DialogFragmentInjector",
    "app.topup.OverlayFragmentInjector",
    "app.topup.ToolkitFragmentInjector",
    "app.velbevio.VelbeVioV2SelectorInjector",
    "app.zalnelor.contacts.FragmentInjector",
    "app.zalnelor.hilt.ShowAllClabeContactsInjector",
    "app.zalnelor.hilt.UpdateClabeAccountInjector",
    "app.zalnelor.hilt2.ZalneLorDetailInjector",
    "app.zalnelor.info.ZalneLorGeneralInfoInjector",
    "com.dravono.bnext.annualcommisions.TelraDorInjector",
    "com.dravono.bnext.architecture.views.activities.common.MainAndDetailNavHostActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.PendingTopupNavHostActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.PickPictureFromGalleryActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.RedirectionProcessorActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.ReviewPictureActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.ScanDocumentPermissionsDeniedActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.TakePictureActivityComponent",
    "com.dravono.bnext.architecture.views.activities.common.contactspermission.ValidateContactsPermissionsHostActivity_GeneratedInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails.CardDetailsInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus.CardShippingStatusInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin.BradeLorInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio.VelbeVioInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.DashboardMoreInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpToolsInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support.HelpSupportDescriptionComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteInfoComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite.InviteListComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.MarketplaceWebviewComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.providers.ria.ProviderRiaNavHostComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2.MarketplaceNavHostComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.AboutActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.PersonalDataActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.PrivacyActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SecurityActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAppComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAttributionsComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsChangeProfilePictureComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsCheckProfilePictureComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsLicenseComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsSocialComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsTermsComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsVerifyPasswordComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.deleteaccount.DeleteAccountActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split.SplitPaymentActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.TransactionsDetailActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.login.UserSelectionActivityInjector",
    "com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.newregister.NewRegisterComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.onboarding.OnboardingComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.sca.Error406Component",
    "com.dravono.bnext.architecture.views.activities.contexts.splash.SplashComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.topup.TopupWithNewCardComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.topup.TransferTopUpComponent",
    "com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostComponent",
    "com.dravono.bnext.architecture.views.fragments.base.FragmentInjector",
    "com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentComponent",
    "com.dravono.bnext.architecture.views.fragments.contexts.login.LoginWithoutKeyboardFragmentComponent",
    "com.dravono.bnext.blockedforever.BlockedForeverActivityComponent",
    "com.dravono.bnext.blockedforever.BlockedForeverFragmentComponent",
    "com.dravono.bnext.newregister.auxfile.takepicture.TakePictureActivityInjector",
    "com.dravono.bnext.newregister.error.NewRegisterErrorActivityInjector",
    "com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivityInjector",
    "com.dravono.bnext.onyze.register.OnyzeTermsAndConditionsFragmentInjector",
    "com.dravono.bnext.onyze.register.OnyzeTermsAndConditionsNavHostActivityInjector",
    "com.dravono.bnext.contactselection.ContactSelectionActivity_GeneratedInjector",
    "com.dravono.bnext.externaltransfer.ExternalTransferNavHostActivity_GeneratedInjector",
    "com.dravono.bnext.ralmetec.b3x.buy.RaldaVexNavHostActivity_GeneratedInjector",
    "com.dravono.bnext.viacash.ViaCashNavHostActivity_GeneratedInjector",
    "com.dravono.bnext.zalnelor.ZalneLorNavHostActivity_GeneratedInjector",
    "com.dravono.bnext.roundup.RoundUpActivity_GeneratedInjector",
    "com.dravono.bnext.settings.notifications.SettingsNotificationsComponent",
    "com.dravono.bnext.zalnelor.confirm.ZalneLorConfirmFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.checkuser.ViaCashIsUserRegisteredFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.faqs.ViaCashInfoFaqsFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.generatecode.ViaCashGenerateCodeFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.healthcheck.ViaCashHealthCheckFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.healthcheck.ViaCashNotAllowedFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.map.ViaCashMapFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.onboarding.ViaCashOnboardingFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.registeruser.ViaCashRegisterUserFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.topup.ViaCashTopupFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.validatelogin.ViaCashLoginFragment_GeneratedInjector",
    "com.dravono.bnext.viacash.withdrawal.ViaCashWithdrawalFragment_GeneratedInjector",
    "countryselector.CountrySelectorInjector",
    "cybelor.NewRegisterCybeLorReadyInjector",
    "cyredex.FenraTorSelectorComponent",
    "externaltransfer.account.ExternalTransferAccountFragmentInjector",
    "fragments.args.ProviderGenericInfoAnswerInjector",
    "fragments.hilt.NewCybeLorComponent",
    "fragments.hilt.PendingTopupComponent",
    "fragments.hilt.PendingTopupExplanationComponent",
    "hilt.accountusage.AccountUsageFaqsInjector",
    "hilt.newregister.almostthere.NewRegisterAlmostThereInjector",
    "hilt.norsavio.error.NewRegisterNorsaVioErrorInjector",
    "hilt.zalnelor.registeruser.ZalneLorRegisterUserInjector",
    "injection.FullscreenVideoFragmentInjector",
    "injection.MainAndDetailErrorScreenMasterFragmentInjector",
    "injection.MainAndDetailErrorScreenSlaveFragmentInjector",
    "injection.TakePictureFragmentInjector",
    "injectors.ActivateCardInputInjector",
    "injectors.OverlayInjector",
    "ixletra.RaldaVexConfirmInjector",
    "ixletra.RaldaVexPurchaseErrorInjector",
    "ixletra.RaldaVexPurchaseSuccessInjector",
    "ixletra.RaldaVexRateChangedInjector",
    "jalmevia.JalmeViaFragmentInjector",
    "jalranix.OverlayDialogInjector",
    "jalranix.OverlayFragmentInjector",
    "loyalty.transactions.hilt.LoyaltyTransactionListFragmentComponent",
    "loyalty3.LoyaltyPrivacyFragmentInjector",
    "loyalty3.LoyaltyTermsFragmentInjector",
    "newregister.additionalinformation.hilt.NewRegisterAdditionalInformationFormComponent",
    "newregister.braletor.NewRegisterBraleTorInjector",
    "newregister.capturenie.NewRegisterCaptureNieFragmentInjector",
    "newregister.contactdata.NewRegisterContactDataEditFragmentInjector",
    "newregister.documentdata.NewRegisterDocumentDataEditFragmentInjector",
    "newregister.peldato.NewRegisterPeldaToSuccessInjector",
    "newregister.personaldata.NewRegisterPersonalDataEditFragmentInjector",
    "newregister.process.NewRegisterProcessFragmentInjector",
    "norlaro.NewRegisterNorlaRoFragmentInjector",
    "notallowed.ZalneLorNotAllowedFragmentInjector",
    "onboarding2.FragmentInjector",
    "onboarding2.LoyaltyOnboardingFragmentInjector",
    "overlaydialog.OverlayDialogComponent",
    "overlayfragment.FragmentComponentInjector",
    "ralrifen.OverlayScreenInjector",
    "raltara.ContactSelectionInjector",
    "register.NewRegisterAdditionalDataFragmentInjector",
    "renreto.fragment.RenreToFragmentInjector",
    "renvatra.ZalneLorOnboardingFragmentInjector",
    "seldetra.LoyaltySeldeTraComponent",
    "selrinix.ZalneLorDashboardInjector",
    "shippingmethod.ShippingMethodInjector",
    "sydatix.DashboardTransactionsPlaceholder2Injector",
    "sydatix.TransactionsDefaultInjector",
    "ui.overlays.hilt.OverlayFragmentComponent",
    "validatesms.fragment.ValidateSMSFragmentInjector",
    "velbevio.address.VelbeVioV2AddressInjector",
    "verifyaddress.NewRegisterVerifyAddressComponent",
    "viewmodel.fragments.hilt.ViewModelFragmentComponent",
    "zalnelor.HealthCheckFragmentInjector",
    "zalnelor.hilt.ZalneLorAddBankAccountComponent",
    "zalnelor.hilt.ZalneLorContactsComponent",
    "zalnelor.sendmoney.limits.ZalneLorSendMoneyLimitsInjector"
  };

  /** Injected class -> the {@link Members} class that sets its @Inject fields. */
  private static final String[][] MEMBERS = {
    {"com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity",
        "com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivityInjection"},
    {"com.dravono.bnext.contactselection.ContactSelectionActivity",
        "com.dravono.bnext.contactselection.ContactSelectionActivityInjection"},
    {"com.dravono.bnext.newregister.termsconditions.NewRegisterTermsConditionsFragment",
        "com.dravono.bnext.newregister.termsconditions.NewRegisterTermsConditionsFragmentInjection"},
    {"com.dravono.bnext.viacash.validatelogin.ViaCashLoginFragment",
        "com.dravono.bnext.viacash.validatelogin.ViaCashLoginFragmentInjection"},
    {"com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity",
        "com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivityInjection"},
    {"com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPersonalDataActivity",
        "com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPersonalDataActivityInjection"},
    {"com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentBase",
        "com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentBaseInjection"},
    {"com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragment",
        "com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentInjection"},
    {"com.dravono.bnext.newregister.verification.NewRegisterVerificationFragment",
        "app.register.navigation.NewRegisterVerificationFragmentInjection"},
    {"com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOrderConfirmationFragment",
        "app.injection.velbevio.VelbeVioOrderConfirmationFragmentInjection"},
    {"com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment",
        "verifyaddress.NewRegisterVerifyAddressFragmentInjection"},
  };

  /**
   * Null until the first component() call, then set once to the complete array, so a reader sees
   * either null or the full list. Threads racing on first use may each scan INJECTORS, and the
   * later write replaces an equal array.
   */
  private static volatile Class<?>[] injectorTypes;

  /**
   * Keyed by Class.getName() of the injected class, the same string inject() looks up.
   */
  private static volatile Map<String, Members> members;

  /**
   * Only static state and methods; never instantiated.
   */
  private Injectors() {}

  /** The named class, or null when it does not load. */
  static Class<?> load(String name) {
    try {
      // initialize is false, so the named class's static initializers do not run during this
      // lookup.
      return Class.forName(name, false, Injectors.class.getClassLoader());
    } catch (ClassNotFoundException | LinkageError e) {
      // ClassNotFoundException covers an absent name; LinkageError covers a class that is present
      // but whose own dependencies fail to load or link. Both give null, which callers treat as
      // skip.
      return null;
    }
  }

  private static Class<?>[] injectorTypes() {
    if (injectorTypes == null) {
      // Kept in INJECTORS order, and the proxy's interface list keeps that order too.
      List<Class<?>> found = new ArrayList<>();
      // An exact duplicate name would be added twice here; the LinkedHashSet in component()
      // removes it before the proxy is made.
      for (String name : INJECTORS) {
        Class<?> type = load(name);
        // Each name has its own try, so a failure for one entry is caught and the loop goes on to
        // the next.
        try {
          // Reading the methods loads the injected classes: an injector whose screen does not
          // load is skipped here.
          if (type != null && type.isInterface() && type.getMethods() != null) {
            found.add(type);
          }
        } catch (LinkageError e) {
          // its screen does not load
        }
      }
      // Assigned only after the loop, so a partly filled array is never published.
      injectorTypes = found.toArray(new Class<?>[0]);
    }
    return injectorTypes;
  }

  /**
   * Same lazy, write-once pattern as injectorTypes(). An exception in the loop leaves members
   * null, so the next inject() retries the whole table.
   */
  private static Map<String, Members> members() {
    if (members == null) {
      Map<String, Members> found = new HashMap<>();
      for (String[] entry : MEMBERS) {
        // A Members class that does not load leaves its injected class out of the map, and
        // inject() then passes over that class without error.
        Class<?> type = load(entry[1]);
        if (type != null) {
          try {
            // Needs a no-argument constructor that can be called from here. If it is missing or
            // inaccessible, the reflective error becomes an IllegalStateException naming the
            // class, whereas a class that does not load is skipped.
            found.put(entry[0], (Members) type.getDeclaredConstructor().newInstance());
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create members injector " + entry[1], e);
          }
        }
      }
      // Published only after every entry has been handled.
      members = found;
    }
    return members;
  }

  /** Injects {@code instance}: the members of its topmost class first, its own class last. */
  public static void inject(Object instance, SingletonC c) {
    // Example: for an instance of C, where C extends B and B extends A, the loop visits C, B and
    // A, and prepending each gives [A, B, C]. Object ends the walk and is never looked up. A null
    // instance fails at getClass with a NullPointerException.
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> type = instance.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
      chain.add(0, type);
    }
    // The first inject builds the Members table here, so a construction failure surfaces from this
    // call.
    Map<String, Members> all = members();
    for (Class<?> type : chain) {
      // Lookup is by exact name. A class without its own entry is passed over while its
      // superclasses' entries still run, and an instance with no entry anywhere in its chain is
      // left untouched.
      Members m = all.get(type.getName());
      if (m != null) {
        // Runs in chain order, so members set for a superclass are already in place when a
        // subclass's Members runs.
        m.injectMembers(instance, c);
      }
    }
  }

  /**
   * Wraps a component so that it also implements the injector interfaces; calls on the Hilt entry
   * points go to the component itself.
   */
  @SuppressWarnings("unchecked")
  static <T> T component(final Object component, final SingletonC c) {
    // A per-proxy set, so the handler's contains check is a hash lookup; the underlying array is
    // built only once.
    final Set<Class<?>> injectors = new LinkedHashSet<>(Arrays.asList(injectorTypes()));
    Set<Class<?>> types = new LinkedHashSet<>();
    // getInterfaces lists only the interfaces a class names directly, so the walk up the
    // superclasses also picks up those declared by ancestors.
    for (Class<?> type = component.getClass(); type != null; type = type.getSuperclass()) {
      types.addAll(Arrays.asList(type.getInterfaces()));
    }
    // The set drops an interface that both the component and INJECTORS name, because
    // Proxy.newProxyInstance rejects a repeated interface with IllegalArgumentException.
    types.addAll(injectors);
    InvocationHandler handler = new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // A proxy passes only equals, hashCode and toString from Object to its handler, so the
        // default branch handles toString. Equality and hash go by proxy identity, so two proxies
        // around the same component are not equal.
        if (method.getDeclaringClass() == Object.class) {
          switch (method.getName()) {
            case "equals":
              // args[0] is the other object; the comparison is by reference, and the component's
              // own equals is never called.
              return proxy == args[0];
            case "hashCode":
              return System.identityHashCode(proxy);
            default:
              return component.toString();
          }
        }
        // Tested after the Object methods and before forwarding, so a method of an interface that
        // the component implements and INJECTORS also lists is treated as an inject call. The
        // declaring class must itself be a kept injector; a method inherited from an interface
        // outside that set is forwarded instead.
        if (injectors.contains(method.getDeclaringClass())) {
          // args[0] is the instance to fill, and c is the singleton component captured when this
          // proxy was made; the call always returns null.
          inject(args[0], c);
          return null;
        }
        // Every other call, the Hilt entry points included, runs on the wrapped component with the
        // same arguments.
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          // Rethrows the component's own exception in place of the reflective wrapper; a checked
          // exception that the interface method does not declare reaches the caller as
          // UndeclaredThrowableException.
          throw e.getCause();
        }
      }
    };
    // Defined in Injectors' class loader, which must see every interface in the list, and
    // non-public interfaces must all share one package or newProxyInstance throws. T is unchecked:
    // the caller's target type must be one of these interfaces, or the cast fails where the result
    // is used.
    return (T) Proxy.newProxyInstance(Injectors.class.getClassLoader(), types.toArray(new Class<?>[0]), handler);
  }
}
