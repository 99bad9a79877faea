package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * The purchase body is not read: success maps to Unit.
 */
class PurchaseB3xTranslator : ResponseMapper<Any, Unit, Unit>() {
    override fun translate(inModel: Any) = Unit
}
