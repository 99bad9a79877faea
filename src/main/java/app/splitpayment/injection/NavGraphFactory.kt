package app.splitpayment.injection

import com.dravono.bnext.R

/**
 * The graph of the split-payment flow: amount and name of the expense, contacts, shares.
 */
object NavGraphFactory {
    fun create(): Int = R.navigation.activity_split_payment_nav_graph
}
