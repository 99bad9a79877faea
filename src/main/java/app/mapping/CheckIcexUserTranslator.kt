package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * Only success matters (the user exists): it maps to Unit.
 */
class CheckIcexUserTranslator : ResponseMapper<Any, Unit, Unit>() {
    override fun translate(inModel: Any) = Unit
}
