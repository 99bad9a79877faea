package app.navigation

import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.Category
import com.dravono.bnext.architecture.models.local.TransactionsData

/**
 * Has no instance state; it maps a transaction's categorization string to display resources.
 */
class StatementCategoryStyles {
    companion object {
        /**
         * The match is exact and case sensitive: "services" or null falls through every branch.
         * The Category then keeps whatever defaults its constructor sets, and no setter is called.
         */
        private fun createCategoryStyle(categorization: String?): Category {
            return Category().apply {
                // Every branch sets the same five fields: text color, background color, icon,
                // arrow icon and label. A new key needs all five resources following the
                // statement_categorization_<name> pattern, or it will show partial styling.
                when (categorization) {
                    "SERVICES" -> {
                        // These are resource ids from R.color, R.drawable and R.string, not
                        // resolved colors, drawables or text.
                        setTextColor(R.color.statement_categorization_services_text)
                        setBgColor(R.color.statement_categorization_services_bg)
                        setIcon(R.drawable.ic_statement_categorization_services)
                        setArrowIcon(R.drawable.ic_statement_categorization_services_arrow)
                        setName(R.string.statement_categorization_services_label)
                    }

                    "HEALTH&SPORT" -> {
                        // The key holds a literal '&'. Resource names spell it "and" because '&'
                        // is not allowed in Android resource names.
                        setTextColor(R.color.statement_categorization_healthandsport_text)
                        setBgColor(R.color.statement_categorization_healthandsport_bg)
                        setIcon(R.drawable.ic_statement_categorization_healthandsport)
                        setArrowIcon(R.drawable.ic_statement_categorization_healthandsport_arrow)
                        setName(R.string.statement_categorization_healthandsport_label)
                    }

                    "TRAVEL" -> {
                        setTextColor(R.color.statement_categorization_travel_text)
                        setBgColor(R.color.statement_categorization_travel_bg)
                        setIcon(R.drawable.ic_statement_categorization_travel)
                        setArrowIcon(R.drawable.ic_statement_categorization_travel_arrow)
                        setName(R.string.statement_categorization_travel_label)
                    }

                    "RESTAURANTS" -> {
                        setTextColor(R.color.statement_categorization_restaurants_text)
                        setBgColor(R.color.statement_categorization_restaurants_bg)
                        setIcon(R.drawable.ic_statement_categorization_restaurants)
                        setArrowIcon(R.drawable.ic_statement_categorization_restaurants_arrow)
                        setName(R.string.statement_categorization_restaurants_label)
                    }

                    "SUPPLIES" -> {
                        setTextColor(R.color.statement_categorization_supplies_text)
                        setBgColor(R.color.statement_categorization_supplies_bg)
                        setIcon(R.drawable.ic_statement_categorization_supplies)
                        setArrowIcon(R.drawable.ic_statement_categorization_supplies_arrow)
                        setName(R.string.statement_categorization_supplies_label)
                    }

                    "ENTERTAINMENT" -> {
                        setTextColor(R.color.statement_categorization_entertainment_text)
                        setBgColor(R.color.statement_categorization_entertainment_bg)
                        setIcon(R.drawable.ic_statement_categorization_entertainment)
                        setArrowIcon(R.drawable.ic_statement_categorization_entertainment_arrow)
                        setName(R.string.statement_categorization_entertainment_label)
                    }

                    "TRANSPORT" -> {
                        setTextColor(R.color.statement_categorization_transport_text)
                        setBgColor(R.color.statement_categorization_transport_bg)
                        setIcon(R.drawable.ic_statement_categorization_transport)
                        setArrowIcon(R.drawable.ic_statement_categorization_transport_arrow)
                        setName(R.string.statement_categorization_transport_label)
                    }

                    "FINANCE" -> {
                        setTextColor(R.color.statement_categorization_finance_text)
                        setBgColor(R.color.statement_categorization_finance_bg)
                        setIcon(R.drawable.ic_statement_categorization_finance)
                        setArrowIcon(R.drawable.ic_statement_categorization_finance_arrow)
                        setName(R.string.statement_categorization_finance_label)
                    }

                    "PETS" -> {
                        setTextColor(R.color.statement_categorization_pets_text)
                        setBgColor(R.color.statement_categorization_pets_bg)
                        setIcon(R.drawable.ic_statement_categorization_pets)
                        setArrowIcon(R.drawable.ic_statement_categorization_pets_arrow)
                        setName(R.string.statement_categorization_pets_label)
                    }

                    "GENERAL" -> {
                        // "GENERAL" is matched like any other key; it is not the fallback for
                        // unrecognised strings.
                        setTextColor(R.color.statement_categorization_general_text)
                        setBgColor(R.color.statement_categorization_general_bg)
                        setIcon(R.drawable.ic_statement_categorization_general)
                        setArrowIcon(R.drawable.ic_statement_categorization_general_arrow)
                        setName(R.string.statement_categorization_general_label)
                    }

                    "SUBSCRIPTIONS" -> {
                        setTextColor(R.color.statement_categorization_subscriptions_text)
                        setBgColor(R.color.statement_categorization_subscriptions_bg)
                        setIcon(R.drawable.ic_statement_categorization_subscriptions)
                        setArrowIcon(R.drawable.ic_statement_categorization_subscriptions_arrow)
                        setName(R.string.statement_categorization_subscriptions_label)
                    }

                    "PURCHASES" -> {
                        setTextColor(R.color.statement_categorization_purchases_text)
                        setBgColor(R.color.statement_categorization_purchases_bg)
                        setIcon(R.drawable.ic_statement_categorization_purchases)
                        setArrowIcon(R.drawable.ic_statement_categorization_purchases_arrow)
                        setName(R.string.statement_categorization_purchases_label)
                    }

                    "GROCERY" -> {
                        setTextColor(R.color.statement_categorization_grocery_text)
                        setBgColor(R.color.statement_categorization_grocery_bg)
                        setIcon(R.drawable.ic_statement_categorization_grocery)
                        setArrowIcon(R.drawable.ic_statement_categorization_grocery_arrow)
                        setName(R.string.statement_categorization_grocery_label)
                    }

                    "TAXES&FEES" -> {
                        // Same '&' to "and" mapping as "HEALTH&SPORT"; the key must keep the '&'
                        // to match.
                        setTextColor(R.color.statement_categorization_taxesandfees_text)
                        setBgColor(R.color.statement_categorization_taxesandfees_bg)
                        setIcon(R.drawable.ic_statement_categorization_taxesandfees)
                        setArrowIcon(R.drawable.ic_statement_categorization_taxesandfees_arrow)
                        setName(R.string.statement_categorization_taxesandfees_label)
                    }
                }
            }
        }

        /**
         * A new Category is built on every call and nothing is cached. Two transactions with the
         * same categorization get separate but equal styles.
         */
        fun getCategoryStyle(category: TransactionsData.SingleTransactionDataCategory): Category {
            return createCategoryStyle(category.getCategorization())
        }
    }
}
