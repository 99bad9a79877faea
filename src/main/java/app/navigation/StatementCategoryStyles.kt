/*
 * Turns a transaction's categorization code into a Category holding text colour, background
 * colour, icon, arrow icon and label resource ids. getCategoryStyle is the public entry point. It
 * passes the category's categorization string to the private builder, which starts from a fresh
 * Category and fills its five fields in a when on exact string matches. A new object is built on
 * every call, so a caller changing one result does not affect others. Codes that match no branch,
 * including null, return a Category left with whatever values its constructor sets.
 */
package app.navigation

import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.Category
import com.dravono.bnext.architecture.models.local.TransactionsData

/**
 * Holds no state; the lookup lives in the companion so it can be called without creating an
 * instance.
 */
class StatementCategoryStyles {
    companion object {
        /**
         * Matching is exact and case-sensitive. For example "services" or "SERVICES " fall through
         * to an unstyled Category rather than the services style.
         */
        private fun createCategoryStyle(categorization: String?): Category {
            return Category().apply {
                // Every branch sets the same five properties. A new category needs one branch that
                // sets all five, because any property it leaves out keeps the constructor's value.
                when (categorization) {
                    "SERVICES" -> {
                        // textColor and bgColor receive color resource ids, not resolved ARGB
                        // values, so views must resolve them through a Context before drawing.
                        // icon and arrowIcon are drawable ids, and name is a string resource id,
                        // not text.
                        textColor = R.color.statement_categorization_services_text
                        bgColor = R.color.statement_categorization_services_bg
                        icon = R.drawable.ic_statement_categorization_services
                        arrowIcon = R.drawable.ic_statement_categorization_services_arrow
                        name = R.string.statement_categorization_services_label
                    }

                    "HEALTH&SPORT" -> {
                        textColor = R.color.statement_categorization_healthandsport_text
                        bgColor = R.color.statement_categorization_healthandsport_bg
                        icon = R.drawable.ic_statement_categorization_healthandsport
                        arrowIcon = R.drawable.ic_statement_categorization_healthandsport_arrow
                        name = R.string.statement_categorization_healthandsport_label
                    }

                    "TRAVEL" -> {
                        textColor = R.color.statement_categorization_travel_text
                        bgColor = R.color.statement_categorization_travel_bg
                        icon = R.drawable.ic_statement_categorization_travel
                        arrowIcon = R.drawable.ic_statement_categorization_travel_arrow
                        name = R.string.statement_categorization_travel_label
                    }

                    "RESTAURANTS" -> {
                        textColor = R.color.statement_categorization_restaurants_text
                        bgColor = R.color.statement_categorization_restaurants_bg
                        icon = R.drawable.ic_statement_categorization_restaurants
                        arrowIcon = R.drawable.ic_statement_categorization_restaurants_arrow
                        name = R.string.statement_categorization_restaurants_label
                    }

                    "SUPPLIES" -> {
                        textColor = R.color.statement_categorization_supplies_text
                        bgColor = R.color.statement_categorization_supplies_bg
                        icon = R.drawable.ic_statement_categorization_supplies
                        arrowIcon = R.drawable.ic_statement_categorization_supplies_arrow
                        name = R.string.statement_categorization_supplies_label
                    }

                    "ENTERTAINMENT" -> {
                        textColor = R.color.statement_categorization_entertainment_text
                        bgColor = R.color.statement_categorization_entertainment_bg
                        icon = R.drawable.ic_statement_categorization_entertainment
                        arrowIcon = R.drawable.ic_statement_categorization_entertainment_arrow
                        name = R.string.statement_categorization_entertainment_label
                    }

                    "TRANSPORT" -> {
                        textColor = R.color.statement_categorization_transport_text
                        bgColor = R.color.statement_categorization_transport_bg
                        icon = R.drawable.ic_statement_categorization_transport
                        arrowIcon = R.drawable.ic_statement_categorization_transport_arrow
                        name = R.string.statement_categorization_transport_label
                    }

                    "FINANCE" -> {
                        textColor = R.color.statement_categorization_finance_text
                        bgColor = R.color.statement_categorization_finance_bg
                        icon = R.drawable.ic_statement_categorization_finance
                        arrowIcon = R.drawable.ic_statement_categorization_finance_arrow
                        name = R.string.statement_categorization_finance_label
                    }

                    "PETS" -> {
                        textColor = R.color.statement_categorization_pets_text
                        bgColor = R.color.statement_categorization_pets_bg
                        icon = R.drawable.ic_statement_categorization_pets
                        arrowIcon = R.drawable.ic_statement_categorization_pets_arrow
                        name = R.string.statement_categorization_pets_label
                    }

                    "GENERAL" -> {
                        textColor = R.color.statement_categorization_general_text
                        bgColor = R.color.statement_categorization_general_bg
                        icon = R.drawable.ic_statement_categorization_general
                        arrowIcon = R.drawable.ic_statement_categorization_general_arrow
                        name = R.string.statement_categorization_general_label
                    }

                    "SUBSCRIPTIONS" -> {
                        textColor = R.color.statement_categorization_subscriptions_text
                        bgColor = R.color.statement_categorization_subscriptions_bg
                        icon = R.drawable.ic_statement_categorization_subscriptions
                        arrowIcon = R.drawable.ic_statement_categorization_subscriptions_arrow
                        name = R.string.statement_categorization_subscriptions_label
                    }

                    "PURCHASES" -> {
                        textColor = R.color.statement_categorization_purchases_text
                        bgColor = R.color.statement_categorization_purchases_bg
                        icon = R.drawable.ic_statement_categorization_purchases
                        arrowIcon = R.drawable.ic_statement_categorization_purchases_arrow
                        name = R.string.statement_categorization_purchases_label
                    }

                    "GROCERY" -> {
                        textColor = R.color.statement_categorization_grocery_text
                        bgColor = R.color.statement_categorization_grocery_bg
                        icon = R.drawable.ic_statement_categorization_grocery
                        arrowIcon = R.drawable.ic_statement_categorization_grocery_arrow
                        name = R.string.statement_categorization_grocery_label
                    }

                    "TAXES&FEES" -> {
                        textColor = R.color.statement_categorization_taxesandfees_text
                        bgColor = R.color.statement_categorization_taxesandfees_bg
                        icon = R.drawable.ic_statement_categorization_taxesandfees
                        arrowIcon = R.drawable.ic_statement_categorization_taxesandfees_arrow
                        name = R.string.statement_categorization_taxesandfees_label
                    }
                }
            }
        }

        /**
         * Only the categorization field of the transaction category is read; its other data has no
         * effect on the style.
         */
        fun getCategoryStyle(category: TransactionsData.SingleTransactionDataCategory): Category {
            return createCategoryStyle(category.categorization)
        }
    }
}
