/*
 * Declares the typed views and the isPremium variable of the
 * fragment_new_card_request_order_confirmation_premium_card layout, plus the factories that build
 * a binding for it. The subclass maps eight views by id into the fields. It also implements
 * setIsPremium, which stores the value in mIsPremium and schedules a pass that shows or hides
 * discountLabel. getIsPremium only reads back that stored value, so it returns false until a value
 * is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeItemView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeSubscriptionView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout fragment_new_card_request_order_confirmation_premium_card.
 */
public abstract class FragmentNewCardRequestOrderConfirmationPremiumCardBinding extends ViewDataBinding {

    /**
     * Both item fields share one view type and both option fields share another. Swapping two
     * slots of the same type would still compile but wire the wrong views.
     */
    public final VelbeVioOrderConfirmationUpgradeItemView cardItemView;
    public final VelbeVioOrderConfirmationUpgradeItemView shippingView;
    public final VelbeVioOrderConfirmationUpgradeSubscriptionView monthlyOption;
    public final VelbeVioOrderConfirmationUpgradeSubscriptionView annualOption;
    /**
     * This is the only view whose state depends on isPremium in the generated binding pass.
     */
    public final TextView discountLabel;
    public final CheckBox termsCheckBox;
    public final TextView termsText;
    public final BnextButton confirmButton;
    /**
     * Backing value for the layout variable. The subclass setter writes it, and both getIsPremium
     * and the binding pass read it.
     */
    protected boolean mIsPremium;

    protected FragmentNewCardRequestOrderConfirmationPremiumCardBinding(Object _bindingComponent, View _root, int _localFieldCount, VelbeVioOrderConfirmationUpgradeItemView cardItemView, VelbeVioOrderConfirmationUpgradeItemView shippingView, VelbeVioOrderConfirmationUpgradeSubscriptionView monthlyOption, VelbeVioOrderConfirmationUpgradeSubscriptionView annualOption, TextView discountLabel, CheckBox termsCheckBox, TextView termsText, BnextButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItemView = cardItemView;
        this.shippingView = shippingView;
        this.monthlyOption = monthlyOption;
        this.annualOption = annualOption;
        this.discountLabel = discountLabel;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.confirmButton = confirmButton;
    }

    /**
     * Implementations must store the value and request a rebind. Setting the field directly would
     * skip the view update.
     */
    public abstract void setIsPremium(boolean isPremium);

    /**
     * Returns the last value passed to setIsPremium, or false before any call.
     */
    public boolean getIsPremium() {
        return mIsPremium;
    }

    /**
     * Inflates the layout into a new binding. root supplies layout parameters and receives the
     * view only when attachToRoot is true.
     */
    public static FragmentNewCardRequestOrderConfirmationPremiumCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_order_confirmation_premium_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller adds the returned root view.
     */
    public static FragmentNewCardRequestOrderConfirmationPremiumCardBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_order_confirmation_premium_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view tree from this layout instead of inflating a new one.
     */
    public static FragmentNewCardRequestOrderConfirmationPremiumCardBinding bind(View view) {
        return (FragmentNewCardRequestOrderConfirmationPremiumCardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_card_request_order_confirmation_premium_card);
    }
}
