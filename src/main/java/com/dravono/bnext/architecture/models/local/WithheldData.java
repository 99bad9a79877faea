/*
 * Singleton holding a mutable list of withheld amounts. Each entry can convert itself into a
 * TransactionsData.SingleTransaction.
 */
package com.dravono.bnext.architecture.models.local;

import app.navigation.CurrencyFormatter;
import app.navigation.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public enum WithheldData {
    INSTANCE;

    public static class SingleWithheldTransaction {
        public double amount;
        public String description;
        public String dueDate;
        public String logo;

        public String title;

        public String operationDate; // Format yyyy-MM-dd HH:mm:ss

        public TransactionsData.SingleTransaction toSingleTransaction() {
            TransactionsData.SingleTransaction transaction = new TransactionsData.SingleTransaction();
            // The timestamp comes from operationDate, parsed with the pattern noted on that field;
            // dueDate is not carried over.
            transaction.setDateTimestamp(DateFormatter.parse(operationDate, "yyyy-MM-dd HH:mm:ss").getTime());
            // The double amount is stored as the string CurrencyFormatter.format returns.
            transaction.getData().setAmount(CurrencyFormatter.format(amount));
            transaction.getData().setName(title);
            transaction.getData().setDescription(description);
            // A null logo becomes an empty string; the name and description are copied as they
            // are.
            transaction.getData().setLogo(logo != null ? logo : "");
            return transaction;
        }
    }

    //Class to instance in order to provide model definition
    public static SingleWithheldTransaction instanceSingleWithheldTransaction() {
        return new SingleWithheldTransaction();
    }

    public List<SingleWithheldTransaction> list = new ArrayList<SingleWithheldTransaction>();
}
