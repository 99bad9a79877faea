/*
 * Maps layout resource ids and root-view tags to the binding classes that wrap those layouts, so
 * the data binding library can build a binding for a view inflated from one of them. A static
 * initializer fills five static tables once, through add for layouts with a single root view and
 * addMerge for <merge> layouts; after that, the two getDataBinder overloads, getLayoutId and
 * convertBrIdToString only read them. When a lookup matches, the binding object is created by
 * reflection from the class name stored for that tag. A layout id this mapper doesn't know is
 * answered with null, so the library can turn to the mapper that collectDependencies supplies.
 */
package com.dravono.bnext;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;


/**
 * The app's layout id -> binding mapper, as the data binding compiler writes it: each layout's root
 * carries the tag "layout/<name>_0" and selects the binding class that maps the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout id to the bare layout name cut from its tag, for example "accordion". getDataBinder
     * uses it twice: a null result tells it the id isn't one of this mapper's layouts, and a found
     * name goes into the error message when a tag doesn't fit.
     */
    private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
    /**
     * Tag to layout id, written for single-view and merge layouts alike. It is what proves that a
     * tag really belongs to the layout id a caller asked for, and it is the whole source of
     * getLayoutId's answer.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Binders for layouts whose root is one view, keyed by the full tag string; each takes the
     * binding component and that root view and returns a new binding.
     */
    private static final HashMap<String, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new HashMap<>();
    /**
     * Binders for <merge> layouts, keyed by the tag of the first top-level view; each takes the
     * component and the array of views. add and addMerge each write a tag into only one of the two
     * binder maps, which is how getDataBinder tells the two kinds apart.
     */
    private static final HashMap<String, BiFunction<DataBindingComponent, View[], ViewDataBinding>> MERGE_BINDERS = new HashMap<>();
    /**
     * Binding variable id to property name, read only by convertBrIdToString. Several ids carry
     * the same name (for example "title" at 7, 13, 16, 27 and 50), so the table works from id to
     * name and a name can't be turned back into one id.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    /** Each binding class is loaded by name when its layout is first bound. */
    private static <T> BiFunction<DataBindingComponent, T, ViewDataBinding> binder(String bindingClass, Class<T> views) {
        // The returned function holds only the class name and the view type; nothing is looked up
        // while the table is built, so a wrong or missing class name in the table goes unnoticed
        // until that particular layout is bound. Class.forName runs on every call of the function,
        // and the JVM returns the already loaded class on later calls.
        return (component, root) -> {
            try {
                // getConstructor finds only a public constructor taking exactly
                // (DataBindingComponent, views), where views is View.class for add and
                // View[].class for addMerge. The cast to ViewDataBinding isn't covered by the
                // catch below, so a class of another type fails with a ClassCastException instead
                // of the wrapped error.
                return (ViewDataBinding) Class.forName(bindingClass)
                        .getConstructor(DataBindingComponent.class, views).newInstance(component, root);
            } catch (ReflectiveOperationException e) {
                // ClassNotFoundException, NoSuchMethodException, InvocationTargetException from a
                // throwing constructor, and access or instantiation failures are all
                // ReflectiveOperationExceptions, so each of them reaches the caller as one
                // unchecked IllegalStateException that names the class and keeps the cause.
                throw new IllegalStateException("Binding " + bindingClass + " can't be created", e);
            }
        };
    }

    /**
     * Registration for layouts with one root view: the binder it builds looks for a constructor
     * taking a single View.
     */
    private static void add(int layoutId, String tag, String bindingClass) {
        add(layoutId, tag, binder(bindingClass, View.class));
    }

    /**
     * Registration for <merge> layouts, whose inflation gives several top-level views and no
     * single root: the binder looks for a constructor taking a View array.
     */
    private static void addMerge(int layoutId, String tag, String bindingClass) {
        addMerge(layoutId, tag, binder(bindingClass, View[].class));
    }

    /**
     * Writes one layout into three tables at once. All three must agree, because getDataBinder
     * reads LAYOUT_NAMES first, then BINDERS, then LAYOUT_IDS, and an entry missing from any of
     * them turns the lookup into null or an exception. A later call with the same layout id or the
     * same tag overwrites the earlier entry in that map.
     */
    private static void add(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        // The name runs from just after the first '/' up to the last two characters, which drops
        // the "_0" suffix. For "layout/accordion_0" (18 characters), indexOf('/') is 6, so the cut
        // is substring(7, 16) and gives "accordion". A tag with no '/' would start at index 0, and
        // a tag shorter than two characters would throw StringIndexOutOfBoundsException.
        LAYOUT_NAMES.put(layoutId, tag.substring(tag.indexOf('/') + 1, tag.length() - 2));
        LAYOUT_IDS.put(tag, layoutId);
        BINDERS.put(tag, binder);
    }

    /**
     * Same bookkeeping as the single-view add, except that the binder goes only into
     * MERGE_BINDERS; the single-view getDataBinder relies on BINDERS having no entry for a merge
     * tag to notice that it has been handed a merge layout.
     */
    private static void addMerge(int layoutId, String tag, BiFunction<DataBindingComponent, View[], ViewDataBinding> binder) {
        LAYOUT_NAMES.put(layoutId, tag.substring(tag.indexOf('/') + 1, tag.length() - 2));
        LAYOUT_IDS.put(tag, layoutId);
        MERGE_BINDERS.put(tag, binder);
    }

    static {
        // The maps are declared above this block and Java runs static initializers in textual
        // order, so they already exist here; moving the block above the field declarations would
        // make every put fail on a null map. The whole table is built once, while the class is
        // loaded, before any of its methods can read it. This entry, for example, stores
        // "accordion" under R.layout.accordion, R.layout.accordion under "layout/accordion_0", and
        // a binder for app.databinding.AccordionBinding under that tag.
        add(R.layout.accordion, "layout/accordion_0", "app.databinding.AccordionBinding");
        add(R.layout.accordion_binding2, "layout/accordion_binding2_0", "app.databinding.AccordionBinding3");
        add(R.layout.element_loyalty_info_faq, "layout/element_loyalty_info_faq_0", "app.databinding.AccordionBinding4");
        // Several nav-host layouts, from here down, reuse the one class
        // NavHostActivityBindingImpl. Each still gets its own tag and layout id, so getLayoutId
        // keeps the layouts apart, while getDataBinder builds the same binding class for any of
        // them.
        add(R.layout.activity_brade_lor_nav_host, "layout/activity_brade_lor_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_telra_dor_nav_host, "layout/activity_telra_dor_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_card_shipping_status_nav_host, "layout/activity_card_shipping_status_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_external_transfer_nav_host, "layout/activity_external_transfer_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_onyze_terms_and_conditions_nav_host, "layout/activity_onyze_terms_and_conditions_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_ralda_vex_nav_host, "layout/activity_ralda_vex_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.activity_velbe_vio_nav_host, "layout/activity_velbe_vio_nav_host_0", "app.databinding.NavHostActivityBindingImpl");
        add(R.layout.invite_info_faq, "layout/invite_info_faq_0", "app.databinding.AccordionBinding5");
        add(R.layout.account_details_form, "layout/account_details_form_0", "app.databinding.AccountDetailsFormBinding");
        add(R.layout.component_action_tell_me, "layout/component_action_tell_me_0", "app.databinding.ActionTellMeBinding");
        add(R.layout.activity_activate_card_success, "layout/activity_activate_card_success_0", "app.databinding.ActivateCardSuccessBinding");
        add(R.layout.activate_first_card, "layout/activate_first_card_0", "app.databinding.ActivateFirstCardBinding");
        add(R.layout.activity_base_marketplace, "layout/activity_base_marketplace_0", "app.databinding.ActivityBaseMarketplaceBinding");
        add(R.layout.web_view, "layout/web_view_0", "app.databinding.ActivityBnextWebviewBinding");
        add(R.layout.activity_invite, "layout/activity_invite_0", "app.databinding.ActivityInviteBindingImpl");
        add(R.layout.activity_pending_topup_nav_host, "layout/activity_pending_topup_nav_host_0", "app.databinding.ActivityPendingTopupNavHostBindingImpl");
        add(R.layout.activity_split_payment_nav_host, "layout/activity_split_payment_nav_host_0", "app.databinding.ActivitySplitPaymentNavHostBindingImpl");
        add(R.layout.fragment_new_register_third_party_agreement_processed, "layout/fragment_new_register_third_party_agreement_processed_0", "app.databinding.AgreementProcessedBinding");
        // The class name needn't echo the layout name: the table is the only link between a layout
        // and its binding, so renaming a binding class means changing its string here too, or
        // binding that layout fails at run time.
        add(R.layout.component_bnext_section_entry_number_sorted, "layout/component_bnext_section_entry_number_sorted_0", "app.databinding.AmountTextBinding");
        add(R.layout.auto_complete, "layout/auto_complete_0", "app.databinding.AutoCompleteBinding");
        add(R.layout.component_transaction_balance_after, "layout/component_transaction_balance_after_0", "app.databinding.BalanceAfterBinding");
        add(R.layout.fragment_dashboard_balance_info, "layout/fragment_dashboard_balance_info_0", "app.databinding.BalanceInfoTableBinding");
        add(R.layout.crypto_transfer_bnext_contacts_banner, "layout/crypto_transfer_bnext_contacts_banner_0", "app.databinding.BannerBinding");
        add(R.layout.banner, "layout/banner_0", "app.databinding.BannerBinding3");
        add(R.layout.element_loyalty_offer_list_banner, "layout/element_loyalty_offer_list_banner_0", "app.databinding.BannerBinding4");
        add(R.layout.base_fragment_container, "layout/base_fragment_container_0", "app.databinding.BaseFragmentContainerBindingImpl");
        add(R.layout.base_main_and_detail, "layout/base_main_and_detail_0", "app.databinding.BaseMainAndDetailBindingImpl");
        add(R.layout.base_sca_digit_number, "layout/base_sca_digit_number_0", "app.databinding.BaseScaDigitNumberBindingImpl");
        add(R.layout.basic_item, "layout/basic_item_0", "app.databinding.BasicItemBindingImpl");
        add(R.layout.fragment_blocked_forever, "layout/fragment_blocked_forever_0", "app.databinding.BlockedForeverBinding2");
        add(R.layout.component_bnext_card_selector, "layout/component_bnext_card_selector_0", "app.databinding.BnextCardSelectorBindingImpl");
        add(R.layout.question, "layout/question_0", "app.databinding.BnextQuestionBinding");
        add(R.layout.fragment_change_card_pin_login, "layout/fragment_change_card_pin_login_0", "app.databinding.BradeLorLoginBindingImpl");
        add(R.layout.business_data_fragment, "layout/business_data_fragment_0", "app.databinding.BusinessDataFragmentBinding");
        add(R.layout.single_button, "layout/single_button_0", "app.databinding.ButtonBinding");
        add(R.layout.base_preview, "layout/base_preview_0", "app.databinding.CameraPreviewBinding");
        add(R.layout.fragment_dashboard_cards_google_pay_onboarding, "layout/fragment_dashboard_cards_google_pay_onboarding_0", "app.databinding.CardInfoBinding");
        add(R.layout.fragment_provider_generic_info_answer, "layout/fragment_provider_generic_info_answer_0", "app.databinding.CardTextBindingImpl");
        add(R.layout.image_two_text, "layout/image_two_text_0", "app.databinding.ChooseCardItemBinding");
        add(R.layout.activity_transactions, "layout/activity_transactions_0", "app.databinding.CollapsableToolbarFragmentBindingImpl");
        add(R.layout.element_dashboard_b3x_apr_info_faq, "layout/element_dashboard_b3x_apr_info_faq_0", "app.databinding.ComponentBnextAccordionBinding");
        add(R.layout.component_bnext_bottom_sheet, "layout/component_bnext_bottom_sheet_0", "app.databinding.ComponentBnextButtonBinding");
        add(R.layout.product_card_binding5, "layout/product_card_binding5_0", "app.databinding.ComponentBnextProductCardAltBinding");
        add(R.layout.element_loyalty_horizontal_cashback_offer, "layout/element_loyalty_horizontal_cashback_offer_0", "app.databinding.ComponentBnextProductCardBinding");
        add(R.layout.component_bnext_section_entry_image, "layout/component_bnext_section_entry_image_0", "app.databinding.ComponentBnextSectionEntryBinding");
        add(R.layout.component_bnext_toolbar, "layout/component_bnext_toolbar_0", "app.databinding.ComponentBnextToolbarBindingImpl");
        add(R.layout.component_content_parser_view, "layout/component_content_parser_view_0", "app.databinding.ComponentContentParserViewBinding");
        add(R.layout.component_frame, "layout/component_frame_0", "app.databinding.ComponentFrameBinding");
        add(R.layout.component_transaction_card_used, "layout/component_transaction_card_used_0", "app.databinding.ComponentImageTextBinding");
        add(R.layout.component_launch_provider_button, "layout/component_launch_provider_button_0", "app.databinding.ComponentLaunchProviderBinding");
        add(R.layout.component_premium_insurance_info, "layout/component_premium_insurance_info_0", "app.databinding.ComponentPremiumInsuranceInfoBindingImpl");
        add(R.layout.single_text_binding3, "layout/single_text_binding3_0", "app.databinding.ComponentPublicApiBulletBinding");
        add(R.layout.component_table, "layout/component_table_0", "app.databinding.ComponentTableBinding");
        add(R.layout.fragment_external_transfer_confirm, "layout/fragment_external_transfer_confirm_0", "app.databinding.ConfirmTableBinding");
        add(R.layout.fragment_dashboard_transactions_placeholder_request_title, "layout/fragment_dashboard_transactions_placeholder_request_title_0", "app.databinding.ConstraintTitleBindingBaseImpl");
        add(R.layout.element_contact, "layout/element_contact_0", "app.databinding.ContactBinding2");
        add(R.layout.insured_purchases_help_dialog, "layout/insured_purchases_help_dialog_0", "app.databinding.ContactDataBinding");
        add(R.layout.component_new_register_contact_data_edit, "layout/component_new_register_contact_data_edit_0", "app.databinding.ContactDataEditAddressBinding");
        add(R.layout.element_label_contact_list, "layout/element_label_contact_list_0", "app.databinding.ContactListLabelBinding");
        add(R.layout.fragment_crypto_transfer_show_all_clabe_contacts, "layout/fragment_crypto_transfer_show_all_clabe_contacts_0", "app.databinding.ContactsListBinding");
        add(R.layout.fragment_container_binding9, "layout/fragment_container_binding9_0", "app.databinding.ContainerBindingImpl");
        add(R.layout.component_black_mask, "layout/component_black_mask_0", "app.databinding.ContainerFrameBinding");
        add(R.layout.container_layout, "layout/container_layout_0", "app.databinding.ContainerLayoutBinding");
        add(R.layout.fragment_crypto_transfer_base_bnext_contacts, "layout/fragment_crypto_transfer_base_bnext_contacts_0", "app.databinding.ContainerViewBinding");
        add(R.layout.fragment_base_marketplace_product_detail, "layout/fragment_base_marketplace_product_detail_0", "app.databinding.ContentParserBinding2");
        add(R.layout.continue_form, "layout/continue_form_0", "app.databinding.ContinueFormBinding");
        add(R.layout.coordinator_banner, "layout/coordinator_banner_0", "app.databinding.CoordinatorBannerBinding");
        add(R.layout.component_copy_textview, "layout/component_copy_textview_0", "app.databinding.CopyTextviewBinding");
        add(R.layout.create_physical_card, "layout/create_physical_card_0", "app.databinding.CreatePhysicalCardBinding");
        add(R.layout.message_row, "layout/message_row_0", "app.databinding.CustomPopupItemBinding");
        add(R.layout.dashboard_cards, "layout/dashboard_cards_0", "app.databinding.DashboardCardsBinding");
        add(R.layout.dashboard_cards_v3, "layout/dashboard_cards_v3_0", "app.databinding.DashboardCardsV3Binding");
        add(R.layout.fragment_dashboard_more_v2, "layout/fragment_dashboard_more_v2_0", "app.databinding.DashboardMoreFragmentBinding");
        add(R.layout.component_dashboard_shipment_card_v3, "layout/component_dashboard_shipment_card_v3_0", "app.databinding.DashboardShipmentCardV3BindingImpl");
        add(R.layout.component_toolbar_dashboardv2, "layout/component_toolbar_dashboardv2_0", "app.databinding.DashboardToolbarBinding");
        add(R.layout.fragment_dashboard_transactions_placeholder_empty_item, "layout/fragment_dashboard_transactions_placeholder_empty_item_0", "app.databinding.DashboardTransactionsPlaceholderBinding");
        add(R.layout.lottie_web_view, "layout/lottie_web_view_0", "app.databinding.DashboardWebViewBinding");
        add(R.layout.component_data_verification_card, "layout/component_data_verification_card_0", "app.databinding.DataVerificationCardBinding");
        add(R.layout.fragment_dashboard_transactions_placeholder_date_separator_item, "layout/fragment_dashboard_transactions_placeholder_date_separator_item_0", "app.databinding.DateSeparatorItemBinding2");
        add(R.layout.fragment_settings_delete_account_crypto_balance, "layout/fragment_settings_delete_account_crypto_balance_0", "app.databinding.DeleteAccountBalanceBinding");
        add(R.layout.fragment_settings_delete_account_confirm, "layout/fragment_settings_delete_account_confirm_0", "app.databinding.DeleteAccountConfirmBindingImpl");
        add(R.layout.fragment_settings_delete_account_verify_password, "layout/fragment_settings_delete_account_verify_password_0", "app.databinding.DeleteAccountVerifyPasswordBinding");
        add(R.layout.fragment_settings_delete_account_withheld_balance, "layout/fragment_settings_delete_account_withheld_balance_0", "app.databinding.DeleteAccountWithheldBalanceBinding");
        add(R.layout.activity_new_register_delete_core17, "layout/activity_new_register_delete_core17_0", "app.databinding.DeleteCore17Binding");
        add(R.layout.element_marketplace_descuenta_list, "layout/element_marketplace_descuenta_list_0", "app.databinding.DescuentaHeaderBinding");
        add(R.layout.component_descuenta_header, "layout/component_descuenta_header_0", "app.databinding.DescuentaHeaderBinding2Impl");
        add(R.layout.component_transaction_actions, "layout/component_transaction_actions_0", "app.databinding.DividePaymentBinding");
        add(R.layout.zalne_lor_selector_type_item, "layout/zalne_lor_selector_type_item_0", "app.databinding.DropdownBinding");
        add(R.layout.component_edit_address, "layout/component_edit_address_0", "app.databinding.EditAddressBinding");
        add(R.layout.element_prefix_selector_list, "layout/element_prefix_selector_list_0", "app.databinding.ElementPrefixSelectorListBinding");
        add(R.layout.element_search_contact, "layout/element_search_contact_0", "app.databinding.ElementSearchContactBinding");
        add(R.layout.element_shipping_address, "layout/element_shipping_address_0", "app.databinding.ElementShippingAddressBinding");
        add(R.layout.element_entity_account, "layout/element_entity_account_0", "app.databinding.EntityAccountBinding");
        add(R.layout.fragment_main_and_detail_error_screen_master, "layout/fragment_main_and_detail_error_screen_master_0", "app.databinding.ErrorScreenMasterBinding");
        add(R.layout.fragment_main_and_detail_error_screen_slave, "layout/fragment_main_and_detail_error_screen_slave_0", "app.databinding.ErrorScreenSlaveBinding");
        add(R.layout.fenra_tor_selector, "layout/fenra_tor_selector_0", "app.databinding.FenraTorSelectorBinding");
        add(R.layout.forgotten_password_reset_fragment, "layout/forgotten_password_reset_fragment_0", "app.databinding.ForgottenPasswordResetFragmentBinding");
        add(R.layout.fragment_base_marketplace_list, "layout/fragment_base_marketplace_list_0", "app.databinding.FragmentBaseMarketplaceListBindingImpl");
        add(R.layout.fragment_base_onboarding_page_placeholder, "layout/fragment_base_onboarding_page_placeholder_0", "app.databinding.FragmentBaseOnboardingPageBinding");
        add(R.layout.fragment_bnext_toolbar_insurance, "layout/fragment_bnext_toolbar_insurance_0", "app.databinding.FragmentBnextToolbarInsuranceBinding");
        add(R.layout.fragment_card_shipping_status, "layout/fragment_card_shipping_status_0", "app.databinding.FragmentCardShippingStatusBinding");
        add(R.layout.fragment_card_shipping_status_edit_address, "layout/fragment_card_shipping_status_edit_address_0", "app.databinding.FragmentCardShippingStatusEditAddressBinding");
        add(R.layout.fragment_container, "layout/fragment_container_0", "app.databinding.FragmentContainerBinding");
        add(R.layout.container_view, "layout/container_view_0", "app.databinding.FragmentContainerBinding10");
        add(R.layout.fragment_container_binding_base2, "layout/fragment_container_binding_base2_0", "app.databinding.FragmentContainerBinding13");
        add(R.layout.fragment_container_binding2, "layout/fragment_container_binding2_0", "app.databinding.FragmentContainerBinding2");
        add(R.layout.fragment_host, "layout/fragment_host_0", "app.databinding.FragmentContainerBinding4");
        add(R.layout.fragment_frame, "layout/fragment_frame_0", "app.databinding.FragmentContainerBinding5");
        add(R.layout.activity_settings_delete_account_nav_host, "layout/activity_settings_delete_account_nav_host_0", "app.databinding.FragmentContainerBinding7");
        add(R.layout.fragment_container_binding8, "layout/fragment_container_binding8_0", "app.databinding.FragmentContainerBinding8Impl");
        add(R.layout.fragment_dashboard, "layout/fragment_dashboard_0", "app.databinding.FragmentDashboardBinding");
        add(R.layout.fragment_dashboard_transactions_no_moves_item, "layout/fragment_dashboard_transactions_no_moves_item_0", "app.databinding.FragmentDashboardTransactionsNoMovesItemBindingImpl");
        add(R.layout.fragment_dashboard_transactions_no_recent_moves_item, "layout/fragment_dashboard_transactions_no_recent_moves_item_0", "app.databinding.FragmentDashboardTransactionsNoRecentMovesItemBindingImpl");
        add(R.layout.fragment_dashboard_transactions_placeholder, "layout/fragment_dashboard_transactions_placeholder_0", "app.databinding.FragmentDashboardTransactionsPlaceholderBindingImpl");
        add(R.layout.fragment_external_transfer_account, "layout/fragment_external_transfer_account_0", "app.databinding.FragmentExternalTransferAccountBindingImpl");
        add(R.layout.fragment_fenra_tor_selector_info, "layout/fragment_fenra_tor_selector_info_0", "app.databinding.FragmentFenraTorSelectorInfoBinding");
        add(R.layout.fragment_help_support, "layout/fragment_help_support_0", "app.databinding.FragmentHelpSupportBindingImpl");
        add(R.layout.fragment_host_binding2, "layout/fragment_host_binding2_0", "app.databinding.FragmentHostBinding2Impl");
        add(R.layout.fragment_contacts_no_contacts_container, "layout/fragment_contacts_no_contacts_container_0", "app.databinding.FragmentHostBinding3");
        // Two layouts share FragmentHostBinding4; as with the nav hosts above, the tag settles the
        // layout id and the class name settles the binding.
        add(R.layout.activity_via_cash_nav_host, "layout/activity_via_cash_nav_host_0", "app.databinding.FragmentHostBinding4");
        add(R.layout.activity_zalne_lor_nav_host, "layout/activity_zalne_lor_nav_host_0", "app.databinding.FragmentHostBinding4");
        add(R.layout.fragment_loyalty_terms, "layout/fragment_loyalty_terms_0", "app.databinding.FragmentLoyaltyTermsBindingImpl");
        add(R.layout.fragment_loyalty_transaction_list, "layout/fragment_loyalty_transaction_list_0", "app.databinding.FragmentLoyaltyTransactionListBindingImpl");
        add(R.layout.fragment_loyalty_withdraw_v2, "layout/fragment_loyalty_withdraw_v2_0", "app.databinding.FragmentLoyaltyWithdrawV2BindingImpl");
        add(R.layout.fragment_new_register_additional_information_form, "layout/fragment_new_register_additional_information_form_0", "app.databinding.FragmentNewRegisterAdditionalInformationFormBindingImpl");
        add(R.layout.fragment_new_register_brale_tor, "layout/fragment_new_register_brale_tor_0", "app.databinding.FragmentNewRegisterBraleTorBinding");
        add(R.layout.fragment_new_register_cybe_lor_requirements, "layout/fragment_new_register_cybe_lor_requirements_0", "app.databinding.FragmentNewRegisterCybeLorRequirementsBindingImpl");
        add(R.layout.component_new_register_document_data_edit, "layout/component_new_register_document_data_edit_0", "app.databinding.FragmentNewRegisterDocumentDataEditBinding");
        add(R.layout.fragment_new_register_pelda_to_success, "layout/fragment_new_register_pelda_to_success_0", "app.databinding.FragmentNewRegisterPeldaToSuccessBindingImpl");
        add(R.layout.fragment_new_register_terms_conditions, "layout/fragment_new_register_terms_conditions_0", "app.databinding.FragmentNewRegisterTermsConditionsBindingImpl");
        add(R.layout.fragment_pager, "layout/fragment_pager_0", "app.databinding.FragmentPagerBindingImpl");
        add(R.layout.fragment_pending_topup_explanation, "layout/fragment_pending_topup_explanation_0", "app.databinding.FragmentPendingTopupExplanationBinding");
        add(R.layout.fragment_privacy_continue, "layout/fragment_privacy_continue_0", "app.databinding.FragmentPrivacyContinueBinding");
        add(R.layout.fragment_recycler_next_button, "layout/fragment_recycler_next_button_0", "app.databinding.FragmentRecyclerNextButtonBinding");
        add(R.layout.fragment_register_review_aux_image, "layout/fragment_register_review_aux_image_0", "app.databinding.FragmentRegisterReviewAuxImageBindingImpl");
        add(R.layout.fragment_help_support_images, "layout/fragment_help_support_images_0", "app.databinding.FragmentSupportImagesListBinding");
        add(R.layout.fragment_table, "layout/fragment_table_0", "app.databinding.FragmentTableBinding");
        add(R.layout.fragment_via_cash_login, "layout/fragment_via_cash_login_0", "app.databinding.FragmentViaCashLoginBindingImpl");
        add(R.layout.fragment_zalne_lor_bnext_contacts, "layout/fragment_zalne_lor_bnext_contacts_0", "app.databinding.FragmentZalneLorBnextContactsBindingImpl");
        add(R.layout.fragment_zalne_lor_send_money, "layout/fragment_zalne_lor_send_money_0", "app.databinding.FragmentZalneLorSendMoneyBindingImpl");
        add(R.layout.fragment_crypto_transfer_register_user, "layout/fragment_crypto_transfer_register_user_0", "app.databinding.FrameBinding");
        add(R.layout.frame_layout, "layout/frame_layout_0", "app.databinding.FrameLayoutBinding");
        add(R.layout.google_pay_item, "layout/google_pay_item_0", "app.databinding.GooglePayItemBinding");
        add(R.layout.element_loyalty_offer_list_header, "layout/element_loyalty_offer_list_header_0", "app.databinding.HeaderBindingImpl");
        add(R.layout.component_bnext_header_title, "layout/component_bnext_header_title_0", "app.databinding.HeaderTitleBinding");
        add(R.layout.settings_screen, "layout/settings_screen_0", "app.databinding.HelpActivityBindingImpl");
        add(R.layout.list_items_form, "layout/list_items_form_0", "app.databinding.HelpChatBindingImpl");
        add(R.layout.activity_help_support, "layout/activity_help_support_0", "app.databinding.HelpSupportBinding");
        add(R.layout.help_support_list, "layout/help_support_list_0", "app.databinding.HelpSupportListBinding");
        add(R.layout.element_horizontal_loyalty_offer_list, "layout/element_horizontal_loyalty_offer_list_0", "app.databinding.HorizontalOffersBindingImpl");
        add(R.layout.component_bnext_id_card_camera, "layout/component_bnext_id_card_camera_0", "app.databinding.IdCardCameraBinding");
        add(R.layout.image_header_body, "layout/image_header_body_0", "app.databinding.ImageHeaderBodyBinding");
        add(R.layout.icon_with_title_and_description, "layout/icon_with_title_and_description_0", "app.databinding.ImageValueBinding");
        add(R.layout.fragment_via_cash_info_faqs, "layout/fragment_via_cash_info_faqs_0", "app.databinding.InfoFaqsBindingBaseImpl");
        add(R.layout.element_crypto_transfer_input_type_item, "layout/element_crypto_transfer_input_type_item_0", "app.databinding.InputBinding");
        add(R.layout.fragment_topup_card_selector_change_alias, "layout/fragment_topup_card_selector_change_alias_0", "app.databinding.InputBindingImpl");
        add(R.layout.fragment_new_card_request_v2_insufficient_funds, "layout/fragment_new_card_request_v2_insufficient_funds_0", "app.databinding.InsufficientFundsBinding");
        add(R.layout.element_invite_contact, "layout/element_invite_contact_0", "app.databinding.InviteContactBinding");
        add(R.layout.single_text_binding4, "layout/single_text_binding4_0", "app.databinding.LicenseBindingImpl");
        add(R.layout.component_bnext_list_item, "layout/component_bnext_list_item_0", "app.databinding.ListItemBinding");
        add(R.layout.list_item_binding2, "layout/list_item_binding2_0", "app.databinding.ListItemBinding2");
        add(R.layout.fragment_crypto_transfer_contacts_contact, "layout/fragment_crypto_transfer_contacts_contact_0", "app.databinding.ListItemBinding3");
        add(R.layout.loading_overlay, "layout/loading_overlay_0", "app.databinding.LoadingOverlayBinding");
        add(R.layout.component_loading, "layout/component_loading_0", "app.databinding.LoadingScreenBinding");
        add(R.layout.component_loyalty_bullet, "layout/component_loyalty_bullet_0", "app.databinding.LoyaltyBulletBindingImpl");
        add(R.layout.loyalty_tier_info_expandable_view, "layout/loyalty_tier_info_expandable_view_0", "app.databinding.LoyaltyTierInfoExpandableBindingImpl");
        add(R.layout.activity_main_and_detail_nav_host, "layout/activity_main_and_detail_nav_host_0", "app.databinding.MainAndDetailBinding");
        add(R.layout.fragment_crypto_transfer_contacts, "layout/fragment_crypto_transfer_contacts_0", "app.databinding.MainTabsBinding");
        add(R.layout.more_grid_item, "layout/more_grid_item_0", "app.databinding.MoreGridItemBinding2");
        add(R.layout.more_list_item, "layout/more_list_item_0", "app.databinding.MoreListItemBinding");
        add(R.layout.text_view_content, "layout/text_view_content_0", "app.databinding.MoreListTitleBinding");
        // NavHostBinding is likewise shared, by nav_host and activity_loyalty_nav_host.
        add(R.layout.nav_host, "layout/nav_host_0", "app.databinding.NavHostBinding");
        add(R.layout.activity_loyalty_nav_host, "layout/activity_loyalty_nav_host_0", "app.databinding.NavHostBinding");
        add(R.layout.fragment_container_third, "layout/fragment_container_third_0", "app.databinding.NewCardActivityBinding");
        add(R.layout.fragment_new_register_almost_there, "layout/fragment_new_register_almost_there_0", "app.databinding.NewRegisterAlmostThereBindingImpl");
        add(R.layout.capture_nie, "layout/capture_nie_0", "app.databinding.NewRegisterCaptureNieFragmentBinding");
        add(R.layout.fragment_new_register_email_verification, "layout/fragment_new_register_email_verification_0", "app.databinding.NewRegisterEmailVerificationBindingImpl");
        add(R.layout.new_register_password_fragment, "layout/new_register_password_fragment_0", "app.databinding.NewRegisterPasswordFragmentBinding");
        add(R.layout.fragment_new_register_process, "layout/fragment_new_register_process_0", "app.databinding.NewRegisterProcessBinding");
        add(R.layout.fragment_new_register_verification, "layout/fragment_new_register_verification_0", "app.databinding.NewRegisterVerificationBindingImpl");
        add(R.layout.new_transfer, "layout/new_transfer_0", "app.databinding.NewTransferBinding");
        add(R.layout.fragment_container_binding11, "layout/fragment_container_binding11_0", "app.databinding.NorlaRoBindingImpl");
        add(R.layout.component_norsavio_review_document, "layout/component_norsavio_review_document_0", "app.databinding.NorsavioReviewDocumentBinding");
        add(R.layout.component_password_setting, "layout/component_password_setting_0", "app.databinding.PasswordSettingBinding2");
        add(R.layout.component_password_setting_screen, "layout/component_password_setting_screen_0", "app.databinding.PasswordSettingBinding3");
        add(R.layout.fragment_bnext_card_details_password, "layout/fragment_bnext_card_details_password_0", "app.databinding.PasswordSettingBinding4");
        add(R.layout.fragment_pecunia_sca_web_view, "layout/fragment_pecunia_sca_web_view_0", "app.databinding.PecuniaScaWebViewBindingBaseImpl");
        add(R.layout.fragment_pending_topup, "layout/fragment_pending_topup_0", "app.databinding.PendingTopupBinding");
        add(R.layout.fragment_contacts_permissions, "layout/fragment_contacts_permissions_0", "app.databinding.PermissionsBinding");
        add(R.layout.base_alert_table, "layout/base_alert_table_0", "app.databinding.PiggyBankDetailAlertBinding");
        add(R.layout.placeholder_binding2, "layout/placeholder_binding2_0", "app.databinding.PlaceholderBinding2Impl");
        add(R.layout.plain_text, "layout/plain_text_0", "app.databinding.PlainTextBinding");
        add(R.layout.recycler_list, "layout/recycler_list_0", "app.databinding.PopupRecyclerBinding");
        add(R.layout.product_card, "layout/product_card_0", "app.databinding.ProductCardBinding");
        add(R.layout.product_card_binding_base2, "layout/product_card_binding_base2_0", "app.databinding.ProductCardBinding10");
        add(R.layout.product_card_base, "layout/product_card_base_0", "app.databinding.ProductCardBinding11");
        add(R.layout.product_card_binding2, "layout/product_card_binding2_0", "app.databinding.ProductCardBinding2");
        add(R.layout.product_card_binding3, "layout/product_card_binding3_0", "app.databinding.ProductCardBinding3");
        add(R.layout.element_loyalty_horizontal_affiliation_offer, "layout/element_loyalty_horizontal_affiliation_offer_0", "app.databinding.ProductCardBinding4");
        add(R.layout.product_card_binding6, "layout/product_card_binding6_0", "app.databinding.ProductCardBinding7");
        add(R.layout.placeholder, "layout/placeholder_0", "app.databinding.ProductCardBinding8");
        add(R.layout.item_dashboard_b3x_utilities_carrousel_view_holder, "layout/item_dashboard_b3x_utilities_carrousel_view_holder_0", "app.databinding.ProductCardBinding9");
        add(R.layout.delete_account, "layout/delete_account_0", "app.databinding.ProviderInfoBinding");
        add(R.layout.fragment_container_fourth, "layout/fragment_container_fourth_0", "app.databinding.ProviderRiaActivityBinding");
        add(R.layout.fragment_provider_ria_contract_list, "layout/fragment_provider_ria_contract_list_0", "app.databinding.ProviderRiaContractListBinding");
        add(R.layout.questionnaire, "layout/questionnaire_0", "app.databinding.QuestionnaireBindingImpl");
        add(R.layout.premium_receipt_header, "layout/premium_receipt_header_0", "app.databinding.ReceiptHeaderBinding");
        add(R.layout.recycler_view_content, "layout/recycler_view_content_0", "app.databinding.RecyclerBinding2");
        add(R.layout.fragment_dashboard_cards_google_pay_more_info, "layout/fragment_dashboard_cards_google_pay_more_info_0", "app.databinding.RecyclerContainerBinding");
        add(R.layout.contact_list, "layout/contact_list_0", "app.databinding.RecyclerViewBinding");
        add(R.layout.element_vertical_loyalty_offer_list, "layout/element_vertical_loyalty_offer_list_0", "app.databinding.RecyclerViewBinding2");
        add(R.layout.fragment_new_register_address_prediction, "layout/fragment_new_register_address_prediction_0", "app.databinding.RegisterAddressPredictionBinding");
        add(R.layout.fragment_new_register_email, "layout/fragment_new_register_email_0", "app.databinding.RegisterEmailBinding");
        add(R.layout.fragment_new_register_agreement_signing, "layout/fragment_new_register_agreement_signing_0", "app.databinding.RegisterNorlaRoBinding");
        add(R.layout.profile_header, "layout/profile_header_0", "app.databinding.RequestMoneyBpayBindingImpl");
        add(R.layout.component_request_money_popup, "layout/component_request_money_popup_0", "app.databinding.RequestMoneyPopupBinding2");
        add(R.layout.fragment_new_register_document_selector_residence_alert, "layout/fragment_new_register_document_selector_residence_alert_0", "app.databinding.ResidenceAlertBinding");
        add(R.layout.element_residence_prediction, "layout/element_residence_prediction_0", "app.databinding.ResidencePredictionBinding");
        add(R.layout.element_residence_prediction_not_found, "layout/element_residence_prediction_not_found_0", "app.databinding.ResidencePredictionBinding2");
        add(R.layout.activity_review_picture, "layout/activity_review_picture_0", "app.databinding.ReviewPictureBindingImpl");
        add(R.layout.element_ria_contract_list_contract, "layout/element_ria_contract_list_contract_0", "app.databinding.RiaContractListBinding");
        add(R.layout.activity_round_up, "layout/activity_round_up_0", "app.databinding.RoundUpBinding");
        add(R.layout.fragment_round_up_terms_conditions, "layout/fragment_round_up_terms_conditions_0", "app.databinding.RoundUpTermsFragmentBinding");
        add(R.layout.fragment_container_second, "layout/fragment_container_second_0", "app.databinding.ScaActivityBinding");
        add(R.layout.single_text, "layout/single_text_0", "app.databinding.ScaDigitNumberBinding");
        add(R.layout.activity_scan_document_permissions_denied, "layout/activity_scan_document_permissions_denied_0", "app.databinding.ScanDocumentPermissionsDeniedBindingImpl");
        add(R.layout.lottie_animation, "layout/lottie_animation_0", "app.databinding.ScreenLoadingBinding");
        add(R.layout.plain, "layout/plain_0", "app.databinding.ScrollBinding");
        add(R.layout.fragment_loyalty_affiliation_offer_list, "layout/fragment_loyalty_affiliation_offer_list_0", "app.databinding.SearchListBinding");
        add(R.layout.fragment_loyalty_cashback_offer_list, "layout/fragment_loyalty_cashback_offer_list_0", "app.databinding.SearchRecyclerBinding");
        add(R.layout.component_bnext_section_entry, "layout/component_bnext_section_entry_0", "app.databinding.SectionEntryBinding");
        add(R.layout.component_bnext_section_title, "layout/component_bnext_section_title_0", "app.databinding.SectionTitleBindingImpl");
        add(R.layout.activity_settings_about, "layout/activity_settings_about_0", "app.databinding.SettingsAboutBinding");
        add(R.layout.base_settings_cancel, "layout/base_settings_cancel_0", "app.databinding.SettingsCancelReasonsBinding");
        add(R.layout.fragment_settings_delete_account_check_balance, "layout/fragment_settings_delete_account_check_balance_0", "app.databinding.SettingsDeleteAccountCheckBalanceBindingImpl");
        add(R.layout.fragment_settings_documentation, "layout/fragment_settings_documentation_0", "app.databinding.SettingsDocumentationBindingImpl");
        add(R.layout.fragment_settings_documentation_pending_confirmation, "layout/fragment_settings_documentation_pending_confirmation_0", "app.databinding.SettingsDocumentationPendingConfirmationBindingImpl");
        add(R.layout.element_settings_attribution_list, "layout/element_settings_attribution_list_0", "app.databinding.SettingsItemBinding");
        add(R.layout.activity_settings_notifications, "layout/activity_settings_notifications_0", "app.databinding.SettingsNotificationsBindingImpl");
        add(R.layout.activity_settings_check_profile_picture, "layout/activity_settings_check_profile_picture_0", "app.databinding.SettingsProfilePictureBinding");
        add(R.layout.settings_security, "layout/settings_security_0", "app.databinding.SettingsSecurityBinding");
        add(R.layout.settings_verify_password, "layout/settings_verify_password_0", "app.databinding.SettingsVerifyPasswordBinding");
        add(R.layout.component_new_card_request_shipping_method, "layout/component_new_card_request_shipping_method_0", "app.databinding.ShippingMethodBinding");
        add(R.layout.component_card_shipping_method, "layout/component_card_shipping_method_0", "app.databinding.ShippingMethodBinding2");
        add(R.layout.shipping_status_card, "layout/shipping_status_card_0", "app.databinding.ShippingStatusCardBinding");
        add(R.layout.simple_frame, "layout/simple_frame_0", "app.databinding.SimpleFrameBinding");
        add(R.layout.single_frame, "layout/single_frame_0", "app.databinding.SingleFrameBinding");
        add(R.layout.base_frame, "layout/base_frame_0", "app.databinding.SingleFrameBinding2");
        add(R.layout.dashboard_b3x_balance_header, "layout/dashboard_b3x_balance_header_0", "app.databinding.SolroVioBalanceHeaderBinding");
        add(R.layout.solro_vio_fragment, "layout/solro_vio_fragment_0", "app.databinding.SolroVioFragmentBinding");
        add(R.layout.fragment_dashboard_b3x_levels_info, "layout/fragment_dashboard_b3x_levels_info_0", "app.databinding.SolroVioLevelsInfoBinding");
        add(R.layout.contact_view, "layout/contact_view_0", "app.databinding.SplitPaymentRowBinding");
        add(R.layout.statement_recycler, "layout/statement_recycler_0", "app.databinding.StatementRecyclerBinding");
        add(R.layout.statement_table, "layout/statement_table_0", "app.databinding.StatementTableBinding");
        add(R.layout.status_label, "layout/status_label_0", "app.databinding.StatusLabelBinding");
        add(R.layout.element_loyalty_info_header, "layout/element_loyalty_info_header_0", "app.databinding.SubtitleTextBinding");
        add(R.layout.element_support, "layout/element_support_0", "app.databinding.SupportCellBinding");
        add(R.layout.fragment_loyalty_dashboard, "layout/fragment_loyalty_dashboard_0", "app.databinding.TabbedToolbarBinding");
        add(R.layout.table, "layout/table_0", "app.databinding.TableBinding");
        add(R.layout.element_loyalty_info_table, "layout/element_loyalty_info_table_0", "app.databinding.TableBinding3");
        add(R.layout.table_base, "layout/table_base_0", "app.databinding.TableBinding4");
        add(R.layout.table_screen, "layout/table_screen_0", "app.databinding.TableButtonBindingImpl");
        add(R.layout.table_button_toolbar, "layout/table_button_toolbar_0", "app.databinding.TableButtonToolbarBindingImpl");
        add(R.layout.table_container_binding2, "layout/table_container_binding2_0", "app.databinding.TableContainerBinding2");
        add(R.layout.table_layout, "layout/table_layout_0", "app.databinding.TableLayoutBindingImpl");
        add(R.layout.activity_take_picture, "layout/activity_take_picture_0", "app.databinding.TakePictureBinding");
        add(R.layout.component_tellme_news_notification, "layout/component_tellme_news_notification_0", "app.databinding.TellMeNewsNotificationBinding");
        add(R.layout.component_terms_conditions, "layout/component_terms_conditions_0", "app.databinding.TermsConditionsBinding");
        add(R.layout.text, "layout/text_0", "app.databinding.TextBinding");
        add(R.layout.text_binding2, "layout/text_binding2_0", "app.databinding.TextBinding2");
        add(R.layout.element_loyalty_info_text, "layout/element_loyalty_info_text_0", "app.databinding.TextBinding3Impl");
        add(R.layout.text_only, "layout/text_only_0", "app.databinding.TextOnlyBinding");
        // A <merge> layout: its binding is built by the View[] overload of getDataBinder, or by
        // the single-view overload when inflation yields just one view, which that overload wraps
        // into an array.
        addMerge(R.layout.text_views, "layout/text_views_0", "app.databinding.TextViewsBinding2");
        add(R.layout.fragment_new_register_third_party_agrement_webview, "layout/fragment_new_register_third_party_agrement_webview_0", "app.databinding.ThirdPartyNorlaRoBinding");
        // The second merge layout; TitleDescriptionBinding has to offer a public
        // (DataBindingComponent, View[]) constructor for the reflective lookup to find it.
        addMerge(R.layout.title_description, "layout/title_description_0", "app.databinding.TitleDescriptionBinding");
        add(R.layout.component_custom_action_layout, "layout/component_custom_action_layout_0", "app.databinding.TitleFrameBindingImpl");
        add(R.layout.element_google_pay_more_info_body, "layout/element_google_pay_more_info_body_0", "app.databinding.TitleTextBinding");
        add(R.layout.plain_binding3, "layout/plain_binding3_0", "app.databinding.ToolbarContainerBinding");
        add(R.layout.fragment_external_transfer_amount, "layout/fragment_external_transfer_amount_0", "app.databinding.ToolbarFormBinding");
        add(R.layout.toolbar_report, "layout/toolbar_report_0", "app.databinding.ToolbarReportBinding");
        add(R.layout.fragment_topup_success_dialog, "layout/fragment_topup_success_dialog_0", "app.databinding.TopUpSuccessDialogBinding");
        add(R.layout.fragment_via_cash_withdrawal, "layout/fragment_via_cash_withdrawal_0", "app.databinding.TopupCashWithdrawalBindingImpl");
        add(R.layout.card_selector_form, "layout/card_selector_form_0", "app.databinding.TopupTransferBinding");
        add(R.layout.component_transaction_category, "layout/component_transaction_category_0", "app.databinding.TransactionCategoryBinding2");
        add(R.layout.component_transaction_date_address, "layout/component_transaction_date_address_0", "app.databinding.TransactionDateAddressBinding2");
        add(R.layout.activity_dashboard_transactions_detail, "layout/activity_dashboard_transactions_detail_0", "app.databinding.TransactionDetailBinding2");
        add(R.layout.loyalty_transaction_detail, "layout/loyalty_transaction_detail_0", "app.databinding.TransactionDetailBinding3");
        add(R.layout.component_transaction_details, "layout/component_transaction_details_0", "app.databinding.TransactionDetailsBindingImpl");
        add(R.layout.component_transaction_item, "layout/component_transaction_item_0", "app.databinding.TransactionItemBindingImpl");
        add(R.layout.text_image_text, "layout/text_image_text_0", "app.databinding.TransactionLabelBinding");
        add(R.layout.transaction_payment_details, "layout/transaction_payment_details_0", "app.databinding.TransactionPaymentDetailsBinding");
        add(R.layout.fragment_dashboard_transactions_placeholder_item, "layout/fragment_dashboard_transactions_placeholder_item_0", "app.databinding.TransactionPlaceholderBinding");
        add(R.layout.component_transaction_recipient, "layout/component_transaction_recipient_0", "app.databinding.TransactionRecipientBindingImpl");
        add(R.layout.component_transaction_solution, "layout/component_transaction_solution_0", "app.databinding.TransactionSolutionBinding2");
        add(R.layout.component_transaction_solution_options, "layout/component_transaction_solution_options_0", "app.databinding.TransactionSolutionBindingImpl");
        add(R.layout.component_transaction_voice_memo, "layout/component_transaction_voice_memo_0", "app.databinding.TransactionVoiceMemoBinding");
        add(R.layout.fragment_dashboard_transactions, "layout/fragment_dashboard_transactions_0", "app.databinding.TransactionsActionsBinding");
        add(R.layout.dashboard_transactions, "layout/dashboard_transactions_0", "app.databinding.TransactionsHeaderBinding");
        add(R.layout.two_text, "layout/two_text_0", "app.databinding.TwoTextBindingImpl");
        add(R.layout.activity_user_selection, "layout/activity_user_selection_0", "app.databinding.UserSelectionBindingImpl");
        add(R.layout.fragment_validate_phone, "layout/fragment_validate_phone_0", "app.databinding.ValidatePhoneNumberBinding");
        add(R.layout.fragment_validate_sms, "layout/fragment_validate_sms_0", "app.databinding.ValidateSmsBinding2");
        add(R.layout.value, "layout/value_0", "app.databinding.ValueBinding");
        add(R.layout.fragment_new_card_request_v2_address, "layout/fragment_new_card_request_v2_address_0", "app.databinding.VelbeVioAddressBinding2");
        add(R.layout.velbe_vio_address_fragment, "layout/velbe_vio_address_fragment_0", "app.databinding.VelbeVioAddressFragmentBinding");
        add(R.layout.fragment_new_card_request_card_selector, "layout/fragment_new_card_request_card_selector_0", "app.databinding.VelbeVioBinding");
        add(R.layout.fragment_new_card_request_onboarding, "layout/fragment_new_card_request_onboarding_0", "app.databinding.VelbeVioOnboardingFragmentBinding");
        add(R.layout.fragment_new_card_request_order_confirmation, "layout/fragment_new_card_request_order_confirmation_0", "app.databinding.VelbeVioOrderConfirmationBinding");
        add(R.layout.component_new_card_request_order_confirmation_upgrade_item, "layout/component_new_card_request_order_confirmation_upgrade_item_0", "app.databinding.VelbeVioOrderConfirmationUpgradeItemBindingImpl");
        add(R.layout.component_new_card_request_order_confirmation_upgrade_subscription, "layout/component_new_card_request_order_confirmation_upgrade_subscription_0", "app.databinding.VelbeVioOrderConfirmationUpgradeSubscriptionBindingImpl");
        add(R.layout.fragment_new_card_request_v2_selector, "layout/fragment_new_card_request_v2_selector_0", "app.databinding.VelbeVioV2SelectorBindingImpl");
        add(R.layout.fragment_via_cash_generate_code, "layout/fragment_via_cash_generate_code_0", "app.databinding.ViaCashGenerateCodeBindingImpl");
        add(R.layout.fragment_via_cash_topup, "layout/fragment_via_cash_topup_0", "app.databinding.ViaCashTopupBindingImpl");
        add(R.layout.fragment_crypto_transfer_confirm, "layout/fragment_crypto_transfer_confirm_0", "app.databinding.ZalneLorConfirmBindingImpl");
        add(R.layout.image_text, "layout/image_text_0", "app.databinding.ZalneLorContactsBinding2");
        add(R.layout.recycler, "layout/recycler_0", "app.databinding.ZalneLorContactsBinding3");
        add(R.layout.fragment_crypto_transfer_detail, "layout/fragment_crypto_transfer_detail_0", "app.databinding.ZalneLorDetailBindingBaseImpl");
        add(R.layout.fragment_crypto_transfer_transaction_list, "layout/fragment_crypto_transfer_transaction_list_0", "app.databinding.ZalneLorListBinding");
        add(R.layout.fragment_crypto_transfer_send_money_limits, "layout/fragment_crypto_transfer_send_money_limits_0", "app.databinding.ZalneLorSendMoneyLimitsBindingImpl");
        add(R.layout.component_header_card_title, "layout/component_header_card_title_0", "app.databinding.ZendeskTitleBinding");
        // From here the class names start with databinding rather than app.databinding.
        // Class.forName takes each string exactly as written, so it has to be the binding class's
        // real fully qualified name.
        add(R.layout.activity_contact_selection, "layout/activity_contact_selection_0", "databinding.ActivityContactSelectionBindingImpl");
        add(R.layout.activity_new_register_error, "layout/activity_new_register_error_0", "databinding.ActivityNewRegisterErrorBindingImpl");
        add(R.layout.activity_splash, "layout/activity_splash_0", "databinding.ActivitySplashBindingImpl");
        add(R.layout.activity_validate_contacts_permissions_nav_host, "layout/activity_validate_contacts_permissions_nav_host_0", "databinding.ActivityValidateContactsPermissionsNavHostBindingImpl");
        add(R.layout.fragment_settings_delete_account, "layout/fragment_settings_delete_account_0", "databinding.DeleteAccountBindingImpl");
        add(R.layout.fragment_forgotten_password_reset_step2, "layout/fragment_forgotten_password_reset_step2_0", "databinding.ForgottenPasswordResetStep2FragmentBindingImpl");
        add(R.layout.fragment_crypto_transfer_is_user_registered, "layout/fragment_crypto_transfer_is_user_registered_0", "databinding.FragmentCryptoTransferIsUserRegisteredBindingImpl");
        add(R.layout.fragment_dashboard_transactions_placeholder_movements_title, "layout/fragment_dashboard_transactions_placeholder_movements_title_0", "databinding.FragmentDashboardTransactionsPlaceholderMovementsTitleBindingImpl");
        add(R.layout.fragment_fullscreen_video, "layout/fragment_fullscreen_video_0", "databinding.FragmentFullscreenVideoBindingImpl");
        add(R.layout.fragment_insured_purchases_dialog, "layout/fragment_insured_purchases_dialog_0", "databinding.FragmentInsuredPurchasesDialogBindingImpl");
        add(R.layout.fragment_insured_purchases_help_dialog, "layout/fragment_insured_purchases_help_dialog_0", "databinding.FragmentInsuredPurchasesHelpDialogBindingImpl");
        add(R.layout.fragment_new_card_request_order_confirmation_premium_card, "layout/fragment_new_card_request_order_confirmation_premium_card_0", "databinding.FragmentNewCardRequestOrderConfirmationPremiumCardBindingImpl");
        add(R.layout.fragment_split_payment_enter_amount, "layout/fragment_split_payment_enter_amount_0", "databinding.FragmentSplitPaymentEnterAmountBindingImpl");
        add(R.layout.fragment_via_cash_map, "layout/fragment_via_cash_map_0", "databinding.FragmentViaCashMapBindingImpl");
        add(R.layout.fragment_via_cash_onboarding, "layout/fragment_via_cash_onboarding_0", "databinding.FragmentViaCashOnboardingBindingImpl");
        add(R.layout.legacy_fragment_new_register_mobbscan_error, "layout/legacy_fragment_new_register_mobbscan_error_0", "databinding.LegacyFragmentNewRegisterMobbscanErrorBindingBaseImpl");
        add(R.layout.fragment_new_card_request_v2_summary, "layout/fragment_new_card_request_v2_summary_0", "databinding.NewCardRequestV2SummaryBindingBase2Impl");
        add(R.layout.fragment_new_card_type_selector, "layout/fragment_new_card_type_selector_0", "databinding.NewCardTypeSelectorFragmentBindingImpl");
        add(R.layout.fragment_sca_sms_validation, "layout/fragment_sca_sms_validation_0", "databinding.SCASMSValidationBindingImpl");
        add(R.layout.fragment_sca_black_list, "layout/fragment_sca_black_list_0", "databinding.ScaBlackListBindingImpl");
        add(R.layout.activity_settings, "layout/activity_settings_0", "databinding.SettingsBindingImpl");
        add(R.layout.component_transaction_return_receipt, "layout/component_transaction_return_receipt_0", "databinding.TransactionReturnReceiptBindingImpl");
        add(R.layout.fragment_via_cash_health_check, "layout/fragment_via_cash_health_check_0", "databinding.ViaCashHealthCheckBindingImpl");
        add(R.layout.via_cash_info_faq_adapter, "layout/via_cash_info_faq_adapter_0", "databinding.ViaCashInfoFaqBindingImpl");
        add(R.layout.fragment_via_cash_is_user_registered, "layout/fragment_via_cash_is_user_registered_0", "databinding.ViaCashIsUserRegisteredBindingImpl");
        // A third package prefix, com.dravono.bnext.databinding, again handed to Class.forName
        // unchanged.
        add(R.layout.fragment_dashboard_marketplace, "layout/fragment_dashboard_marketplace_0", "com.dravono.bnext.databinding.FragmentDashboardMarketplaceBindingImpl");
        add(R.layout.fragment_dashboard_payments_transfers, "layout/fragment_dashboard_payments_transfers_0", "com.dravono.bnext.databinding.FragmentDashboardPaymentsTransfersBindingImpl");
        add(R.layout.activity_blocked_forever, "layout/activity_blocked_forever_0", "com.dravono.bnext.databinding.ActivityBlockedForeverBindingImpl");
        add(R.layout.fragment_renre_to, "layout/fragment_renre_to_0", "com.dravono.bnext.databinding.FragmentRenreToBindingImpl");
        add(R.layout.fragment_activate_card_input, "layout/fragment_activate_card_input_0", "com.dravono.bnext.databinding.FragmentActivateCardInputBindingImpl");
        add(R.layout.fragment_split_payment_statement_selection, "layout/fragment_split_payment_statement_selection_0", "com.dravono.bnext.databinding.FragmentSplitPaymentStatementSelectionBindingImpl");
        add(R.layout.fragment_loyalty_onboarding, "layout/fragment_loyalty_onboarding_0", "com.dravono.bnext.databinding.FragmentLoyaltyOnboardingBindingImpl");
        add(R.layout.fragment_split_payment_split_payment, "layout/fragment_split_payment_split_payment_0", "com.dravono.bnext.databinding.FragmentSplitPaymentSplitPaymentBindingImpl");
        // Binding variable ids with their property names. Ids never put here, such as 1 or 5, give
        // null from convertBrIdToString, and the same name may appear under several ids.
        BR_NAMES.put(2, "address");
        BR_NAMES.put(3, "expanded");
        BR_NAMES.put(4, "amount");
        BR_NAMES.put(7, "title");
        BR_NAMES.put(11, "checked");
        BR_NAMES.put(13, "title");
        BR_NAMES.put(15, "card");
        BR_NAMES.put(16, "title");
        BR_NAMES.put(17, "subtitle");
        BR_NAMES.put(19, "amount");
        BR_NAMES.put(21, "showContainer");
        BR_NAMES.put(22, "subtitle");
        BR_NAMES.put(23, "promotionText");
        BR_NAMES.put(24, "showPromotion");
        BR_NAMES.put(25, "originalPrice");
        BR_NAMES.put(26, "showOriginalPrice");
        BR_NAMES.put(27, "title");
        BR_NAMES.put(33, "currency");
        BR_NAMES.put(34, "visible");
        BR_NAMES.put(35, "subtitle");
        BR_NAMES.put(43, "iconVisible");
        BR_NAMES.put(44, "loading");
        BR_NAMES.put(49, "enabled");
        BR_NAMES.put(50, "title");
        BR_NAMES.put(62, "iconResId");
        BR_NAMES.put(67, "isActive");
        BR_NAMES.put(74, "expanded");
        BR_NAMES.put(80, "loaderVisible");
        BR_NAMES.put(81, "loading");
        BR_NAMES.put(82, "enabledState");
        BR_NAMES.put(86, "name");
        BR_NAMES.put(91, "subtitle");
        BR_NAMES.put(98, "subtitle");
        BR_NAMES.put(110, "selected");
        BR_NAMES.put(111, "visibleState");
        BR_NAMES.put(113, "checkboxVisible");
        BR_NAMES.put(120, "description");
        BR_NAMES.put(121, "transaction");
        BR_NAMES.put(124, "visibleFlag");
        BR_NAMES.put(132, "isCategoryVisible");
        BR_NAMES.put(133, "cardBlocked");
        BR_NAMES.put(134, "isPremium");
        BR_NAMES.put(135, "imageProduct");
        BR_NAMES.put(136, "imageHeader");
        BR_NAMES.put(137, "discountType");
        BR_NAMES.put(138, "discountTo");
        BR_NAMES.put(139, "discountAmount");
        BR_NAMES.put(140, "showPremium");
        // SparseArray keeps its keys sorted whatever the order of insertion, so id 0 put last is
        // still the first key. "_all" is data binding's id for a change to every property of an
        // observable object.
        BR_NAMES.put(0, "_all");
    }

    /**
     * Builds the binding for a layout whose root is one view. The steps are: look up the layout
     * name by id, read the root view's tag, find a single-view binder for that tag or, failing
     * that, a merge binder for a one-view merge layout, check that the tag's own layout id equals
     * the id asked for, then construct. Example: layoutId R.layout.accordion with root tag
     * "layout/accordion_0" builds AccordionBinding; the same root asked for under any other layout
     * id is rejected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // LAYOUT_NAMES.get gives null for every id never registered; that null is the sign that
        // the layout belongs to some other mapper.
        String name = LAYOUT_NAMES.get(layoutId);
        if (name == null) {
            // An unknown layout id is a miss, not an error; returning null lets the library ask
            // its other mappers, such as the one collectDependencies returns, for this layout.
            return null;
        }
        // The tag, not the layout id, chooses the binder; the layout id only confirms the choice.
        Object tag = view.getTag();
        if (tag == null) {
            // A layout this mapper knows needs a tagged root; without a tag no binder can be
            // matched, so this is treated as an error rather than a miss.
            throw new RuntimeException("view must have a tag");
        }
        // HashMap.get compares keys with equals, so any String tag with the same text matches; a
        // tag of another type finds nothing and ends in one of the branches below.
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(tag);
        // A <merge> layout with one view comes here with that view alone.
        if (binder == null && MERGE_BINDERS.containsKey(tag) && LAYOUT_IDS.get(tag) == layoutId) {
            // The lone view is wrapped into a one-element array so that the merge binding's View[]
            // constructor can take it. addMerge wrote LAYOUT_IDS together with MERGE_BINDERS, so
            // the unboxed comparison in the condition above always has a value to compare.
            return MERGE_BINDERS.get(tag).apply(component, new View[] {view});
        }
        // Two failures share this branch: a tag with no binder at all, and a tag registered for a
        // different layout. When binder is null the || stops before the comparison; when it isn't,
        // add wrote LAYOUT_IDS for that tag too, so unboxing never meets null. Example: root tag
        // "layout/banner_0" asked for under R.layout.accordion finds BannerBinding3's binder, but
        // LAYOUT_IDS gives R.layout.banner, so this throws.
        if (binder == null || LAYOUT_IDS.get(tag) != layoutId) {
            // The message names the layout asked for, from LAYOUT_NAMES, and the tag actually
            // found; in the example above it names "accordion" and shows "layout/banner_0".
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Runs the reflective constructor; any reflective failure comes out as the
        // IllegalStateException built in binder.
        return binder.apply(component, view);
    }

    /**
     * Builds the binding for a <merge> layout from its top-level views, matched by the first
     * view's tag. Unlike the single-view overload, each mismatch here, including a tag that
     * belongs to a single-view layout, gives null instead of an exception; only a missing tag on
     * the first view throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no first view to take a tag from, so it is answered with null
        // before views[0] is read; an unknown layout id gets the same answer.
        if (views == null || views.length == 0 || LAYOUT_NAMES.get(layoutId) == null) {
            return null;
        }
        // Only the first view's tag is read; the other views' tags play no part in choosing the
        // binder.
        Object tag = views[0].getTag();
        if (tag == null) {
            // Same rule as the single-view overload: a known layout whose first view has no tag is
            // an error, not a miss.
            throw new RuntimeException("view must have a tag");
        }
        BiFunction<DataBindingComponent, View[], ViewDataBinding> binder = MERGE_BINDERS.get(tag);
        // A null binder stops the || before the unboxed comparison, and addMerge wrote LAYOUT_IDS
        // together with MERGE_BINDERS, so the comparison always has a value. Example: views tagged
        // "layout/title_description_0" pass under R.layout.title_description, but under
        // R.layout.text_views they give null.
        if (binder == null || LAYOUT_IDS.get(tag) != layoutId) {
            return null;
        }
        // The whole array, in the order given, goes to the binding's View[] constructor.
        return binder.apply(component, views);
    }

    /**
     * Turns a root tag back into its layout id, using the same table getDataBinder checks against.
     * A null tag and an unregistered tag both give 0, which no resource id takes, so 0 means the
     * tag isn't a layout of this mapper. Example: "layout/value_0" gives R.layout.value, while
     * "layout/value_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // Unboxing happens only after the null test, so an unknown tag yields 0 rather than a
        // NullPointerException.
        return id == null ? 0 : id;
    }

    /**
     * Gives the property name for a variable id, or null for an id not in BR_NAMES; because names
     * repeat, "title" could have come from any of five ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    /**
     * Lists the other mappers to consult for layouts this one doesn't know: here only the mapper
     * of the library's base adapters module. Each call makes a new list and a new mapper object.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the one mapper it will hold.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
