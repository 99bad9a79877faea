/*
 * Mutable model for one saved card, with a type, display fields and an auto top-up flag.
 */
package com.dravono.bnext.architecture.models.local;

public class CardElement {
    public String token;
    public String uuid;
    public String name;
    public String lastDigits;
    public String alias;
    public CardType type;
    public boolean isUsedForAutotopup;

    public int id;

    public CardElement(CardType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the type followed by the name; a missing type or name appears as "null".
        return "" + this.type + " " + this.name;
    }

    public CardElement() {
    }
}
