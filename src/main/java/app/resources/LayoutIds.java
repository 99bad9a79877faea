/*
 * Aliases layout resource ids so toolkit views and bindings can inflate through these fields, for
 * example LayoutInflater.inflate(LayoutIds.alert, parent, false). Renaming or deleting a layout
 * file breaks the R reference here at compile time rather than at inflation.
 */
package app.resources;

import com.dravono.bnext.R;

/**
 * Layouts the toolkit views and bindings inflate.
 */
public final class LayoutIds {
    public static final int accountItem = R.layout.account_item;
    public static final int actionIcon = R.layout.action_icon;
    public static final int alert = R.layout.alert;
    public static final int badge = R.layout.badge;
    public static final int bannerLayout = R.layout.banner_layout;
    public static final int buttonBadgeCard = R.layout.button_badge_card;
    /**
     * buttonDocked and dockedButton, further down, name two distinct layout files despite the
     * mirrored names. Check which one a view inflates before editing either.
     */
    public static final int buttonDocked = R.layout.button_docked;
    public static final int buttonGroup = R.layout.button_group;
    public static final int buttonLayout = R.layout.button_layout;
    public static final int buttonPager = R.layout.button_pager;
    public static final int checkBoxRow = R.layout.check_box_row;
    public static final int collapsingLinear = R.layout.collapsing_linear;
    public static final int collapsingToolbar = R.layout.collapsing_toolbar;
    public static final int componentInputPassword = R.layout.component_input_password;
    public static final int datePicker = R.layout.date_picker;
    public static final int detailForm = R.layout.detail_form;
    public static final int detailHeader = R.layout.detail_header;
    public static final int divider = R.layout.divider;
    public static final int dockedButton = R.layout.docked_button;
    /**
     * dropdown, dropdownInput and dropdownItem are three distinct files, so a change to one leaves
     * the other two as they are.
     */
    public static final int dropdown = R.layout.dropdown;
    public static final int dropdownInput = R.layout.dropdown_input;
    public static final int dropdownItem = R.layout.dropdown_item;
    public static final int flagLayout = R.layout.flag_layout;
    public static final int formFieldsLayout = R.layout.form_fields_layout;
    public static final int iconLabel = R.layout.icon_label;
    public static final int imagePairLayout = R.layout.image_pair_layout;
    public static final int imageTextItem = R.layout.image_text_item;
    public static final int imageTextLayout = R.layout.image_text_layout;
    public static final int linearInputLayout = R.layout.linear_input_layout;
    /**
     * lottieImage and lottieImageOverlay are separate files. Switching between them means
     * inflating a different layout, not changing a setting on the same one.
     */
    public static final int lottieCard = R.layout.lottie_card;
    public static final int lottieImage = R.layout.lottie_image;
    public static final int lottieImageOverlay = R.layout.lottie_image_overlay;
    public static final int onboardingLayout = R.layout.onboarding_layout;
    /**
     * Besides onboardingLayout, this is the only onboarding field, and it points to
     * onboarding_view2.
     */
    public static final int onboardingView2 = R.layout.onboarding_view2;
    public static final int passwordNumpad = R.layout.password_numpad;
    public static final int phoneInputLayout = R.layout.phone_input_layout;
    public static final int pinInputLayout = R.layout.pin_input_layout;
    public static final int placeholderLayout = R.layout.placeholder_layout;
    /**
     * radioButton and radioOption, like rootConstraint and rootView below, are separate files with
     * similar names, so an edit to one touches only the layout that field names.
     */
    public static final int radioButton = R.layout.radio_button;
    public static final int radioOption = R.layout.radio_option;
    public static final int rootConstraint = R.layout.root_constraint;
    public static final int rootView = R.layout.root_view;
    public static final int scrollableToolbar = R.layout.scrollable_toolbar;
    public static final int searchInputLayout = R.layout.search_input_layout;
    public static final int summaryCard = R.layout.summary_card;
    public static final int tabbedPager = R.layout.tabbed_pager;
    public static final int textInput = R.layout.text_input;
    /**
     * toolbar, toolbarDivider, collapsingToolbar and scrollableToolbar are four separate layouts,
     * so a toolbar change may have to be repeated in each one.
     */
    public static final int toolbar = R.layout.toolbar;
    public static final int toolbarDivider = R.layout.toolbar_divider;
}
