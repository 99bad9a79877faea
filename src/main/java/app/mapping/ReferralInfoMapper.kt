/*
 * Maps the referral info response: the description falls back to empty text, and each FAQ entry
 * becomes a question and answer pair, with empty text for missing parts, kept in server order in a
 * mutable list.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ReferralInfoData
import com.dravono.bnext.architecture.models.remote.ReferralInfoResponse

/**
 * The referral programme's description and its questions and answers.
 */
class ReferralInfoMapper : ResponseMapper<ReferralInfoResponse, ReferralInfoData, Unit>() {
    override fun translate(inModel: ReferralInfoResponse) = ReferralInfoData(
        inModel.data?.information.orEmpty(),
        inModel.data?.faqs.orEmpty().map { ReferralInfoData.Faq(it.question.orEmpty(), it.answer.orEmpty()) }.toMutableList()
    )
}
