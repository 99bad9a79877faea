/*
 * Abstract binding for a transaction detail screen: it holds references to the scroll view,
 * frames, status labels, text views and transaction sub-views of that layout, plus the title, card
 * and transaction values bound into it. The views arrive through one long constructor and stay
 * fixed for the binding's lifetime. Data arrives later through setTitle, setCard and
 * setTransaction, which are abstract, so each concrete subclass decides how a value is stored and
 * when the views refresh. The protected fields next to those setters are the state subclasses
 * share for binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.architecture.models.local.BnextCardData;
import com.dravono.bnext.architecture.models.local.TransactionsData;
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

public abstract class BaseTransactionDetailBinding extends ViewDataBinding {
  /**
   * spaceTop and spaceBottom are Space views; they only take up room and carry no data.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TransactionReturnReceiptView receiptView;

  @NonNull
  public final TransactionActionsView actionsView;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TransactionBalanceAfterView balanceAfterView;

  @NonNull
  public final TransactionCategoryView categoryView;

  @NonNull
  public final TransactionDateAddressView dateAddressView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TransactionDetailsView detailsView;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final BnextStatusLabel statusLabel;

  @NonNull
  public final BnextImageView iconPrimary;

  @NonNull
  public final FrameLayout framePrimary;

  @NonNull
  public final BnextImageView iconSecondary;

  /**
   * Hosts a fragment nested inside the detail screen, separate from the transaction sub-views held
   * in the other fields.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameSecondary;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textNote;

  /**
   * Wraps the detail content; as a NestedScrollView it can scroll while placed inside a parent
   * that also scrolls.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final TransactionSolutionView solutionView;

  @NonNull
  public final TransactionSomethingWrongView somethingWrongView;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TransactionVoiceMemoView voiceMemoView;

  @NonNull
  public final BnextStatusLabel statusLabelSecondary;

  @NonNull
  public final TransactionPaymentDetailsView paymentDetailsView;

  @NonNull
  public final TransactionRecipientView recipientView;

  /**
   * Last title value for the layout; it may be null, matching the nullable parameter of setTitle.
   */
  @Nullable
  protected String mTitle;

  /**
   * Abstract, so the concrete binding decides how the title reaches the views; null is an accepted
   * value.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * mIsVisible and mIsActive default to false; this class declares no setter for either, so only
   * subclasses assign them.
   */
  protected boolean mIsVisible;

  protected boolean mIsActive;

  @Nullable
  protected BnextCardData.BnextCard mCard;

  /**
   * Takes the card model shown with the transaction, or null; the concrete binding decides how it
   * is stored and bound.
   */
  public abstract void setCard(@Nullable BnextCardData.BnextCard card);

  @Nullable
  protected TransactionsData.SingleTransaction mTransaction;

  /**
   * Takes the single transaction to display; null is allowed, and the concrete subclass decides
   * what the views show in that case.
   */
  public abstract void setTransaction(@Nullable TransactionsData.SingleTransaction transaction);

  protected BaseTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spaceTop, TransactionReturnReceiptView receiptView,
      TransactionActionsView actionsView, TextView textStatus, LinearLayout detailsLayout,
      TransactionBalanceAfterView balanceAfterView, TransactionCategoryView categoryView,
      TransactionDateAddressView dateAddressView, TextView textDate, Space spaceBottom,
      TransactionDetailsView detailsView, LinearLayout paymentLayout, BnextStatusLabel statusLabel,
      BnextImageView iconPrimary, FrameLayout framePrimary, BnextImageView iconSecondary,
      androidx.fragment.app.FragmentContainerView fragmentContainer, FrameLayout frameSecondary,
      View divider, TextView textNote, androidx.core.widget.NestedScrollView scrollView,
      TransactionSolutionView solutionView, TransactionSomethingWrongView somethingWrongView,
      TextView textSubtitle, TransactionVoiceMemoView voiceMemoView,
      BnextStatusLabel statusLabelSecondary, TransactionPaymentDetailsView paymentDetailsView,
      TransactionRecipientView recipientView) {
    // The base binding must be initialised before any field is touched; every view field is final,
    // so each is assigned exactly once here.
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
}
