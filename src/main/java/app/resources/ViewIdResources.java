/*
 * Gathers int constants in two blocks: letter-named fields with literal values, then named fields
 * that each copy the R.id entry whose snake_case name matches the field's own camel-case name. The
 * literal block is declared letter by letter, uppercase A to Z and then lowercase, each letter
 * with up to four suffix variants, but its values rise by suffix set instead. Every field is
 * public static final and the class has no methods, so nothing here runs beyond static
 * initialisation.
 */
package app.resources;

import com.dravono.bnext.R;

public final class ViewIdResources {
	/**
	 * Literal fields like this one are compile-time constants, so javac copies the number into
	 * each class that reads them, and a changed value only takes effect once those readers are
	 * recompiled. No two literal fields share a value, and within each suffix set the lowercase
	 * letters sit below the uppercase ones: viewIdLowerZ is 2131362669 and this field is
	 * 2131362670.
	 */
	public static final int viewIdA = 2131362670;

	/**
	 * The uppercase 0 set runs from this value, 2131362884, to viewIdZ0 at 2131362911, and starts
	 * exactly one above viewIdLowerZ0 at 2131362883, the top of the lowercase 0 set.
	 */
	public static final int viewIdA0 = 2131362884;

	/**
	 * The uppercase 1 set starts here at 2131362991, one above viewIdLowerZ1 at 2131362990, and
	 * ends with viewIdZ1 at 2131363991.
	 */
	public static final int viewIdA1 = 2131362991;

	/**
	 * The uppercase 2 set starts at 2131364492, two above viewIdLowerZ2 at 2131364490, and holds
	 * the highest values of all the literal sets; its largest member is viewIdO2 at 2131364665.
	 */
	public static final int viewIdA2 = 2131364492;

	/**
	 * The unsuffixed uppercase values step by one from here to viewIdR, but viewIdA is 2131362670
	 * and this is 2131362672, so the step between A and B is two and no field holds 2131362671.
	 */
	public static final int viewIdB = 2131362672;

	public static final int viewIdB0 = 2131362885;

	public static final int viewIdB1 = 2131362992;

	/**
	 * Steps in the uppercase 2 set are uneven: viewIdA2 is 2131364492 and this is 2131364589, 97
	 * higher, while viewIdF2, viewIdG2 and viewIdH2 rise by one each.
	 */
	public static final int viewIdB2 = 2131364589;

	public static final int viewIdC = 2131362673;

	public static final int viewIdC0 = 2131362886;

	public static final int viewIdC1 = 2131362993;

	public static final int viewIdC2 = 2131364614;

	public static final int viewIdD = 2131362674;

	public static final int viewIdD0 = 2131362887;

	public static final int viewIdD1 = 2131362994;

	public static final int viewIdD2 = 2131364626;

	public static final int viewIdE = 2131362675;

	public static final int viewIdE0 = 2131362888;

	public static final int viewIdE1 = 2131362995;

	public static final int viewIdE2 = 2131364630;

	public static final int viewIdF = 2131362676;

	public static final int viewIdF0 = 2131362889;

	public static final int viewIdF1 = 2131362996;

	public static final int viewIdF2 = 2131364652;

	public static final int viewIdG = 2131362677;

	public static final int viewIdG0 = 2131362890;

	public static final int viewIdG1 = 2131362997;

	public static final int viewIdG2 = 2131364653;

	public static final int viewIdH = 2131362678;

	public static final int viewIdH0 = 2131362891;

	/**
	 * The uppercase 1 set jumps here: viewIdG1 is 2131362997 and this is 2131363013, a step of 16
	 * after the run of ones from viewIdA1.
	 */
	public static final int viewIdH1 = 2131363013;

	public static final int viewIdH2 = 2131364654;

	public static final int viewIdI = 2131362679;

	public static final int viewIdI0 = 2131362892;

	public static final int viewIdI1 = 2131363014;

	public static final int viewIdI2 = 2131364656;

	public static final int viewIdJ = 2131362680;

	public static final int viewIdJ0 = 2131362893;

	public static final int viewIdJ1 = 2131363023;

	public static final int viewIdJ2 = 2131364657;

	public static final int viewIdK = 2131362681;

	public static final int viewIdK0 = 2131362894;

	/**
	 * viewIdJ1 is 2131363023 and this is 2131363124, a step of 101; from here to viewIdO1 the
	 * values again rise by one.
	 */
	public static final int viewIdK1 = 2131363124;

