/*
 * Request body holding the new custom name chosen for a card.
 */
package com.dravono.bnext.architecture.models.local

data class UpdateCardNameRequest(val customName: String)
