package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper

/**
 * Registration returns no payload: success maps to Unit.
 */
class RegisterUserMapper : ResponseMapper<Unit, Unit, Unit>() {
    override fun translate(inModel: Unit) = Unit
}
