/*
 * Binds the transaction detail screen. Five values (card, title, loader flag, active flag and
 * transaction) fill labels, custom detail views and visibilities, and an included toolbar layout
 * is carried as a child binding. Each setter stores its value, sets its own dirty bit, announces
 * its property id and requests a rebind, and setVariable routes the same ids to those setters.
 * executeBindings snapshots the bits, derives texts and visibilities, writes only the views whose
 * masks are dirty, and then runs the toolbar binding. invalidateAll and hasPendingBindings also
 * cascade to the toolbar, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;

import com.dravono.bnext.R;

public class TransactionDetailBinding2 extends TransactionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirty-three slots in all; slot 1, the MotionLayout, includes the toolbar
        // layout, whose binding lands in slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"component_bnext_toolbar"},
            new int[] {19},
            new int[] {R.layout.component_bnext_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 20 to 32 are found by view id; slots 0 to 18 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_scrollview, 20);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_details_container, 21);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_voice_memo, 22);
        sViewsWithIds.put(R.id.activity_dashboard_transaction_detail_return_receipt, 23);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_action, 24);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_pecunia_statement, 25);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_map_container, 26);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_map, 27);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_amount_label, 28);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_description_space, 29);
        sViewsWithIds.put(R.id.activity_dashboard_transaction_detail_logo_space, 30);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_logo_container, 31);
        sViewsWithIds.put(R.id.activity_dashboard_transactions_detail_logo_overlay, 32);
    }
    // views
    private final android.widget.FrameLayout frameRoot;
    private final com.dravono.bnext.ui.molecules.TransactionCardUsedView cardUsedView;
    private final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    private final app.databinding.ComponentBnextToolbarBinding toolbarBinding;
    private final com.dravono.bnext.ui.LoadingView loadingView;

    public TransactionDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TransactionDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Several share a type
        // (TextView, Space, LinearLayout and the two status labels), so a misordered pair would
        // compile and cast but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[30]
            , (com.dravono.bnext.ui.molecules.TransactionReturnReceiptView) bindings[23]
            , (com.dravono.bnext.ui.molecules.TransactionActionsView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (com.dravono.bnext.ui.molecules.TransactionBalanceAfterView) bindings[7]
            , (com.dravono.bnext.ui.molecules.TransactionCategoryView) bindings[4]
            , (com.dravono.bnext.ui.molecules.TransactionDateAddressView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Space) bindings[29]
            , (com.dravono.bnext.ui.molecules.TransactionDetailsView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (com.dravono.bnext.ui.BnextStatusLabel) bindings[15]
            , (com.dravono.bnext.ui.atoms.BnextImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[31]
            , (com.dravono.bnext.ui.atoms.BnextImageView) bindings[32]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.dravono.bnext.ui.molecules.TransactionSolutionView) bindings[2]
            , (com.dravono.bnext.ui.TransactionSomethingWrongView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.dravono.bnext.ui.molecules.TransactionVoiceMemoView) bindings[22]
            , (com.dravono.bnext.ui.BnextStatusLabel) bindings[16]
            , (com.dravono.bnext.ui.molecules.TransactionPaymentDetailsView) bindings[9]
            , (com.dravono.bnext.ui.molecules.TransactionRecipientView) bindings[5]
            );
        this.textStatus.setTag(null);
        this.balanceAfterView.setTag(null);
        this.categoryView.setTag(null);
        this.dateAddressView.setTag(null);
        this.textDate.setTag(null);
        this.detailsView.setTag(null);
        this.statusLabel.setTag(null);
        this.iconPrimary.setTag(null);
        this.divider.setTag(null);
        this.solutionView.setTag(null);
        this.somethingWrongView.setTag(null);
        this.textSubtitle.setTag(null);
        this.statusLabelSecondary.setTag(null);
        this.paymentDetailsView.setTag(null);
        this.recipientView.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.motionLayout = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1];
        this.motionLayout.setTag(null);
        // Slot 19 holds a child binding rather than a view, and setContainedBinding registers this
        // binding as its container.
        this.toolbarBinding = (app.databinding.ComponentBnextToolbarBinding) bindings[19];
        setContainedBinding(this.toolbarBinding);
        this.loadingView = (com.dravono.bnext.ui.LoadingView) bindings[18];
        this.loadingView.setTag(null);
        this.cardUsedView = (com.dravono.bnext.ui.molecules.TransactionCardUsedView) bindings[6];
        this.cardUsedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state also counts, so a toolbar change keeps this binding pending
        // even when its own bits are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every view-writing mask in
                // executeBindings; the fixed status-label texts and colours depend on it alone.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so the next pass refreshes the included layout as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setCard(com.dravono.bnext.architecture.models.local.BnextCardData.BnextCard Card) {
        // Each setter stores the value before setting its bit, so a pass that sees bit 0x2 also
        // sees the new card. setVariable maps property id 15 back to this setter.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // Bit 0x4 reaches only the due date on the date-address view (mask 0x24), not any title
        // text.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLoaderVisible(boolean LoaderVisible) {
        // Bit 0x1 drives only the loading view's visibility (mask 0x21).
        this.mLoaderVisible = LoaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setIsActive(boolean IsActive) {
        // Bit 0x8 drives only the divider's visibility (mask 0x28).
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setTransaction(com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction Transaction) {
        // Bit 0x10 reruns every write derived from the transaction (mask 0x30).
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during the pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsLoaderVisible = mLoaderVisible;
        com.dravono.bnext.architecture.models.local.BnextCardData.BnextCard card = mCard;
        java.lang.String title = mTitle;
        boolean isActive = mIsActive;
        com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction transaction = mTransaction;
        int visibleViewVisible;
        int propsSeparatorActiveCallbackVisibleCallbackGone;

        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (propsLoaderVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: a loader flag of true gives VISIBLE, false gives GONE.
                visibleViewVisible = ((propsLoaderVisible) ? (View.VISIBLE) : (View.GONE));
        }
        else {
                // This value is only a placeholder: the write below is gated by the same 0x21
                // mask, so an untouched loader keeps its current visibility.
                visibleViewVisible = View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (isActive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // An active transaction shows the divider; an inactive one hides it with GONE, so
                // it takes no space.
                propsSeparatorActiveCallbackVisibleCallbackGone = ((isActive) ? (View.VISIBLE) : (View.GONE));
        }
        else {
                propsSeparatorActiveCallbackVisibleCallbackGone = View.VISIBLE;
        }
        com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransactionData transactionDataSingleTransactionData = null;
        com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransactionDataCategory transactionDataSingleTransactionDataCategory = null;
        java.lang.String transactionDataSingleTransactionLogo = null;
        java.lang.String transactionDataSingleTransactionName = null;
        java.lang.String transactionDataSingleTransactionAmount = null;
        java.lang.String transactionDataSingleTransactionBalance = null;
        boolean booleanTransactionDataSingleTransactionFalseTransactionDataSingleTransactionTrueStringUtilsIsBlankTransactionDataSingleTransactionName = false;
        // A null transaction or null data leaves every extracted value null, and a null name
        // counts as blank.
        if ((dirtyFlags & 0x30L) != 0) {
                if (transaction != null) {
                    transactionDataSingleTransactionData = transaction.getData();
                }
                if (transactionDataSingleTransactionData != null) {
                    transactionDataSingleTransactionName = transactionDataSingleTransactionData.getName();
                    transactionDataSingleTransactionLogo = transactionDataSingleTransactionData.getLogo();
                    transactionDataSingleTransactionDataCategory = transactionDataSingleTransactionData.getCategory();
                    transactionDataSingleTransactionBalance = transactionDataSingleTransactionData.getBalance();
                    transactionDataSingleTransactionAmount = transactionDataSingleTransactionData.getAmount();
                }
                // A name that is null or only whitespace counts as blank; for example, "  " is
                // blank and "Shop" is not.
                booleanTransactionDataSingleTransactionFalseTransactionDataSingleTransactionTrueStringUtilsIsBlankTransactionDataSingleTransactionName = transactionDataSingleTransactionName == null || kotlin.text.StringsKt.isBlank(transactionDataSingleTransactionName);
            if ((dirtyFlags & 0x30L) != 0) {
                if (booleanTransactionDataSingleTransactionFalseTransactionDataSingleTransactionTrueStringUtilsIsBlankTransactionDataSingleTransactionName) {
                        // Exactly one pair is set, either 0x200/0x2000 or 0x100/0x1000, so the
                        // 0x1200 test below passes whenever this block ran.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        java.lang.String transactionDataSingleTransactionDescription = null;
        // The description is read only when data exists; otherwise it stays null.
        if ((dirtyFlags & 0x1200L) != 0 && transactionDataSingleTransactionData != null) {
                transactionDataSingleTransactionDescription = transactionDataSingleTransactionData.getDescription();
        }
        java.lang.String descriptionOrEmpty = null;
        java.lang.String nameOrDescription = null;
        if ((dirtyFlags & 0x30L) != 0) {
                // a blank name moves the description up into the name's place
                descriptionOrEmpty = ((booleanTransactionDataSingleTransactionFalseTransactionDataSingleTransactionTrueStringUtilsIsBlankTransactionDataSingleTransactionName) ? ("") : (transactionDataSingleTransactionDescription));
                // Example: the name "Shop" with the description "Coffee" puts "Shop" in
                // textSubtitle and "Coffee" in textDate, while a blank name puts "Coffee" in
                // textSubtitle and "" in textDate.
                nameOrDescription = ((booleanTransactionDataSingleTransactionFalseTransactionDataSingleTransactionTrueStringUtilsIsBlankTransactionDataSingleTransactionName) ? (transactionDataSingleTransactionDescription) : (transactionDataSingleTransactionName));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Every view derived from the transaction receives the current values together, null
            // included when the transaction or its data is missing.
            TextViewBindingAdapter.setText(this.textStatus, transactionDataSingleTransactionAmount);
            ViewBindings.bindBalanceAfter(this.balanceAfterView, transactionDataSingleTransactionBalance);
            ViewBindings.bindCategory(this.categoryView, transactionDataSingleTransactionDataCategory);
            ViewBindings.bindDateAddress(this.dateAddressView, transaction);
            TextViewBindingAdapter.setText(this.textDate, descriptionOrEmpty);
            ViewBindings.bindTransactionDetails(this.detailsView, transaction);
            ViewBindings.bindBnextImage(this.iconPrimary, transactionDataSingleTransactionLogo);
            ViewBindings.bindSolution(this.solutionView, transaction);
            ViewBindings.bindSomethingWrong(this.somethingWrongView, transaction);
            TextViewBindingAdapter.setText(this.textSubtitle, nameOrDescription);
            this.paymentDetailsView.setTransaction(transaction);
            this.recipientView.setTransactionData(transactionDataSingleTransactionData);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The title value is used as the due date, and only for this view.
            this.dateAddressView.setDueDate(title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These labels use fixed colours and strings, so they are written only on a full
            // refresh; no setter bit reaches them.
            ViewBindings.bindLabelBackground(this.statusLabel, R.color.error_background);
            {
                ViewBindings.bindLabelText(this.statusLabel, this.statusLabel.getResources().getString(R.string.activity_dashboard_transactions_label_error_label));
            }
            ViewBindings.bindLabelTextColor(this.statusLabel, R.color.error);
            ViewBindings.bindLabelBackground(this.statusLabelSecondary, R.color.grey_2);
            {
                ViewBindings.bindLabelText(this.statusLabelSecondary, this.statusLabelSecondary.getResources().getString(R.string.activity_dashboard_transactions_label_withheld_label));
            }
            ViewBindings.bindLabelTextColor(this.statusLabelSecondary, R.color.grey_4);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.divider.setVisibility(propsSeparatorActiveCallbackVisibleCallbackGone);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.loadingView.setVisibility(visibleViewVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The card goes only to the card-used view, and a null card is passed on as it is.
            this.cardUsedView.setCard(card);
        }
        // Runs the included toolbar's pending bindings after this layout's own writes.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 80 and 67 cast to Boolean and unbox, so a null value for them throws
        // NullPointerException, while the other three ids accept null. A value of the wrong type
        // throws ClassCastException.
        if (15 == variableId) {
            setCard((com.dravono.bnext.architecture.models.local.BnextCardData.BnextCard) variable);
            return true;
        }
        if (50 == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        if (121 == variableId) {
            setTransaction((com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction) variable);
            return true;
        }
        if (80 == variableId) {
            setLoaderVisible((Boolean) variable);
            return true;
        }
        if (67 == variableId) {
            setIsActive((Boolean) variable);
            return true;
        }
        // An unknown id returns false without changing any state.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
