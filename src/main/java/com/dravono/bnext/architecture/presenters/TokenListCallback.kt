/*
 * Runs when the Google Pay token listing task completes. It looks for the first token whose
 * funding card's last four digits equal the last four of the card's PAN and whose token state is
 * 5. It then resumes the waiting coroutine with true or false.
 */
package com.dravono.bnext.architecture.presenters

import com.dravono.bnext.architecture.models.local.BnextCardData
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

// Resumes with whether the listed tokens hold one matching the card.
internal class TokenListCallback(
	private val cont: Continuation<Boolean>,
	private val card: BnextCardData.BnextCard.BnextCardCore20Data
) : OnCompleteListener<List<TokenInfo>> {
	override fun onComplete(listTokensTask: Task<List<TokenInfo>>) {
		var found: TokenInfo? = null
		// A failed task resumes with false, not with an exception.
		if (listTokensTask.isSuccessful()) {
			val tokens = listTokensTask.getResult()
			outer@ for (token in tokens) {
				// A null PAN leaves pan null, so it cannot match any non-null last four.
				val pan = card.pan?.let { cardPan ->
					cardPan.takeLast(4)
				}
				if (pan == token.getFpanLastFour() && 5 == token.getTokenState()) {
					found = token
					break@outer
				}
			}
		}
		cont.resumeWith(Result.success(found != null))
	}
}