	public static final int viewIdK2 = 2131364659;

	public static final int viewIdL = 2131362682;

	public static final int viewIdL0 = 2131362895;

	public static final int viewIdL1 = 2131363125;

	public static final int viewIdL2 = 2131364660;

	public static final int viewIdM = 2131362683;

	public static final int viewIdM0 = 2131362896;

	public static final int viewIdM1 = 2131363126;

	public static final int viewIdM2 = 2131364661;

	public static final int viewIdN = 2131362684;

	public static final int viewIdN0 = 2131362897;

	public static final int viewIdN1 = 2131363127;

	public static final int viewIdN2 = 2131364662;

	public static final int viewIdO = 2131362685;

	public static final int viewIdO0 = 2131362898;

	public static final int viewIdO1 = 2131363128;

	/**
	 * This is the last uppercase field with suffix 2; letters P to Z declare only the unsuffixed,
	 * 0 and 1 variants, so there is no viewIdP2.
	 */
	public static final int viewIdO2 = 2131364665;

	public static final int viewIdP = 2131362686;

	/**
	 * viewIdO0 is 2131362898 and this is 2131362901, so the 0 set skips 2131362899 and 2131362900,
	 * and no field in the class holds either value.
	 */
	public static final int viewIdP0 = 2131362901;

	public static final int viewIdP1 = 2131363145;

	public static final int viewIdQ = 2131362687;

	public static final int viewIdQ0 = 2131362902;

	public static final int viewIdQ1 = 2131363226;

	public static final int viewIdR = 2131362688;

	public static final int viewIdR0 = 2131362903;

	public static final int viewIdR1 = 2131363233;

	/**
	 * viewIdR is 2131362688 and this is 2131362690, the second gap of two in the unsuffixed
	 * uppercase run after the one between viewIdA and viewIdB.
	 */
	public static final int viewIdS = 2131362690;

	public static final int viewIdS0 = 2131362904;

	public static final int viewIdS1 = 2131363234;

	public static final int viewIdT = 2131362691;

	public static final int viewIdT0 = 2131362905;

	public static final int viewIdT1 = 2131363235;

	public static final int viewIdU = 2131362692;

	public static final int viewIdU0 = 2131362906;

	public static final int viewIdU1 = 2131363238;

	/**
	 * The unsuffixed uppercase run breaks here, from viewIdU at 2131362692 to 2131362784, a step
	 * of 92, before viewIdW adds one more.
	 */
	public static final int viewIdV = 2131362784;

	public static final int viewIdV0 = 2131362907;

	public static final int viewIdV1 = 2131363268;

	public static final int viewIdW = 2131362785;

	public static final int viewIdW0 = 2131362908;

	public static final int viewIdW1 = 2131363404;

	/**
	 * viewIdX to viewIdZ are 2131362837 to 2131362839, and viewIdZ sits one below viewIdLowerA0 at
	 * 2131362840, so the unsuffixed uppercase set ends right where the lowercase 0 set begins.
	 */
	public static final int viewIdX = 2131362837;

	public static final int viewIdX0 = 2131362909;

	public static final int viewIdX1 = 2131363428;

	public static final int viewIdY = 2131362838;

	public static final int viewIdY0 = 2131362910;

	public static final int viewIdY1 = 2131363429;

	public static final int viewIdZ = 2131362839;

	public static final int viewIdZ0 = 2131362911;

	/**
	 * At 2131363991 this is the top of the 1 sets; viewIdLowerA2 at 2131363994 is three higher and
	 * opens the 2 sets.
	 */
	public static final int viewIdZ1 = 2131363991;

	/**
	 * At 2131362166 this is the smallest literal in the class; the lowercase fields follow the
	 * same four-variant layout as the uppercase ones, and each of their sets lies just below the
	 * uppercase set with the same suffix.
	 */
	public static final int viewIdLowerA = 2131362166;

	/**
	 * The lowercase 0 set starts here at 2131362840 and, apart from one jump, rises by one up to
	 * viewIdLowerZ0 at 2131362883.
	 */
	public static final int viewIdLowerA0 = 2131362840;

	/**
	 * The lowercase 1 set starts at 2131362912, one above viewIdZ0 at 2131362911, and rises by one
	 * through viewIdLowerN1 at 2131362925.
	 */
	public static final int viewIdLowerA1 = 2131362912;

	public static final int viewIdLowerA2 = 2131363994;

