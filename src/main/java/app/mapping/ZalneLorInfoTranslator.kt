package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ZalneLorInfoData
import com.dravono.bnext.architecture.models.remote.ZalneLorInfoResponse

/**
 * An info sheet: the title, the paragraphs as one description (a blank line between each) and the
 * questions with an answer.
 */
class ZalneLorInfoTranslator : ResponseMapper<ZalneLorInfoResponse, ZalneLorInfoData, Unit>() {
    override fun translate(inModel: ZalneLorInfoResponse) = ZalneLorInfoData(
        title = inModel.data?.mainTitle.orEmpty(),
        description = inModel.data?.paragraphs.orEmpty().joinToString("\n\n"),
        faqs = inModel.data?.faqs.orEmpty().map { ZalneLorInfoData.Faq(it.question.orEmpty(), it.answer.orEmpty()) }
    )
}
