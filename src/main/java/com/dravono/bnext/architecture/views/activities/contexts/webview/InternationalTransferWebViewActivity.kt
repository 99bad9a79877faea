package com.dravono.bnext.architecture.views.activities.contexts.webview

/**
 * International money transfer page of the partner, opened full screen (without the toolbar) from
 * the payments tab, the crypto-transfer country selector and its deep link; the partner's forms
 * may ask for documents, so file upload is on.
 */
class InternationalTransferWebViewActivity : BnextWebviewWithFileUploadActivity()