	public static final int viewIdLowerB = 2131362167;

	public static final int viewIdLowerB0 = 2131362841;

	public static final int viewIdLowerB1 = 2131362913;

	public static final int viewIdLowerB2 = 2131364017;

	public static final int viewIdLowerC = 2131362168;

	public static final int viewIdLowerC0 = 2131362842;

	public static final int viewIdLowerC1 = 2131362914;

	public static final int viewIdLowerC2 = 2131364021;

	public static final int viewIdLowerD = 2131362169;

	/**
	 * viewIdLowerC0 is 2131362842 and this is 2131362861, a step of 19, the one break in the
	 * lowercase 0 set.
	 */
	public static final int viewIdLowerD0 = 2131362861;

	public static final int viewIdLowerD1 = 2131362915;

	public static final int viewIdLowerD2 = 2131364022;

	public static final int viewIdLowerE = 2131362170;

	public static final int viewIdLowerE0 = 2131362862;

	public static final int viewIdLowerE1 = 2131362916;

	public static final int viewIdLowerE2 = 2131364032;

	public static final int viewIdLowerF = 2131362171;

	public static final int viewIdLowerF0 = 2131362863;

	public static final int viewIdLowerF1 = 2131362917;

	public static final int viewIdLowerF2 = 2131364045;

	public static final int viewIdLowerG = 2131362172;

	public static final int viewIdLowerG0 = 2131362864;

	public static final int viewIdLowerG1 = 2131362918;

	public static final int viewIdLowerG2 = 2131364046;

	public static final int viewIdLowerH = 2131362173;

	public static final int viewIdLowerH0 = 2131362865;

	public static final int viewIdLowerH1 = 2131362919;

	public static final int viewIdLowerH2 = 2131364097;

	/**
	 * The unsuffixed lowercase values rise by one from viewIdLowerA to viewIdLowerH, then jump
	 * from 2131362173 to 2131362355 here, and keep rising unevenly up to viewIdLowerZ at
	 * 2131362669.
	 */
	public static final int viewIdLowerI = 2131362355;

	public static final int viewIdLowerI0 = 2131362866;

	public static final int viewIdLowerI1 = 2131362920;

	public static final int viewIdLowerI2 = 2131364141;

	public static final int viewIdLowerJ = 2131362394;

	public static final int viewIdLowerJ0 = 2131362867;

	public static final int viewIdLowerJ1 = 2131362921;

	/**
	 * From here to viewIdLowerU2 the values run 2131364157 to 2131364168, one apart each.
	 */
	public static final int viewIdLowerJ2 = 2131364157;

	public static final int viewIdLowerK = 2131362395;

	public static final int viewIdLowerK0 = 2131362868;

	public static final int viewIdLowerK1 = 2131362922;

	public static final int viewIdLowerK2 = 2131364158;

	public static final int viewIdLowerL = 2131362396;

	public static final int viewIdLowerL0 = 2131362869;

	public static final int viewIdLowerL1 = 2131362923;

	public static final int viewIdLowerL2 = 2131364159;

	public static final int viewIdLowerM = 2131362420;

	public static final int viewIdLowerM0 = 2131362870;

	public static final int viewIdLowerM1 = 2131362924;

	public static final int viewIdLowerM2 = 2131364160;

	public static final int viewIdLowerN = 2131362422;

	public static final int viewIdLowerN0 = 2131362871;

	public static final int viewIdLowerN1 = 2131362925;

	public static final int viewIdLowerN2 = 2131364161;

	public static final int viewIdLowerO = 2131362423;

	public static final int viewIdLowerO0 = 2131362872;

	/**
	 * The lowercase 1 set jumps here from 2131362925 to 2131362961, a step of 36.
	 */
	public static final int viewIdLowerO1 = 2131362961;

	public static final int viewIdLowerO2 = 2131364162;

	public static final int viewIdLowerP = 2131362424;

	public static final int viewIdLowerP0 = 2131362873;

	public static final int viewIdLowerP1 = 2131362962;

	public static final int viewIdLowerP2 = 2131364163;

	public static final int viewIdLowerQ = 2131362428;

	public static final int viewIdLowerQ0 = 2131362874;

	/**
	 * viewIdLowerP1 is 2131362962 and this is 2131362964, so no field holds 2131362963.
	 */
	public static final int viewIdLowerQ1 = 2131362964;

	public static final int viewIdLowerQ2 = 2131364164;

