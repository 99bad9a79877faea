/*
 * Flattens dashboard statements into one transaction list. Each dated statement becomes a header
 * entry built only from its date, followed by one full entry per nested data row. mapStatements
 * drives this and appends to the caller's list in order, so each header stays directly before its
 * rows. Header entries clear the detail fields and carry fixed defaults, while row entries copy
 * the remote fields and turn date strings into timestamps.
 */
package app.navigation

import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.remote.DashboardResponse

/**
 * Converts [DashboardResponse.BanksData.Accounts.Statements] (a date entry plus its nested rows)
 * into [TransactionsData.SingleTransaction] instances.
 */
object TransactionMapper {

    private fun createFromStatement(
        statements: DashboardResponse.BanksData.Accounts.Statements
    ): TransactionsData.SingleTransaction = createFromDate(statements.date)

    @JvmStatic
    fun createFromDate(date: String?): TransactionsData.SingleTransaction {
        val transaction = TransactionsData.instanceSingleTransaction()
        // The date must use yyyy-MM-dd. If DateFormatter.parse returns null, the !! assertion
        // throws and no header is built.
        val parsed = DateFormatter.parse(date, "yyyy-MM-dd")!!
        transaction.dateTimestamp = parsed.time

        transaction.data.amount = null
        transaction.data.amountForeign = 0.0
        transaction.data.name = ""
        transaction.data.description = ""
        transaction.data.logo = ""
        transaction.data.operationDate = null
        transaction.data.foreignCurrency = null
        transaction.data.exchangeRate = null
        transaction.data.exchangeRatePure = 0.0
        transaction.data.commissionRate = null
        // Headers also get bnextCategory -1000, alongside the emptied name, description and logo.
        transaction.data.bnextCategory = -1000
        return transaction
    }

    private fun createFromStatementData(data: DashboardResponse.BanksData.Accounts.Statements.Data): TransactionsData.SingleTransaction {
        val transaction = TransactionsData.instanceSingleTransaction()
        transaction.id = data.idCore20 ?: ""

        // Both datetimes use yyyy-MM-dd HH:mm:ss, and a null parse result leaves the timestamp at
        // -1.
        val valueDate = DateFormatter.parse(data.valueDatetime, "yyyy-MM-dd HH:mm:ss")
        val paymentDate = DateFormatter.parse(data.paymentDatetime, "yyyy-MM-dd HH:mm:ss")
        transaction.dateTimestamp = valueDate?.time ?: -1
        transaction.paymentTimestamp = paymentDate?.time ?: -1

        transaction.data.amount = data.amount
        transaction.data.amountForeign = data.amountForeign
        transaction.data.name = data.name ?: ""
        // A missing points value is stored as the string 0.
        transaction.data.pointsObtained = data.pointsObtained ?: "0"
        transaction.data.redemptionCost = data.redemptionCost

        // Redemption time is parsed only when the string is non-empty. Otherwise, as with a failed
        // parse, its timestamp is -1.
        val redemptionDate = if (!data.redemptionDatetime.isNullOrEmpty()) {
            DateFormatter.parse(data.redemptionDatetime, "yyyy-MM-dd HH:mm:ss")
        } else null
        transaction.data.redemptionTimestamp = redemptionDate?.time ?: -1

        transaction.data.description = data.description ?: ""
        transaction.data.categorization = data.categorizationBnext
        transaction.data.logo = data.logo ?: ""

        transaction.data.operationDate = data.valueDate
        transaction.data.recipient = data.recipient
        transaction.data.reference = data.reference

        transaction.data.paymentDate = data.paymentDate
        transaction.data.paymentDateTime = data.paymentDatetime

        transaction.data.foreignCurrency = data.foreignCurrency
        transaction.data.exchangeRate = data.exchangeRate
        transaction.data.exchangeRatePure = data.exchangeRatePure
        transaction.data.commissionRate = data.commissionRate
        transaction.data.bnextCategory = data.bnextCategory
        transaction.data.balance = data.balance
        transaction.data.voiceMemoUrl = data.voiceMemoUrl

        transaction.data.accountNumber = data.accountNumber
        transaction.data.provider = data.provider
        transaction.data.operationUuid = data.operationUuid

        // Address fields are copied only when an address exists; otherwise the default address
        // object is left as it is.
        data.address?.let {
            transaction.data.address.address = it.address
            transaction.data.address.lat = it.latitude
            transaction.data.address.lon = data.address.longitude
        }
        // A full category object wins, and only without one is categorizationBnext also stored on
        // the category.
        if (data.category != null) {
            transaction.data.category.bnextCategoryName = data.category.bnextCategoryName
            transaction.data.category.icon = data.category.icon
            transaction.data.category.color = data.category.color
            transaction.data.category.titleColor = data.category.titleColor
            transaction.data.category.arrowIcon = data.category.arrowIcon
        } else if (data.categorizationBnext != null) {
            transaction.data.category.categorization = data.categorizationBnext
        }

        transaction.data.mcStatusFund = data.mcStatusFund
        transaction.data.fundsConfirmedAt = data.fundsConfirmedAt

        return transaction
    }

    @JvmStatic
    fun mapStatements(
        statements: List<DashboardResponse.BanksData.Accounts.Statements>,
        transactionList: MutableList<TransactionsData.SingleTransaction>
    ) {
        for (statement in statements) {
            // Statements with null data add nothing, not even a header, while an empty data list
            // still yields a header. Two statements with 3 and 0 rows append 1+3 and 1 entries, 5
            // in all.
            if (statement.data == null) continue
            transactionList.add(createFromStatement(statement))
            for (data in statement.data) {
                transactionList.add(createFromStatementData(data))
            }
        }
    }

}
