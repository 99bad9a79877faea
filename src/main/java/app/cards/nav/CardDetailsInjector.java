/*
 * HiltCardDetailsFragment casts its generated component to this interface and calls it once, on
 * first attach.
 */
package app.cards.nav;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails.CardsMoreOptionsDialogFragment;

public interface CardDetailsInjector {
    void injectCardDetails(CardsMoreOptionsDialogFragment fragment);
}
