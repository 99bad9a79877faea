/*
 * Abstract binding for the card_selector_form layout that exposes ten views: content and
 * coordinator containers, an alert, an amount input, a concept input, a button, a
 * CardSelectorView, an explanation text, a constraint Barrier and a collapsable toolbar. A
 * concrete subclass passes those views to the protected constructor, which stores them in final
 * fields. The static factories inflate or bind R.layout.card_selector_form through ViewDataBinding
 * with the default component and return that subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.CardSelectorView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.input.BnextInputAmount;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout card_selector_form: the views the binding holds.
 */
public abstract class CardSelectorFormBinding extends ViewDataBinding {

    public final ConstraintLayout activityTopupContentContainer;
    public final BnextAlert activityTopupTransferAmountDescriptionLabel;
    public final BnextInputAmount activityTopupTransferAmountInput;
    public final BnextButton activityTopupTransferButton;
    public final CardSelectorView activityTopupTransferCardSelector;
    public final BnextInput activityTopupTransferConceptInput;
    public final CoordinatorLayout activityTopupTransferCoordinatorContainer;
    public final TextView activityTopupTransferExplanation;
    /**
     * A Barrier is a virtual ConstraintLayout helper that positions other views against the edge
     * of the group it references and draws nothing itself.
     */
    public final Barrier barrier;
    public final BnextCollapsableToolbar bnextToolbar;

    /**
     * Each of the ten views is assigned to its field as passed, with no null check, so a view
     * absent from the inflated layout shows up as a null field rather than as an error here.
     */
    protected CardSelectorFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout activityTopupContentContainer, BnextAlert activityTopupTransferAmountDescriptionLabel, BnextInputAmount activityTopupTransferAmountInput, BnextButton activityTopupTransferButton, CardSelectorView activityTopupTransferCardSelector, BnextInput activityTopupTransferConceptInput, CoordinatorLayout activityTopupTransferCoordinatorContainer, TextView activityTopupTransferExplanation, Barrier barrier, BnextCollapsableToolbar bnextToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityTopupContentContainer = activityTopupContentContainer;
        this.activityTopupTransferAmountDescriptionLabel = activityTopupTransferAmountDescriptionLabel;
        this.activityTopupTransferAmountInput = activityTopupTransferAmountInput;
        this.activityTopupTransferButton = activityTopupTransferButton;
        this.activityTopupTransferCardSelector = activityTopupTransferCardSelector;
        this.activityTopupTransferConceptInput = activityTopupTransferConceptInput;
        this.activityTopupTransferCoordinatorContainer = activityTopupTransferCoordinatorContainer;
        this.activityTopupTransferExplanation = activityTopupTransferExplanation;
        this.barrier = barrier;
        this.bnextToolbar = bnextToolbar;
    }

    public static CardSelectorFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_selector_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CardSelectorFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_selector_form, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a root inflated from card_selector_form, since the library lookup is keyed by that
     * layout id; the result is cast to this abstract type.
     */
    public static CardSelectorFormBinding bind(View view) {
        return (CardSelectorFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.card_selector_form);
    }
}