	public static final int viewIdLowerR = 2131362435;

	public static final int viewIdLowerR0 = 2131362875;

	public static final int viewIdLowerR1 = 2131362965;

	public static final int viewIdLowerR2 = 2131364165;

	public static final int viewIdLowerS = 2131362437;

	public static final int viewIdLowerS0 = 2131362876;

	public static final int viewIdLowerS1 = 2131362966;

	public static final int viewIdLowerS2 = 2131364166;

	public static final int viewIdLowerT = 2131362443;

	public static final int viewIdLowerT0 = 2131362877;

	/**
	 * Another jump, from viewIdLowerS1 at 2131362966 to 2131362984; from here the lowercase 1 set
	 * again rises by one up to viewIdLowerZ1.
	 */
	public static final int viewIdLowerT1 = 2131362984;

	public static final int viewIdLowerT2 = 2131364167;

	public static final int viewIdLowerU = 2131362445;

	public static final int viewIdLowerU0 = 2131362878;

	public static final int viewIdLowerU1 = 2131362985;

	public static final int viewIdLowerU2 = 2131364168;

	public static final int viewIdLowerV = 2131362448;

	public static final int viewIdLowerV0 = 2131362879;

	public static final int viewIdLowerV1 = 2131362986;

	/**
	 * After that run of ones the lowercase 2 set spreads out: 2131364168, then this 2131364218,
	 * then 2131364335, 2131364345, 2131364450 and 2131364490.
	 */
	public static final int viewIdLowerV2 = 2131364218;

	public static final int viewIdLowerW = 2131362500;

	public static final int viewIdLowerW0 = 2131362880;

	public static final int viewIdLowerW1 = 2131362987;

	public static final int viewIdLowerW2 = 2131364335;

	public static final int viewIdLowerX = 2131362663;

	public static final int viewIdLowerX0 = 2131362881;

	public static final int viewIdLowerX1 = 2131362988;

	public static final int viewIdLowerX2 = 2131364345;

	public static final int viewIdLowerY = 2131362664;

	public static final int viewIdLowerY0 = 2131362882;

	public static final int viewIdLowerY1 = 2131362989;

	public static final int viewIdLowerY2 = 2131364450;

	public static final int viewIdLowerZ = 2131362669;

	public static final int viewIdLowerZ0 = 2131362883;

	public static final int viewIdLowerZ1 = 2131362990;

	public static final int viewIdLowerZ2 = 2131364490;

	/**
	 * From here each field copies the R.id entry whose snake_case name matches its own name in
	 * camel case, so accountItemAvatar copies account_item_avatar. Unlike the literal block, these
	 * fields are declared in lexicographic order of the copied names, with the underscore sorting
	 * before letters.
	 */
	public static final int accountItemAvatar = R.id.account_item_avatar;

	public static final int accountItemBadge = R.id.account_item_badge;

	public static final int accountItemBottomBarrier = R.id.account_item_bottom_barrier;

	public static final int accountItemBottomSpace = R.id.account_item_bottom_space;

	public static final int accountItemCaption = R.id.account_item_caption;

	public static final int accountItemCheckbox = R.id.account_item_checkbox;

	/**
	 * The order follows the name, not a position in a row: account_item_eighth_image comes before
	 * account_item_end_barrier because i precedes n, which scatters the image fields through this
	 * run.
	 */
	public static final int accountItemEighthImage = R.id.account_item_eighth_image;

	public static final int accountItemEndBarrier = R.id.account_item_end_barrier;

	public static final int accountItemFifthImage = R.id.account_item_fifth_image;

	/**
	 * fifth, first, footer and fourth sort by their second and third letters: fif, fir, foo, fou.
	 */
	public static final int accountItemFirstImage = R.id.account_item_first_image;

	public static final int accountItemFooterBarrier = R.id.account_item_footer_barrier;

	public static final int accountItemFourthImage = R.id.account_item_fourth_image;

	public static final int accountItemHint = R.id.account_item_hint;

	public static final int accountItemIconOverlay = R.id.account_item_icon_overlay;

	public static final int accountItemInput = R.id.account_item_input;

	public static final int accountItemLabel = R.id.account_item_label;

	public static final int accountItemLastBarrier = R.id.account_item_last_barrier;

	public static final int accountItemLeadingIcon = R.id.account_item_leading_icon;

	public static final int accountItemPrimaryText = R.id.account_item_primary_text;

