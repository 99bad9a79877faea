/*
 * Holds typed references to the views of the transaction detail screen layout, along with the
 * values bound into it: a card, a title, a loader flag, an active flag and a transaction.
 * Instances come from the two inflate overloads, which inflate layout
 * activity_dashboard_transactions_detail, or from bind, which wraps a view already inflated from
 * that layout. All three pass the default binding component. Bound values change only through the
 * abstract setters, and the getters read back protected fields that nothing in this class assigns.
 */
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

    /**
     * Each view field is final and set once by the constructor, so it refers to the same view for
     * the binding's whole life. A field is null only when null was passed for it.
     */
    public final Space spaceTop;
    public final TransactionReturnReceiptView receiptView;
    public final TransactionActionsView actionsView;
    public final TextView textStatus;
    public final LinearLayout detailsLayout;
    public final TransactionBalanceAfterView balanceAfterView;
    public final TransactionCategoryView categoryView;
    public final TransactionDateAddressView dateAddressView;
    public final TextView textDate;
    public final Space spaceBottom;
    public final TransactionDetailsView detailsView;
    public final LinearLayout paymentLayout;
    public final BnextStatusLabel statusLabel;
    public final BnextImageView iconPrimary;
    public final FrameLayout framePrimary;
    public final BnextImageView iconSecondary;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout frameSecondary;
    public final View divider;
    public final TextView textNote;
    public final NestedScrollView scrollView;
    public final TransactionSolutionView solutionView;
    public final TransactionSomethingWrongView somethingWrongView;
    public final TextView textSubtitle;
    public final TransactionVoiceMemoView voiceMemoView;
    public final BnextStatusLabel statusLabelSecondary;
    public final TransactionPaymentDetailsView paymentDetailsView;
    public final TransactionRecipientView recipientView;
    /**
     * Backing values for the bound variables. This class never writes them, so each keeps its Java
     * default (null or false) until a subclass or same-package code assigns it.
     */
    protected BnextCard mCard;
    protected String mTitle;
    protected boolean mLoaderVisible;
    protected boolean mIsActive;
    protected SingleTransaction mTransaction;

    /**
     * Takes the binding component, the root view and the number of locally observed fields, then
     * one argument per view field in declaration order. Many parameters share a type (four
     * TextViews, and two each of Space, LinearLayout, FrameLayout, BnextImageView and
     * BnextStatusLabel), so a swapped argument still compiles and silently stores the wrong view.
     */
    protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Space spaceTop, TransactionReturnReceiptView receiptView, TransactionActionsView actionsView, TextView textStatus, LinearLayout detailsLayout, TransactionBalanceAfterView balanceAfterView, TransactionCategoryView categoryView, TransactionDateAddressView dateAddressView, TextView textDate, Space spaceBottom, TransactionDetailsView detailsView, LinearLayout paymentLayout, BnextStatusLabel statusLabel, BnextImageView iconPrimary, FrameLayout framePrimary, BnextImageView iconSecondary, FragmentContainerView fragmentContainer, FrameLayout frameSecondary, View divider, TextView textNote, NestedScrollView scrollView, TransactionSolutionView solutionView, TransactionSomethingWrongView somethingWrongView, TextView textSubtitle, TransactionVoiceMemoView voiceMemoView, BnextStatusLabel statusLabelSecondary, TransactionPaymentDetailsView paymentDetailsView, TransactionRecipientView recipientView) {
        // The base class records the component, root and observed-field count before any view
        // field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceTop = spaceTop;
        this.receiptView = receiptView;
        this.actionsView = actionsView;
        this.textStatus = textStatus;
        this.detailsLayout = detailsLayout;
        this.balanceAfterView = balanceAfterView;
        this.categoryView = categoryView;
        this.dateAddressView = dateAddressView;
        this.textDate = textDate;
        this.spaceBottom = spaceBottom;
        this.detailsView = detailsView;
        this.paymentLayout = paymentLayout;
        this.statusLabel = statusLabel;
        this.iconPrimary = iconPrimary;
        this.framePrimary = framePrimary;
        this.iconSecondary = iconSecondary;
        this.fragmentContainer = fragmentContainer;
        this.frameSecondary = frameSecondary;
        this.divider = divider;
        this.textNote = textNote;
        this.scrollView = scrollView;
        this.solutionView = solutionView;
        this.somethingWrongView = somethingWrongView;
        this.textSubtitle = textSubtitle;
        this.voiceMemoView = voiceMemoView;
        this.statusLabelSecondary = statusLabelSecondary;
        this.paymentDetailsView = paymentDetailsView;
        this.recipientView = recipientView;
    }

    /**
     * Abstract, so the subclass decides how a new card reaches the views; callers change the card
     * through this method rather than through mCard.
     */
    public abstract void setCard(BnextCard mCard);

    /**
     * Returns the stored card, or null while none has been assigned.
     */
    public BnextCard getCard() {
        return mCard;
    }

    /**
     * Counterpart of getTitle; the stored value is whatever the subclass setter leaves in mTitle.
     */
    public abstract void setTitle(String mTitle);

    public String getTitle() {
        return mTitle;
    }

    /**
     * The loader and active flags have no getters, so a caller that needs their current values
     * must keep its own copy.
     */
    public abstract void setLoaderVisible(boolean mLoaderVisible);

    public abstract void setIsActive(boolean mIsActive);

    /**
     * The transaction read back by getTransaction is null until this setter or other code in the
     * package stores one.
     */
    public abstract void setTransaction(SingleTransaction mTransaction);

    public SingleTransaction getTransaction() {
        return mTransaction;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    public static TransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_transactions_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the caller must add the
     * returned root view to a hierarchy itself.
     */
    public static TransactionDetailBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dashboard_transactions_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout. The result is cast to this type, so the view
     * must come from activity_dashboard_transactions_detail.
     */
    public static TransactionDetailBinding bind(View view) {
        return (TransactionDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dashboard_transactions_detail);
    }
}
