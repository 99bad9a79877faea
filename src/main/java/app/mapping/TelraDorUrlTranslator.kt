/*
 * Pulls the URL from a possibly null TelraDor response, giving an empty string when the response,
 * data or URL is null.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.TelraDorResponse
import params.MapperParams

class TelraDorUrlTranslator: ResponseMapper<TelraDorResponse?, String, MapperParams>() {

    override
    fun translate(inModel: TelraDorResponse?): String = inModel?.data?.url.orEmpty()
}
