/*
 * Holds one optional BnextCard; a null cardData means no card is set.
 */
package com.dravono.bnext.architecture.models.local

data class DashboardCardsV3Model(
    val cardData: BnextCardData.BnextCard?
)
