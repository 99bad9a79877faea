/*
 * Singleton holder for a shared card list, null until assigned.
 */
package com.dravono.bnext.architecture.models.local;

import java.util.List;

public enum Cards {
    INSTANCE;

    public List<CardElement> cardList;
}
