/*
 * Shows extra detail rows for a transaction based on its category code: category 8 gets operation
 * and payment dates only when they differ, while category 26 also gets a foreign-purchase block
 * with the original amount, currency and exchange rate. Layouts are only ever made visible here,
 * so reusing the view for another transaction leaves earlier rows showing.
 */
package com.dravono.bnext.ui.molecules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.TransactionDetailsBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.ResourcesData;
import com.dravono.bnext.architecture.models.local.TransactionsData;

import app.navigation.AmountFormatter;
import app.navigation.DateFormatter;

import utils.StringUtils2;

public class TransactionDetailsView extends LinearLayout {
    private TransactionDetailsBinding binding;
    private TransactionsData.SingleTransaction transaction;

    public TransactionDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * True only when both date strings are non-empty and fall on different dates; an empty date or
     * a null along the chain gives false.
     */
    private boolean hasDifferentDates(TransactionsData.SingleTransaction transaction) {
        boolean hasDifferentDates = false;
        try {
            if(StringUtils2.isNotEmpty(transaction.getData().getOperationDate()) &&
                    StringUtils2.isNotEmpty(transaction.getData().getPaymentDate())) {
                hasDifferentDates = !StringUtils2.isSameDate(transaction.getData().getOperationDate(), transaction.getData().getPaymentDate());
            }
        } catch(final NullPointerException exception) {
        }
        return hasDifferentDates;
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TransactionDetailsBinding.inflate(inflater, this, true);
    }

    /**
     * Makes the dates section visible and fills it with the operation and payment timestamps, both
     * in the 'dd MMM yyyy HH:mm' pattern.
     */
    private void setDates(final long operationTimestamp, final long paymentTimestamp) {
        binding.datesLayout.setVisibility(View.VISIBLE);

        String operationDate = DateFormatter.format(operationTimestamp, "dd MMM yyyy HH:mm", true);
        binding.operationDateText.setText(operationDate);
        String paymentDate = DateFormatter.format(paymentTimestamp, "dd MMM yyyy HH:mm", true);
        binding.paymentDateText.setText(paymentDate);
    }

    private void setForeignPurchase(
            final double amountForeign,
            final String foreignCurrencyCode,
            final String exchangeRate,
            final String pureExchangeRate,
            final String operationDate,
            final String commissionRate) {
        binding.foreignPurchaseLayout.setVisibility(View.VISIBLE);
        // The amount is rounded to two decimal places before String.valueOf, and it and the
        // currency code fill the resource's format arguments in that order.
        final String originalForeignAmountTitle =
                getContext().getString(R.string.component_transaction_details_foreign_purchase_original_amount_content_text,
                String.valueOf(AmountFormatter.round(amountForeign, 2)),
                foreignCurrencyCode);
        binding.originalAmountText.setText(originalForeignAmountTitle);

        final String exchangeRateTitle =
                getContext().getString(R.string.component_transaction_details_foreign_purchase_exchange_rate_content_text,
                        foreignCurrencyCode, exchangeRate);
        binding.exchangeRateText.setText(exchangeRateTitle);

        // The disclaimer is hidden here; its listener opens the policy URL from ResourcesData with
        // an ACTION_VIEW intent when it is tapped while visible.
        binding.disclaimerText.setVisibility(View.GONE);
        binding.disclaimerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ResourcesData.INSTANCE.bnextPolicyUrl));
                getContext().startActivity(i);
            }
        });
    }

    private void showExtraRow() {
        binding.extraRowLayout.setVisibility(View.VISIBLE);
    }

    private void setReceiveDetail(String receiveDetail) {
        binding.receiveLayout.setVisibility(VISIBLE);
        binding.receiveText.setText(receiveDetail);
    }

    private void setSendDetail(String sendDetail) {
        binding.sendLayout.setVisibility(VISIBLE);
        binding.sendText.setText(sendDetail);
    }

    public void setTransaction(TransactionsData.SingleTransaction transaction) {
        this.transaction = transaction;
        // A null transaction stores null and changes nothing on screen.
        if (transaction != null) {

            // Categories other than 8 and 26 fall through the switch without showing anything.
            switch(transaction.getData().getBnextCategory()) {
                case 8:
                    // For category 8 the extra row and the dates appear together, and only when
                    // the operation and payment dates differ.
                    if (hasDifferentDates(transaction)) {
                        showExtraRow();
                        setDates(transaction.getDateTimestamp(), transaction.getPaymentTimestamp());
                    }
                    break;
                case 26:
                    // For category 26 the extra row and foreign-purchase block always appear, and
                    // the dates section is added only when the dates differ.
                    showExtraRow();
                    double amountForeign = transaction.getData().getAmountForeign();
                    String foreignCurrency = transaction.getData().getForeignCurrency();
                    String rate = transaction.getData().getExchangeRate();
                    String pureRate = String.valueOf(transaction.getData().getExchangeRatePure());
                    setForeignPurchase(amountForeign, foreignCurrency, rate, pureRate, transaction.getData().getOperationDate(), transaction.getData().getCommissionRate());

                    if (hasDifferentDates(transaction)) {
                        setDates( transaction.getDateTimestamp(), transaction.getPaymentTimestamp());
                    }
                    break;
            }
        }
    }
}
