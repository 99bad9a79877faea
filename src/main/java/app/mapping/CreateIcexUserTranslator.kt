package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * The creation body is not read: success maps to Unit.
 */
class CreateIcexUserTranslator : ResponseMapper<Any, Unit, Unit>() {
    override fun translate(inModel: Any) = Unit
}
