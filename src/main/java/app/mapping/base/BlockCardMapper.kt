package app.mapping.base

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * Blocking a card answers with the card's response model, passed on as it is.
 */
class BlockCardMapper<T> : ResponseMapper<T, T, Unit>() {
    override fun translate(inModel: T): T = inModel
}
