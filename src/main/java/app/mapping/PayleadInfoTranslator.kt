/*
 * Converts the loyalty programme info response into a tier list and a FAQ list with its title,
 * keeping the response order. Missing lists give empty lists, and missing FAQ texts give empty
 * strings.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.RenreToData
import com.dravono.bnext.architecture.models.remote.PayleadInfoResponse

/**
 * The loyalty programme's information: its tiers and its questions and answers.
 */
class PayleadInfoTranslator : ResponseMapper<PayleadInfoResponse, RenreToData, Unit>() {
    override fun translate(inModel: PayleadInfoResponse) = RenreToData(
        tierList = RenreToData.TierList(
            tiers = inModel.data?.tiersInfo.orEmpty().map {
                // A missing imageUrl, name or descriptionCopies each falls back to its empty value
                // through orEmpty.
                RenreToData.TierList.TierInfo(it.imageUrl.orEmpty(), it.name.orEmpty(), it.descriptionCopies.orEmpty())
            }
        ),
        faqList = RenreToData.FaqList(
            inModel.data?.faqList?.faqsTitle.orEmpty(),
            inModel.data?.faqList?.faqs.orEmpty().map { RenreToData.FaqList.Faq(it.question.orEmpty(), it.answer.orEmpty()) }
        )
    )
}
