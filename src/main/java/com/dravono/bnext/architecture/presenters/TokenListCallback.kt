package com.dravono.bnext.architecture.presenters

import com.dravono.bnext.architecture.models.local.BnextCardData
import kotlin.coroutines.Continuation

// Resumes with whether the listed tokens hold one matching the card.
internal class TokenListCallback(
	private val cont: Continuation<Boolean>,
	private val card: BnextCardData.BnextCard.BnextCardCore20Data
) : l8.c_2<List<j8.c_2>> {
	override fun a(listTokensTask: l8.g_2<List<j8.c_2>>) {
		var found: j8.c_2? = null
		// A task for which o() is false skips the scan, and the continuation resumes with false.
		if (listTokensTask.o()) {
			val tokens = listTokensTask.k()
			outer@ for (token in tokens) {
				val pan = card.pan?.let { cardPan ->
					wn.h_2.Q0(cardPan, 4)
				}
				// The first token passing both checks ends the scan; the continuation always
				// resumes exactly once per call.
				if (pan == token.B() && 5 == token.J()) {
					found = token
					break@outer
				}
			}
		}
		cont.resumeWith(Result.success(found != null))
	}
}
