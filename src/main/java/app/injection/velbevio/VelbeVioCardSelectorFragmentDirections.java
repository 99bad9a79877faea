package app.injection.velbevio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravono.bnext.R;

/** Directions from the card selector of the card request flow; none carries arguments. */
public final class VelbeVioCardSelectorFragmentDirections {
    private VelbeVioCardSelectorFragmentDirections() {
    }

    /** A physical standard card: its delivery details come next. */
    public static NavDirections toCardDetails() {
        return new ActionOnlyNavDirections(R.id.action_velbeVioCardSelectorFragment_to_velbeVioConfirmAddressFragment);
    }

    /** A premium card: the order with its subscription is paid next. */
    public static NavDirections toPayment() {
        return new ActionOnlyNavDirections(R.id.action_velbeVioCardSelectorFragment_to_velbeVioOrderConfirmationPremiumCardFragment);
    }

    /** The virtual card: its order confirmation comes next. */
    public static NavDirections toVirtualCard() {
        return new ActionOnlyNavDirections(R.id.action_velbeVioCardSelectorFragment_to_velbeVioOrderConfirmationFragment);
    }
}
