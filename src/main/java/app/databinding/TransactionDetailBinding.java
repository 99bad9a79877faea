package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.BnextCardData.BnextCard;
import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction;
import com.dravono.bnext.ui.BnextStatusLabel;
import com.dravono.bnext.ui.TransactionSomethingWrongView;
import com.dravono.bnext.ui.atoms.BnextImageView;
import com.dravono.bnext.ui.molecules.TransactionActionsView;
import com.dravono.bnext.ui.molecules.TransactionBalanceAfterView;
import com.dravono.bnext.ui.molecules.TransactionCategoryView;
import com.dravono.bnext.ui.molecules.TransactionDateAddressView;
import com.dravono.bnext.ui.molecules.TransactionDetailsView;
import com.dravono.bnext.ui.molecules.TransactionPaymentDetailsView;
import com.dravono.bnext.ui.molecules.TransactionRecipientView;
import com.dravono.bnext.ui.molecules.TransactionReturnReceiptView;
import com.dravono.bnext.ui.molecules.TransactionSolutionView;
import com.dravono.bnext.ui.molecules.TransactionVoiceMemoView;
import java.lang.String;

/**
 * Base binding for layout activity_dashboard_transactions_detail: the views the binding holds and its bound variables.
 */
public abstract class TransactionDetailBinding extends ViewDataBinding {

    public final Space spaceTop;
    public final TransactionReturnReceiptView receiptView;
    public final TransactionActionsView actionsView;
    public final TextView textSubtitle;
    public final LinearLayout detailsLayout;
    public final TransactionBalanceAfterView recipientView;
    public final TransactionCategoryView categoryView;
    public final TransactionDateAddressView recipientView;
    public final TextView textDate;
    public final Space spaceBottom;
    public final TransactionDetailsView detailsView;
    public final LinearLayout paymentLayout;
    public final BnextStatusLabel paymentDetailsView;
    public final BnextImageView somethingWrongView;
    public final FrameLayout framePrimary;
    public final BnextImageView iconSecondary;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frameSecondary;
    public final View divider;
    public final TextView textNote;
    public final NestedScrollView scrollView;
    public final TransactionSolutionView textSubtitle;
    public final TransactionSomethingWrongView somethingWrongView;
    public final TextView textSubtitle;
    public final TransactionVoiceMemoView voiceMemoView;
    public final BnextStatusLabel statusLabelSecondary;
    public final TransactionPaymentDetailsView paymentDetailsView;
    public final TransactionRecipientView recipientView;
    protected BnextCard mCard;
    protected String mTitle;
    protected SingleTransaction mTransaction;

    protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spaceTop, TransactionReturnReceiptView receiptView, TransactionActionsView actionsView, TextView textSubtitle, LinearLayout detailsLayout, TransactionBalanceAfterView recipientView, TransactionCategoryView categoryView, TransactionDateAddressView recipientView, TextView textDate, Space spaceBottom, TransactionDetailsView detailsView, LinearLayout paymentLayout, BnextStatusLabel paymentDetailsView, BnextImageView somethingWrongView, FrameLayout framePrimary, BnextImageView iconSecondary, FragmentContainerView fragmentContainer, FrameLayout frameSecondary, View divider, TextView textNote, NestedScrollView scrollView, TransactionSolutionView textSubtitle, TransactionSomethingWrongView somethingWrongView, TextView textSubtitle, TransactionVoiceMemoView voiceMemoView, BnextStatusLabel statusLabelSecondary, TransactionPaymentDetailsView paymentDetailsView, TransactionRecipientView recipientView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop;
        this.receiptView = receiptView;
        this.actionsView = actionsView;
        this.textSubtitle = textSubtitle;
        this.detailsLayout = detailsLayout;
        this.recipientView = recipientView;
        this.categoryView = categoryView;
        this.recipientView = recipientView;
        this.textDate = textDate;
        this.spaceBottom = spaceBottom;
        this.detailsView = detailsView;
        this.paymentLayout = paymentLayout;
        this.paymentDetailsView = paymentDetailsView;
        this.somethingWrongView = somethingWrongView;
        this.framePrimary = framePrimary;
        this.iconSecondary = iconSecondary;
        this.fragmentContainer = fragmentContainer;
        this.frameSecondary = frameSecondary;
        this.divider = divider;
        this.textNote = textNote;
        this.scrollView = scrollView;
        this.textSubtitle = textSubtitle;
        this.somethingWrongView = somethingWrongView;
        this.textSubtitle = textSubtitle;
        this.voiceMemoView = voiceMemoView;
        this.statusLabelSecondary = statusLabelSecondary;
        this.paymentDetailsView = paymentDetailsView;
        this.recipientView = recipientView;
    }

    public abstract void setCard(BnextCard mCard);

    public abstract void setTitle(String mTitle);

    public abstract void setTransaction(SingleTransaction mTransaction);

    public static TransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_transactions_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_transactions_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailBinding bind(View view) {
        return (TransactionDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dashboard_transactions_detail);
    }
}