	public static final int accountItemProgress = R.id.account_item_progress;

	public static final int accountItemRadioButton = R.id.account_item_radio_button;

	public static final int accountItemSecondImage = R.id.account_item_second_image;

	/**
	 * account_item_second_image sorts before account_item_secondary_text because the underscore
	 * after second precedes the letter a.
	 */
	public static final int accountItemSecondaryText = R.id.account_item_secondary_text;

	public static final int accountItemSeventhImage = R.id.account_item_seventh_image;

	public static final int accountItemSixthImage = R.id.account_item_sixth_image;

	public static final int accountItemSpaceOne = R.id.account_item_space_one;

	public static final int accountItemSpaceTwo = R.id.account_item_space_two;

	public static final int accountItemStartBarrier = R.id.account_item_start_barrier;

	public static final int accountItemStatus = R.id.account_item_status;

	public static final int accountItemSubtitle = R.id.account_item_subtitle;

	public static final int accountItemThirdImage = R.id.account_item_third_image;

	public static final int accountItemTitle = R.id.account_item_title;

	public static final int accountItemToggle = R.id.account_item_toggle;

	public static final int accountItemTopSpace = R.id.account_item_top_space;

	public static final int accountItemTrailingIcon = R.id.account_item_trailing_icon;

	/**
	 * The account_item_ run ends here; action_button follows because the t in act sorts after the
	 * c in acc.
	 */
	public static final int actionButton = R.id.action_button;

	public static final int alert = R.id.alert;

	public static final int badgeImage = R.id.badge_image;

	public static final int bottomDivider = R.id.bottom_divider;

	public static final int captionText = R.id.caption_text;

	public static final int cardAnimation = R.id.card_animation;

	public static final int cardArrow = R.id.card_arrow;

	public static final int cardBadge = R.id.card_badge;

	public static final int cardBarrier = R.id.card_barrier;

	public static final int cardButton = R.id.card_button;

	public static final int cardIcon = R.id.card_icon;

	public static final int cardImage = R.id.card_image;

	public static final int cardOverlay = R.id.card_overlay;

	public static final int cardSubtitle = R.id.card_subtitle;

	public static final int cardTitle = R.id.card_title;

	/**
	 * check_box sorts before check_box_label because it is a prefix of it, the same rule that puts
	 * detail_header_footer before detail_header_footer_barrier.
	 */
	public static final int checkBox = R.id.check_box;

	public static final int checkBoxLabel = R.id.check_box_label;

	/**
	 * collapsable_toolbar sorts ahead of the collapsing_ names because, after the shared prefix
	 * collaps, a precedes i.
	 */
	public static final int collapsableToolbar = R.id.collapsable_toolbar;

	public static final int collapsingDivider = R.id.collapsing_divider;

	public static final int collapsingIcon = R.id.collapsing_icon;

	public static final int collapsingTitle = R.id.collapsing_title;

	public static final int collapsingToolbar = R.id.collapsing_toolbar;

	public static final int contentFrame = R.id.content_frame;

	/**
	 * Fourteen detail_header_ fields follow, from action_button to value_barrier, with footer,
	 * title and value each listed just before their _barrier or _spacer variants.
	 */
	public static final int detailHeaderActionButton = R.id.detail_header_action_button;

	public static final int detailHeaderBadge = R.id.detail_header_badge;

	public static final int detailHeaderCaption = R.id.detail_header_caption;

	public static final int detailHeaderCover = R.id.detail_header_cover;

	public static final int detailHeaderFooter = R.id.detail_header_footer;

	public static final int detailHeaderFooterBarrier = R.id.detail_header_footer_barrier;

	public static final int detailHeaderFooterSpacer = R.id.detail_header_footer_spacer;

	public static final int detailHeaderGuideline = R.id.detail_header_guideline;

	public static final int detailHeaderIcon = R.id.detail_header_icon;

	public static final int detailHeaderSpacer = R.id.detail_header_spacer;

	public static final int detailHeaderTitle = R.id.detail_header_title;

	public static final int detailHeaderTitleBarrier = R.id.detail_header_title_barrier;

	public static final int detailHeaderValue = R.id.detail_header_value;

	public static final int detailHeaderValueBarrier = R.id.detail_header_value_barrier;

	/**
	 * docked_button with no suffix comes first, then its eight suffixed variants from container to
	 * view.
	 */
	public static final int dockedButton = R.id.docked_button;

