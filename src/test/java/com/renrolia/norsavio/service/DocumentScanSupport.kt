package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioImage
import com.renrolia.norsavio.api.NorsaVioImageBuilder
import com.renrolia.norsavio.document.IDDocument
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.document.IDDocumentRawData
import com.renrolia.norsavio.ocr.TextOCRService
import com.renrolia.norsavio.tools.OpenCVUtils
import java.lang.reflect.Proxy

/**
 * The document scan path as the SDK joins it: settings -> IDCardService -> section holders -> sections ->
 * OCR engine (its OCR back end is the stand-in that hands over the text lines) -> parsers and corrections.
 */
object DocumentScanSupport {

    private class Image(private val name: String) : NorsaVioImage {
        override fun getName() = name
        override fun getPath(): String? = null
        override fun getValue() = name
        override fun exists() = false
        override fun release() {}
    }

    private val images = object : NorsaVioImageBuilder {
        val made = HashMap<String, NorsaVioImage>()
        override fun createNorsaVioImage(name: String) = made.getOrPut(name) { Image(name) }
        override fun getImage(name: String) = createNorsaVioImage(name)
        override fun isDebugMode() = false
    }

    /** Native OpenCV can't load on the JVM: images read are non-empty, crops and writes do nothing. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> openCV(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when {
            m.name == "isValid" -> true
            m.returnType.isInterface -> openCV(m.returnType)
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.returnType == Int::class.javaPrimitiveType -> 0
            else -> null
        }
    } as T

    fun scan(type: NorsaVioDocumentType, side: NorsaVioDocumentSide, lines: List<String>): IDDocumentHelper =
        scan(type, side, mapOf("" to lines)) as IDDocumentHelper

    /** Each section reads the lines given for its field name ("" for the text of any other section). */
    fun scan(type: NorsaVioDocumentType, side: NorsaVioDocumentSide, fields: Map<String, List<String>>): IDDocument {
        val ocr = TextOCRService()
        fields.forEach { (field, lines) ->
            if (field.isEmpty()) ocr.setText(lines.joinToString("\n")) else ocr.setText(field, lines.joinToString("\n"))
        }
        val engine = OCREngineLettersService().apply { setOCRService(ocr) }
        val service = IDCardServiceFactory.fromSettings(engine, ocr, openCV(OpenCVUtils::class.java))
        val raw = IDDocumentRawData().apply {
            setDetectedDocumentImage(Image("detected"))
            setOriginalImage(Image("original"))
        }
        return service.scanIDDocument(raw, type, side, images, null)
    }
}
