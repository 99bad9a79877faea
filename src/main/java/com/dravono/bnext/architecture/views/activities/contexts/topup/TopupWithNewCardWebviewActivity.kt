package com.dravono.bnext.architecture.views.activities.contexts.topup

/**
 * The card issuer's payment page of a top-up with a new card, opened by TopupTransferActivity with
 * the page's URL under BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG; the web view of its base shows it.
 */
class TopupWithNewCardWebviewActivity : HiltTopupWithNewCardWebviewActivity()