	public static final int dockedButtonContainer = R.id.docked_button_container;

	public static final int dockedButtonDivider = R.id.docked_button_divider;

	public static final int dockedButtonDrag = R.id.docked_button_drag;

	public static final int dockedButtonIcon = R.id.docked_button_icon;

	public static final int dockedButtonLabel = R.id.docked_button_label;

	public static final int dockedButtonLeadingFrame = R.id.docked_button_leading_frame;

	public static final int dockedButtonTrailingFrame = R.id.docked_button_trailing_frame;

	public static final int dockedButtonView = R.id.docked_button_view;

	public static final int dropdownField = R.id.dropdown_field;

	public static final int dropdownLayout = R.id.dropdown_layout;

	public static final int dropdownLeadingFrame = R.id.dropdown_leading_frame;

	public static final int dropdownTrailingFrame = R.id.dropdown_trailing_frame;

	/**
	 * The group buttons are spread out by name: first_group_button here, fourth after the form_
	 * run, second under s and third under t.
	 */
	public static final int firstGroupButton = R.id.first_group_button;

	public static final int footerFrame = R.id.footer_frame;

	public static final int footerPlaceholderEnd = R.id.footer_placeholder_end;

	public static final int footerPlaceholderStart = R.id.footer_placeholder_start;

	/**
	 * form_ sorts after footer_ because r follows o in the third letter, and fourth_group_button
	 * comes after the form_ run because u follows r.
	 */
	public static final int formCaptionText = R.id.form_caption_text;

	public static final int formDescriptionText = R.id.form_description_text;

	public static final int formFirstImage = R.id.form_first_image;

	public static final int formFooterText = R.id.form_footer_text;

	public static final int formFourthImage = R.id.form_fourth_image;

	public static final int formInputField = R.id.form_input_field;

	public static final int formSecondImage = R.id.form_second_image;

	public static final int formSubtitleText = R.id.form_subtitle_text;

	public static final int formThirdImage = R.id.form_third_image;

	public static final int formTitleText = R.id.form_title_text;

	public static final int fourthGroupButton = R.id.fourth_group_button;

	public static final int frameImage = R.id.frame_image;

	public static final int frameText = R.id.frame_text;

	/**
	 * Nine header_ fields follow, from content to toolbar; placeholder_end precedes
	 * placeholder_start because e precedes s.
	 */
	public static final int headerContent = R.id.header_content;

	public static final int headerDivider = R.id.header_divider;

	public static final int headerEndIcon = R.id.header_end_icon;

	public static final int headerLabel = R.id.header_label;

	public static final int headerPlaceholderEnd = R.id.header_placeholder_end;

	public static final int headerPlaceholderStart = R.id.header_placeholder_start;

	public static final int headerStartIcon = R.id.header_start_icon;

	public static final int headerTitle = R.id.header_title;

	public static final int headerToolbar = R.id.header_toolbar;

	public static final int iconImage = R.id.icon_image;

	/**
	 * icon_label_icon and icon_label_text follow icon_image, and included_content comes next
	 * because n follows c in the second letter.
	 */
	public static final int iconLabelIcon = R.id.icon_label_icon;

	public static final int iconLabelText = R.id.icon_label_text;

	public static final int includedContent = R.id.included_content;

	/**
	 * The four input_ fields run edit_text, field, icon, layout, then the three item_ fields
	 * follow, since n precedes t.
	 */
	public static final int inputEditText = R.id.input_edit_text;

	public static final int inputField = R.id.input_field;

	public static final int inputIcon = R.id.input_icon;

	public static final int inputLayout = R.id.input_layout;

	public static final int itemIcon = R.id.item_icon;

	public static final int itemSubtitle = R.id.item_subtitle;

	public static final int itemTitle = R.id.item_title;

	/**
	 * The label_ names mix ordinals with other words, so first, fourth, icon, image, second, text,
	 * third is their alphabetical order, not a numbered sequence.
	 */
	public static final int labelFirst = R.id.label_first;

	public static final int labelFourth = R.id.label_fourth;

	public static final int labelIcon = R.id.label_icon;

	public static final int labelImage = R.id.label_image;

	public static final int labelSecond = R.id.label_second;

	public static final int labelText = R.id.label_text;

	public static final int labelThird = R.id.label_third;

	public static final int linearCollapsingToolbar = R.id.linear_collapsing_toolbar;

	public static final int listItem = R.id.list_item;

