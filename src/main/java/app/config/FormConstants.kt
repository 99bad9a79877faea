package app.config

import android.content.Context
import androidx.annotation.StringRes
import app.currency.BaseFormatter
import com.dravono.bnext.R
import localization.LocalizedLabel

/**
 * Values of the app's forms: the options of the registration and business questionnaires (each
 * with its label), the identity document and bill types, the card types that can be ordered, the
 * currency of amount inputs and the flag a confirmed payment is sent with.
 */
object FormConstants {

    /** Sent as the sca flag when a payment is accepted. */
    const val alwaysTrue = true

    /** Currency format of amount inputs. */
    val inputCurrency: BaseFormatter.CardType2
        get() = BaseFormatter.defaultFormatter()

    enum class IdentityDocumentType { NATIONAL_ID, RESIDENCE_CARD, PASSPORT, UE_CITIZENSHIP_CARD }

    enum class BillType { BILL }

    /** Card types a user can order; the names are the server's codes. */
    enum class CardType { BNEXT_PREMIUM_DARK_CARD, BNEXT_PREMIUM_WHITE_CARD, BNEXT_STANDARD_PINK_CARD, BNEXT_VIRTUAL_CARD }

    enum class OccupationOption(@StringRes private val labelResId: Int) : LocalizedLabel {
        EMPLOYED(R.string.form_option_occupation_employed),
        SELF_EMPLOYED(R.string.form_option_occupation_self_employed),
        STUDENT(R.string.form_option_occupation_student),
        RETIRED(R.string.form_option_occupation_retired),
        UNEMPLOYED(R.string.form_option_occupation_unemployed),
        OTHER(R.string.form_option_occupation_other);

        override fun getValue(context: Context?): String = context?.getString(labelResId) ?: name
    }

    enum class FundsSourceOption(@StringRes private val labelResId: Int) : LocalizedLabel {
        SALARY(R.string.form_option_funds_salary),
        BUSINESS(R.string.form_option_funds_business),
        SAVINGS(R.string.form_option_funds_savings),
        INHERITANCE(R.string.form_option_funds_inheritance),
        INVESTMENTS(R.string.form_option_funds_investments),
        OTHER(R.string.form_option_funds_other);

        override fun getValue(context: Context?): String = context?.getString(labelResId) ?: name
    }

    enum class EconomicSectorOption(@StringRes private val labelResId: Int) : LocalizedLabel {
        AGRICULTURE(R.string.form_option_sector_agriculture),
        INDUSTRY(R.string.form_option_sector_industry),
        CONSTRUCTION(R.string.form_option_sector_construction),
        COMMERCE(R.string.form_option_sector_commerce),
        HOSPITALITY(R.string.form_option_sector_hospitality),
        TRANSPORT(R.string.form_option_sector_transport),
        FINANCE(R.string.form_option_sector_finance),
        TECHNOLOGY(R.string.form_option_sector_technology),
        EDUCATION(R.string.form_option_sector_education),
        HEALTH(R.string.form_option_sector_health),
        PUBLIC_ADMINISTRATION(R.string.form_option_sector_public),
        OTHER(R.string.form_option_sector_other);

        override fun getValue(context: Context?): String = context?.getString(labelResId) ?: name
    }

    /** Monthly amount the user expects to move: 100, 500, 1000, 5000 and more than 5000. */
    enum class BudgetTier(@StringRes private val labelResId: Int) : LocalizedLabel {
        BUDGET_0(R.string.form_option_budget_0),
        BUDGET_1(R.string.form_option_budget_1),
        BUDGET_2(R.string.form_option_budget_2),
        BUDGET_3(R.string.form_option_budget_3),
        BUDGET_4(R.string.form_option_budget_4);

        override fun getValue(context: Context?): String = context?.getString(labelResId) ?: name
    }

    /** Sector of a business account's company; sent as its label. */
    enum class BusinessSectorOption(@StringRes val resId: Int) {
        AGRICULTURE(R.string.form_option_sector_agriculture),
        INDUSTRY(R.string.form_option_sector_industry),
        CONSTRUCTION(R.string.form_option_sector_construction),
        COMMERCE(R.string.form_option_sector_commerce),
        HOSPITALITY(R.string.form_option_sector_hospitality),
        TRANSPORT(R.string.form_option_sector_transport),
        FINANCE(R.string.form_option_sector_finance),
        TECHNOLOGY(R.string.form_option_sector_technology),
        OTHER(R.string.form_option_sector_other)
    }

    /** What a business account is for: the label shown and the value sent. */
    enum class ClientObjectiveOption(@StringRes val textResId: Int, @StringRes val valueResId: Int) {
        PAYMENTS(R.string.form_option_objective_payments, R.string.form_option_objective_payments_value),
        COLLECTIONS(R.string.form_option_objective_collections, R.string.form_option_objective_collections_value),
        SAVINGS(R.string.form_option_objective_savings, R.string.form_option_objective_savings_value),
        CARDS(R.string.form_option_objective_cards, R.string.form_option_objective_cards_value)
    }

    /** Where a business account's money comes from: the label shown and the value sent. */
    enum class SourceOfFundsOption(@StringRes val textResId: Int, @StringRes val valueResId: Int) {
        BUSINESS_ACTIVITY(R.string.form_option_source_business, R.string.form_option_source_business_value),
        CAPITAL(R.string.form_option_source_capital, R.string.form_option_source_capital_value),
        LOANS(R.string.form_option_source_loans, R.string.form_option_source_loans_value),
        GRANTS(R.string.form_option_source_grants, R.string.form_option_source_grants_value)
    }
}
