/*
 * Fills a transaction header with a formatted date and an optional address with a map link, plus a
 * separate due-date row. setTransaction drives two independent updates: the date is formatted from
 * the transaction timestamp unless the operation and payment dates fall on different days, and the
 * address is shown when present. A null anywhere along the getter chains is absorbed by catching
 * NullPointerException, which makes the check return false.
 */
package com.dravono.bnext.ui.molecules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.TransactionDateAddressBinding;

import com.dravono.bnext.architecture.models.local.TransactionsData;

import app.navigation.DateFormatter;

import utils.StringUtils2;

public class TransactionDateAddressView extends LinearLayout {
    private TransactionDateAddressBinding binding;
    private TransactionsData.SingleTransaction transaction;

    public TransactionDateAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * Any null link, including a null transaction, lands in the catch and leaves the result false.
     */
    private boolean hasAddress(TransactionsData.SingleTransaction transaction) {
        boolean hasAddress = false;
        try {
            hasAddress = !StringUtils2.isEmpty(transaction.getData().getAddress().getAddress());
        } catch(final NullPointerException exception) {}

        return hasAddress;
    }

    /**
     * Shows the date when either date string is empty or both fall on the same date; a null along
     * the chain returns false, so no date is set.
     */
    private boolean shouldShowDate(TransactionsData.SingleTransaction transaction) {
        boolean show = false;
        try{
            if(StringUtils2.isNotEmpty(transaction.getData().getOperationDate()) &&
                    StringUtils2.isNotEmpty(transaction.getData().getPaymentDate())) {
                show = StringUtils2.isSameDate(transaction.getData().getOperationDate(), transaction.getData().getPaymentDate());
            } else {
                show = true;
            }
        } catch(final NullPointerException exception){}
        return show;
    }

    private void updateAddress(TransactionsData.SingleTransaction transaction) {
        if (hasAddress(transaction)) {
            binding.setExpanded(false);
            // setAddress recomputes the expanded flag from the same non-empty address, so it stays
            // false here.
            setAddress(transaction.getData().getAddress().getAddress());
        } else {
            binding.setExpanded(true);
        }
    }

    private void updateDate(TransactionsData.SingleTransaction transaction) {
        if (shouldShowDate(transaction)) {
            binding.setVisible(false);
            setDate(DateFormatter.format(transaction.getDateTimestamp(), "dd MMM yyyy HH:mm", true));
        } else {
            binding.setVisible(true);
        }
    }
    private void initBinding(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TransactionDateAddressBinding.inflate(inflater, this, true);
    }

    private void setAddress(final String address) {
        if (StringUtils2.isNotEmpty(address)) {
            binding.setExpanded(false);
        } else {
            binding.setExpanded(true);
        }

        binding.title.setText(address);
        binding.icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is percent-encoded in the geo query.
                // startActivity throws ActivityNotFoundException if no activity in the Maps
                // package handles it.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
            }
        });
    }

    private void setDate(String date) {
        // Strips the midnight time, so a 'dd MMM yyyy HH:mm' value ending in " 00:00" shows only
        // day, month and year; replace removes every occurrence.
        String missingTime = " 00:00";
        if (date.contains(missingTime)) {
            date = date.replace(missingTime, "");
        }
        binding.dateLabel.setText(date);
    }

    /**
     * A non-empty due date shows the address row and divider with the due date in addressText; an
     * empty one hides both.
     */
    public void setDueDate(String dueDate) {
        if(StringUtils2.isNotEmpty(dueDate)) {
            binding.addressLayout.setVisibility(VISIBLE);
            binding.divider.setVisibility(VISIBLE);
            binding.addressText.setText(dueDate);
        } else {
            binding.addressLayout.setVisibility(GONE);
            binding.divider.setVisibility(GONE);
        }
    }

    public void setTransaction(TransactionsData.SingleTransaction transaction) {
        this.transaction = transaction;

        // Date and address are updated independently; a transaction without data leaves neither
        // text set, since both checks return false.
        updateDate(transaction);
        updateAddress(transaction);
    }
}
