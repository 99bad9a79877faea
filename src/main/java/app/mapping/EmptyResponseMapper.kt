package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * Empty body: a successful response maps to Unit.
 */
class EmptyResponseMapper : ResponseMapper<Unit, Unit, Unit>() {
    override fun translate(inModel: Unit) = Unit
}
