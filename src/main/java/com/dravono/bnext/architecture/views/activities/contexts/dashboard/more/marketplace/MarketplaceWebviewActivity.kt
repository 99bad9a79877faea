package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace

/**
 * In-app web page of a marketplace provider (link or form), with file upload for the provider's
 * forms. Extras as BnextWebviewActivity: the URL and the title.
 */
class MarketplaceWebviewActivity : HiltMarketplaceWebviewActivity()
