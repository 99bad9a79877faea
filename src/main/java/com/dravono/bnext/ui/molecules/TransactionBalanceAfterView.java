/*
 * Displays a balance-after-transaction string, hiding its inflated content when the string is
 * empty.
 */
package com.dravono.bnext.ui.molecules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.databinding.TransactionBalanceAfterBinding;

import utils.StringUtils2;

public class TransactionBalanceAfterView extends LinearLayout {
    private TransactionBalanceAfterBinding binding;

    public TransactionBalanceAfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TransactionBalanceAfterBinding.inflate(inflater, this, true);
    }

    public void setBalanceAfter(String balanceAfter) {
        if (StringUtils2.isNotEmpty(balanceAfter)) {
            binding.balanceView.setText(balanceAfter);
        } else {
            // A later non-empty call sets the text but does not restore visibility, so once hidden
            // the content stays hidden.
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}