	public static final int lottieAnimation = R.id.lottie_animation;

	public static final int lottieImage = R.id.lottie_image;

	/**
	 * Each placeholder pair lists _end before _start, as the footer_, header_, lower_ and middle_
	 * pairs all do.
	 */
	public static final int lowerPlaceholderEnd = R.id.lower_placeholder_end;

	public static final int lowerPlaceholderStart = R.id.lower_placeholder_start;

	public static final int middlePlaceholderEnd = R.id.middle_placeholder_end;

	public static final int middlePlaceholderStart = R.id.middle_placeholder_start;

	/**
	 * Nine pager_ fields follow; pager_tabs precedes pager_title because a precedes i, and
	 * pager_view_pager is last.
	 */
	public static final int pagerActionButton = R.id.pager_action_button;

	public static final int pagerContainer = R.id.pager_container;

	public static final int pagerFooterButton = R.id.pager_footer_button;

	public static final int pagerPrimaryButton = R.id.pager_primary_button;

	public static final int pagerSecondaryButton = R.id.pager_secondary_button;

	public static final int pagerSubtitle = R.id.pager_subtitle;

	public static final int pagerTabs = R.id.pager_tabs;

	public static final int pagerTitle = R.id.pager_title;

	public static final int pagerViewPager = R.id.pager_view_pager;

	/**
	 * pair_ comes after pager_ because i follows g in the third letter, and placeholder_ follows
	 * pair_ since l follows a in the second.
	 */
	public static final int pairFirstImage = R.id.pair_first_image;

	public static final int pairSecondImage = R.id.pair_second_image;

	public static final int placeholderCaption = R.id.placeholder_caption;

	public static final int placeholderImage = R.id.placeholder_image;

	public static final int radioButton = R.id.radio_button;

	public static final int radioLabel = R.id.radio_label;

	public static final int rowFirstText = R.id.row_first_text;

	public static final int scrollBottomFrame = R.id.scroll_bottom_frame;

	public static final int scrollContentFrame = R.id.scroll_content_frame;

	public static final int scrollView = R.id.scroll_view;

	public static final int secondGroupButton = R.id.second_group_button;

	/**
	 * single_text falls between second_group_button and subtitle_text by its second letter: e, i,
	 * u.
	 */
	public static final int singleText = R.id.single_text;

	public static final int subtitleText = R.id.subtitle_text;

	public static final int summaryCardFooterFrame = R.id.summary_card_footer_frame;

	public static final int summaryCardFooterIcon = R.id.summary_card_footer_icon;

	public static final int summaryCardHeaderFrame = R.id.summary_card_header_frame;

	/**
	 * The ten summary_card_label_ fields are ordered by the spelled-out number, so the sequence
	 * reads eight, five, four, nine, one, seven, six, ten, three, two rather than one to ten.
	 */
	public static final int summaryCardLabelEight = R.id.summary_card_label_eight;

	public static final int summaryCardLabelFive = R.id.summary_card_label_five;

	public static final int summaryCardLabelFour = R.id.summary_card_label_four;

	public static final int summaryCardLabelNine = R.id.summary_card_label_nine;

	public static final int summaryCardLabelOne = R.id.summary_card_label_one;

	public static final int summaryCardLabelSeven = R.id.summary_card_label_seven;

	public static final int summaryCardLabelSix = R.id.summary_card_label_six;

	public static final int summaryCardLabelTen = R.id.summary_card_label_ten;

	public static final int summaryCardLabelThree = R.id.summary_card_label_three;

	public static final int summaryCardLabelTwo = R.id.summary_card_label_two;

	/**
	 * summary_card_logo follows the label_ names because o follows a in the second letter.
	 */
	public static final int summaryCardLogo = R.id.summary_card_logo;

	public static final int thirdGroupButton = R.id.third_group_button;

	public static final int titleText = R.id.title_text;

	/**
	 * toolbar follows title_text because o follows i in the second letter, and precedes
	 * top_divider because o precedes p in the third.
	 */
	public static final int toolbar = R.id.toolbar;

	public static final int topDivider = R.id.top_divider;

	/**
	 * The four value_ fields close the class, again in alphabetical rather than ordinal order:
	 * first, fourth, second, third.
	 */
	public static final int valueFirst = R.id.value_first;

	public static final int valueFourth = R.id.value_fourth;

	public static final int valueSecond = R.id.value_second;

	public static final int valueThird = R.id.value_third;
}
