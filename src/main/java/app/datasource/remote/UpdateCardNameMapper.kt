package app.datasource.remote

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * Renaming returns no payload: success maps to Unit.
 */
class UpdateCardNameMapper : ResponseMapper<Unit, Unit, Unit>() {
    override fun translate(inModel: Unit) = Unit
}
