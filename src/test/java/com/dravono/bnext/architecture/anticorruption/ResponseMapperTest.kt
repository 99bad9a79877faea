package com.dravono.bnext.architecture.anticorruption

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The error body's errorData (or data) becomes the error model; one that holds no object gives none. */
class ResponseMapperTest {

    /**
     * Every parameter has a default, so Kotlin also gives the class a no-argument constructor.
     */
    class ErrorModel(val code: String? = null)

    private val mapper = object : ResponseMapper<String, String, ErrorModel>() {
        override fun translate(inModel: String): String = inModel
        override fun translateErrorResponse(rawResponse: com.google.gson.JsonObject?): ErrorModel? = toDomainErrorModel(rawResponse)
    }

    /**
     * asJsonObject throws for a body that is not a JSON object, so every case here must be an
     * object at top level.
     */
    private fun map(json: String) = mapper.translateErrorResponse(JsonParser.parseString(json).asJsonObject)

    @Test
    fun errorDataWithoutAnObjectGivesNoModel() {
        assertEquals("LIMIT", map("""{"errorData": {"code": "LIMIT"}}""")?.code)
        // A JSON null errorData and a data field holding a string both give null, not an empty
        // model.
        assertNull(map("""{"message": "Bad request", "errorData": null}"""))
        assertNull(map("""{"message": "Bad request", "data": "none"}"""))
    }
}
