/*
 * Flattens the nested debt collection FAQ response into three sections: fees, exemptions and
 * questions. Each section has its title and item list, and the first two also have a help block.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CollectorResourcesData
import com.dravono.bnext.architecture.models.remote.CollectorResourcesResponse

/**
 * The debt collection texts: the title, the fees, the exemptions and the questions and answers.
 */
class CollectorResourcesMapper : ResponseMapper<CollectorResourcesResponse, CollectorResourcesData, Unit>() {
    override fun translate(inModel: CollectorResourcesResponse): CollectorResourcesData {
        // Read once, so every section below uses the same possibly null value. When faqs or its
        // sections are missing, each section comes out with empty texts and an empty item list.
        val sections = inModel.faqs?.sections
        // Items keep their response order, and each missing item field becomes an empty string.
        return CollectorResourcesData(
            title = inModel.faqs?.title.orEmpty(),
            fees = CollectorResourcesData.Fees(
                sections?.fees?.title.orEmpty(),
                sections?.fees?.items.orEmpty().map { CollectorResourcesData.Fees.Item(it.amount.orEmpty(), it.detail.orEmpty()) },
                sections?.fees?.helpBlock.orEmpty()
            ),
            exemptions = CollectorResourcesData.Exemptions(
                sections?.exemptions?.title.orEmpty(),
                sections?.exemptions?.description.orEmpty(),
                sections?.exemptions?.items.orEmpty().map { CollectorResourcesData.Exemptions.Item(it.name.orEmpty(), it.detail.orEmpty()) },
                sections?.exemptions?.helpBlock.orEmpty()
            ),
            faqs = CollectorResourcesData.Faqs(
                sections?.faqs?.title.orEmpty(),
                sections?.faqs?.items.orEmpty().map { CollectorResourcesData.Faqs.Item(it.question.orEmpty(), it.response.orEmpty()) }
            )
        )
    }
}
